/*
 * Tests map search opened from the find-car tab. openMap checks that the map is entered with
 * enterType 0, then lets frames run so the map settles. Markers are the children of bmapView that
 * carry a "name,count" content description, and tapping one narrows from district to shop to that
 * shop's cars. The tests cover car markers by district, a brand filter whose result goes back to
 * the map, dragging away until nothing is in view, and dealer mode with its phone dialog.
 */
package com.evvelia.kww.findcar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.findcar.BrankRightSlideActivity;
import com.evvelia.kww.fragment.findcar.onmap.SearchByMapActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Find cars or dealers on the map opened from the 找车 tab (on a phone's screen, whose pixels the map's box is read in). */
@Config(qualifiers = "xxhdpi")
public class MapSearchTest extends FindCarHarness {
    /**
     * Set by openMap, which every test calls first.
     */
    private SearchByMapActivity map;

    private void openMap() {
        openFindCar("北京市");
        click(find(R.id.btn_message));
        Intent opened = nextStarted();
        // The default of -1 makes a missing extra fail here rather than pass as 0.
        assertEquals(0, opened.getIntExtra("enterType", -1));
        map = open(SearchByMapActivity.class, opened);
        frames(map.getWindow().getDecorView());
    }

    /** The titles ("name,count") of the markers the map shows. */
    private List<String> markers() {
        ViewGroup mapView = map.findViewById(R.id.bmapView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            // Children without a content description are not markers and are skipped.
            if (mapView.getChildAt(i).getContentDescription() != null) {
                out.add(mapView.getChildAt(i).getContentDescription().toString());
            }
        }
        return out;
    }

    private void tapMarker(String name) {
        ViewGroup mapView = map.findViewById(R.id.bmapView);
        View marker = null;
        for (int i = 0; i < mapView.getChildCount(); i++) {
            CharSequence title = mapView.getChildAt(i).getContentDescription();
            // Matching the name plus a comma keeps 海淀区 from matching a longer name that starts
            // with it; if several markers match, the last one is tapped.
            if (title != null && title.toString().startsWith(name + ",")) {
                marker = mapView.getChildAt(i);
            }
        }
        assertNotNull(name + " not in " + markers(), marker);
        click(marker);
        frames(map.getWindow().getDecorView());
    }

    /** Drags the map with a finger, from near its top to near its bottom. */
    private void dragMapDown() {
        View mapView = map.findViewById(R.id.bmapView);
        // The finger moves at a quarter of the width, from y 10 down to height - 10 in ten steps,
        // 10 ms apart, and lifts at 200 ms. For a height of 1000, y goes 10, 108, 206 and so on to
        // 990.
        float x = mapView.getWidth() / 4f;
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + (mapView.getHeight() - 20) * i / 10f, 0));
        }
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, mapView.getHeight() - 10, 0));
        idle();
    }

    @Test
    public void carsByAreaThenShop() {
        openMap();
        // The district counts, 8 + 4 + 4, are the cars in view.
        assertEquals(Arrays.asList("朝阳区,8", "海淀区,4", "丰台区,4"), markers());
        tapMarker("海淀区");
        assertEquals(Arrays.asList("北京海淀宝马4S店,4"), markers());
        tapMarker("北京海淀宝马4S店");
        // The shop's car list holds 4 cars, the count in its marker title.
        assertEquals(4, ((RecyclerView) map.findViewById(R.id.car_list_view)).getAdapter().getItemCount());

        click(map, R.id.activity_search_by_map_layout_car_shop_name);
        Intent shop = nextStarted();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // The shop page receives shopId as the string "2".
        assertEquals("2", shop.getStringExtra("shopId"));
    }

    @Test
    public void brandOnTheMap() {
        openMap();
        click(map, R.id.activity_search_by_map_layout_search_car_by_brand_model_layout);
        Intent pick = nextStarted();
        BrankRightSlideActivity brands = open(BrankRightSlideActivity.class, pick);
        tap(brands, "宝马");
        tap(brands, "宝马X3");
        // The brand result is handed to the map rather than to MainActivity, because the map
        // opened the brand screen.
        returnTo(map, brands, pick);
        assertEquals(Arrays.asList("海淀区,2"), markers());
    }

    @Test
    public void nothingInView() {
        openMap();
        tapMarker("海淀区");
        // Four drags take the view past every marker. Cars then toast that none are in view, and
        // switching to dealers in the same view toasts the same for dealers.
        for (int i = 0; i < 4; i++) {
            dragMapDown();
        }
        assertEquals(0, markers().size());
        assertEquals("当前可视范围无新车，请移动或缩小地图", lastToast());
        click(map, R.id.activity_search_by_map_layout_title_shop_tv);
        assertEquals("当前可视范围无经销商，请移动或缩小地图", lastToast());
    }

    @Test
    public void dealersAndTheirPhone() {
        openMap();
        click(map, R.id.activity_search_by_map_layout_title_shop_tv);
        // In dealer mode the districts count dealers, 2 + 1 + 1, rather than cars.
        assertEquals(Arrays.asList("朝阳区,2", "海淀区,1", "丰台区,1"), markers());
        tapMarker("朝阳区");
        tapMarker("北京朝阳奥迪4S店");
        assertEquals(View.VISIBLE, map.findViewById(R.id.activity_search_by_map_layout_shopinfo_layout).getVisibility());

        click(map, R.id.activity_search_by_map_layout_shop_phone_call);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reads and discards every started intent until none is left, so the next one read comes
        // from the dialog.
        while (nextStarted() != null) {
            // what opened before the call is not looked at here
        }
        // The positive button starts ACTION_DIAL with the shop's number, which opens the dialer
        // and needs no permission.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-61001111", dial.getDataString());
    }
}
