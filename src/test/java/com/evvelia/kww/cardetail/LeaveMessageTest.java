package com.evvelia.kww.cardetail;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 51: ask the dealer for the lowest price from a car's detail (the message form). */
public class LeaveMessageTest extends DetailJobs {

    @Test
    public void askLowestPriceChecksTheContactThenSends() {
        loginAs(BUYER, PASSWORD);
        tapOwn(detail("1001"), R.id.btn_get_min_price);
        LeaveMessageActivity m = follow(LeaveMessageActivity.class);
        assertEquals("咨询销售", text(m, R.id.main_title));
        CheckBox lowestPrice = (CheckBox) ((ViewGroup) m.findViewById(R.id.fv_leave_message_type)).getChildAt(0);
        assertEquals("询底价", lowestPrice.getText().toString());
        click(lowestPrice);
        type(m, R.id.et_phone, "13800000009");
        click(m, R.id.sure);
        assertEquals("请输入姓名", lastToast());
        type(m, R.id.et_name, "张三");
        click(m, R.id.sure);
        assertEquals("已提交", lastToast());
        assertTrue(m.isFinishing());
    }

    @Test
    public void eachContactTypeHasItsCheck() {
        tapOwn(detail("1001"), R.id.btn_get_min_price);
        LeaveMessageActivity m = follow(LeaveMessageActivity.class);
        type(m, R.id.et_name, "张三");
        click(m, R.id.sure);
        assertEquals("请输入联系方式", lastToast());
        type(m, R.id.et_phone, "23800000009");
        click(m, R.id.sure);
        assertEquals("请输入正确的电话号码", lastToast());
        click(m, R.id.contact_type_by_email);
        type(m, R.id.et_phone, "zhangsan@");
        click(m, R.id.sure);
        assertEquals("请输入正确的邮箱地址", lastToast());
        click(m, R.id.contact_type_by_wxchat);
        type(m, R.id.et_phone, "zs_2024");
        click(m, R.id.sure);
        assertEquals("已提交", lastToast());
    }
}
