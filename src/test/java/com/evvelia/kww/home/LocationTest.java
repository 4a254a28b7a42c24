/*
 * Tests the city picker, its district and hot-city header, the radius popup and device location. A
 * shadow Geocoder installed through @Config answers every reverse lookup with one address in the
 * city held in a static field. deviceAt sets that field together with a GPS fix on a given
 * LocationManager. Helpers reach the picker's RecyclerView as the first child of indexableLayout,
 * then scroll it and force a measure and layout so that view holders exist for the positions asked
 * for. The static city keeps its value between tests, so each test that locates the device sets it
 * first.
 */
package com.evvelia.kww.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.my.PlatformSelectCarActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.home.NewHomeFragment;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.BDLocationUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city or district, the search radius, locating the device. */
@Config(shadows = LocationTest.CityGeocoder.class)
public class LocationTest extends AppHarness {

    /** The geocoder's answer for wherever the device is: one address in the city the test names. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so every shadow Geocoder reads the value deviceAt last wrote. Until a test calls
         * deviceAt it is null, and the returned address then has no locality.
         */
        static String city;

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets code that checks isPresent go on to call
            // getFromLocation.
            return true;
        }

        /**
         * maxResults is ignored. The reply is a single address at the given coordinates, whose
         * locality is the current city.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void appStarted() {
        // Same starting state as HomeTest: app status 1 and closeNum 2 before each test.
        AppStatusManager.getInstance().setAppStatus(1);
        SharePreferenceUtils.saveToGlobalSp(app, "closeNum", 2);
    }

    @Test
    public void aCityPickedFromTheListBecomesTheHomeCity() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        // A district is saved, so the test can show that picking a city from the list clears it to
        // an empty string.
        SharePreferenceUtils.saveToGlobalSp(app, "area", "朝阳区");
        MainActivity main = open(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName()).getView();
        click(home.findViewById(R.id.tv_city));
        LocationCityActivity picker = open(LocationCityActivity.class, nextStarted());
        // row scrolls through the list until a row shows 上海市. The result code is 30 with the city
        // under citys, and the home's text changes without reopening main.
        click(row(picker, "上海市"));
        assertEquals(30, shadowOf(picker).getResultCode());
        assertEquals("上海市", shadowOf(picker).getResultIntent().getStringExtra("citys"));
        assertEquals("上海市", sp("locationCity"));
        assertEquals("", sp("area"));
        assertEquals("上海市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aDistrictOrAHotCityCanBePickedAboveTheList() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        LocationCityActivity picker = open(LocationCityActivity.class);
        // header(picker) is the list's item at position 0. Its districts grid belongs to the saved
        // city.
        GridView districts = header(picker).findViewById(R.id.recyclerView2);
        assertTrue(districts.getCount() > 0);
        assertFalse(picker.findViewById(R.id.network_error_page_reload_btn).isShown());
        String district = ((TextView) districts.getAdapter().getView(0, null, districts).findViewById(R.id.tv_name)).getText().toString();
        // A null view is passed, so the district is chosen by position 0 alone.
        districts.performItemClick(null, 0, 0);
        // A district returns RESULT_OK and keeps the city. A hot city returns 30 and clears area,
        // as the second half of the test checks.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(district, sp("area"));
        assertEquals("北京市", sp("locationCity"));

        LocationCityActivity again = open(LocationCityActivity.class);
        GridView hot = header(again).findViewById(R.id.item_header_city_gridview);
        String city = ((TextView) hot.getAdapter().getView(1, null, hot).findViewById(R.id.tv_name)).getText().toString();
        hot.performItemClick(null, 1, 1);
        assertEquals(30, shadowOf(again).getResultCode());
        assertEquals(city, sp("locationCity"));
        assertEquals("", sp("area"));
    }

    @Test
    public void closingThePickerWithoutAChoiceTakesBeijing() {
        // No city is saved, so closing the picker writes 北京市.
        LocationCityActivity picker = open(LocationCityActivity.class);
        click(picker, R.id.location_close);
        assertTrue(picker.isFinishing());
        assertEquals("北京市", sp("locationCity"));
    }

    @Test
    public void offlineThePickerSaysSoUntilReloaded() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Setting the active network to null before opening makes the picker show the disconnect
        // toast and the error layout. Restoring the network and clicking reload hides it, and the
        // list rows can be picked again.
        shadowOf(cm).setActiveNetworkInfo(null);
        LocationCityActivity picker = open(LocationCityActivity.class);
        assertEquals("似乎已断开与互联网的连接。", lastToast());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.network_error_page_layout).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(picker, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, picker.findViewById(R.id.network_error_page_layout).getVisibility());
        click(row(picker, "上海市"));
        assertEquals("上海市", sp("locationCity"));
    }

    @Test
    public void relocatingShowsTheDevicesCityAndTakesItOnlyWhenNoneIsChosen() {
        open(SplashActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // This fix goes on the application's location service, unlike the last test, which reaches
        // the service held inside BDLocationUtils' client.
        deviceAt((LocationManager) app.getSystemService(Context.LOCATION_SERVICE), 31.23, 121.47, "上海市");
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        LocationCityActivity chosen = open(LocationCityActivity.class);
        // With a city already chosen, relocating only changes the city_curr text; the saved city
        // stays 北京市.
        click(header(chosen).findViewById(R.id.btn_re_point));
        assertEquals("当前定位城市：上海市", ((TextView) header(chosen).findViewById(R.id.city_curr)).getText().toString());
        assertEquals("北京市", sp("locationCity"));

        // An empty city counts as none chosen. Relocating then saves the located city, and the
        // latitude as the string "31.23".
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "");
        LocationCityActivity picker = open(LocationCityActivity.class);
        click(header(picker).findViewById(R.id.btn_re_point));
        assertEquals("上海市", sp("locationCity"));
        assertEquals("31.23", sp("latitude"));
    }

    @Test
    public void relocatingWithoutPermissionSaysItWasRefused() {
        LocationCityActivity picker = open(LocationCityActivity.class);
        click(header(picker).findViewById(R.id.btn_re_point));
        // The permission request is read back from the shadow and answered by calling
        // onRequestPermissionsResult directly, with both entries denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The rationale flag for coarse location decides which toast appears: true gives the plain
        // refusal text, false gives the permanent-refusal text.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("用户拒绝权限", lastToast());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("用户永久拒绝权限", lastToast());
    }

    @Test
    public void aRadiusChosenForPlatformCarsIsStoredAndShown() {
        PlatformSelectCarActivity platform = open(PlatformSelectCarActivity.class);
        // Opening the platform screen alone stores the default radius "50".
        assertEquals("50", sp("radius"));
        click(platform, R.id.tv_radius);
        LocationCityActivity picker = open(LocationCityActivity.class, nextStarted());
        // 600 ms of main-looper time are run before the popup is read, so the radius popup is
        // expected to appear after a delay and not during create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PopupWindow radii = shadowOf(app).getLatestPopupWindow();
        assertTrue(radii.isShowing());
        ListView options = radii.getContentView().findViewById(R.id.lv_radius);
        // Option 1 stores "30". Once idle has run, the picker is finishing and the platform screen
        // shows "30公里".
        options.performItemClick(null, 1, 1);
        idle();
        assertEquals("30", sp("radius"));
        assertTrue(picker.isFinishing());
        assertEquals("30公里", ((TextView) platform.findViewById(R.id.tv_radius)).getText().toString());
    }

    @Test
    public void theLocatedCityIsTakenOrOfferedAsASwitch() {
        // Permissions are granted before anything locates, so no request dialog interrupts the
        // first open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // BDLocationUtils is one per process: no location request is left running from an earlier start
        BDLocationUtils.getInstance().stopLocate();
        // Both calls run on the shared instance before the fix is set, so the open below starts a
        // fresh locate.
        BDLocationUtils.getInstance().unregisterLocationLis();
        // The fix has to reach the LocationManager that BDLocationUtils' client already holds,
        // which may belong to an application made by an earlier test.
        deviceAt(locationServiceOfTheApp(), 31.23, 121.47, "上海市");

        // On the first open no city is saved, so the located city is taken directly: locationCity,
        // currentCity, latitude and the home text all follow it.
        MainActivity main = open(MainActivity.class);
        assertEquals("上海市", sp("locationCity"));
        assertEquals("上海市", sp("currentCity"));
        assertEquals("31.23", sp("latitude"));
        assertEquals("上海市", homeCity(main));

        // A different saved city makes the next open offer the located city in an AlertDialog
        // instead of switching; the negative button keeps 北京市.
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        SharePreferenceUtils.saveToGlobalSp(app, "area", "朝阳区");
        open(MainActivity.class);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("当前定位城市是上海市,是否切换到定位城市", shadowOf(offer).getMessage().toString());
        assertEquals("取消", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("北京市", sp("locationCity"));

        // The third open offers the switch again. The positive button saves 上海市, clears area and
        // updates this activity's home text.
        MainActivity third = open(MainActivity.class);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("切换", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("上海市", sp("locationCity"));
        assertEquals("", sp("area"));
        assertEquals("上海市", homeCity(third));
    }

    /**
     * Builds a GPS fix stamped with the current time, enables the GPS provider, sets the fix as
     * its last known location, and sets the city the shadow Geocoder will report for it.
     */
    private static void deviceAt(LocationManager service, double latitude, double longitude, String city) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(service).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(service).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CityGeocoder.city = city;
    }

    /** The location service that BDLocationUtils' client asks: the one of the first application this JVM made. */
    private static LocationManager locationServiceOfTheApp() {
        // Private fields are read by name: mLocationClient on BDLocationUtils, then
        // locationManager on whatever class the client is. Renaming either field turns this into
        // an AssertionError that wraps the reflection failure.
        try {
            Field client = BDLocationUtils.class.getDeclaredField("mLocationClient");
            client.setAccessible(true);
            Object locationClient = client.get(BDLocationUtils.getInstance());
            Field service = locationClient.getClass().getDeclaredField("locationManager");
            service.setAccessible(true);
            return (LocationManager) service.get(locationClient);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String homeCity(MainActivity main) {
        // Reads the city text from the home fragment, which is found through its class-name tag.
        View home = main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName()).getView();
        return ((TextView) home.findViewById(R.id.tv_city)).getText().toString();
    }

    private View header(LocationCityActivity picker) {
        // scrollToPosition only requests a layout, which does not run here by itself. relayout
        // forces it, so a holder exists for position 0.
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
        list.scrollToPosition(0);
        relayout(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void relayout(View list) {
        // The list is measured with EXACTLY at its current size and laid out at its current
        // bounds, so only its children are bound and placed. A list with zero size would lay out
        // no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The row of the city list (or its header) that shows the text; the list scrolls to find it. */
    private View row(LocationCityActivity picker, String text) {
        // Each position is scrolled to and laid out in turn, so the cost is one layout per row up
        // to the match. A null holder or a row without tv_name is skipped, and contentEquals
        // compares the CharSequence text directly. AssertionError is thrown if no row matches.
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            relayout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (name != null && text.contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
