/*
 * Tests the wish list. A new user with no wishes adds one through the form, which checks brand,
 * then city, then phone. The trim, city and colour are chosen through the pickers that FormHarness
 * drives. The wish must then appear in My Wishes with the same car and colour, and it is removed
 * through a confirm dialog whose cancel keeps it. The other tests check the offline error page and
 * its reload, and that a logged-out submit starts login while leaving the form open.
 */
package com.evvelia.kww.wish;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.findcar.wishlist.WishListActivity;
import com.evvelia.kww.fragment.findcar.wishlist.selectcolor.ColorActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.wishlist.MyWishListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WishTest extends FormHarness {
    /**
     * The form is expected to fill in this logged-in phone. The same number is typed back after
     * the blank-phone check.
     */
    private static final String PHONE = "13700007801";

    private static RecyclerView wishes(MyWishListActivity a) {
        return a.findViewById(R.id.rc_wish_list);
    }

    /**
     * Tapping the first row is expected to show a confirm dialog. The cast assumes it is the
     * support AlertDialog.
     */
    private static AlertDialog askDelete(RecyclerView list) {
        row(list, 0).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void postsAWishThenFindsAndDeletesItInMyWishes() {
        loginNew(PHONE);
        MyWishListActivity mine = open(MyWishListActivity.class);
        // A fresh account must start on the no-data page.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_nodata_page_layout).getVisibility());
        click(mine, R.id.sure);
        WishListActivity form = follow(WishListActivity.class);
        assertEquals(PHONE, text(form, R.id.et_phone));

        click(form, R.id.btn_add_wish_list);
        // No trim has been picked yet, so the brand rule is the first to fail.
        assertEquals("请选择品牌", lastToast());
        pickTrim(form, R.id.tv_brand);
        // The text is kept so the test can check that My Wishes shows the same car name the form
        // displayed.
        String car = text(form, R.id.tv_brand);
        click(form, R.id.btn_add_wish_list);
        assertEquals("请选择城市", lastToast());
        pickCity(form, R.id.tv_city);
        click(form, R.id.tv_color);
        ColorActivity colours = follow(ColorActivity.class);
        // Position 1 of the colour list is tapped, and back hands the colour picker's result to
        // the form.
        click(row(find(colours.getWindow().getDecorView(), RecyclerView.class), 1));
        back(colours, form);
        assertEquals("黑色", text(form, R.id.tv_color));
        // A single space must still give the missing-phone toast.
        type(form, R.id.et_phone, " ");
        click(form, R.id.btn_add_wish_list);
        assertEquals("请填写手机号", lastToast());
        type(form, R.id.et_phone, PHONE);
        click(form, R.id.btn_add_wish_list);
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());

        mine = open(MyWishListActivity.class);
        RecyclerView list = wishes(mine);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(mine.findViewById(R.id.layout_nodata_page_type_tv).isShown());
        assertEquals(car, ((android.widget.TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("黑色", ((android.widget.TextView) row(list, 0).findViewById(R.id.color_name)).getText().toString());
        AlertDialog ask = askDelete(list);
        // The negative button must cancel, leaving the single wish in place.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(1, list.getAdapter().getItemCount());
        ask = askDelete(list);
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("删除成功", lastToast());
        // After the positive button, the adapter must be empty and the no-data page must show
        // again.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_nodata_page_layout).getVisibility());
    }

    @Test
    public void offlineMyWishesShowTheErrorPageAndReloadTakesItAway() {
        // This test uses its own phone number, so its account is separate from the one the first
        // test fills with a wish.
        loginNew("13700007802");
        online(false);
        MyWishListActivity mine = open(MyWishListActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        online(true);
        click(mine, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        // This account has no wishes, so after reload the no-data page must replace the error
        // page.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_nodata_page_layout).getVisibility());
    }

    @Test
    public void addingLoggedOutGoesToLogin() {
        WishListActivity form = open(WishListActivity.class);
        pickTrim(form, R.id.tv_brand);
        pickCity(form, R.id.tv_city);
        type(form, R.id.et_phone, PHONE);
        click(form, R.id.btn_add_wish_list);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The redirect to login must not finish the form.
        assertFalse(form.isFinishing());
    }
}
