/*
 * Drives the account screens end to end through the AppHarness helpers, opening activities, typing
 * into and clicking views by resource id, then checking toasts, stored values, the chat client's
 * current user and which activity was started next. The flows covered are: a WeChat login that
 * must first bind a phone, the bind screen's input checks and leave dialog, logout from settings,
 * the forced logout raised by a conflict extra on MainActivity, and switching between buyer and
 * dealer roles. A started screen is followed by passing its intent back into open, so the tests
 * move through the app one screen at a time.
 */
package com.evvelia.kww.account;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.chat.activity.LogoutDialogActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.login.wxBindingPhone.BindingPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.wxapi.WXEntryActivity;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Bind a phone to a WeChat login, log out, forced logout, switch identity. */
public class AccountTest extends AppHarness {

    /**
     * The first WeChat answer for this auth code sends the user to BindingPhoneActivity and stores
     * the code under openid. After the phone is bound, a second answer with the same code logs in
     * without the bind screen.
     */
    @Test
    public void weChatAccountIsBoundToAPhoneAndThenLogsInDirectly() {
        String phone = "13700001401";
        weChatAnswers("wx-auth-1401");
        Intent bind = nextStarted();
        assertEquals(BindingPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-auth-1401", sp("openid"));

        // nextStarted yields an Intent, not a running screen, so the bind screen is created from
        // that intent.
        BindingPhoneActivity binding = open(BindingPhoneActivity.class, bind);
        type(binding, R.id.binding_phone_et_name, phone);
        click(binding, R.id.binding__phone_get_code);
        assertEquals("验证码已发送", lastToast());
        // The code from server.smsCode for the same phone is what lets the bind go through, as
        // shown by the stored phone, a non-empty loginToken and the finished bind screen.
        type(binding, R.id.binding__phone_et_password, server.smsCode(phone));
        click(binding, R.id.binding__phone_bt_next);
        assertEquals(phone, sp("phone"));
        assertFalse(sp("loginToken").isEmpty());
        assertTrue(binding.isFinishing());

        // Clearing the user info and logging the chat client out returns the app to a logged-out
        // state, so the second WeChat answer has to log in from the bound account rather than from
        // leftover state.
        SharePreferenceUtils.clearUserInfo(app);
        EMClient.getInstance().logout(true);
        weChatAnswers("wx-auth-1401");
        // A null from started shows that the bind step was skipped this time, while phone and
        // loginToken are set again.
        assertNull(started(BindingPhoneActivity.class));
        assertEquals(phone, sp("phone"));
        assertFalse(sp("loginToken").isEmpty());
    }

    /**
     * Five code digits keep the next button disabled and six enable it. A wrong six-digit code is
     * then refused with 验证码错误 (wrong code), and loginToken stays empty.
     */
    @Test
    public void bindPhoneChecksItsInputAndAsksBeforeLeaving() {
        SharePreferenceUtils.saveToGlobalSp(app, "openid", "wx-auth-1402");
        BindingPhoneActivity binding = open(BindingPhoneActivity.class);
        type(binding, R.id.binding_phone_et_name, "13700001402");
        type(binding, R.id.binding__phone_et_password, "12345");
        assertFalse(binding.findViewById(R.id.binding__phone_bt_next).isEnabled());
        type(binding, R.id.binding__phone_et_password, "123456");
        assertTrue(binding.findViewById(R.id.binding__phone_bt_next).isEnabled());
        click(binding, R.id.binding__phone_bt_next);
        assertEquals("验证码错误", lastToast());
        assertEquals("", sp("loginToken"));

        // paws_bt_flash raises a leave dialog. Its confirm view keeps the screen open, while its
        // cancle view finishes it.
        click(binding, R.id.paws_bt_flash);
        View stay = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_search_record_layout_confirm);
        click(stay);
        assertFalse(binding.isFinishing());
        click(binding, R.id.paws_bt_flash);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_search_record_layout_cancle));
        assertTrue(binding.isFinishing());
    }

    /**
     * A full back press (down then up) does not finish the bind screen; it shows the same leave
     * dialog. The screen finishes only after cancle is clicked in a second dialog.
     */
    @Test
    public void backOnBindPhoneWaitsForTheDialogsAnswer() {
        BindingPhoneActivity binding = open(BindingPhoneActivity.class);
        binding.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        binding.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(binding.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_search_record_layout_confirm));
        assertFalse(binding.isFinishing());
        binding.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        binding.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_search_record_layout_cancle));
        assertTrue(binding.isFinishing());
    }

    /**
     * Confirming the logout dialog in settings clears loginToken and userid, leaves the chat
     * client with no current user and finishes settings. A fresh SettingActivity then hides the
     * logout entry and routes a tap on the password item to LoginActivity.
     */
    @Test
    public void logoutClearsTheAccountAndLoggedOutSettingsAskForLogin() {
        loginAs(BUYER, PASSWORD);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_activity_exit_login).getVisibility());
        click(settings, R.id.setting_activity_exit_login);
        // The logout prompt is an AlertDialog, so its confirm button is fetched by BUTTON_POSITIVE
        // rather than by a view id.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(BUTTON_POSITIVE));
        assertEquals("退出成功", lastToast());
        assertEquals("", sp("loginToken"));
        assertEquals("", sp("userid"));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(settings.isFinishing());

        settings = open(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_activity_exit_login).getVisibility());
        click(settings, R.id.my_fragment_my_setting_password_item);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A conflict extra on MainActivity's intent drops loginToken and starts LogoutDialogActivity.
     * That dialog ignores back, and its second button opens LoginActivity with isClose true and
     * then finishes.
     */
    @Test
    public void conflictLogsOutAndTheBlockingDialogLeadsToLogin() {
        loginAs(BUYER, PASSWORD);
        open(MainActivity.class, new Intent().putExtra("conflict", true));
        assertEquals("", sp("loginToken"));
        Intent dialog = started(LogoutDialogActivity.class);
        assertNotNull(dialog);

        LogoutDialogActivity logout = open(LogoutDialogActivity.class, dialog);
        logout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        logout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(logout.isFinishing());
        // The dialog's buttons are reached by walking the layout: child 0 of the content view
        // holds them, and child 1 of that group is the one leading to login.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) logout.findViewById(android.R.id.content)).getChildAt(0);
        click(buttons.getChildAt(1));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isClose", false));
        assertTrue(logout.isFinishing());
    }

    /**
     * A fresh account tapping the switch in settings gets userStatus 1 and is sent to phone
     * certification rather than to the dealer part.
     */
    @Test
    public void consumerSwitchingToDealerIsSentToCertification() {
        loginNew("13700001801");
        click(open(SettingActivity.class), R.id.btn_switch_certification);
        assertEquals(1, PreferencesUtils.getInt(app, "userStatus", 0));
        assertEquals(CertificationPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A salesperson's switch on the My tab sets userStatus 0, empties shopId, moves the chat
     * client to user 2 and starts MainActivity. The switch in settings reverses this, restoring
     * shopId 1 and chat user sale_1.
     */
    @Test
    public void dealerSwitchesToBuyerAndBackThroughSettings() {
        loginAs(SALESPERSON, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_tab_b_my));
        click(main, R.id.btn_switch_user);
        // Each getInt default differs from the value expected, so an absent key cannot make the
        // check pass: here the default is 1 and 0 is expected.
        assertEquals(0, PreferencesUtils.getInt(app, "userStatus", 1));
        assertEquals("", sp("shopId"));
        assertEquals("2", EMClient.getInstance().getCurrentUser());
        assertNotNull(started(MainActivity.class));

        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.btn_switch_certification);
        assertEquals(1, PreferencesUtils.getInt(app, "userStatus", 0));
        assertEquals("1", sp("shopId"));
        assertEquals("sale_1", EMClient.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /**
     * Without a login, the settings switch leads to LoginActivity.
     */
    @Test
    public void loggedOutSwitchAsksForLogin() {
        click(open(SettingActivity.class), R.id.btn_switch_certification);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** WeChat hands its login answer (an auth code) to the app's WeChat entry screen. */
    private void weChatAnswers(String code) {
        WXEntryActivity entry = open(WXEntryActivity.class);
        // Builds by hand the successful SendAuth reply that WeChat would deliver, with ERR_OK and
        // the given code, and passes it to onResp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        // Callers inspect started screens and stored values right after this returns, so idle runs
        // first.
        idle();
    }
}
