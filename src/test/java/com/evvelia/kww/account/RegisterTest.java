/*
 * Drives the registration and password-reset screens through the shared harness: each test opens
 * an activity, types into fields by view id, clicks buttons, then checks the latest toast, the
 * stored "phone" and "loginToken" preferences, and whether the screen is finishing. SMS codes are
 * read from the harness server with smsCode for a phone, so each code is fetched only after the
 * get-code click for that phone. The private logsIn helper drives a fresh login screen, and the
 * tests use it to judge which passwords an account accepts.
 */
package com.evvelia.kww.account;

import android.os.Looper;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.login.ResetPasswordActivity;
import com.evvelia.kww.fragment.register.RegisterActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with an SMS code (and the automatic login), reset a forgotten password. */
public class RegisterTest extends AppHarness {

    @Test
    public void registeredPasswordLogsInAndAnotherDoesNot() {
        String phone = "13700001001";
        // The login screen's register button only starts an activity, so the test opens
        // RegisterActivity itself with the intent taken from nextStarted.
        click(open(LoginActivity.class), R.id.register);
        RegisterActivity register = open(RegisterActivity.class, nextStarted());
        type(register, R.id.register_et_phone, phone);
        click(register, R.id.register_get_code);
        assertEquals("验证码已发送", lastToast());
        // The code is read from the server after the get-code click above, so it is the one just
        // sent for this phone.
        type(register, R.id.register_et_code, server.smsCode(phone));
        type(register, R.id.register_et_passworde, "road2024");
        click(register, R.id.register);
        // Registering also logs in: the phone and a non-empty token are stored, and the register
        // screen finishes.
        assertEquals(phone, sp("phone"));
        assertFalse(sp("loginToken").isEmpty());
        assertTrue(register.isFinishing());

        // Stored user info is cleared first; otherwise the phone and token left by registration
        // would make logsIn pass whatever password it tries.
        SharePreferenceUtils.clearUserInfo(app);
        // A password that differs by one digit is refused with the wrong-credentials toast, while
        // the registered one logs in.
        assertFalse(logsIn(phone, "road2025"));
        assertEquals("账号或密码错误", lastToast());
        assertTrue(logsIn(phone, "road2024"));
    }

    @Test
    public void registerChecksPhoneCodeAndPassword() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.register_get_code);
        assertEquals("请输入正确的手机号", lastToast());
        // This number has eleven digits but starts with 2, and it is refused just like the empty
        // field, so the phone check is more than a length test.
        type(register, R.id.register_et_phone, "23800000001");
        click(register, R.id.register_get_code);
        assertEquals("请输入正确的手机号", lastToast());

        type(register, R.id.register_et_phone, BUYER);
        // The register button stays disabled with a five-digit code, and again with a
        // five-character password. It enables only once both the code and the password pass.
        type(register, R.id.register_et_code, "12345");
        type(register, R.id.register_et_passworde, PASSWORD);
        assertFalse(register.findViewById(R.id.register).isEnabled());
        type(register, R.id.register_et_code, "123456");
        type(register, R.id.register_et_passworde, "abc12");
        assertFalse(register.findViewById(R.id.register).isEnabled());
        type(register, R.id.register_et_passworde, PASSWORD);
        assertTrue(register.findViewById(R.id.register).isEnabled());
        // "123456" is well formed, but no code was sent for BUYER in this test, so submitting
        // gives the wrong-code toast.
        click(register, R.id.register);
        assertEquals("验证码错误", lastToast());

        // With a real code, the already registered BUYER is refused, and the token stays the empty
        // string, so nothing was logged in.
        click(register, R.id.register_get_code);
        type(register, R.id.register_et_code, server.smsCode(BUYER));
        click(register, R.id.register);
        assertEquals("该手机号已注册", lastToast());
        assertEquals("", sp("loginToken"));
    }

    @Test
    public void smsCodeExpiresAfterSixtySeconds() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_et_phone, "13700001002");
        click(register, R.id.register_get_code);
        // Right after the click the button shows a 59-second countdown. Idling the main looper by
        // 60 seconds of fake time runs it out, which brings the expiry toast and restores the
        // button's first label.
        assertEquals("59s", ((TextView) register.findViewById(R.id.register_get_code)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("验证码已过期", lastToast());
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.register_get_code)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        String phone = "13700001101";
        // loginNew gives the phone an account, and clearing user info makes the reset run while
        // logged out.
        loginNew(phone);
        SharePreferenceUtils.clearUserInfo(app);

        click(open(LoginActivity.class), R.id.login_tv_forget_password);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, nextStarted());
        type(reset, R.id.regist_et_name, phone);
        click(reset, R.id.paw_te_yan);
        type(reset, R.id.paw_et_yan, server.smsCode(phone));
        type(reset, R.id.paw_et_paw, "wheel88");
        click(reset, R.id.yan_bt_next);
        assertEquals("密码重置成功", lastToast());
        assertTrue(reset.isFinishing());
        // The reset is proved by logging in with the new password.
        assertTrue(logsIn(phone, "wheel88"));
    }

    @Test
    public void resetChecksPhoneAndCode() {
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        // A ten-digit number is refused at get-code, and it also keeps the next button disabled
        // even though the code and password are filled. An eleven-digit number enables the button,
        // so the screen checks only the number's form, and whether it is registered is checked on
        // submit.
        type(reset, R.id.regist_et_name, "1380000000");
        click(reset, R.id.paw_te_yan);
        assertEquals("请输入正确的手机号", lastToast());
        type(reset, R.id.paw_et_yan, "123456");
        type(reset, R.id.paw_et_paw, "wheel88");
        assertFalse(reset.findViewById(R.id.yan_bt_next).isEnabled());
        type(reset, R.id.regist_et_name, "13700001998");
        assertTrue(reset.findViewById(R.id.yan_bt_next).isEnabled());
        click(reset, R.id.yan_bt_next);
        assertEquals("该手机号未注册", lastToast());
        // BUYER passes the registration check but fails on the code, because none was requested
        // for it, and the screen stays open.
        type(reset, R.id.regist_et_name, BUYER);
        click(reset, R.id.yan_bt_next);
        assertEquals("验证码错误", lastToast());
        assertFalse(reset.isFinishing());
    }

    /**
     * Drives a new login screen and counts success only when the stored phone equals the one typed
     * and the token is non-empty. Callers must clear user info first, or an earlier session
     * satisfies this check.
     */
    private boolean logsIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_ed_phone, phone);
        type(login, R.id.login_ed_password, password);
        click(login, R.id.login_fragment_register);
        return phone.equals(sp("phone")) && !sp("loginToken").isEmpty();
    }
}
