/*
 * Drives MainActivity's home tab through Robolectric. Each test saves preferences, opens a screen
 * through the harness and finds views by id, then checks the intents that clicks start, the views
 * shown and the values saved. Private helpers find the home fragment by its class-name tag, search
 * its child fragments for the recommend list, and tell whether a fragment is added and not hidden.
 * Tests that need a city save locationCity before opening main, because without one the home shows
 * the go-setting prompt instead of its content.
 */
package com.evvelia.kww.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.SearchPortalActivity;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.fragment.findcar.onmap.SearchByMapActivity;
import com.evvelia.kww.fragment.home.HomeSeriesActivity;
import com.evvelia.kww.fragment.home.NewHomeFragment;
import com.evvelia.kww.fragment.home.RecommendListFragment;
import com.evvelia.kww.fragment.home.craze.CrazePraiseActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.preference.PreferenceActivity;
import com.evvelia.kww.fragment.home.strict.StrictCarActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its lists and the screens its menu opens. */
public class HomeTest extends AppHarness {

    /**
     * Runs before each test, so every test opens its screens with app status 1 and a stored
     * closeNum of 2; LocationTest sets the same pair.
     */
    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1);
        SharePreferenceUtils.saveToGlobalSp(app, "closeNum", 2);
    }

    @Test
    public void homeShowsCityBrandsHotModelsAndOpensItsMenus() {
        // A saved city is what keeps ll_go_setting_view GONE; the next test leaves it unset and
        // sees the prompt.
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        MainActivity main = open(MainActivity.class);
        View home = home(main).getView();
        assertEquals("北京市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_go_setting_view).getVisibility());
        assertFalse(home.findViewById(R.id.network_error_page_reload_btn).isShown());

        // The first brand cell is built with the adapter's getView and clicked. The carType extra
        // must equal the text of that cell's second child, so the cell is taken to be a
        // LinearLayout with the name at index 1.
        GridView brands = home.findViewById(R.id.gv_brand);
        assertTrue(brands.getCount() > 0);
        View first = brands.getAdapter().getView(0, null, brands);
        brands.performItemClick(first, 0, 0);
        Intent series = nextStarted();
        assertEquals(HomeSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(((TextView) ((LinearLayout) first).getChildAt(1)).getText().toString(), series.getStringExtra("carType"));

        // Position 3 is clicked and the same 3 must come back as tabPosition, so the body-type
        // grid index maps one to one onto StrictCarActivity's tab index.
        GridView types = home.findViewById(R.id.gv_car_type);
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        Intent suv = nextStarted();
        assertEquals(StrictCarActivity.class.getName(), suv.getComponent().getClassName());
        assertEquals(3, suv.getIntExtra("tabPosition", -1));

        // Each menu entry is clicked and only the next started intent is checked. The message
        // button leads to LoginActivity because no one has logged in during this test.
        assertOpens(main, R.id.layout_activity_home_heart_menu_new_energy_layout, StrictCarActivity.class);
        assertOpens(main, R.id.layout_activity_home_heart_menu_sale_car_layout, PreferenceActivity.class);
        assertOpens(main, R.id.layout_activity_home_heart_menu_ranking_layout, CrazePraiseActivity.class);
        assertOpens(main, R.id.layout_activity_home_heart_menu_whole_city_layout, SearchByMapActivity.class);
        assertOpens(main, R.id.layout_activity_home_heart_menu_pk_layout, CompareListActivity.class);
        assertOpens(main, R.id.search_view, SearchPortalActivity.class);
        assertOpens(main, R.id.btn_message, LoginActivity.class);

        // Tapping the first hot model starts no activity. After idle, the bottom tab has switched
        // to find car and that fragment is shown.
        RecyclerView hot = home.findViewById(R.id.cusom_swipe_view);
        assertTrue(hot.getAdapter().getItemCount() > 0);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.main_bottom_tab_find_car)).isChecked());
        assertTrue(shown(main, FindCarNewFragment.class));
    }

    @Test
    public void withoutACityHomeAsksForOneAndClosingThePickerChoosesBeijing() {
        // No locationCity is saved here, so the prompt is visible. Cancelling the picker instead
        // of returning a city still leaves 北京市 saved and shown, and the prompt hidden.
        MainActivity main = open(MainActivity.class);
        View home = home(main).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_go_setting_view).getVisibility());
        click(home.findViewById(R.id.btn_go_setting));
        Intent picker = nextStarted();
        assertEquals(LocationCityActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult hands the cancel to main as if the picker had finished. idle lets the home
        // update tv_city before it is read.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("北京市", sp("locationCity"));
        assertEquals("北京市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_go_setting_view).getVisibility());
    }

    @Test
    public void recommendedCarsOpenTheirDetailAndTheShopNameAsksForLogin() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        MainActivity main = open(MainActivity.class);
        // recommend(main) searches home's child fragments again on every call, so the later
        // lookups reach the same fragment without keeping a reference.
        RecyclerView list = recommend(main).getView().findViewById(R.id.home_strictly_recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertFalse(recommend(main).getView().findViewById(R.id.layout_nodata_page_type_tv).isShown());
        assertFalse(recommend(main).getView().findViewById(R.id.network_error_page_reload_btn).isShown());
        // The same row is clicked twice. The row itself opens the car detail. Its shop name opens
        // LoginActivity until loginAs has run, and the detail screen after that.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        click(row);
        Intent detail = nextStarted();
        assertEquals(NewVersionCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("carId").length() > 0);
        click(row.findViewById(R.id.find_car_adapter_item_shop_name_vague));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs(BUYER, PASSWORD);
        click(row.findViewById(R.id.find_car_adapter_item_shop_name_vague));
        assertEquals(NewVersionCarDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recommendedCarsOfflineShowTheErrorPageUntilReloaded() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        // The active network info is kept before being set to null so it can be restored for the
        // reload. Opening main offline leaves the list at zero items with the error layout
        // visible.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = open(MainActivity.class);
        View page = recommend(main).getView();
        RecyclerView list = page.findViewById(R.id.home_strictly_recyclerView);
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        // Restoring the network alone does not refresh the list. The reload click does: the error
        // layout becomes GONE and items arrive.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(page.findViewById(R.id.network_error_page_reload_btn));
        assertEquals(View.GONE, page.findViewById(R.id.network_error_page_layout).getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void strictCarsOfTheChosenBodyTypeOpenTheirDetail() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        MainActivity main = open(MainActivity.class);
        GridView types = home(main).getView().findViewById(R.id.gv_car_type);
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        // The intent started by the body-type click is handed to open, so StrictCarActivity
        // receives tabPosition 3 and its pager starts on page 3.
        StrictCarActivity strict = open(StrictCarActivity.class, nextStarted());
        ViewPager pager = strict.findViewById(R.id.viewPage);
        assertEquals(3, pager.getCurrentItem());
        // The test relies on getItem(3) giving a fragment whose view already exists, since it
        // calls getView on it at once.
        RecyclerView suvs = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recyclerView);
        assertTrue(suvs.getAdapter().getItemCount() > 0);
        click(suvs.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = nextStarted();
        assertEquals(NewVersionCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("carId").length() > 0);
    }

    @Test
    public void strictCarTabsShowTheirBodyTypesAndMarkThePickedOne() {
        StrictCarActivity strict = open(StrictCarActivity.class);
        // The eight body-type titles are listed in the order the tab layout is expected to show
        // them.
        assertTabsPicked(strict.findViewById(R.id.tab), R.color.color_g,
                "轿车", "新能源", "运动轿车", "SUV", "旅行轿车", "跑车", "皮卡", "MPV");
    }

    @Test
    public void specialPriceCarsOpenTheirDetail() {
        PreferenceActivity specials = open(PreferenceActivity.class);
        RecyclerView list = specials.findViewById(R.id.preference_recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Position 1 is clicked here. Once the detail has started, the special-price screen is
        // expected to be finishing.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = nextStarted();
        assertEquals(NewVersionCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("carId").length() > 0);
        assertTrue(specials.isFinishing());
    }

    @Test
    public void specialPriceCarsPullAgainAfterAFailedRefreshAndThenLoadMore() throws IOException {
        repliesOnMainLooper(); // the list asks for more from a timer, as on a device
        PreferenceActivity specials = open(PreferenceActivity.class);
        View list = specials.findViewById(R.id.preference_recyclerView);
        serverUnreachable(); // for a while
        swipe(list, 300); // pulls down to refresh
        // Exactly one toast is expected from the pull-to-refresh that failed while the server
        // could not be reached.
        assertEquals(1, ShadowToast.shownToastCount());
        StandInServer.start(); // the server is reached again
        swipe(list, 300);
        // Ten upward swipes of 300 pixels carry the list to its end and past it, which is what
        // triggers the request for the next page.
        for (int i = 0; i < 10; i++) {
            swipe(list, -300); // to the end, and on for more
        }
        await(() -> "没有更多数据".equals(lastToast())); // the cars fit on page 0: page 1 was asked for
        // The wait above only ends early when the toast matches; this assertion states the
        // expected text against whatever lastToast holds.
        assertEquals("没有更多数据", lastToast());
    }

    @Test
    public void aBrandsSeriesOrAllOfThemGoToFindCar() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        MainActivity main = open(MainActivity.class);
        GridView brands = home(main).getView().findViewById(R.id.gv_brand);
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        // asked is the HomeSeriesActivity intent for the first brand. Its carType is kept as the
        // brand that both results must carry.
        Intent asked = nextStarted();
        String brand = asked.getStringExtra("carType");

        // new Intent(asked) copies the intent, so each of the two HomeSeriesActivity instances
        // gets its own.
        HomeSeriesActivity series = open(HomeSeriesActivity.class, new Intent(asked));
        RecyclerView list = series.findViewById(R.id.series_list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Picking a series ends with result code 100, the same brand and a non-empty series name.
        assertEquals(100, shadowOf(series).getResultCode());
        assertEquals(brand, shadowOf(series).getResultIntent().getStringExtra("carType"));
        assertTrue(shadowOf(series).getResultIntent().getStringExtra("series").length() > 0);

        HomeSeriesActivity all = open(HomeSeriesActivity.class, new Intent(asked));
        // all_car answers with an empty series. Feeding that result back to main switches to find
        // car and leaves a sticky ConditionEvent with the brand and type 1.
        click(all, R.id.all_car);
        Intent result = shadowOf(all).getResultIntent();
        assertEquals("", result.getStringExtra("series"));
        shadowOf(main).receiveResult(asked, shadowOf(all).getResultCode(), result);
        idle();
        assertTrue(shown(main, FindCarNewFragment.class));
        // The sticky event comes from the default EventBus, so it is the last ConditionEvent
        // posted sticky in this process, not necessarily one from this click alone.
        ConditionEvent filter = EventBus.getDefault().getStickyEvent(ConditionEvent.class);
        assertEquals(brand, filter.getBrand());
        assertEquals(1, filter.getType());
    }

    /**
     * Fetches the home view again on each call and expects the click to make the given screen the
     * next started intent.
     */
    private void assertOpens(MainActivity main, int id, Class<? extends Activity> screen) {
        click(home(main).getView().findViewById(id));
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Fragments are tagged with their class name. This returns null when no fragment has that tag,
     * and the callers' getView would then throw.
     */
    private static NewHomeFragment home(MainActivity main) {
        return (NewHomeFragment) main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
    }

    /**
     * Searches only the home fragment's child manager. It throws an AssertionError with a message
     * when no child is a RecommendListFragment, instead of returning null.
     */
    private static RecommendListFragment recommend(MainActivity main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendListFragment) {
                return (RecommendListFragment) f;
            }
        }
        throw new AssertionError("no recommend list");
    }

    /**
     * A fragment counts as shown only if it exists under its tag, is added and is not hidden,
     * because a fragment found by tag may still be attached but not visible.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }
}
