/*
 * Tests the quote form reached from a car detail's message icon, once logged in and once logged
 * out. form() opens it from car 1001 and checks its title. Each test then submits step by step,
 * reads the toast after each click, and takes the SMS code from the test server for the typed
 * number.
 */
package com.evvelia.kww.cardetail;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.order.MinPriceListActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Request a min-price quote for a car from its detail. */
public class MinPriceQuoteTest extends DetailHarness {

    /**
     * Used both to log in and as the form's phone in the logged-in test, so the code is fetched
     * for the account's own number.
     */
    private static final String FRESH = "13700005304";

    private NewInputSelfInfoActivity form() {
        tapOwn(detail("1001"), R.id.iv_leave_message);
        NewInputSelfInfoActivity f = follow(NewInputSelfInfoActivity.class);
        assertEquals("获取底价", text(f, R.id.main_title));
        return f;
    }

    @Test
    public void quoteChecksTheFormThenOpensMyQuotes() {
        loginNew(FRESH);
        NewInputSelfInfoActivity f = form();
        click(f, R.id.sure);
        assertEquals("请输入姓名", lastToast());
        type(f, R.id.et_name, "张三");
        // Ten digits, so both submit and the code button are expected to refuse it with the phone
        // toast.
        type(f, R.id.et_phone, "1380000000");
        click(f, R.id.sure);
        assertEquals("请输入正确的手机号", lastToast());
        click(f, R.id.btn_code);
        assertEquals("请输入正确的手机号", lastToast());
        type(f, R.id.et_phone, FRESH);
        click(f, R.id.sure);
        assertEquals("请输入验证码", lastToast());
        click(f, R.id.btn_code);
        // The code is read from the test server for this number after the code button has asked
        // for one.
        type(f, R.id.et_code, server.smsCode(FRESH));
        click(f, R.id.sure);
        assertEquals(MinPriceListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    @Test
    public void quoteWithoutLoginIsSentByTheVerifiedNumber() {
        NewInputSelfInfoActivity f = form();
        type(f, R.id.et_name, "张三");
        type(f, R.id.et_phone, BUYER);
        click(f, R.id.btn_code);
        type(f, R.id.et_code, server.smsCode(BUYER));
        click(f, R.id.sure);
        // Logged out, the quote is still accepted, and the toast tells the user to log in to see
        // it in the quote list.
        assertEquals("提交成功，请登录后去底价单列表查看", lastToast());
        assertTrue(f.isFinishing());
    }
}
