/*
 * Covers the login entry points: the timed prompt and the login-gated tab on MainActivity,
 * password login on LoginActivity, the SMS and password modes of ShortcutLoginActivity, WeChat
 * login without WeChat installed, and the user agreement page. The login tests type a phone and a
 * password or code, click the login view, then check the toast, the stored phone, userid,
 * loginToken and userStatus, and the next started screen. A dealer login additionally ends with
 * userStatus 1 and a shopId stored.
 */
package com.evvelia.kww.account;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.login.ExerciseActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.login.ShortcutLoginActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-key login prompt, password and SMS login, WeChat login, the user agreement. */
public class LoginTest extends AppHarness {

    /**
     * With closeNum at 1, MainActivity starts LoginActivity after three seconds and raises
     * closeNum to 2. A second MainActivity at closeNum 2 does not prompt, yet tapping the compare
     * tab still opens LoginActivity with isClose false.
     */
    @Test
    public void timedPromptAndLoginGatedTabOpenTheLoginScreen() {
        SharePreferenceUtils.saveToGlobalSp(app, "closeNum", 1);
        open(MainActivity.class);
        // idleFor advances the main looper's clock by three seconds, so the delayed prompt runs
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(started(LoginActivity.class));
        assertEquals(2, SharePreferenceUtils.getintFromGlobaSP(app, "closeNum"));

        MainActivity main = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started(LoginActivity.class));
        click(main.findViewById(R.id.main_bottom_add_compare));
        Intent login = started(LoginActivity.class);
        assertNotNull(login);
        assertFalse(login.getBooleanExtra("isClose", true));
    }

    /**
     * Opened with isClose true, the login screen shows the iv_icon banner, and tapping it opens
     * AdActivity. A buyer's password login then stores phone, userid 1, a loginToken and
     * userStatus 0, opens MainActivity and finishes.
     */
    @Test
    public void loginBannerOpensItsAdAndPasswordLoginStoresTheAccount() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("isClose", true));
        assertTrue(login.findViewById(R.id.iv_icon).isShown());
        click(login, R.id.iv_icon);
        assertEquals("https://www.carapp.example/ad/2.html", started(AdActivity.class).getStringExtra("ad_url"));
        type(login, R.id.login_ed_phone, BUYER);
        type(login, R.id.login_ed_password, PASSWORD);
        click(login, R.id.login_fragment_register);
        assertEquals("登录成功", lastToast());
        assertEquals(BUYER, sp("phone"));
        assertEquals("1", sp("userid"));
        assertFalse(sp("loginToken").isEmpty());
        assertEquals(0, PreferencesUtils.getInt(app, "userStatus", -1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /**
     * The login button stays disabled for a ten-digit phone, for a five-character password (abc12)
     * and for a 21-character one, and it enables at six characters. The server then refuses a
     * wrong password and an unregistered phone.
     */
    @Test
    public void passwordLoginChecksItsInputAndTheServersAnswer() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_ed_phone, "1380000000");
        type(login, R.id.login_ed_password, PASSWORD);
        assertFalse(login.findViewById(R.id.login_fragment_register).isEnabled());
        type(login, R.id.login_ed_phone, BUYER);
        type(login, R.id.login_ed_password, "abc12");
        assertFalse(login.findViewById(R.id.login_fragment_register).isEnabled());
        type(login, R.id.login_ed_password, "abc123456789012345678");
        assertFalse(login.findViewById(R.id.login_fragment_register).isEnabled());

        type(login, R.id.login_ed_password, "abc124");
        assertTrue(login.findViewById(R.id.login_fragment_register).isEnabled());
        click(login, R.id.login_fragment_register);
        assertEquals("账号或密码错误", lastToast());
        type(login, R.id.login_ed_phone, "13700001999");
        click(login, R.id.login_fragment_register);
        assertEquals("该手机号未注册", lastToast());

        type(login, R.id.login_ed_phone, BUYER);
        type(login, R.id.login_ed_password, PASSWORD);
        // cb_xieyi starts checked, so this click unchecks it and the login is blocked with no
        // token stored.
        click(login, R.id.cb_xieyi);
        click(login, R.id.login_fragment_register);
        assertEquals("请先同意用户服务协议及隐私政策", lastToast());
        assertEquals("", sp("loginToken"));
        assertFalse(login.isFinishing());
    }

    /**
     * A salesperson's password login stores userStatus 1 and shopId 1 before MainActivity opens.
     */
    @Test
    public void dealerPasswordLoginChecksTheCertificationAndOpensTheDealerPart() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_ed_phone, SALESPERSON);
        type(login, R.id.login_ed_password, PASSWORD);
        click(login, R.id.login_fragment_register);
        assertEquals(1, PreferencesUtils.getInt(app, "userStatus", 0));
        assertEquals("1", sp("shopId"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The SMS entry on LoginActivity starts ShortcutLoginActivity and finishes the login screen. A
     * new phone with its sent code ends with the phone stored, a loginToken set and the SMS screen
     * finished.
     */
    @Test
    public void smsLoginFromTheLoginScreenMakesAndLogsInAnAccount() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.quick_account_login_register);
        Intent next = nextStarted();
        assertEquals(ShortcutLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        String phone = "13700001201";
        ShortcutLoginActivity sms = open(ShortcutLoginActivity.class, next);
        type(sms, R.id.shortcut_login_et_phone, phone);
        click(sms, R.id.shortcut_login_get_code);
        assertEquals("验证码已发送", lastToast());
        type(sms, R.id.shortcut_login_et_code, server.smsCode(phone));
        click(sms, R.id.shortcut_login_login);
        assertEquals(phone, sp("phone"));
        assertFalse(sp("loginToken").isEmpty());
        assertTrue(sms.isFinishing());
    }

    /**
     * SMS mode rejects a phone starting with 2, asks for a missing code and refuses a wrong one.
     */
    @Test
    public void smsLoginChecksItsInput() {
        ShortcutLoginActivity sms = open(ShortcutLoginActivity.class);
        type(sms, R.id.shortcut_login_et_phone, "2380000000");
        click(sms, R.id.shortcut_login_get_code);
        assertEquals("请输入正确的手机号", lastToast());
        click(sms, R.id.shortcut_login_login);
        assertEquals("请输入正确的手机号", lastToast());
        type(sms, R.id.shortcut_login_et_phone, BUYER);
        click(sms, R.id.shortcut_login_login);
        assertEquals("请输入验证码", lastToast());
        type(sms, R.id.shortcut_login_et_code, "000000");
        click(sms, R.id.shortcut_login_login);
        assertEquals("验证码错误", lastToast());

        // shortcut_login_text switches the same screen to password mode, where abc!23 is refused.
        // The first click on sure unchecks the agreement and blocks login, and the second click
        // rechecks it so that the real password logs in.
        click(sms, R.id.shortcut_login_text);
        assertEquals("密码登录", ((TextView) sms.findViewById(R.id.tv_title)).getText().toString());
        type(sms, R.id.login_ed_password, "abc!23");
        click(sms, R.id.shortcut_login_login);
        assertEquals("账号密码有误！请确认后重试！", lastToast());
        click(sms, R.id.sure);
        click(sms, R.id.shortcut_login_login);
        assertEquals("请先同意用户服务协议及隐私政策", lastToast());
        click(sms, R.id.sure);
        type(sms, R.id.login_ed_password, PASSWORD);
        click(sms, R.id.shortcut_login_login);
        assertEquals(BUYER, sp("phone"));
        assertTrue(sms.isFinishing());
    }

    /**
     * Without WeChat installed, the WeChat button on each of the two login screens shows
     * 您还未安装微信客户端 (WeChat client not installed) and leaves the screen open.
     */
    @Test
    public void weChatLoginNeedsWeChatInstalled() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_weixin);
        assertEquals("您还未安装微信客户端", lastToast());
        assertFalse(login.isFinishing());

        ShortcutLoginActivity sms = open(ShortcutLoginActivity.class);
        click(sms, R.id.shortcut_login_wx);
        assertEquals("您还未安装微信客户端", lastToast());
        assertFalse(sms.isFinishing());
    }

    /**
     * The agreement link on the login screen opens ExerciseActivity, which is titled 用户服务协议及隐私政策
     * and loads the agreement page into its WebView. The agreement entry in settings opens the
     * same activity.
     */
    @Test
    public void userAgreementOpensFromLoginAndSettings() {
        click(open(LoginActivity.class), R.id.xieyi);
        ExerciseActivity agreement = open(ExerciseActivity.class, started(ExerciseActivity.class));
        assertEquals("用户服务协议及隐私政策", ((TextView) agreement.findViewById(R.id.main_title)).getText().toString());
        assertEquals("http://www.agreement-host.example/newixuncarProvider/html/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        click(open(SettingActivity.class), R.id.setting_activity_user_agreement);
        assertNotNull(started(ExerciseActivity.class));
    }
}
