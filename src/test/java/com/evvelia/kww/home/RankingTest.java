/*
 * Drives the ranking screens under Robolectric and checks where each tap leads. CrazeActivity,
 * opened from MainActivity's title view, hands a chosen model back as an activity result, and
 * MainActivity turns it into the visible FindCarNewFragment plus a sticky ConditionEvent on the
 * default EventBus carrying brand and model. CrazePraiseActivity holds a four-page ViewPager: page
 * 0 rows reopen MainActivity in find-car mode, page 2 rows open WholeSearchActivity, and page 3
 * shop rows need a login; filters are set through popups or a BrandActivity result. Most tests
 * follow one order: click, take the started intent with nextStarted, open or answer it, then idle
 * so posted work runs before the asserts.
 */
package com.evvelia.kww.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.home.craze.CrazeActivity;
import com.evvelia.kww.fragment.home.craze.CrazePraiseActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hot models by body type and the rankings. */
public class RankingTest extends AppHarness {

    /**
     * Runs before every test, so each one starts from app status 1 and closeNum 2 in the global
     * preferences whatever an earlier test stored there.
     */
    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1);
        SharePreferenceUtils.saveToGlobalSp(app, "closeNum", 2);
    }

    @Test
    public void aHotModelGoesBackAsBrandAndModelAndFindCarFiltersByIt() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_title_view);
        // The same asked intent is kept for receiveResult below, which matches the reply to this
        // request.
        Intent asked = nextStarted();
        assertEquals(CrazeActivity.class.getName(), asked.getComponent().getClassName());
        CrazeActivity craze = open(CrazeActivity.class, asked);
        // Page 0 must already hold rows and hide its reload button, since firstRow reads position
        // 0 straight away.
        RecyclerView list = page(craze.findViewById(R.id.viewPage), 0).getView().findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(!page(craze.findViewById(R.id.viewPage), 0).getView().findViewById(R.id.network_error_page_reload_btn).isShown());
        // The shown title is captured before the click so the result's model extra can be compared
        // with it.
        String model = ((TextView) firstRow(list).findViewById(R.id.craze_item_title)).getText().toString();
        click(firstRow(list));
        // The result code is the literal 1, not Activity.RESULT_OK (-1), and the same 1 is
        // replayed to MainActivity below.
        assertEquals(1, shadowOf(craze).getResultCode());
        Intent result = shadowOf(craze).getResultIntent();
        assertEquals(1, result.getIntExtra("type", 0));
        assertEquals(model, result.getStringExtra("model"));
        assertTrue(craze.isFinishing());

        // receiveResult looks up the request code that asked was started with, so MainActivity
        // handles the reply as if CrazeActivity had returned; idle lets any work it posted finish.
        shadowOf(main).receiveResult(asked, 1, result);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(FindCarNewFragment.class.getName()).isVisible());
        // The default EventBus is process-wide, so a sticky ConditionEvent can outlive a test; the
        // model check against the result shows this reply posted its own. If the brand extra is
        // absent, getStringExtra gives null and the brand check only passes when the event's brand
        // is null too.
        ConditionEvent filter = EventBus.getDefault().getStickyEvent(ConditionEvent.class);
        assertEquals(result.getStringExtra("brand"), filter.getBrand());
        assertEquals(result.getStringExtra("model"), filter.getModel());
    }

    @Test
    public void rankedCarsOpenFindCarOrTheSearch() {
        CrazePraiseActivity ranking = open(CrazePraiseActivity.class);
        ViewPager pager = ranking.findViewById(R.id.viewPage);
        // Exactly four pages; the tests below reach pages 0, 2 and 3 by index, so reordering them
        // breaks those lookups.
        assertEquals(4, pager.getAdapter().getCount());
        RecyclerView heat = page(pager, 0).getView().findViewById(R.id.fragment_ranking_list_recyclerView);
        // Both the no-data and network-error views must be hidden, meaning the heat list loaded
        // real rows.
        assertTrue(!page(pager, 0).getView().findViewById(R.id.praise_layout_nodata_page_layout).isShown());
        assertTrue(!page(pager, 0).getView().findViewById(R.id.network_error_page_reload_btn).isShown());
        String top = modelName(firstRow(heat));
        click(firstRow(heat));
        Intent findCar = nextStarted();
        assertEquals(MainActivity.class.getName(), findCar.getComponent().getClassName());
        // A heat row does not return a result; it starts MainActivity with isSelectFindCar and the
        // row's model name.
        assertTrue(findCar.getBooleanExtra("isSelectFindCar", false));
        assertEquals(top, findCar.getStringExtra("model"));
        assertEquals(2, PreferencesUtils.getInt(app, "clickTabNum"));

        // A separately built MainActivity receives the find-car intent through newIntent,
        // exercising the onNewIntent path instead of a fresh launch.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.newIntent(findCar);
        idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(FindCarNewFragment.class.getName()).isVisible());
        assertEquals(findCar.getStringExtra("brand"), EventBus.getDefault().getStickyEvent(ConditionEvent.class).getBrand());
        assertEquals(top, EventBus.getDefault().getStickyEvent(ConditionEvent.class).getModel());

        // Page 2 is the sales list; its rows go to WholeSearchActivity with the model name as
        // searchLabel rather than to find-car.
        RecyclerView sales = page(pager, 2).getView().findViewById(R.id.fragment_ranking_list_recyclerView);
        String best = modelName(firstRow(sales));
        click(firstRow(sales));
        Intent search = nextStarted();
        assertEquals(WholeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(best, search.getStringExtra("searchLabel"));
    }

    @Test
    public void rankingsFilterByBrandAndCarType() {
        CrazePraiseActivity ranking = open(CrazePraiseActivity.class);
        // Filters are exercised on page 0 only, and list is that page's list, read again after
        // each change.
        Fragment praise = page(ranking.findViewById(R.id.viewPage), 0);
        RecyclerView list = praise.getView().findViewById(R.id.fragment_ranking_list_recyclerView);

        click(praise.getView().findViewById(R.id.fragment_praise_layout_cartype));
        // getLatestPopupWindow returns the most recent popup shown in the app, so it must be read
        // right after the click that opens it.
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        assertTrue(types.isShowing());
        RecyclerView typeList = types.getContentView().findViewById(R.id.popupwindow_cartype_recyclerView);
        View type = typeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_car_type_item_name);
        String typeName = ((TextView) type).getText().toString();
        click(type);
        assertEquals(typeName, ((TextView) praise.getView().findViewById(R.id.fragment_praise_layout_cartype)).getText().toString());
        assertTrue(!types.isShowing());
        // The type filter shows in each row: a type named X makes the first row's score text end
        // in /X.
        assertTrue(((TextView) firstRow(list).findViewById(R.id.layout_car_ranking_item_car_score)).getText().toString().endsWith("/" + typeName));
        // typeList from the first opening is reused, so the fragment must show the same popup
        // again; tapping position 0 a second time resets the label to its default text.
        click(praise.getView().findViewById(R.id.fragment_praise_layout_cartype));
        click(typeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_car_type_item_name));
        assertEquals("车型", ((TextView) praise.getView().findViewById(R.id.fragment_praise_layout_cartype)).getText().toString());

        click(praise.getView().findViewById(R.id.fragment_praise_layout_brand));
        Intent asked = nextStarted();
        assertEquals(BrandActivity.class.getName(), asked.getComponent().getClassName());
        // BrandActivity runs from a copy of the started intent, while asked itself is what
        // receiveResult is matched against.
        BrandActivity brands = open(BrandActivity.class, new Intent(asked));
        RecyclerView brandList = brands.findViewById(R.id.rc_brand);
        click(firstRow(brandList));
        // The picker's result is read from its shadow and replayed with RESULT_OK; brandName is
        // what the ranking page takes as the label.
        Intent chosen = shadowOf(brands).getResultIntent();
        String brand = chosen.getStringExtra("brandName");
        shadowOf(ranking).receiveResult(asked, Activity.RESULT_OK, chosen);
        idle();
        assertEquals(brand, ((TextView) praise.getView().findViewById(R.id.fragment_praise_layout_brand)).getText().toString());
        // Once a brand is set, a row click carries it as the started intent's brand extra.
        click(firstRow(list));
        assertEquals(brand, nextStarted().getStringExtra("brand"));
    }

    @Test
    public void salesRankingFiltersByDateAndPrice() {
        CrazePraiseActivity ranking = open(CrazePraiseActivity.class);
        View sales = page(ranking.findViewById(R.id.viewPage), 2).getView();
        TextView count = sales.findViewById(R.id.fragment_praise_layout_carnum);
        // The count text is captured before any filter so the combined date and price filters can
        // be shown to change it.
        String unfiltered = count.getText().toString();

        click(sales.findViewById(R.id.fragment_praise_layout_date_tv));
        // Takes the third date option; chooseInPopup asserts the popup closed and returns the
        // option's text for the label check.
        String date = chooseInPopup(2);
        assertEquals(date, ((TextView) sales.findViewById(R.id.fragment_praise_layout_date_tv)).getText().toString());

        click(sales.findViewById(R.id.fragment_praise_layout_carprice));
        String price = chooseInPopup(1);
        assertEquals(price, ((TextView) sales.findViewById(R.id.fragment_praise_layout_carprice)).getText().toString());
        assertTrue(count.getText().toString().matches("共\\d+车型"));
        // The test fails if the filters happen to leave the same count as before.
        assertTrue(!count.getText().toString().equals(unfiltered));
    }

    @Test
    public void rankedShopsOpenTheirPageOnlyWhenLoggedIn() {
        CrazePraiseActivity ranking = open(CrazePraiseActivity.class);
        RecyclerView shops = page(ranking.findViewById(R.id.viewPage), 3).getView().findViewById(R.id.fragment_ranking_list_recyclerView);
        assertTrue(shops.getAdapter().getItemCount() > 0);
        assertTrue(!page(ranking.findViewById(R.id.viewPage), 3).getView().findViewById(R.id.ranking_layout_nodata_page_layout).isShown());
        // Guards against a missing brand being rendered as the word null at the end of the label.
        assertTrue(!((TextView) firstRow(shops).findViewById(R.id.item_shop_ranking_brand_tv)).getText().toString().endsWith("null"));
        click(firstRow(shops));
        // Logged out, a shop row leads to LoginActivity; after loginAs the same row opens
        // ShopInfoActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs(BUYER, PASSWORD);
        click(firstRow(shops));
        Intent shop = nextStarted();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // A missing shopId makes getStringExtra return null, and length() then throws instead of
        // failing the assert.
        assertTrue(shop.getStringExtra("shopId").length() > 0);
    }

    @Test
    public void leavingTheRankingsWhileABrandsRankingLoadsKeepsTheAppRunning() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors with no subscriber to take them go to this handler, so any such error
        // during teardown lands in crashes.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Built through a controller so the test can destroy the screen itself.
        ActivityController<CrazePraiseActivity> ranking = Robolectric.buildActivity(CrazePraiseActivity.class).setup();
        idle();
        Fragment praise = page(ranking.get().findViewById(R.id.viewPage), 0);
        click(praise.getView().findViewById(R.id.fragment_praise_layout_brand));
        Intent asked = started(BrandActivity.class);
        BrandActivity brands = open(BrandActivity.class, new Intent(asked));
        click(firstRow(brands.findViewById(R.id.rc_brand)));
        repliesOnMainLooper();
        shadowOf(ranking.get()).receiveResult(asked, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        // The brand result arrives and the screen is destroyed before idle, so the ranking load
        // for that brand completes after teardown; crashes must stay empty.
        ranking.pause().stop().destroy();
        idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /**
     * Calls getItem rather than searching the FragmentManager, so callers rely on getItem
     * returning a fragment whose view exists; otherwise getView() is null and the chained lookup
     * throws.
     */
    private static Fragment page(View pager, int position) {
        return ((FragmentStatePagerAdapter) ((ViewPager) pager).getAdapter()).getItem(position);
    }

    /**
     * findViewHolderForAdapterPosition returns null when position 0 is not laid out, so the list
     * must be non-empty and laid out before this is called.
     */
    private static View firstRow(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Must follow the click that opens the date or price popup; it asserts the popup is showing,
     * taps the option at position, asserts it closed and returns that option's text.
     */
    private String chooseInPopup(int position) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = popup.getContentView().findViewById(R.id.popupwindow_date_and_price_recyclerView);
        TextView option = options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_ranking_param_item_name);
        String name = option.getText().toString();
        click(option);
        assertTrue(!popup.isShowing());
        return name;
    }

    /**
     * Reads the car name shown in a ranking row, used to match the model or searchLabel extra of
     * the intent the row starts.
     */
    private static String modelName(View row) {
        return ((TextView) row.findViewById(R.id.layout_car_ranking_item_car_name)).getText().toString();
    }
}
