/*
 * Exercises the dealer's car library tab: listing the shop's cars, filtering by colour, brand and
 * series, loading more, showing a car's info and quotes, setting a price to share, and sharing the
 * shop. Each test opens a dealer tab, takes the library fragment and reads its RecyclerView's item
 * count after each filter tap. The counts are checked against the four cars the test server lists
 * for the shop. Sharing is expected to report failure under the test run, while the data tab's
 * forward count still has to grow.
 */
package com.evvelia.kww.dealer;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.optionslibrary.CarInfoActivity;
import com.evvelia.kww.bpart.fragment.optionslibrary.ChangePriceActivity;
import com.evvelia.kww.bpart.fragment.optionslibrary.OptionsLibraryFragment;
import com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The car library and its filters, car info and quotes, setting a price and sharing, and sharing the shop. */
public class CarLibraryTest extends DealerHarness {

    private RecyclerView cars(Fragment library) {
        // The list is looked up again on each call, and its adapter count is what the tests read
        // after every filter.
        return library.getView().findViewById(R.id.rv_options_library);
    }

    @Test
    public void libraryListsTheShopsCarsAndFiltersThem() {
        Fragment library = shown(dealerTab(R.id.main_bottom_tab_options), OptionsLibraryFragment.class);
        assertEquals(4, cars(library).getAdapter().getItemCount());

        ListView colours = library.getView().findViewById(R.id.lv_color);
        // Row 2 of the colour list is the black filter; its label is checked first, so a reordered
        // list fails here rather than as a wrong count.
        assertEquals("黑色", text(colours.getAdapter().getView(2, null, colours).findViewById(R.id.tv_name)));
        tapRow(colours, 2);
        assertEquals(1, cars(library).getAdapter().getItemCount());
        // Row 0 clears the colour filter, back to all four cars.
        tapRow(colours, 0);
        assertEquals(4, cars(library).getAdapter().getItemCount());
        ListView brands = library.getView().findViewById(R.id.lv_brand);
        tapRow(brands, 1);
        ExpandableListView series = library.getView().findViewById(R.id.elv_series);
        // The group view for series 1 is built from the adapter, and its look-all link applies
        // that series as the filter.
        View group = series.getExpandableListAdapter().getGroupView(1, false, null, series);
        assertEquals("奥迪Q5L", text(group.findViewById(R.id.tv_name)));
        click(group.findViewById(R.id.tv_look_all));
        assertEquals(2, cars(library).getAdapter().getItemCount());
    }

    @Test
    public void aColourPickedAfterLoadingMoreListsOnlyItsCars() {
        Fragment library = shown(dealerTab(R.id.main_bottom_tab_options), OptionsLibraryFragment.class);
        // Position 3 is the last of the four cars, so the list sits at its end and the pull below
        // counts as load-more.
        cars(library).scrollToPosition(3);
        idle();
        // scrolled to its end and pulled up: a load-more, whose page 2 is empty
        View pull = library.getView().findViewById(R.id.refresh_layout);
        // A down at the centre, then a move and an up 300 pixels higher, make an upward drag on
        // the refresh layout.
        float x = pull.getWidth() / 2f, y = pull.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, action == MotionEvent.ACTION_DOWN ? y : y - 300, 0));
        }
        idle();
        // The empty second page leaves four cars, and the colour filter afterwards must still
        // narrow the list to one.
        assertEquals(4, cars(library).getAdapter().getItemCount());
        tapRow((ListView) library.getView().findViewById(R.id.lv_color), 2);
        assertEquals(1, cars(library).getAdapter().getItemCount());
    }

    @Test
    public void withoutAShopTheLibraryLoadsNothing() {
        loginAs(SALESPERSON, PASSWORD);
        // An empty shop id in the global preferences is the case under test; it is saved after
        // login and before the tab is shown.
        SharePreferenceUtils.saveToGlobalSp(app, "shopId", "");
        Fragment library = shown(open(MainActivity.class), OptionsLibraryFragment.class);
        assertEquals(0, cars(library).getAdapter().getItemCount());
    }

    @Test
    public void carInfoShowsItsCountsAndOpensItsPage() {
        Fragment library = shown(dealerTab(R.id.main_bottom_tab_options), OptionsLibraryFragment.class);
        View row = cars(library).findViewHolderForAdapterPosition(0).itemView;
        String name = text(row.findViewById(R.id.tv_car_name));
        // The row shows heat with a 热度 prefix; stripped of it, the figure must match the number on
        // the info screen.
        String heat = text(row.findViewById(R.id.tv_hot_degree)).replace("热度 ", "");
        tapRow(cars(library), 0);
        CarInfoActivity info = follow(CarInfoActivity.class);
        assertEquals(name, text(info, R.id.tv_car_name));
        assertEquals(heat, text(info, R.id.tv_hot_degree_num));
        // The average price is a decimal followed by 万, for example 平台均价:27.5万.
        assertTrue(text(info, R.id.tv_average_price).matches("平台均价:[0-9.]+万"));
        click(info, R.id.ll_car_info);
        SaleCarDetailActivity page = follow(SaleCarDetailActivity.class);
        assertTrue(page.getIntent().getStringExtra("carId").matches("\\d+"));
    }

    @Test
    public void priceIsCheckedThenSharedAndListedAsAQuote() {
        Fragment library = shown(dealerTab(R.id.main_bottom_tab_options), OptionsLibraryFragment.class);
        String shown = text(cars(library).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_car_price));
        tapRow(cars(library), 0);
        CarInfoActivity info = follow(CarInfoActivity.class);
        click(info, R.id.btn_share_car);
        ChangePriceActivity price = follow(ChangePriceActivity.class);
        // The price field starts with the list price minus its 万 unit.
        assertEquals(shown.replace("万", ""), text(price, R.id.et_price));
        type(price, R.id.et_price, "");
        click(price, R.id.btn_sure_share);
        assertEquals("请输入价格", lastToast());
        // Typing 05 is expected to leave 0, so a leading zero is not kept.
        type(price, R.id.et_price, "05");
        assertEquals("0", text(price, R.id.et_price));
        type(price, R.id.et_price, "27.5");
        click(price, R.id.btn_sure_share);
        sharePick("微信");
        // lastToast is passed as the message so a failing assert shows the actual toast.
        assertTrue(lastToast(), lastToast().startsWith("失败"));

        // Reopened with the same intent so the quote list reloads, with the new price expected at
        // row 0.
        CarInfoActivity again = open(CarInfoActivity.class, info.getIntent());
        RecyclerView quotes = again.findViewById(R.id.rcv_offer);
        assertEquals("张伟 报价 27.5", text(quotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_offer_name)));
    }

    @Test
    public void sharingTheShopCountsOnTheDashboard() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        // The shop's forward count before sharing, read from the data tab.
        int before = Integer.parseInt(text(main, R.id.tv_shop_forward_num));
        click(main, R.id.main_bottom_tab_options);
        click(main, R.id.ll_right);
        sharePick("微信朋友圈");
        // This share reports failure, yet the count below still expects it to be counted.
        assertTrue(lastToast(), lastToast().startsWith("失败"));
        click(main, R.id.main_bottom_tab_b_my);
        click(main, R.id.iv_share);
        sharePick("微信");
        click(main, R.id.main_bottom_tab_data);
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tlayout);
        // Switching to tab 1 and back to tab 0, then idling, is how the test gets fresh figures on
        // the data tab.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle();
        assertEquals(before + 2, Integer.parseInt(text(main, R.id.tv_shop_forward_num)));
    }
}
