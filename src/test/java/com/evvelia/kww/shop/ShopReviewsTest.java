/*
 * Tests the user-review tab of shop 1 and the review form it opens. reviewsTab, reviews and
 * reviewForm chain together to reach the page, the tab's laid-out list and the form. addPhoto goes
 * through the photo grid, a popup and the gallery pick, handing back a temp file as the pick's
 * result. tapStar touches a rating bar at a computed point. The tests cover listing and photo
 * enlargement, and a full submission that then shows first in the list. They also cover the form's
 * validation order, that the form targets the resumed page's shop after another shop was opened,
 * and the login redirect.
 */
package com.evvelia.kww.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopCommentFragment;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopReviewsTest extends AppHarness {

    /**
     * The four rating bars of the form. aReviewNeedsAllStarsThenText shows that setting only three
     * of them is rejected.
     */
    private static final int[] STARS = {R.id.item_star_one, R.id.item_star_two, R.id.item_star_three, R.id.item_star_four};

    /** Shop 1 → 用户评价. */
    private View reviewsTab() {
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCommentFragment) {
                return f.getView();
            }
        }
        // Failing here stops the test with a clear message instead of going on with a null view.
        throw new AssertionError("no reviews tab");
    }

    private static RecyclerView reviews(View tab) {
        RecyclerView list = tab.findViewById(R.id.shop_comment_list);
        list.measure(0, 0);
        // The 8000-pixel height gives room for several rows to be laid out, so the photo scan
        // below can look past the first one.
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private PublishCommentActivity reviewForm() {
        click(reviewsTab().findViewById(R.id.btn_add_comment));
        // The form is opened with the exact intent the add button started, so whatever extras that
        // button put in reach the form.
        return open(PublishCommentActivity.class, nextStarted());
    }

    /** Taps the add cell of the photo grid, chooses the gallery and picks a picture there. */
    private void addPhoto(PublishCommentActivity form) throws IOException {
        GridView grid = form.findViewById(R.id.gridView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // The add cell is taken to be the last child of the laid-out grid.
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The tap on the add cell is expected to show a popup window. Its gallery entry must start
        // a pick for a result, which is read on the next line.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pup_phone_select));
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = File.createTempFile("shop", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivers RESULT_OK, with the temp file's URI as data, for the pick request started
        // above, as if a gallery had returned it.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    private void tapStar(View bar, int star) {
        // Touches the middle of the given star out of five. For star 4 on a 500-pixel-wide bar,
        // 500 × 3.5 / 5 = 350, the centre of the fourth fifth.
        touch(bar, bar.getWidth() * (star - 0.5f) / 5, bar.getHeight() / 2f);
    }

    @Test
    public void reviewsTabListsTheShopsReviewsWhosePhotosOpenLarge() {
        View tab = reviewsTab();
        // The count must read 共, then digits, then 条评价, for example 共12条评价.
        assertTrue(((TextView) tab.findViewById(R.id.fragment_shop_comment_layout_count)).getText().toString().matches("共\\d+条评价"));
        RecyclerView list = reviews(tab);
        ViewGroup photos = null;
        // Scans the laid-out rows for the first one whose image row has children. If none has any,
        // photos stays null and the click below throws.
        for (int i = 0; i < list.getChildCount() && photos == null; i++) {
            ViewGroup row = list.getChildAt(i).findViewById(R.id.shop_comment_img);
            photos = row.getChildCount() > 0 ? row : null;
        }
        click(photos.getChildAt(0));
        Intent large = nextStarted();
        assertEquals(ShowImageActivity.class.getName(), large.getComponent().getClassName());
        // The first photo must be passed as id 0. The -1 default tells an absent extra apart from
        // that.
        assertEquals(0, large.getIntExtra("id", -1));
    }

    @Test
    public void writeAReviewWithStarsAndAPhoto() throws IOException {
        loginAs(BUYER, PASSWORD);
        // Both storage permissions are granted before the form opens, ahead of the photo step in
        // addPhoto.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        PublishCommentActivity form = reviewForm();
        for (int id : STARS) {
            tapStar(form.findViewById(id), 4);
        }
        // The nanoTime suffix makes this review's text unique, so the check on the first row
        // cannot match a review from an earlier run.
        String words = "试驾安排周到，手续办得快 " + System.nanoTime();
        type(form, R.id.editText, words);
        addPhoto(form);
        click(form, R.id.save_commend_submit);
        assertEquals("评价成功", lastToast());
        assertTrue(form.isFinishing());

        // A freshly opened tab is expected to list the new review first, with exactly one photo.
        View first = reviews(reviewsTab()).getChildAt(0);
        assertEquals(words, ((TextView) first.findViewById(R.id.shop_comment_content)).getText().toString());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.shop_comment_img)).getChildCount());
    }

    @Test
    public void aReviewNeedsAllStarsThenText() {
        loginAs(BUYER, PASSWORD);
        PublishCommentActivity form = reviewForm();
        type(form, R.id.editText, "不错");
        // Only three of the four bars are set, so this submit must fail on the stars even though
        // text is present. This shows the star rule is checked before the text rule.
        for (int i = 0; i < 3; i++) {
            tapStar(form.findViewById(STARS[i]), 5);
        }
        click(form, R.id.save_commend_submit);
        assertEquals("请打分！", lastToast());
        tapStar(form.findViewById(STARS[3]), 5);
        // Once the fourth bar is set, clearing the text makes the text rule the one that fails.
        type(form, R.id.editText, "");
        click(form, R.id.save_commend_submit);
        assertEquals("您尚未填写评价！", lastToast());
    }

    @Test
    public void aReviewWrittenAfterVisitingAnotherShopGoesToThisShop() {
        loginAs(BUYER, PASSWORD);
        // The first page is built through its own controller so it can be paused while a page for
        // shop 2 opens and finishes, and then resumed. This is the order a user goes through when
        // visiting another shop and coming back.
        ActivityController<ShopInfoActivity> first = Robolectric.buildActivity(ShopInfoActivity.class,
                new Intent(app, ShopInfoActivity.class).putExtra("shopId", "1")).setup();
        idle();
        first.pause();
        open(ShopInfoActivity.class, new Intent().putExtra("shopId", "2")).finish();
        first.resume();
        idle();
        for (Fragment f : first.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCommentFragment) {
                click(f.getView().findViewById(R.id.btn_add_comment));
            }
        }
        // The form started from the resumed page must still carry shop 1, not the id of the page
        // opened in between.
        assertEquals("1", started(PublishCommentActivity.class).getStringExtra("shop"));
    }

    @Test
    public void loggedOutWriteOpensLogin() {
        click(reviewsTab().findViewById(R.id.btn_add_comment));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
