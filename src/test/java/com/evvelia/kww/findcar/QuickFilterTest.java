/*
 * Drives the find-car tab's quick price and sort pop-ups and checks what the car list shows
 * afterwards. Each test opens the tab for one city and opens a pop-up through popUp. popUp clicks
 * a header and returns the content of the newest pop-up window, and the test then clicks an option
 * inside it. figures reads one numeric field from each listed row so that price bounds and sort
 * orders can be asserted. The tab's count label is compared with the text of the pop-up's confirm
 * button to check that the two agree.
 */
package com.evvelia.kww.findcar;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The price and sort pop-ups of the 找车 tab. */
public class QuickFilterTest extends FindCarHarness {

    /** A figure of each listed car, in 万 (its price or its discount). */
    private List<Double> figures(int id) {
        // Only the rows the RecyclerView has laid out as children are read, not every adapter
        // item, so the checks cover the cars actually on screen.
        RecyclerView list = find(R.id.fragment_new_find_car_search_cars_rv);
        List<Double> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
            // An empty field counts as 0; otherwise the unit suffix is removed before parsing, so
            // "25.8万" gives 25.8. Any other non-numeric text makes parseDouble throw and fails the
            // test.
            out.add(text.isEmpty() ? 0 : Double.parseDouble(text.replace("万", "")));
        }
        return out;
    }

    private View popUp(int header) {
        // The header must be clicked before the latest pop-up window is fetched, or an earlier
        // window would be read instead.
        click(find(header));
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void priceRange() {
        openFindCar("北京市");
        String all = text(R.id.fragment_new_find_car_selected_brandmodel_num);
        View prices = popUp(R.id.new_find_car_price_condition_tv);
        Button ok = prices.findViewById(R.id.find_car_price_ok);
        // With no choice made, the confirm button quotes the full count read from the tab.
        assertEquals("查看" + all + "辆车", ok.getText().toString());
        tap(prices, "20-40万");
        // The button text is captured after the range is picked but before confirming, so it can
        // be compared with the tab's count once the pop-up closes.
        String matching = ok.getText().toString();
        click(ok);
        assertEquals(matching, "查看" + text(R.id.fragment_new_find_car_selected_brandmodel_num) + "辆车");
        // Having fewer rows than the full count shows the range narrowed the list.
        assertTrue(figures(R.id.tv_car_price).size() < Integer.parseInt(all));
        for (double price : figures(R.id.tv_car_price)) {
            assertTrue(price + "", price >= 20 && price <= 40);
        }

        // The first ok reference is still asserted and clicked below, so this step relies on the
        // reopened pop-up showing the same content view.
        prices = popUp(R.id.new_find_car_price_condition_tv);
        click(prices.findViewById(R.id.reset_price_condition_btn));
        assertEquals("查看" + all + "辆车", ok.getText().toString());
        click(ok);
        assertEquals(all, text(R.id.fragment_new_find_car_selected_brandmodel_num));
    }

    @Test
    public void sliderOpenAtTheTopIsTaggedAsThePopUpReadsIt() {
        openFindCar("北京市");
        View prices = popUp(R.id.new_find_car_price_condition_tv);
        frames(prices);
        View bar = prices.findViewById(R.id.doubleslide_withoutrule);
        // The touches run along the bar's vertical middle so that they land on the row of the
        // thumbs.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // the lower thumb rests 60 px in (50 px padding, half a 20 dp thumb); the upper one stays at the top
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, y, 0));
        // Moving the lower thumb from x 60 to 100 leaves the upper thumb at the top, so the range
        // stays open-ended and the label ends in 万以上.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y, 0));
        idle();
        String label = ((TextView) prices.findViewById(R.id.tv_price)).getText().toString();
        assertTrue(label, label.endsWith("万以上"));
        click(prices.findViewById(R.id.find_car_price_ok));
        // The tag added to the condition layout must carry exactly the label the pop-up showed.
        assertNotNull(withText(find(R.id.find_car_condition_taglayout), label));

        prices = popUp(R.id.new_find_car_price_condition_tv);
        click(prices.findViewById(R.id.reset_price_condition_btn));
        click(prices.findViewById(R.id.find_car_price_ok));
        // After a reset, the tag falls back to the unlimited-price text.
        assertNotNull(withText(find(R.id.find_car_condition_taglayout), "价格不限"));
    }

    @Test
    public void nearestFirst() {
        // The city and coordinates are stored before the tab opens, so the distance sort has a
        // location to measure from.
        SharePreferenceUtils.saveToGlobalSp(app, "currentCity", "北京市");
        SharePreferenceUtils.saveToGlobalSp(app, "latitude", "39.984");
        SharePreferenceUtils.saveToGlobalSp(app, "longitude", "116.316");
        openFindCar("北京市");
        click(popUp(R.id.new_find_car_sort_condition_tv).findViewById(R.id.find_car_price_distance));
        assertEquals("距离优先", text(R.id.new_find_car_sort_condition_tv));
        List<String> cars = cars();
        // Rows 0 to 3 must start with one brand and rows 4 to 7 with another, so at least eight
        // cars must be listed or get(i) throws.
        for (int i = 0; i < 8; i++) {
            assertTrue(cars.toString(), cars.get(i).startsWith(i < 4 ? "宝马 " : "奥迪 "));
        }
    }

    @Test
    public void sorts() {
        openFindCar("北京市");
        click(popUp(R.id.new_find_car_sort_condition_tv).findViewById(R.id.find_car_price_rise));
        assertEquals("价格最低", text(R.id.new_find_car_sort_condition_tv));
        List<Double> up = figures(R.id.tv_car_price);
        // Each adjacent pair i-1 and i is compared; a list with 0 or 1 rows passes without any
        // comparison.
        for (int i = 1; i < up.size(); i++) {
            assertTrue(up.toString(), up.get(i - 1) <= up.get(i));
        }

        click(popUp(R.id.new_find_car_sort_condition_tv).findViewById(R.id.find_car_price_drop));
        List<Double> down = figures(R.id.tv_car_price);
        for (int i = 1; i < down.size(); i++) {
            assertTrue(down.toString(), down.get(i - 1) >= down.get(i));
        }
        // Comparing the first rows of the two orders shows that the second sort changed the list
        // rather than leaving it as it was; this needs at least one row.
        assertTrue(down.get(0) > up.get(0));

        click(popUp(R.id.new_find_car_sort_condition_tv).findViewById(R.id.find_car_discount_range));
        // The discount sort is checked on the reduce-price field in descending order, and empty
        // fields count as 0 through figures.
        List<Double> off = figures(R.id.tv_reduce_price);
        for (int i = 1; i < off.size(); i++) {
            assertTrue(off.toString(), off.get(i - 1) >= off.get(i));
        }
    }
}
