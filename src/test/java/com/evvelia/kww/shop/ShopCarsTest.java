/*
 * Tests for the car tabs of shop 1, on sale and special price. Each tab's series picker opens a
 * popup with an expandable list. The test picks its last row, reads the series name back from the
 * picker label, and checks that every laid-out car title contains it. Replies arrive through the
 * main looper for every test.
 */
package com.evvelia.kww.shop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.OnlineSaleCarFragment;
import com.evvelia.kww.fragment.dealer.details.SaleCarFragment;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;

import org.junit.Before;
import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

public class ShopCarsTest extends AppHarness {

    /** The tabs ask for their series before they build the list that shows them: replies reach the screen later, as on a device. */
    @Before
    public void repliesThroughTheMainLooper() {
        repliesOnMainLooper();
    }

    private View tab(Class<? extends Fragment> type) {
        // Each call opens a new shop screen.
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The tab's series picker (the car rows below hold views of the same id). */
    private TextView picker(View tab) {
        // Only direct children of the tab's root are searched, because the car rows below hold
        // views with the same id.
        ViewGroup root = (ViewGroup) tab;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tv_brand_series) {
                return (TextView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no series picker");
    }

    /** Picks the last series of the last brand in the tab's series list; returns the series' name. */
    private String pickLastSeries(View tab) {
        click(picker(tab));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ExpandableListView series = popup.getContentView().findViewById(R.id.elv_brand_series);
        // The adapter counts the visible group and child rows as one flat list, so count − 1 is
        // its last row. For example, with 5 rows, flat is 4.
        int flat = series.getAdapter().getCount() - 1;
        series.performItemClick(null, flat, 0);
        idle();
        String label = picker(tab).getText().toString();
        // Keeps the text after the first '-'. If there is no '-', indexOf gives −1 and the whole
        // label is kept.
        return label.substring(label.indexOf('-') + 1);
    }

    private void assertAllRowsOf(View tab, String series) {
        RecyclerView cars = tab.findViewById(R.id.rv_sale_car_list);
        cars.measure(0, 0);
        cars.layout(0, 0, 1080, 8000);
        // An empty list would pass the loop below, so at least one car is required.
        assertTrue(cars.getAdapter().getItemCount() > 0);
        // Only laid-out children are checked; the 8000 px layout above decides how many there are.
        for (int i = 0; i < cars.getChildCount(); i++) {
            String title = ((TextView) cars.getChildAt(i).findViewById(R.id.find_car_adapter_item_title)).getText().toString();
            assertTrue(title + " / " + series, title.contains(series));
        }
    }

    @Test
    public void onSaleTabListsTheShopsCarsAndFiltersBySeries() {
        View tab = tab(OnlineSaleCarFragment.class);
        // Counted before the filter, so the filtered list can be shown to be shorter.
        int all = ((RecyclerView) tab.findViewById(R.id.rv_sale_car_list)).getAdapter().getItemCount();
        String series = pickLastSeries(tab);
        assertAllRowsOf(tab, series);
        assertTrue(((RecyclerView) tab.findViewById(R.id.rv_sale_car_list)).getAdapter().getItemCount() < all);
    }

    @Test
    public void specialPriceTabListsTheShopsSpecialCarsBySeries() {
        View tab = tab(SaleCarFragment.class);
        assertAllRowsOf(tab, pickLastSeries(tab));
    }
}
