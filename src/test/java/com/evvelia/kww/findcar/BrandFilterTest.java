/*
 * Tests the brand, series and trim filters of the find-car tab. The filter screens are opened for
 * a result, entries are tapped by their text, and the result is handed back to MainActivity with
 * returnFrom; the test then reads the listed cars. openBrands keeps both the started intent and
 * the opened activity in fields, so the result goes back under the same request that opened the
 * screen. The last two tests build a TagContainerLayout directly to check the positions its
 * listener reports and what setting tags twice does.
 */
package com.evvelia.kww.findcar;

import android.content.Intent;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.fragment.findcar.BrankRightSlideActivity;
import com.evvelia.kww.fragment.findcar.VehicleSelectionActivity;
import com.evvelia.kww.view.TagContainerLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filter the 找车 list by brand and series, and by trim. */
public class BrandFilterTest extends FindCarHarness {

    /**
     * Replaced on every openBrands call, because each opening creates a new activity and a new
     * request intent.
     */
    private BrankRightSlideActivity brands;
    private Intent opened;

    private void openBrands() {
        click(find(R.id.new_find_car_brandmodel_condition_tv));
        // The intent must be taken right after the click, so that returnFrom later answers that
        // exact request.
        opened = nextStarted();
        brands = open(BrankRightSlideActivity.class, opened);
    }

    private void allStartWith(String prefix) {
        // At least one car is required, so an empty list cannot pass the prefix check with no cars
        // in it.
        assertTrue(cars().size() > 0);
        for (String car : cars()) {
            assertTrue(car, car.startsWith(prefix));
        }
    }

    @Test
    public void brandAndSeries() {
        openFindCar("北京市");
        // The count before any filter is kept, to check that choosing all brands restores it.
        String all = text(R.id.fragment_new_find_car_selected_brandmodel_num);
        openBrands();
        // The city the tab was opened for is passed on to the brand screen as regionName.
        assertEquals("北京市", opened.getStringExtra("regionName"));
        assertFalse(brands.findViewById(R.id.network_error_page_reload_btn).isShown());
        tap(brands, "宝马");
        tap(brands, "宝马X3");
        returnFrom(brands, opened);
        // Brand then series leaves exactly two 宝马X3 cars, and each listed line starts with brand
        // and series.
        assertEquals(2, cars().size());
        allStartWith("宝马 宝马X3 ");

        openBrands();
        // Choosing all models of the brand widens the list to four cars that share only the brand
        // prefix.
        click(brands, R.id.activity_brand_right_slide_page_select_allmodel_layout);
        returnFrom(brands, opened);
        assertEquals(4, cars().size());
        allStartWith("宝马 ");

        openBrands();
        click(brands, R.id.activity_brand_right_slide_page_select_allbrand_layout);
        returnFrom(brands, opened);
        // Choosing all brands removes the filter, and the count label shows the first total again.
        assertEquals(all, text(R.id.fragment_new_find_car_selected_brandmodel_num));
    }

    @Test
    public void offlineWithoutCachedBrands() {
        openFindCar("北京市");
        // Going offline after the tab has loaded but before the brand screen opens leaves that
        // screen with no brands. It then shows the toast and the error page; after reload online,
        // the error page is gone and 宝马 is listed.
        online(false);
        openBrands();
        assertEquals("似乎已断开与互联网的连接。", lastToast());
        assertEquals(View.VISIBLE, brands.findViewById(R.id.network_error_page_layout).getVisibility());
        online(true);
        click(brands, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, brands.findViewById(R.id.network_error_page_layout).getVisibility());
        assertNotNull(withText(brands.getWindow().getDecorView(), "宝马"));
    }

    @Test
    public void trim() {
        openFindCar("北京市");
        openBrands();
        tap(brands, "宝马");
        tap(brands, "宝马X3");
        returnFrom(brands, opened);

        // The trim selector is only used after a series has been chosen.
        click(find(R.id.fragment_new_find_car_select_layout));
        Intent pick = nextStarted();
        VehicleSelectionActivity trims = open(VehicleSelectionActivity.class, pick);
        assertFalse(trims.findViewById(R.id.network_error_page_reload_btn).isShown());
        // Choosing all trims keeps both cars listed and leaves the trim selector visible.
        click(trims, R.id.activity_vehicle_selection_alllayout);
        returnFrom(trims, pick);
        assertEquals(2, cars().size());
        assertEquals(View.VISIBLE, find(R.id.fragment_new_find_car_select_layout).getVisibility());

        click(find(R.id.fragment_new_find_car_select_layout));
        pick = nextStarted();
        trims = open(VehicleSelectionActivity.class, pick);
        tap(trims, "2023款 xDrive25i M运动套装");
        // Tapping one trim sets the screen's result code to 10002, which is checked before the
        // result is handed back. The list then narrows to that single car, and the selector hides.
        assertEquals(10002, shadowOf(trims).getResultCode());
        returnFrom(trims, pick);
        assertEquals(Arrays.asList("宝马 宝马X3 2023款 xDrive25i M运动套装"), cars());
        assertEquals(View.GONE, find(R.id.fragment_new_find_car_select_layout).getVisibility());
    }

    @Test
    public void aTagTappedAfterAnotherWasRemovedOrAddedReportsWhereItIsNow() {
        TagContainerLayout tags = new TagContainerLayout(app);
        List<String> taps = new ArrayList<>();
        tags.setOnItemClickListener(new TagContainerLayout.OnConditionClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                taps.add("delete " + position);
            }

            @Override
            public void onItemResetClick() {
            }

            @Override
            public void onItemSelectModelClick(int position) {
                taps.add("model " + position);
            }
        });
        Condition brand = new Condition();
        brand.setText("宝马");
        Condition series = new Condition();
        series.setText("宝马X3");
        Condition noModel = new Condition();
        noModel.setNoModel(true);
        Condition other = new Condition();
        other.setText("奥迪");
        // Tags start as brand, series and a no-model condition; inserting 奥迪 at 0 shifts them to
        // positions 1, 2 and 3.
        tags.setTags(Arrays.asList(brand, series, noModel));
        tags.addTag(0, other);
        // At this point child 2 is the 宝马X3 tag, so its condition area reports delete 2.
        click(tags.getChildAt(2).findViewById(R.id.layout_findcar_condition_item_conditionlayout));
        // Removing position 0 twice drops 奥迪 and then 宝马, leaving 宝马X3 at 0 and the no-model tag
        // at 1.
        tags.removeTag(0);
        tags.removeTag(0);
        // The no-model tag reports model 1, its position now: it was 2 when set and 3 after the
        // insertion.
        click(tags.getChildAt(1).findViewById(R.id.layout_findcar_condition_item_select_model));
        assertEquals(Arrays.asList("delete 2", "model 1"), taps);
    }

    @Test
    public void tagsSetTwiceFromOneListKeepTheListAndOneReset() {
        TagContainerLayout tags = new TagContainerLayout(app);
        Condition brand = new Condition();
        brand.setText("宝马");
        List<Condition> list = new ArrayList<>(Arrays.asList(brand));
        // The same list is passed twice. It must still hold one condition, and the container must
        // have two children: one tag and one reset.
        tags.setTags(list, null);
        tags.setTags(list, null);
        assertEquals(1, list.size());
        assertEquals(2, tags.getChildCount());
    }
}
