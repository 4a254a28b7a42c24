/*
 * Checks the compare list: adding cars from their detail screens, the six-car limit and
 * duplicates, deleting, starting a comparison, and adding through the list header. Cars are added
 * with tapOwn, and the result is read back from the "compareCarList" preference by matching its
 * "id" entries. In the list, position 0 is a header that starts adding a car, so the first car
 * sits at position 1.
 */
package com.evvelia.kww.cardetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.carlist.CarListActivity;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.findcar.carseries.ModelListActivity;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.home.compare.CompareResultActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add a car to the compare list, manage the list and start comparing. */
public class CompareTest extends DetailHarness {

    private void add(String carId) {
        // tapOwn is used because the similar-car rows on the detail screen can hold a view with
        // the same id. tapOwn skips RecyclerViews, so the screen's own add button is tapped.
        tapOwn(detail(carId), R.id.btn_add_compare);
    }

    private View row(CompareListActivity list, int position) {
        RecyclerView cars = list.findViewById(R.id.car_list);
        cars.scrollToPosition(position);
        idle();
        return cars.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addingRefusesTheSameCarAndASeventh() {
        add("1001");
        // The first add opens the compare list and stores the car.
        assertEquals(CompareListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(sp("compareCarList").contains("\"id\":\"1001\""));
        // Adding the same car again is refused.
        add("1001");
        assertEquals("该车已在比对列表", lastToast());
        // These five bring the list to six, so the seventh is refused and left out of storage. The
        // header's add is refused as well.
        for (String id : new String[]{"1002", "1003", "1004", "1005", "1006"}) {
            add(id);
        }
        CompareListActivity list = follow(CompareListActivity.class);
        add("1007");
        assertEquals("最多添加6辆车", lastToast());
        assertTrue(!sp("compareCarList").contains("\"id\":\"1007\""));
        click(row(list, 0));
        assertEquals("最多添加6辆车", lastToast());
    }

    @Test
    public void firstCarShowsItsDisplayPriceInTheList() {
        add("1001");
        CompareListActivity list = follow(CompareListActivity.class);
        assertEquals("28.96万", text(row(list, 1), R.id.find_car_adapter_item_price));
    }

    @Test
    public void startComparingNeedsLoginAndTwoCheckedCars() {
        add("1001");
        add("1002");
        CompareListActivity list = follow(CompareListActivity.class);
        // Starting while logged out starts the login screen, and the list is reopened after
        // logging in.
        click(list, R.id.btn_start_compare);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs(BUYER, PASSWORD);
        list = open(CompareListActivity.class);
        // Both cars start checked, so one tap unchecks 1001, leaving one car and the at-least-two
        // toast. A second tap checks it again.
        click(row(list, 1).findViewById(R.id.ll_check_view));
        click(list, R.id.btn_start_compare);
        assertEquals("至少选择两辆车", lastToast());
        click(row(list, 1).findViewById(R.id.ll_check_view));
        click(list, R.id.btn_start_compare);
        CompareResultActivity result = follow(CompareResultActivity.class);
        // The ids reach the result screen joined by a comma and a space.
        assertEquals("1001, 1002", result.getIntent().getStringExtra("ids"));
        ViewGroup table = result.findViewById(R.id.vht_table);
        // This path into the table's header reaches one title view per compared car.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals(2, titles.getChildCount());
        assertTrue(((TextView) titles.getChildAt(0)).getText().toString().startsWith("奥迪 奥迪A4L"));
        assertTrue(((ListView) table.getChildAt(1)).getAdapter().getCount() > 4);
    }

    @Test
    public void deletingACarTakesItOffTheList() {
        add("1001");
        add("1002");
        CompareListActivity list = follow(CompareListActivity.class);
        click(row(list, 1).findViewById(R.id.tv_delete));
        // Two items remain: the header and car 1002.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.car_list)).getAdapter().getItemCount());
        assertTrue(!sp("compareCarList").contains("\"id\":\"1001\""));
        assertTrue(sp("compareCarList").contains("\"id\":\"1002\""));
    }

    @Test
    public void headerAddsACarThroughBrandSeriesTrimAndCar() {
        add("1005");
        CompareListActivity list = follow(CompareListActivity.class);
        click(row(list, 0));
        BrandActivity brands = follow(BrandActivity.class);
        // The brand screen is opened with flag 1, which the rest of this path runs under.
        assertEquals(1, brands.getIntent().getIntExtra("flag", 0));
        click(first(brands, R.id.rc_brand));
        ModelListActivity series = follow(ModelListActivity.class);
        click(first(series, R.id.elv_model_type_list).findViewById(R.id.item_model_list_child_layout));
        AllVehicleActivity trims = follow(AllVehicleActivity.class);
        ExpandableListView trimList = trims.findViewById(R.id.elv_all_vehicle);
        // The trim is clicked at flat position 1 of the expandable list, and the car list then
        // finishes after its first car is picked.
        trimList.performItemClick(trimList.getChildAt(1), 1, 0);
        CarListActivity cars = follow(CarListActivity.class);
        click(first(cars, R.id.car_list));
        assertTrue(cars.isFinishing());
        // Splitting on the "id" key gives one more piece than it has entries, so a list of two
        // cars splits into three pieces.
        assertEquals(2, sp("compareCarList").split("\"id\"").length - 1);
    }

    private View first(android.app.Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // Idling before reading the holder gives the list time to lay out its first row.
        idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
