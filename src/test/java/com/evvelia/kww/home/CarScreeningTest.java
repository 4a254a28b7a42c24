/*
 * Walks the one-key screening flow from the main screen: pick a brand, series and trim, then a
 * colour, list the matching cars and request a minimum price for the chosen one. Each screen is
 * opened from the intent its predecessor started. Where a screen returns a value, the result is
 * passed back by hand with receiveResult. Before each test the setup stores the app status, a
 * location city and closeNum. The last two tests open the trim screen and the car-list screen
 * directly, with handmade intents or adapter data.
 */
package com.evvelia.kww.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.data.source.entity.OneKeyCarListBean;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesActivity;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.home.onekey.CarScreeningActivity;
import com.evvelia.kww.fragment.home.onekey.OneKeyCarListActivity;
import com.evvelia.kww.fragment.home.onekey.OneKeyCarListAdapter;
import com.evvelia.kww.fragment.home.onekey.OneKeyVehicleActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-key car screening, from its entry on the home. */
public class CarScreeningTest extends AppHarness {

    @Before
    public void appStarted() {
        // These values are written before any screen opens, so every screen created in a test
        // reads them.
        AppStatusManager.getInstance().setAppStatus(1);
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        SharePreferenceUtils.saveToGlobalSp(app, "closeNum", 2);
    }

    @Test
    public void aPickedTrimAndColourListMatchingCarsForAMinPriceRequestOfThePickedCarAlone() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_car_screening);
        Intent entry = nextStarted();
        assertEquals(CarScreeningActivity.class.getName(), entry.getComponent().getClassName());
        CarScreeningActivity screening = open(CarScreeningActivity.class, entry);
        click(screening, R.id.tv_brand);
        Intent brandAsked = started(BrandActivity.class);
        BrandActivity brands = open(BrandActivity.class, brandAsked);
        // Clicking the first brand finishes the brand screen, and its result is handed to the
        // screening screen by hand.
        click(((RecyclerView) brands.findViewById(R.id.rc_brand)).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(brands.isFinishing());
        shadowOf(screening).receiveResult(brandAsked, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // This screen asks for its series before it finds its list view: the reply comes after onCreate, as on a device.
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        CarSeriesActivity series = open(CarSeriesActivity.class, started(CarSeriesActivity.class));
        // The io handler goes back to trampoline straight away, so later requests are answered
        // synchronously again.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RecyclerView seriesList = series.findViewById(R.id.serice_list);
        click(seriesList.findViewHolderForAdapterPosition(0).itemView);
        OneKeyVehicleActivity trims = open(OneKeyVehicleActivity.class, started(OneKeyVehicleActivity.class));
        ListView trimList = trims.findViewById(R.id.vehicle_list);
        // row 0 is 所有车款, then the series' trims
        trimList.performItemClick(trimList.getAdapter().getView(2, null, trimList), 2, 0);
        idle();
        // Picking a trim closes both the trim and series screens and writes the full car name into
        // the screening's brand field.
        assertTrue(trims.isFinishing());
        assertTrue(series.isFinishing());
        assertEquals("奥迪 奥迪A4L 2023款 45 TFSI 臻选动感型", ((TextView) screening.findViewById(R.id.tv_brand)).getText().toString());
        assertEquals(View.VISIBLE, screening.findViewById(R.id.btn_commit).getVisibility());

        GridView colours = screening.findViewById(R.id.gridViewColor);
        // Colour item 1 is picked, and its name must travel to the car list as the color extra.
        colours.performItemClick(colours.getAdapter().getView(1, null, colours), 1, 1);
        click(screening, R.id.rb_not_agree_plus);
        click(screening, R.id.btn_commit);
        Intent asked = nextStarted();
        assertEquals(OneKeyCarListActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("黑色", asked.getStringExtra("color"));
        assertEquals(1, asked.getIntExtra("isConfig", -1));

        OneKeyCarListActivity cars = open(OneKeyCarListActivity.class, asked);
        RecyclerView carList = cars.findViewById(R.id.car_list);
        // The list holds one car; asking for a price before ticking it only raises a toast, and
        // after ticking it the form opens for that car's product id.
        assertEquals(1, carList.getAdapter().getItemCount());
        click(cars, R.id.btn_get_min_price);
        assertEquals("请选择车辆", lastToast());
        click(carList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_status));
        click(cars, R.id.btn_get_min_price);
        Intent form = nextStarted();
        assertEquals(NewInputSelfInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1002", form.getStringExtra("productId"));
        NewInputSelfInfoActivity request = open(NewInputSelfInfoActivity.class, form);
        // The form states how many cars were picked.
        assertEquals("已选择1辆车", ((TextView) request.findViewById(R.id.tv_brand_series)).getText().toString());

        // the next screening starts with no car picked
        click(screening, R.id.btn_commit);
        OneKeyCarListActivity again = open(OneKeyCarListActivity.class, nextStarted());
        // The toast shadow is reset so that lastToast can only return a toast raised by the click
        // below, not the earlier identical one.
        ShadowToast.reset();
        click(again, R.id.btn_get_min_price);
        assertEquals("请选择车辆", lastToast());
        // No screen is started while no car is picked.
        assertNull(nextStarted());
    }

    @Test
    public void confirmingWithoutATrimAsksForOne() {
        OneKeyVehicleActivity trims = open(OneKeyVehicleActivity.class,
                new Intent().putExtra("brandName", "奥迪").putExtra("seriesName", "奥迪A4L"));
        // Confirming with no trim picked raises a toast and leaves the screen open.
        click(trims, R.id.sure);
        assertEquals("请选择车款", lastToast());
        assertTrue(!trims.isFinishing());
    }

    @Test
    public void aCarWhoseInteriorColourHasNoCodesIsListed() {
        // The screen is opened with only a brand, and its list is then given an adapter holding
        // one car built by hand.
        OneKeyCarListActivity cars = open(OneKeyCarListActivity.class, new Intent().putExtra("brandName", "奥迪"));
        OneKeyCarListBean.DataBean.ProductListBean car = new OneKeyCarListBean.DataBean.ProductListBean();
        car.setTitle("奥迪 奥迪A4L");
        // Only the three exterior colours are set, so every interior colour field stays unset.
        car.setOutcolor1("#FFFFFF");
        car.setOutcolor2("#F2F2F2");
        car.setOutcolor3("#E6E6E6");
        ArrayList<OneKeyCarListBean.DataBean.ProductListBean> list = new ArrayList<>();
        list.add(car);
        RecyclerView carList = cars.findViewById(R.id.car_list);
        carList.setVisibility(View.VISIBLE);
        carList.setAdapter(new OneKeyCarListAdapter(cars, list));
        // The list is measured and laid out by hand at 1080 by 1920 so that it creates its row
        // view for the checks below.
        carList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        carList.layout(0, 0, 1080, 1920);
        assertEquals(1, carList.getChildCount());
        // The exterior colour view must get a background even though the car has no interior
        // colour codes.
        assertTrue(carList.getChildAt(0).findViewById(R.id.view_out_color).getBackground() != null);
    }
}
