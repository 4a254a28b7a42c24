package com.evvelia.kww.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.login.welcomepage.StartPageAdActivity;
import com.evvelia.kww.fragment.login.welcomepage.WelActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement, permissions, consumer and dealer launch, guide, start-page ad, deep link. */
public class LaunchTest extends AppHarness {
    /**
     * These are the exact permissions, in this order, that the splash must request; any change to
     * the set or the order fails the list comparison in answerPermissions.
     */
    private static final String[] PERMISSIONS = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_PHONE_STATE};

    /**
     * On first launch, agreeing and granting permissions leads to WelActivity with status -1,
     * clears isFirstOpen, stores serviceName, fills the city list and empties exposure_data.
     * Skipping the guide opens MainActivity with four consumer tabs shown and the dealer options
     * tab gone.
     */
    @Test
    public void firstLaunchGoesThroughAgreementAndGuideToConsumerTabs() {
        // pCityList is static, so it is emptied first, and the later non-empty check then proves
        // that this launch filled it.
        SplashActivity.pCityList.clear();
        // exposure_data is seeded with an entry so that the test can see the splash empty it.
        SharePreferenceUtils.saveToGlobalSp(app, "exposure_data", "{\"en\":\"exposure\"}");
        SplashActivity splash = open(SplashActivity.class);
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("同意", agreement.getButton(BUTTON_POSITIVE).getText().toString());
        agreement.getButton(BUTTON_POSITIVE).performClick();
        // idle runs the work posted by the agreement click before the permission request is looked
        // up.
        idle();
        answerPermissions(splash, PERMISSION_GRANTED);
        awaitFinish(splash);
        Intent guide = nextStarted();
        assertEquals(WelActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(-1, guide.getIntExtra("status", 0));
        assertFalse(PreferencesUtils.getBoolean(app, "isFirstOpen", true));
        assertEquals("在线客服", sp("serviceName"));
        assertFalse(SplashActivity.pCityList.isEmpty());
        assertEquals("", sp("exposure_data"));

        WelActivity wel = open(WelActivity.class, guide);
        click(wel, R.id.btn_jump);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(PreferencesUtils.getBoolean(app, "isFirst", true));
        View tabs = open(MainActivity.class, main).findViewById(R.id.include);
        for (int id : new int[]{R.id.main_bottom_tab_find_car, R.id.main_bottom_add_compare, R.id.main_bottom_tab_dealers, R.id.main_bottom_tab_my}) {
            assertEquals(View.VISIBLE, tabs.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, tabs.findViewById(R.id.main_bottom_tab_options).getVisibility());
    }

    /**
     * Declining the agreement finishes the splash before any permission request. A new splash
     * shows a new agreement dialog, so the refusal is not kept.
     */
    @Test
    public void declinedAgreementClosesTheAppAndAsksAgainNextStart() {
        SplashActivity splash = open(SplashActivity.class);
        Dialog first = ShadowDialog.getLatestDialog();
        ((AlertDialog) first).getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());

        open(SplashActivity.class);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With both first-run flags cleared, denied permissions still lead straight to MainActivity.
     * Opening MainActivity stores start_page_ad_id 1, and the next relaunch shows
     * StartPageAdActivity.
     */
    @Test
    public void deniedPermissionsStillOpenMainWhichPrefetchesTheStartPageAdForTheNextStart() {
        PreferencesUtils.putBoolean(app, "isFirstOpen", false);
        PreferencesUtils.putBoolean(app, "isFirst", false);
        SplashActivity splash = open(SplashActivity.class);
        answerPermissions(splash, PERMISSION_DENIED);
        awaitFinish(splash);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        open(MainActivity.class, main);
        assertEquals("1", sp("start_page_ad_id"));
        relaunch(null);
        assertEquals(StartPageAdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Four cases are checked. A tap on the ad opens MainActivity with enterType 1, jumpType 2 and
     * the stored ad parameters, and skip opens MainActivity. With start_page_jump_type 1 a tap
     * opens AdActivity with the ad's URL; with start_page_isjump 1 a tap starts nothing and the ad
     * later finishes into MainActivity.
     */
    @Test
    public void startPageAdSkipsOpensItsTargetOrCountsDownToMain() {
        // Opening MainActivity first stores the start-page ad keys, as the test above shows, so
        // the ad screen has data to show.
        open(MainActivity.class);
        StartPageAdActivity ad = open(StartPageAdActivity.class);
        click(ad, R.id.activity_start_page_ad_layout_iv);
        Intent target = nextStarted();
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(1, target.getIntExtra("enterType", 0));
        assertEquals(2, target.getIntExtra("jumpType", 0));
        ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean params =
                (ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean) target.getSerializableExtra("paramsBean");
        assertEquals("1", params.getAdId());
        assertEquals("奥迪", params.getBrandName());

        ad = open(StartPageAdActivity.class);
        click(ad, R.id.activity_start_page_ad_layout_skip);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        SharePreferenceUtils.saveToGlobalSp(app, "start_page_jump_type", 1);
        click(open(StartPageAdActivity.class), R.id.activity_start_page_ad_layout_iv);
        Intent web = started(AdActivity.class);
        assertEquals("https://www.carapp.example/ad/1.html", web.getStringExtra("ad_url"));

        SharePreferenceUtils.saveToGlobalSp(app, "start_page_isjump", 1);
        ad = open(StartPageAdActivity.class);
        click(ad, R.id.activity_start_page_ad_layout_iv);
        // nextStarted returns null: with start_page_isjump set, the tap does nothing and the
        // screen stays open.
        assertNull(nextStarted());
        assertFalse(ad.isFinishing());
        awaitFinish(ad);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * An empty start_page_params_str makes a tap inert. The screen still finishes by itself and
     * opens MainActivity.
     */
    @Test
    public void startPageAdWithoutStoredParametersCountsDownToMainOnTap() {
        open(MainActivity.class);
        SharePreferenceUtils.saveToGlobalSp(app, "start_page_params_str", "");
        StartPageAdActivity ad = open(StartPageAdActivity.class);
        click(ad, R.id.activity_start_page_ad_layout_iv);
        assertFalse(ad.isFinishing());
        awaitFinish(ad);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A salesperson whose token remains but whose shopId, saleId and chat login are cleared is
     * restored at launch: both ids come back as 1, the chat user is sale_1, and MainActivity shows
     * the dealer options tab instead of find-car.
     */
    @Test
    public void storedDealerStatusWithTokenGoesThroughTheCertificationCheck() {
        loginAs(SALESPERSON, PASSWORD);
        SharePreferenceUtils.saveToGlobalSp(app, "shopId", "");
        SharePreferenceUtils.saveToGlobalSp(app, "saleId", "");
        EMClient.getInstance().logout(true);
        relaunch(null);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", sp("shopId"));
        assertEquals("1", sp("saleId"));
        assertEquals("sale_1", EMClient.getInstance().getCurrentUser());
        View tabs = open(MainActivity.class, main).findViewById(R.id.include);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.main_bottom_tab_options).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.main_bottom_tab_find_car).getVisibility());
    }

    /**
     * There are three launches with userStatus 1. An expired token finishes the splash with 请先登录
     * (please log in first) and starts nothing. A buyer's token leads to
     * CertificationPhoneActivity, and with isFirst set the guide opens with status 142.
     */
    @Test
    public void dealerLaunchRoutesByTheAuthCode() {
        PreferencesUtils.putInt(app, "userStatus", 1);
        SharePreferenceUtils.saveToGlobalSp(app, "loginToken", "expired-token");
        SplashActivity splash = relaunch(null);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertEquals("请先登录", lastToast());

        loginAs(BUYER, PASSWORD);
        PreferencesUtils.putInt(app, "userStatus", 1);
        relaunch(null);
        assertEquals(CertificationPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        PreferencesUtils.putBoolean(app, "isFirst", true);
        awaitFinish(open(SplashActivity.class));
        Intent guide = nextStarted();
        assertEquals(WelActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(142, guide.getIntExtra("status", 0));
    }

    @Test
    public void dealerLaunchWithoutTheServerShowsTheErrorAndCloses() throws IOException {
        loginAs(SALESPERSON, PASSWORD);
        serverUnreachable();
        // With the server unreachable, the splash finishes and starts nothing.
        SplashActivity splash = relaunch(null);
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        // The toast text must contain the https.proxyPort system property's value; the toast also
        // serves as the assertion message, so a failure shows what was displayed.
        assertTrue(lastToast(), lastToast().contains(System.getProperty("https.proxyPort")));
    }

    /**
     * userStatus 1 without any loginToken leaves the splash open and starts nothing.
     */
    @Test
    public void dealerStatusWithoutTokenStaysOnTheSplash() {
        PreferencesUtils.putInt(app, "userStatus", 1);
        SplashActivity splash = relaunch(null);
        assertFalse(splash.isFinishing());
        assertNull(nextStarted());
    }

    /**
     * With status 142, the guide's jump button opens CertificationPhoneActivity. With status 144,
     * the last page's clickable view opens CertificationStatusActivity with 144 and clears
     * isFirst.
     */
    @Test
    public void guideLeadsOnByTheCodeItWasGiven() {
        WelActivity wel = open(WelActivity.class, new Intent().putExtra("status", 142));
        click(wel, R.id.btn_jump);
        assertEquals(CertificationPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        wel = open(WelActivity.class, new Intent().putExtra("status", 144));
        ViewPager pager = wel.findViewById(R.id.viewpager);
        // The last page is selected and idle lets the pager lay out its views. The loop clicks
        // whichever child has a click listener, since that view is not found by an id here.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                click(pager.getChildAt(i));
            }
        }
        Intent status = nextStarted();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(144, status.getIntExtra("status", 0));
        assertFalse(PreferencesUtils.getBoolean(app, "isFirst", true));
    }

    @Test
    public void deepLinkOpensItsTargetThroughMain() {
        SplashActivity.pCityList.clear();
        SharePreferenceUtils.saveToGlobalSp(app, "exposure_data", "{\"en\":\"exposure\"}");
        relaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("kww://open?type=1&id=7")));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("type"));
        assertEquals("7", main.getStringExtra("id"));
        assertFalse(SplashActivity.pCityList.isEmpty());
        assertEquals("", sp("exposure_data"));
        open(MainActivity.class, main);
        assertEquals("7", started(InformationTextDetailActivity.class).getStringExtra("newsId"));

        open(MainActivity.class, new Intent().putExtra("type", "9").putExtra("id", "7"));
        assertNull(started(InformationTextDetailActivity.class));
    }

    /**
     * With a start-page ad stored by opening MainActivity, a link with type 2 and id 8 goes to the
     * ad first. Skip forwards type and id to MainActivity, which opens VideoDetailActivity with
     * newsId 8, and an ad left to finish by itself forwards them as well.
     */
    @Test
    public void deepLinkOpensItsTargetAfterACachedStartPageAd() {
        open(MainActivity.class);
        relaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("kww://open?type=2&id=8")));
        Intent ad = nextStarted();
        assertEquals(StartPageAdActivity.class.getName(), ad.getComponent().getClassName());
        click(open(StartPageAdActivity.class, ad), R.id.activity_start_page_ad_layout_skip);
        open(MainActivity.class, nextStarted());
        assertEquals("8", started(VideoDetailActivity.class).getStringExtra("newsId"));

        awaitFinish(open(StartPageAdActivity.class, ad));
        Intent main = nextStarted();
        assertEquals("2", main.getStringExtra("type"));
        assertEquals("8", main.getStringExtra("id"));
    }

    private void answerPermissions(Activity activity, int answer) {
        // Takes the splash's last permission request, checks that it names PERMISSIONS in order,
        // and answers every entry with the same result through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, answer);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        idle();
        // Draining nextStarted here means the caller's next nextStarted reads the screen the
        // splash opens after the answer.
        while (nextStarted() != null) {
            // the system's permission screen
        }
    }
}
