/*
 * Tests the list of cars for sale on the find-car tab. The count label holds the total found,
 * while the list loads ten at a time as the user swipes up. The tests cover paging with
 * back-to-top, radius filtering for a located user, the offline error page and reload, and the
 * city fallback through the city picker. They also feed two empty replies straight into
 * findCarSuccess, and cut the server off while more is loading and then bring it back.
 */
package com.evvelia.kww.findcar;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import java.io.IOException;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cars for sale in the city on the 找车 tab, paged, back to top, reload. */
public class FindCarTest extends FindCarHarness {

    private int shown() {
        // Counts adapter items, so rows that are not laid out count too, unlike cars(), which
        // reads only laid-out children.
        return ((RecyclerView) page.findViewById(R.id.fragment_new_find_car_search_cars_rv)).getAdapter().getItemCount();
    }

    @Test
    public void browsePagesAndBackToTop() {
        openFindCar("北京市");
        int found = Integer.parseInt(text(R.id.fragment_new_find_car_selected_brandmodel_num));
        // More than ten found means at least a second page exists beyond the first ten shown.
        assertTrue(found > 10);
        assertEquals(10, shown());
        assertFalse(find(R.id.network_error_page_reload_btn).isShown());

        View backTop = page.findViewById(R.id.back_to_top_layout);
        // Swipes up at most ten times and stops as soon as back-to-top is visible.
        for (int i = 0; i < 10 && backTop.getVisibility() != View.VISIBLE; i++) {
            swipeUp(page);
        }
        click(backTop);
        // Back-to-top hides itself and scrolls the page back to 0.
        assertEquals(View.GONE, backTop.getVisibility());
        assertEquals(0, ((NestedScrollView) page.findViewById(R.id.nsv)).getScrollY());

        // Swipes until a second page arrives, at most 40 times. With pages of ten, the list then
        // holds min(found, 20): found 13 gives 13, and found 35 gives 20.
        for (int i = 0; i < 40 && shown() == 10; i++) {
            swipeUp(page);
        }
        assertEquals(Math.min(found, 20), shown());
    }

    @Test
    public void locatedUserSeesCarsWithinTheRadius() {
        // A stored position in the same city as the one opened makes the tab save a radius of
        // "50".
        SharePreferenceUtils.saveToGlobalSp(app, "currentCity", "北京市");
        SharePreferenceUtils.saveToGlobalSp(app, "latitude", "40.30");
        SharePreferenceUtils.saveToGlobalSp(app, "longitude", "116.40");
        openFindCar("北京市");
        assertEquals("50", sp("radius"));
        int found = Integer.parseInt(text(R.id.fragment_new_find_car_selected_brandmodel_num));
        // All pages are loaded, and no listed car may be a 丰田.
        for (int i = 0; i < 40 && shown() < found; i++) {
            swipeUp(page);
        }
        assertEquals(found, shown());
        for (String car : cars()) {
            assertFalse(car, car.startsWith("丰田 "));
        }
    }

    @Test
    public void offlineOffersReload() {
        // Offline from the start, the tab shows the error page and an empty list. A reload while
        // still offline only toasts; once online, a reload hides the error page and loads the
        // first ten.
        online(false);
        openFindCar("北京市");
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals(0, shown());

        click(page.findViewById(R.id.network_error_page_reload_btn));
        assertEquals("似乎已断开与互联网的连接。", lastToast());
        online(true);
        click(page.findViewById(R.id.network_error_page_reload_btn));
        assertEquals(View.GONE, page.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals(10, shown());
    }

    @Test
    public void noCityFallsBackToBeijing() {
        // With an empty city, the address reads 定位失败. Closing the city picker without a choice
        // then saves and shows 北京市 and loads the first page.
        openFindCar("");
        assertEquals("定位失败", text(R.id.find_car_address));

        click(page.findViewById(R.id.textView12));
        Intent pick = nextStarted();
        LocationCityActivity city = open(LocationCityActivity.class, pick);
        click(city, R.id.location_close);
        returnFrom(city, pick);
        assertEquals("北京市", sp("locationCity"));
        assertEquals("北京市", text(R.id.find_car_address));
        assertEquals(10, shown());
    }

    @Test
    public void twoNoMatchRepliesWithoutDealers() {
        openFindCar("北京市");
        FindCarNewFragment tab = (FindCarNewFragment) main.getSupportFragmentManager().findFragmentByTag(FindCarNewFragment.class.getName());
        // A reply with zero found and an empty productList is delivered twice. The no-car layout
        // must show and the list must stay empty.
        FindCarEntity none = new Gson().fromJson("{\"code\":0,\"data\":{\"numFound\":\"0\",\"resultType\":1,\"productList\":[]}}", FindCarEntity.class);
        tab.findCarSuccess(none);
        tab.findCarSuccess(none);
        idle();
        assertEquals(View.VISIBLE, find(R.id.fragment_new_find_car_search_nocar_layout).getVisibility());
        assertEquals(0, shown());
    }

    @Test
    public void moreThatFailsOnTheWayIsLoadedAgain() throws IOException {
        openFindCar("北京市");
        int found = Integer.parseInt(text(R.id.fragment_new_find_car_selected_brandmodel_num));
        assertTrue(found > 10);
        // Once the server is unreachable, swiping for more must end on the error page, and the
        // refresh layout must go back to None rather than stay in a loading state.
        serverUnreachable(); // for a while
        View error = page.findViewById(R.id.network_error_page_layout);
        for (int i = 0; i < 40 && error.getVisibility() != View.VISIBLE; i++) {
            swipeUp(page);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).getState());

        // With the server back, swiping alone loads nothing more: still ten cars and the error
        // page still up. Only the reload button resumes paging.
        StandInServer.start(); // the server is reached again
        for (int i = 0; i < 5; i++) {
            swipeUp(page); // pulls for more again instead of tapping reload
        }
        assertEquals(10, shown());
        assertEquals(View.VISIBLE, error.getVisibility());
        click(page.findViewById(R.id.network_error_page_reload_btn));
        for (int i = 0; i < 40 && shown() < found; i++) {
            swipeUp(page);
        }
        // After the reload, paging must reach exactly the found total, so no page is lost or
        // repeated.
        assertEquals(found, shown()); // no page left out, none twice
    }
}
