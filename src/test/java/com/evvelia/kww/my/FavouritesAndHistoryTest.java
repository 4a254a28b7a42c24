/*
 * Robolectric tests for the favourites and viewing-history screens reached from the My tab. Each
 * test logs in, either with a fresh phone number or a seed account, acts on a car detail screen or
 * on list rows, and then opens the list screen through fromMyTab, which first asserts that the
 * started intent targets the expected activity. Lists go through list() before row() is used,
 * because rows exist only after a layout pass. One test collects RxJava errors raised after the
 * history screen is destroyed.
 */
package com.evvelia.kww.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.my.collect.NewCollectActivity;
import com.evvelia.kww.fragment.my.record.NewRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My favourite cars, and the cars I have looked at. */
public class FavouritesAndHistoryTest extends MyTabHarness {
    /** A seed account whose favourite and viewed car has since been taken off sale. */
    private static final String OFF_SALE_USER = "13800000004";

    @Test
    public void favouriteCarIsListedAndRemoved() {
        // A number not used by the other tests here, so the favourites list can hold exactly the
        // one car liked below.
        loginNew("13700008901");
        // Liking car 1030 on its detail screen is what puts it on the favourites list opened next.
        click(open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1030")), R.id.btn_like);
        NewCollectActivity favourites = fromMyTab(R.id.ll_collect, NewCollectActivity.class);
        // Without the measure and layout that list() performs, the RecyclerView binds no holders
        // and row() would find none.
        RecyclerView list = list(favourites.findViewById(R.id.main_collect_list));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(favourites.findViewById(R.id.layout_nodata_page_type_tv).isShown());
        assertTrue(text(row(list, 0), R.id.find_car_adapter_item_title).length() > 0);
        click(row(list, 0).findViewById(R.id.btn_add_compare));
        // The compare button must record the car id in the "compareCarList" preference.
        assertTrue(sp("compareCarList").contains("1030"));
        click(row(list, 0).findViewById(R.id.layout_my_collection_item_delete_layout));
        // The list is laid out again because the delete changed the adapter; with no rows left,
        // the empty page must show.
        assertEquals(0, list(favourites.findViewById(R.id.main_collect_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_nodata_page_layout).getVisibility());
    }

    @Test
    public void carTakenOffSaleIsNotOpened() {
        loginAs(OFF_SALE_USER, PASSWORD);
        // Both screens use the same list id, so one helper checks row 0 of each, which is the
        // off-sale car.
        assertNotOpened(list(fromMyTab(R.id.ll_collect, NewCollectActivity.class).findViewById(R.id.main_collect_list)));
        assertNotOpened(list(fromMyTab(R.id.my_fragment_record_item, NewRecordActivity.class).findViewById(R.id.main_collect_list)));
    }

    private void assertNotOpened(RecyclerView list) {
        click(row(list, 0).findViewById(R.id.colletc_item));
        // The tap must end at the toast and start no activity, so nextStarted() stays null.
        assertEquals("该车辆已下架", lastToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void favouritesAndHistoryTabsMarkThePickedOne() {
        loginAs(BUYER, PASSWORD);
        assertTabsPicked(open(NewCollectActivity.class).findViewById(R.id.tab), R.color.order_blue, "车辆", "文章", "视频");
        assertTabsPicked(open(NewRecordActivity.class).findViewById(R.id.tab), R.color.order_blue, "车辆", "文章", "视频");
    }

    @Test
    public void leavingTheHistoryWhileItLoadsKeepsTheAppRunning() {
        loginAs(OFF_SALE_USER, PASSWORD);
        List<Throwable> crashes = new ArrayList<>();
        // The final assertion compares this list with an empty one, so any collected error is
        // printed in the failure.
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device such an error ends the app
        // setup() runs create, start and resume, so the first loads begin here.
        ActivityController<NewRecordActivity> history = Robolectric.buildActivity(NewRecordActivity.class).setup();
        repliesOnMainLooper();
        history.pause().stop().restart().start().resume(); // back from another screen: the lists load again
        // The screen is destroyed before idle(), so the pending loads finish against a destroyed
        // activity.
        history.pause().stop().destroy();
        idle(); // the records arrive after the screen is gone
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void viewedCarIsInHistory() {
        // A fresh number, so the history holds only the car viewed below.
        loginNew("13700009001");
        // Opening the detail screen with no tap is enough: the history must hold the car after
        // viewing alone.
        open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1031"));
        NewRecordActivity history = fromMyTab(R.id.my_fragment_record_item, NewRecordActivity.class);
        RecyclerView list = list(history.findViewById(R.id.main_collect_list));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(history.findViewById(R.id.layout_nodata_page_type_tv).isShown());
    }
}
