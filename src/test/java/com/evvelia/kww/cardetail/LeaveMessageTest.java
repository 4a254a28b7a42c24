/*
 * Drives the message form through two entries, a car detail's lowest-price button and a shop
 * page's booking button, and checks its title, shop line, option labels, validation toasts and
 * closing on success. Each test opens its entry and takes the started intent into the form. It
 * then types into fields by id and reads only the latest toast after each submit. Fields are
 * filled one at a time, so each submit reaches the next check in turn.
 */
package com.evvelia.kww.cardetail;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ask the dealer for the lowest price from a car's detail, or book a service at a shop (the message form). */
public class LeaveMessageTest extends DetailHarness {

    @Test
    public void askLowestPriceChecksTheContactThenSends() {
        loginNew("13700005302");
        tapOwn(detail("1001"), R.id.btn_get_min_price);
        LeaveMessageActivity m = follow(LeaveMessageActivity.class);
        assertEquals("咨询销售", text(m, R.id.main_title));
        // The first child of the type group is expected to be the lowest-price option; its label
        // is checked before it is clicked, so a changed order fails here rather than later.
        CheckBox lowestPrice = (CheckBox) ((ViewGroup) m.findViewById(R.id.fv_leave_message_type)).getChildAt(0);
        assertEquals("询底价", lowestPrice.getText().toString());
        click(lowestPrice);
        type(m, R.id.et_phone, "13800000009");
        // The phone is filled but the name is not, so the name check is the one expected to
        // answer.
        click(m, R.id.sure);
        assertEquals("请输入姓名", lastToast());
        type(m, R.id.et_name, "张三");
        click(m, R.id.sure);
        assertEquals("已提交", lastToast());
        // A successful submit finishes the form.
        assertTrue(m.isFinishing());
    }

    @Test
    public void loginFromTheFormShowsTheShopOnReturn() {
        tapOwn(detail("1001"), R.id.btn_get_min_price);
        // The form is built with a controller so the test can later pause, stop and restart this
        // same instance around the login.
        ActivityController<LeaveMessageActivity> form = Robolectric.buildActivity(LeaveMessageActivity.class, nextStarted()).setup();
        LeaveMessageActivity m = form.get();
        // While logged out, the address line offers login instead of a shop address.
        assertEquals("立即登录>", text(m, R.id.tv_shop_address));
        click(m, R.id.tv_shop_address);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        form.pause().stop();
        loginNew("13700005107");
        // The shop name is expected only after the form returns to the foreground and the main
        // looper has run.
        form.restart().start().resume();
        idle();
        assertEquals("北京朝阳奥迪4S店", text(m, R.id.tv_shop_name));
    }

    @Test
    public void eachContactTypeHasItsCheck() {
        tapOwn(detail("1001"), R.id.btn_get_min_price);
        LeaveMessageActivity m = follow(LeaveMessageActivity.class);
        type(m, R.id.et_name, "张三");
        click(m, R.id.sure);
        assertEquals("请输入联系方式", lastToast());
        // The contact type starts as phone, so before any type is picked this value goes through
        // the phone-number check.
        type(m, R.id.et_phone, "23800000009");
        click(m, R.id.sure);
        assertEquals("请输入正确的电话号码", lastToast());
        // Switching the contact type changes which check the same et_phone field goes through.
        click(m, R.id.contact_type_by_email);
        type(m, R.id.et_phone, "zhangsan@");
        click(m, R.id.sure);
        assertEquals("请输入正确的邮箱地址", lastToast());
        click(m, R.id.contact_type_by_wxchat);
        // The chat-id type accepts this value with no format error, so the submit succeeds.
        type(m, R.id.et_phone, "zs_2024");
        click(m, R.id.sure);
        assertEquals("已提交", lastToast());
    }

    @Test
    public void shopServiceBookingNeedsLoginThenOffersTheShopsServices() {
        Intent shopPage = new Intent().putExtra("shopId", "1");
        // Tapping booking while logged out starts login instead of the form.
        tapOwn(open(ShopInfoActivity.class, shopPage), R.id.tv_order_service);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginNew("13700005303");
        // After login the same tap opens the form, titled for booking and showing the page's shop.
        tapOwn(open(ShopInfoActivity.class, shopPage), R.id.tv_order_service);
        LeaveMessageActivity m = follow(LeaveMessageActivity.class);
        assertEquals("预约服务", text(m, R.id.main_title));
        assertEquals("北京朝阳奥迪4S店", text(m, R.id.tv_shop_name));
        CheckBox upkeep = (CheckBox) ((ViewGroup) m.findViewById(R.id.fv_leave_message_type)).getChildAt(0);
        assertEquals("预约保养", upkeep.getText().toString());
        click(upkeep);
        type(m, R.id.et_name, "张三");
        type(m, R.id.et_phone, "13800000009");
        click(m, R.id.sure);
        assertEquals("已提交", lastToast());
    }
}
