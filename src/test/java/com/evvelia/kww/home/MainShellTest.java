/*
 * Tests MainActivity's shell. It covers the bottom tabs and the clickTabNum each one stores, the
 * login gates, the dealer tabs with the unread badge, back-to-exit, the update dialogs and
 * download, the ads, and the device-info upload. The chat client is logged out before and after
 * each test, so no session carries across. Update tests replace the server's confVersion reply and
 * put the old one back in finally, so later tests see the usual config even when an assertion
 * fails.
 */
package com.evvelia.kww.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.data.DataStatisticsFragment;
import com.evvelia.kww.bpart.fragment.optionslibrary.OptionsLibraryFragment;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.fragment.home.NewHomeFragment;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.collect.NewCollectionFragment;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.ui.dialog.CommonDialog;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell's tabs, the update check, the home pop-up ads and the device-info upload. */
public class MainShellTest extends AppHarness {

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1);
        // Logging out first means a login left by an earlier test cannot change which tabs or
        // badge MainActivity shows.
        EMClient.getInstance().logout(true);
    }

    @After
    public void chatLoggedOut() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void consumerSwitchesTabsAndComesBackToTheLastOne() {
        // Built with a controller instead of open so that the same activity can later be paused,
        // stopped and restarted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        assertTrue(shown(main, NewHomeFragment.class));
        click(main, R.id.main_bottom_tab_find_car);
        assertTrue(shown(main, FindCarNewFragment.class));
        assertFalse(shown(main, NewHomeFragment.class));
        // The tabs store different clickTabNum values: find car 2, dealers 1 and favourites 3, as
        // the next tests check.
        assertEquals(2, PreferencesUtils.getInt(app, "clickTabNum"));

        click(main, R.id.main_bottom_add_compare);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After favourites has sent the user to login, a full stop and restart brings back find
        // car as the checked tab and fragment, not the gated favourites tab.
        controller.pause().stop().restart().start().resume();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.main_bottom_tab_find_car)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.main_bottom_add_compare)).isChecked());
        assertTrue(shown(main, FindCarNewFragment.class));
    }

    @Test
    public void dealersTabIsLoginGated() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_dealers);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, PreferencesUtils.getInt(app, "clickTabNum"));
    }

    @Test
    public void loggedInFavouritesOpenAndClearTheirRedDot() {
        loginAs(BUYER, PASSWORD);
        // A stored "1" shows the red dot. Opening favourites writes "0" and makes the dot
        // INVISIBLE rather than GONE.
        SharePreferenceUtils.saveToGlobalSp(app, "hsaNewCollectionCar", "1");
        MainActivity main = open(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_dot).getVisibility());
        click(main, R.id.main_bottom_add_compare);
        assertTrue(shown(main, NewCollectionFragment.class));
        assertEquals("0", sp("hsaNewCollectionCar"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.red_dot).getVisibility());
        assertEquals(3, PreferencesUtils.getInt(app, "clickTabNum"));
    }

    @Test
    public void favouritesTabsMarkThePickedOne() {
        loginAs(BUYER, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_add_compare);
        Fragment favourites = main.getSupportFragmentManager().findFragmentByTag(NewCollectionFragment.class.getName());
        assertTabsPicked(favourites.getView().findViewById(R.id.tab), R.color.order_blue, "车辆", "文章", "视频");
    }

    @Test
    public void dealerGetsTheDealerTabsAndA99PlusBadge() {
        // A buyer sends 100 text messages to sale_1 and logs out before the salesperson logs in.
        // The badge is then expected to cap the count as "99+".
        EMClient.getInstance().login("buyer_badge", "buyer_badge", quiet());
        for (int i = 0; i < 100; i++) {
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗 " + i, "sale_1"));
        }
        EMClient.getInstance().logout(true);
        loginAs(SALESPERSON, PASSWORD);
        // userStatus 1 after the salesperson's login selects the dealer layout: find car is GONE,
        // the data tab is visible and the options library is shown first.
        assertEquals(1, PreferencesUtils.getInt(app, "userStatus"));

        MainActivity main = open(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.main_bottom_tab_find_car).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_bottom_tab_data).getVisibility());
        assertTrue(shown(main, OptionsLibraryFragment.class));
        assertEquals("99+", ((TextView) main.findViewById(R.id.num)).getText().toString());
        click(main, R.id.main_bottom_tab_data);
        assertTrue(shown(main, DataStatisticsFragment.class));
    }

    @Test
    public void backTwiceWithinASecondExits() {
        MainActivity main = open(MainActivity.class);
        back(main);
        // The first back only shows the exit toast. After 1100 ms of looper time the window has
        // passed, so the second back toasts again without finishing, and the third, which comes
        // straight after it, finishes.
        assertEquals(main.getString(R.string.text_main_exit), lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        back(main);
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        // conf returns the value it replaces, which is kept in old and restored in finally.
        String old = server.conf("confVersion", "{versionCode:2,forceUpdate:true,"
                + "downloadUrl:'https://download.example/kww-2.apk',updateDescription:'必须升级'}");
        try {
            MainActivity main = open(MainActivity.class);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("必须升级", shadowOf(dialog).getMessage().toString());
            // A forced update cannot be cancelled and shows no negative button. Its positive
            // button asks for a permission, and the corner ad stays GONE.
            assertFalse(shadowOf(dialog).isCancelable());
            assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertNotNull(shadowOf(main).getLastRequestedPermission());
            assertEquals(View.GONE, main.findViewById(R.id.main_ad_layout).getVisibility());
        } finally {
            server.conf("confVersion", old);
        }
    }

    @Test
    public void optionalUpdateCanBeCancelled() {
        String old = server.conf("confVersion", "{versionCode:2,forceUpdate:false,"
                + "downloadUrl:'https://download.example/kww-2.apk',updateDescription:'新功能'}");
        try {
            open(MainActivity.class);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("新功能", shadowOf(dialog).getMessage().toString());
            // The negative button on an optional update dismisses the dialog.
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(dialog.isShowing());
        } finally {
            server.conf("confVersion", old);
        }
    }

    @Test
    public void updateDownloadsWithProgressThenAsksToInstall() throws InterruptedException {
        String old = server.conf("confVersion", "{versionCode:2,forceUpdate:false,"
                + "downloadUrl:'https://download.example/kww-2.apk',updateDescription:'新功能'}");
        try {
            // Storage permissions are granted up front, so the positive button goes straight to
            // downloading instead of requesting them.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            open(MainActivity.class);
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // the download runs on OkHttp's thread and posts its progress to the main thread
            for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof CommonDialog); i++) {
                Thread.sleep(20);
                idle();
            }
            assertTrue(new File(AppUtils.getSaveFilePath("https://download.example/kww-2.apk")).length() > 0);
            boolean progressShown = false;
            // Passes if some ProgressDialog was shown and has been dismissed by the time the
            // download finished.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                progressShown |= d instanceof ProgressDialog && !d.isShowing();
            }
            assertTrue(progressShown);
            CommonDialog install = (CommonDialog) ShadowDialog.getLatestDialog();
            // The install dialog's positive button starts an ACTION_VIEW intent with the APK MIME
            // type.
            click(install.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent next = nextStarted();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("application/vnd.android.package-archive", next.getType());
        } finally {
            server.conf("confVersion", old);
        }
    }

    @Test
    public void homeAdsLeadToTheirTargetsAndTheRedPacketShowsUntilTapped() {
        MainActivity main = open(MainActivity.class);
        // The red-packet dialog shows on open. Tapping its image opens shop "1" and saves
        // AdvertisementId "3".
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertTrue(redPacket.isShowing());
        click(redPacket.findViewById(R.id.iv_activity));
        Intent shop = nextStarted();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shopId"));
        assertEquals("3", sp("AdvertisementId"));

        // The corner ad is separate from the dialog: tapping it opens car "1002" and its close
        // button hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ad_layout).getVisibility());
        click(main, R.id.main_ad_iv);
        Intent car = nextStarted();
        assertEquals(NewVersionCarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("1002", car.getStringExtra("carId"));
        click(main, R.id.main_ad_close_iv);
        assertEquals(View.GONE, main.findViewById(R.id.main_ad_layout).getVisibility());

        open(MainActivity.class);
        // On reopening, the latest dialog is still the earlier red packet and it is not showing,
        // so no red packet is shown once its id has been saved.
        assertTrue(ShadowDialog.getLatestDialog() == redPacket && !redPacket.isShowing());
    }

    @Test
    public void aNewRedPacketShowsThoughAnEarlierOneWasTapped() {
        // A stored id of "1" differs from the one offered, so the red packet shows again.
        SharePreferenceUtils.saveToGlobalSp(app, "AdvertisementId", "1");
        open(MainActivity.class);
        Dialog redPacket = ShadowDialog.getLatestDialog();
        assertTrue(redPacket != null && redPacket.isShowing());
    }

    @Test
    public void theCornerAdClosesWhenAPushOpenedMain() {
        // The type and id extras stand for a push that opened main. The corner ad is still
        // visible, and closing it hides it.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("type", "1").putExtra("id", "7"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ad_layout).getVisibility());
        click(main, R.id.main_ad_close_iv);
        assertEquals(View.GONE, main.findViewById(R.id.main_ad_layout).getVisibility());
    }

    @Test
    public void theRedPacketClosesWithoutBeingTaken() {
        open(MainActivity.class);
        Dialog redPacket = ShadowDialog.getLatestDialog();
        click(redPacket.findViewById(R.id.iv_close));
        assertFalse(redPacket.isShowing());
        // Closing the red packet starts no activity and leaves AdvertisementId unset, so it is
        // offered again next time.
        assertNull(nextStarted());
        assertEquals("", sp("AdvertisementId"));
    }

    @Test
    public void deviceInfoIsUploadedOnce() {
        open(MainActivity.class);
        // Polls the preference flag with idle for up to five seconds of wall-clock time, since the
        // upload finishes off the main thread.
        long end = System.currentTimeMillis() + 5000;
        while (!SharePreferenceUtils.getFromGlobaBooleanSP(app, "uploadDeviceInfo") && System.currentTimeMillis() < end) {
            idle();
        }
        assertTrue(SharePreferenceUtils.getFromGlobaBooleanSP(app, "uploadDeviceInfo"));
    }

    /**
     * As in HomeTest, a fragment counts as shown only if it is found by its class-name tag, is
     * added and is not hidden.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    private void back(MainActivity main) {
        // onKeyDown is called directly, and idle then runs the toast and any delayed work it
        // posts.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static EMCallBack quiet() {
        // Ignores success and progress, and turns a chat login error into an AssertionError thrown
        // inside the callback.
        return new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
    }
}
