/*
 * Checks the car photo screens. The detail banner's first page opens a pager with one photo grid
 * per page, exterior first and interior second. A grid tap opens a full-screen viewer, and a
 * colour-match picker returns the chosen colours, which reload the grids. Results are passed back
 * by hand: the test opens the started intent itself, then calls receiveResult on the photo screen
 * with the picker's result intent and idles.
 */
package com.evvelia.kww.cardetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.AppearanceTrimImageActivity;
import com.evvelia.kww.fragment.home.details.CarAppearanceTrimActivity;
import com.evvelia.kww.fragment.home.details.ChooseColorMatchActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car's photos by exterior / interior, and the same photos in a chosen colour match. */
public class CarPhotosTest extends DetailHarness {

    private AppearanceTrimImageActivity photos() {
        NewVersionCarDetailActivity a = detail("1001");
        // The banner's first child is its ViewPager, and tapping that pager's first page opens the
        // photo screen.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner_car)).getChildAt(0);
        click(banner.getChildAt(0));
        return follow(AppearanceTrimImageActivity.class);
    }

    private static GridView grid(AppearanceTrimImageActivity p, int page) {
        // The page argument is used as a child index of the pager, so the page must be among the
        // attached children.
        ViewPager pager = p.findViewById(R.id.viewPage);
        return (GridView) pager.getChildAt(page).findViewById(R.id.fragment_car_all_photo_layout_car_photo_gv);
    }

    @Test
    public void bannerOpensExteriorAndInteriorPhotosThenOnePhotoFullScreen() {
        AppearanceTrimImageActivity p = photos();
        assertEquals(3, grid(p, 0).getAdapter().getCount());
        assertEquals(2, grid(p, 1).getAdapter().getCount());
        GridView interior = grid(p, 1);
        // Tapping interior position 1 counts across both grids: three exterior photos plus index 1
        // gives item 4, shown one-based as "5/5".
        interior.performItemClick(interior.getChildAt(1), 1, 1);
        CarAppearanceTrimActivity one = follow(CarAppearanceTrimActivity.class);
        assertEquals("5/5", text(one, R.id.index));
        assertEquals(4, ((ViewPager) one.findViewById(R.id.show_view_pager)).getCurrentItem());
    }

    @Test
    public void colourMatchAsksForBothColoursThenShowsTheirPhotos() {
        AppearanceTrimImageActivity p = photos();
        click(p, R.id.sure);
        // The confirm button starts the picker for a result, and its intent is reused both to open
        // the picker and to deliver the result back.
        Intent asked = shadowOf(p).getNextStartedActivityForResult().intent;
        ChooseColorMatchActivity c = open(ChooseColorMatchActivity.class, asked);
        click(c, R.id.confirm);
        // Confirm is refused with nothing picked, then again with only the exterior, and it
        // finishes with RESULT_OK once both are chosen.
        assertEquals("请选择外观和内饰颜色后再确定", lastToast());
        pick(c, "白色");
        click(c, R.id.confirm);
        assertEquals("请选择内饰颜色后再确定", lastToast());
        pick(c, "黑色");
        click(c, R.id.confirm);
        assertTrue(c.isFinishing());
        Intent chosen = shadowOf(c).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(p).receiveResult(asked, Activity.RESULT_OK, chosen);
        idle();
        // After the chosen colours are applied, the exterior grid holds at least four photos, and
        // the fourth is that colour's photo.
        assertEquals("https://img.example/car/1029-1.png", grid(p, 0).getAdapter().getItem(3));
    }

    @Test
    public void trimWithoutColoursSaysSo() {
        // This vehicle id has no colours, so confirm reports that none exist.
        ChooseColorMatchActivity c = open(ChooseColorMatchActivity.class, new Intent().putExtra("vehicleId", "999999"));
        click(c, R.id.confirm);
        assertEquals("暂无外观内饰颜色", lastToast());
    }

    /** Opens the big colour of that name (the interior one, listed after the exterior, where both have it) and taps its small colour. */
    private void pick(ChooseColorMatchActivity c, String colour) {
        int at = position(c, colour);
        // The row is looked up again for the second tap because the first tap opens the
        // small-colour layout, and the list may bind that position to another holder.
        click(row(c, at).findViewById(R.id.layout_color_match_item_show_small_color_layout));
        click(row(c, at).findViewById(R.id.layout_car_small_color_item_layout));
    }

    private int position(ChooseColorMatchActivity c, String colour) {
        // Scans from the last position down, so when both sections list a colour name the later
        // interior row is found. A name that is missing fails the test.
        for (int at = list(c).getAdapter().getItemCount() - 1; at >= 0; at--) {
            if (colour.equals(text(row(c, at), R.id.layout_color_match_item_colorname))) {
                return at;
            }
        }
        throw new AssertionError("no colour " + colour);
    }

    private View row(ChooseColorMatchActivity c, int at) {
        // Scrolling and idling first make the position bound, since
        // findViewHolderForAdapterPosition gives null for a row with no holder.
        list(c).scrollToPosition(at);
        idle();
        return list(c).findViewHolderForAdapterPosition(at).itemView;
    }

    private static RecyclerView list(ChooseColorMatchActivity c) {
        return c.findViewById(R.id.activity_choose_color_match_layout_rv);
    }
}
