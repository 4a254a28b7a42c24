/*
 * Robolectric tests for the screens behind the My tab's settings and service entries: the dealer
 * join web page, feedback, the settings screen (push switch, cache size and clearing, about),
 * WeChat binding and setting a password by SMS code. Most tests log in with their own number and
 * open the screen through fromMyTab or follow. Checks go through toasts, preferences, the WebView
 * shadow and files in the app cache directory. The password test ends by clearing the global
 * preferences and logging in with the new password.
 */
package com.evvelia.kww.my;

import android.webkit.WebView;
import android.widget.Switch;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.FeedBackActivity;
import com.evvelia.kww.fragment.my.dealerenter.DealerEnterActivity;
import com.evvelia.kww.fragment.my.setting.AboutActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.fragment.my.setting.settingpassword.SettingPasswordActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer join page, feedback, settings (push, cache, about), binding WeChat, the password by SMS. */
public class SettingsTest extends MyTabHarness {

    /**
     * Opens a new My tab each call, so a second call builds a settings screen that has to read the
     * saved switch state.
     */
    private SettingActivity settings() {
        return fromMyTab(R.id.my_icon_setting, SettingActivity.class);
    }

    @Test
    public void dealerJoinPageLoadsTheUrlTheServerGives() {
        loginNew("13700009601");
        DealerEnterActivity join = fromMyTab(R.id.rl_my_cooperate_layout, DealerEnterActivity.class);
        WebView web = join.findViewById(R.id.webView);
        // The page URL must carry the stored login token as its loginid parameter.
        assertEquals("https://www.carapp.example/dealer/enter.html?status=1&loginid=" + sp("loginToken"), shadowOf(web).getLastLoadedUrl());
        // The activity itself must be registered as the page's "android" JavaScript interface.
        assertSame(join, shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void sendFeedback() {
        loginNew("13700009701");
        FeedBackActivity feedback = fromMyTab(R.id.rl_feed_back, FeedBackActivity.class);
        // Whitespace alone must be refused with the prompt toast.
        type(feedback, R.id.et_feed_back, "  ");
        click(feedback, R.id.btn_commit);
        assertEquals("请输入您要反馈的问题", lastToast());
        type(feedback, R.id.et_feed_back, "希望多一些新能源车型");
        click(feedback, R.id.btn_commit);
        assertEquals("提交成功", lastToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pushSwitchClearCacheAndAbout() throws Exception {
        // A 2048-byte file in the cache directory gives a size that can be checked exactly: 2048 /
        // 1024 = 2.00KB.
        File cached = new File(app.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = settings();
        Switch push = settings.findViewById(R.id.setting_no_and_off_receive_message);
        // Setting the switch from code fires its listener, which writes "isAllowNotification" to
        // the global preferences.
        push.setChecked(true);
        assertTrue(SharePreferenceUtils.getFromGlobaBooleanSP(app, "isAllowNotification"));
        // A newly opened settings screen must show the switch on.
        assertTrue(((Switch) settings().findViewById(R.id.setting_no_and_off_receive_message)).isChecked());
        push.setChecked(false);
        assertFalse(SharePreferenceUtils.getFromGlobaBooleanSP(app, "isAllowNotification"));

        // The expected text holds only if this file is all the cache holds.
        assertEquals("2.00KB", text(settings, R.id.cache_size));
        click(settings, R.id.setting_no_and_off_clear_cache);
        // After clearing, the size text is empty and the file is deleted.
        assertEquals("", text(settings, R.id.cache_size));
        assertFalse(cached.exists());

        click(settings, R.id.setting_activity_about);
        AboutActivity about = follow(AboutActivity.class);
        // The version shown must equal the versionName from the PackageManager.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(about, R.id.about_tv_version));
    }

    @Test
    public void bindWechatWithoutWechatInstalled() {
        loginNew("13700009901");
        SettingActivity settings = settings();
        click(settings, R.id.setting_activity_binding_sdk);
        // The binding tap must end at the toast because no WeChat client is installed.
        assertEquals("您还未安装微信客户端", lastToast());
    }

    @Test
    public void setPasswordBySms() {
        String phone = "13700010001";
        loginNew(phone);
        click(settings(), R.id.my_fragment_my_setting_password_item);
        SettingPasswordActivity password = follow(SettingPasswordActivity.class);
        // A seven-digit number is refused before any code is sent.
        type(password, R.id.setting_password_et_name, "1380000");
        click(password, R.id.setting_password_get_code);
        assertEquals("请输入正确的手机号", lastToast());
        type(password, R.id.setting_password_et_name, phone);
        click(password, R.id.setting_password_get_code);
        // The test server returns the code it issued for this phone number.
        type(password, R.id.setting_password_code, server.smsCode(phone));
        type(password, R.id.setting_password, "abc12");
        // With "abc12" (5 characters) the next button stays off, and with "newpass1" (8
        // characters) it turns on.
        assertFalse(password.findViewById(R.id.setting_password_next).isEnabled());
        type(password, R.id.setting_password, "newpass1");
        assertTrue(password.findViewById(R.id.setting_password_next).isEnabled());
        click(password, R.id.setting_password_next);
        assertEquals("设置密码成功", lastToast());
        assertTrue(password.isFinishing());

        // Clearing the global preferences drops the session, so the login below has only the new
        // password to go on.
        SharePreferenceUtils.getFromGlobaDeleteSP(app);
        loginAs(phone, "newpass1");
        assertFalse(sp("loginToken").isEmpty());
    }

    @Test
    public void passwordLoggedOutAsksToLogIn() {
        // Without login, settings still opens, but the password entry starts LoginActivity.
        click(settings(), R.id.my_fragment_my_setting_password_item);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
