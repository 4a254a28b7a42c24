/*
 * Exercises the car-review screens under Robolectric using FormHarness helpers: a model's review
 * list, narrowing it with the AllVehicleActivity trim picker, a review's details and photos,
 * recovery after being offline, and publishing a review in two validated steps. Tests chain
 * screens by clicking and then continuing on the started one, and read review counts through the
 * rv_koubei_list id that both the model list and My reviews use. Publishing needs a login; logged
 * out, the write button leads to LoginActivity.
 */
package com.evvelia.kww.koubei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.koubei.detail.KouBeiDetailsActivity;
import com.evvelia.kww.fragment.koubei.koubeicontent.KouBeiContentActivity;
import com.evvelia.kww.fragment.koubei.koubeilist.KouBeiListActivity;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.fragment.my.driverpraise.MyDriverPraiseActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleActivity;
import com.evvelia.kww.wish.FormHarness;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KouBeiTest extends FormHarness {

    /**
     * Every list test starts from modelId 11 passed as a string extra; the first test expects more
     * than one review for it.
     */
    private KouBeiListActivity reviewsOfA4L() {
        return open(KouBeiListActivity.class, new Intent().putExtra("modelId", "11"));
    }

    /**
     * Counts adapter rows, not laid-out views; any activity passed in must contain rv_koubei_list,
     * which is why My reviews can use it too.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_koubei_list)).getAdapter().getItemCount();
    }

    @Test
    public void readsAModelsReviewsFiltersByTrimAndOpensOne() {
        KouBeiListActivity list = reviewsOfA4L();
        int all = rows(list);
        assertTrue(all > 1);
        assertFalse(list.findViewById(R.id.network_error_page_reload_btn).isShown());
        assertTrue(text(list, R.id.tv_model_name).contains("A4L"));

        click(list, R.id.btn_all_vehicle);
        // tapChild with 0, 0 picks the first trim of the first group before returning to the list.
        AllVehicleActivity trims = follow(AllVehicleActivity.class);
        tapChild((ExpandableListView) trims.findViewById(R.id.elv_all_vehicle), 0, 0);
        back(trims, list);
        assertEquals(shadowResultName(trims), text(list, R.id.btn_all_vehicle));
        // Filtering must keep some rows yet strictly fewer than the unfiltered count, so a model
        // whose reviews all share one trim would fail here.
        assertTrue(rows(list) > 0 && rows(list) < all);

        click(row((RecyclerView) list.findViewById(R.id.rv_koubei_list), 0));
        KouBeiDetailsActivity page = follow(KouBeiDetailsActivity.class);
        assertTrue(text(page, R.id.tv_choose_cause).startsWith("#选车理由 "));
        assertTrue(text(page, R.id.tv_brand_series_v_name).length() > 0);
        ListView photos = page.findViewById(R.id.lv_img);
        // performItemClick with a null view and position 0 fires the item listener directly, with
        // no row view needed.
        photos.performItemClick(null, 0, 0);
        assertEquals(ShowImageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Reads vehicleName from the result intent the picker set, which stays readable through its
     * shadow after it finishes.
     */
    private static String shadowResultName(Activity picker) {
        return org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringExtra("vehicleName");
    }

    @Test
    public void offlineShowsTheErrorPageAndReloadFetches() {
        // Going offline before the list opens makes its first load fail, which shows the error
        // layout and the disconnected toast.
        online(false);
        KouBeiListActivity list = reviewsOfA4L();
        assertEquals(View.VISIBLE, list.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals("似乎已断开与互联网的连接。", lastToast());

        online(true);
        // Reload fetches again once back online; success hides the error layout and fills the
        // rows.
        click(list, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, list.findViewById(R.id.network_error_page_layout).getVisibility());
        assertTrue(rows(list) > 0);
    }

    @Test
    public void offlineMyReviewsShowTheErrorPageAndReloadFetches() {
        loginAs(BUYER, PASSWORD);
        online(false);
        MyDriverPraiseActivity mine = open(MyDriverPraiseActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        online(true);
        click(mine, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        assertTrue(rows(mine) > 0);
    }

    @Test
    public void writingAReviewLoggedOutGoesToLogin() {
        click(reviewsOfA4L(), R.id.btn_write_koubei);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void publishesAReviewInTwoStepsAndFindsItInMyReviews() {
        loginAs(BUYER, PASSWORD);
        click(reviewsOfA4L(), R.id.btn_write_koubei);
        PublishKouBeiActivity step1 = follow(PublishKouBeiActivity.class);
        click(step1, R.id.sure);
        assertEquals("请选择车款", lastToast());
        pickTrim(step1, R.id.tv_car_vehicle);
        click(step1, R.id.sure);
        assertEquals("请输入价格", lastToast());
        type(step1, R.id.et_car_price, "30.5");
        click(step1, R.id.sure);
        assertEquals("请选择时间", lastToast());
        click(step1, R.id.tv_buy_time);
        // Accepts the date dialog with the date it opened on.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        click(step1, R.id.sure);
        assertEquals("请选择城市", lastToast());
        pickCity(step1, R.id.tv_buy_city);
        click(step1, R.id.sure);

        KouBeiContentActivity step2 = follow(KouBeiContentActivity.class);
        click(step2, R.id.sure);
        assertEquals("请填写选车理由", lastToast());
        // nanoTime makes the reason unique, so the check in My reviews can tell this review from
        // earlier runs, provided the newest is listed first.
        String reason = "选车理由 " + System.nanoTime();
        type(step2, R.id.et_buy_reason, reason);
        click(step2, R.id.sure);
        assertEquals("请填写您对该车最满意的地方", lastToast());
        type(step2, R.id.et_favorite, "省油");
        click(step2, R.id.sure);
        assertEquals("请填写您对该车需要改进的地方或者不足之处", lastToast());
        type(step2, R.id.et_not_like, "隔音");
        click(step2, R.id.sure);
        assertEquals("发布成功", lastToast());
        // A successful publish closes both steps.
        assertTrue(step2.isFinishing() && step1.isFinishing());

        MyDriverPraiseActivity mine = open(MyDriverPraiseActivity.class);
        click(row((RecyclerView) mine.findViewById(R.id.rv_koubei_list), 0));
        KouBeiDetailsActivity page = follow(KouBeiDetailsActivity.class);
        // The detail page shows the stored reason after the same marker the first test checks.
        assertEquals("#选车理由 " + reason, text(page, R.id.tv_choose_cause));
    }
}
