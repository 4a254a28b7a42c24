/*
 * Checks the advanced filter screen opened from the find-car tab. The tests cover its confirm
 * button, which tracks how many cars match as conditions are tapped, its result, which filters the
 * tab's list, the price slider and the brand picker. Each test opens the tab, clicks the
 * advanced-condition header and opens the started intent as the filter activity, so the screen
 * gets the tab's extras.
 */
package com.evvelia.kww.findcar;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.findcar.BrankRightSlideActivity;
import com.evvelia.kww.fragment.findcar.CarSeniorFilterActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advanced filter with its live count of matching cars. */
public class SeniorFilterTest extends FindCarHarness {

    @Test
    public void filterWithLiveCount() {
        openFindCar("北京市");
        String all = text(R.id.fragment_new_find_car_selected_brandmodel_num);
        click(find(R.id.new_find_car_senior_condition_tv));
        Intent opened = nextStarted();
        CarSeniorFilterActivity filter = open(CarSeniorFilterActivity.class, opened);
        Button count = filter.findViewById(R.id.find_car_price_ok);
        // With no condition picked, the count equals the tab's total.
        assertEquals("查看" + all + "辆车", count.getText().toString());

        tap(filter, "燃油类型");
        tap(filter, "油电混合");
        // Conditions narrow each other: one fuel type leaves 2 cars, and adding the 7-seat count
        // leaves 0, which also raises a toast.
        assertEquals("查看2辆车", count.getText().toString());
        tap(filter, "座位数");
        tap(filter, "7座");
        assertEquals("查看0辆车", count.getText().toString());
        assertEquals("暂无符合条件的车源，更换条件实施~", lastToast());

        // The reset brings back the full count before one condition is picked again for
        // confirming.
        click(filter, R.id.reset_price_condition_btn);
        assertEquals("查看" + all + "辆车", count.getText().toString());
        tap(filter, "燃油类型");
        tap(filter, "油电混合");
        click(count);
        // Confirming ends with result code 10003, which returnFrom hands to the tab; the two
        // matching cars are compared as sets because their order is not asserted.
        assertEquals(10003, org.robolectric.Shadows.shadowOf(filter).getResultCode());
        returnFrom(filter, opened);
        assertEquals(new HashSet<>(Arrays.asList("丰田 凯美瑞 2023款 2.5HG 双擎豪华版", "丰田 RAV4荣放 2023款 双擎 2.5L E-CVT四驱精英版")),
                new HashSet<>(cars()));
    }

    @Test
    public void thePriceSliderInTheListIsShown() {
        openFindCar("北京市");
        click(find(R.id.new_find_car_senior_condition_tv));
        CarSeniorFilterActivity filter = open(CarSeniorFilterActivity.class, nextStarted());
        ViewGroup list = filter.findViewById(R.id.activity_car_senior_filter_child_param_rv);
        View slider = null;
        // The search stops at the first row whose price seekbar exists and is shown; other rows
        // set slider back to null, so the search carries on.
        for (int i = 0; i < list.getChildCount() && slider == null; i++) {
            View row = list.getChildAt(i).findViewById(R.id.layout_child_condition_param_title_item_price_seekbar);
            slider = row != null && row.isShown() ? row : null;
        }
        // A positive height shows that the slider was laid out, not merely present.
        assertTrue(slider.getHeight() > 0);
    }

    @Test
    public void aRangeFromTheTabAboveAHundredStaysOnTheSlider() {
        openFindCar("北京市");
        click(find(R.id.new_find_car_senior_condition_tv));
        // The tab's price extras are added to the started intent before opening, giving a range of
        // 30 to 160 whose top is above 100.
        Intent opened = nextStarted().putExtra("min", "30").putExtra("max", "160").putExtra("priceStr", "30-160万");
        CarSeniorFilterActivity filter = open(CarSeniorFilterActivity.class, opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the slider is set half a second after the filters load
        touch(filter.findViewById(R.id.activity_car_senior_filter_price_seekbar), 0, 0); // a tap beside both thumbs reports them
        // The label must read the full range, with the upper value of 160 kept as given.
        assertEquals("30-160万", ((TextView) filter.findViewById(R.id.activity_car_senior_filter_price_tv)).getText().toString());
    }

    @Test
    public void brandPickedBeforeTheFiltersLoaded() {
        openFindCar("北京市");
        // The network is off while the filter opens and its conditions load, and it is turned back
        // on before the brand picker is used.
        online(false);
        click(find(R.id.new_find_car_senior_condition_tv));
        Intent opened = nextStarted();
        CarSeniorFilterActivity filter = open(CarSeniorFilterActivity.class, opened);
        online(true);
        click(filter, R.id.activity_car_senior_filter_select_brandmodel_name);
        Intent pick = nextStarted();
        BrankRightSlideActivity brands = open(BrankRightSlideActivity.class, pick);
        tap(brands, "宝马");
        tap(brands, "宝马X3");
        returnTo(filter, brands, pick);
        // returnTo delivers the picker's result, and the filter's label joins brand and model with
        // a slash.
        assertEquals("宝马/宝马X3", ((TextView) filter.findViewById(R.id.activity_car_senior_filter_select_brandmodel_name)).getText().toString());
    }
}
