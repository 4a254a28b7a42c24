/*
 * Tests shop 1's sales-team tab and the salesperson pages it leads to. salespersonPage lays out
 * the team list, taps a view in the first row and returns the intent that tap started. ratingForm
 * opens that page and taps its confirm button to reach the rating form. The tests check the page's
 * name, shop and dial intent, and the login redirect for both call and review. They also check
 * that a submitted rating shows first on a reopened page, and the form's order of checks: text
 * first, then stars.
 */
package com.evvelia.kww.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.PublishSalerCommentActivity;
import com.evvelia.kww.fragment.dealer.details.SalerDetailActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.details.ShopSalerFragment;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopSalesTest extends AppHarness {

    /** Shop 1 → 销售团队 → the first salesperson's 查看详情: the page the app starts. */
    private Intent salespersonPage() {
        ShopInfoActivity shop = open(ShopInfoActivity.class, new Intent().putExtra("shopId", "1"));
        ListView team = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopSalerFragment) {
                // The list comes from the ShopSalerFragment. If no such fragment is found, team
                // stays null and the measure call below throws.
                team = f.getView().findViewById(R.id.fragment_shop_saler_lv);
            }
        }
        team.measure(0, 0);
        team.layout(0, 0, 1080, 4000);
        // The view tapped is the row's layout_saler_phone_item_call. The first test asserts that
        // this tap starts SalerDetailActivity, not a dialer.
        click(team.getChildAt(0).findViewById(R.id.layout_saler_phone_item_call));
        return nextStarted();
    }

    private PublishSalerCommentActivity ratingForm() {
        SalerDetailActivity saler = open(SalerDetailActivity.class, salespersonPage());
        click(saler, R.id.sure);
        return open(PublishSalerCommentActivity.class, nextStarted());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the rating bar on its given star (of five). */
    private void tapStar(View bar, int star) {
        // Touches a fifth of a star short of the star's right edge. For star 4 on a 500-pixel bar,
        // 500 × 3.8 / 5 = 380, inside the fourth fifth.
        touch(bar, bar.getWidth() * (star - 0.2f) / 5, bar.getHeight() / 2f);
    }

    @Test
    public void salesTeamOpensTheSalespersonsPageWhoseCallDials() {
        loginAs(BUYER, PASSWORD);
        Intent page = salespersonPage();
        assertEquals(SalerDetailActivity.class.getName(), page.getComponent().getClassName());
        SalerDetailActivity saler = open(SalerDetailActivity.class, page);
        assertEquals("张伟", text(saler, R.id.activity_saler_detail_username));
        assertEquals("经销商：北京朝阳奥迪4S店", text(saler, R.id.activity_saler_detail_shopname));
        click(saler, R.id.activity_saler_detail_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry the salesperson's mobile as a tel: URI.
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void loggedOutCallAndReviewOpenLogin() {
        SalerDetailActivity saler = open(SalerDetailActivity.class, salespersonPage());
        click(saler, R.id.activity_saler_detail_call);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both actions are tried on the same page. This second check relies on nextStarted
        // returning the intent after the one the call tap started.
        click(saler, R.id.sure);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateASalespersonShowsTheReviewOnTheirPage() {
        loginAs(BUYER, PASSWORD);
        PublishSalerCommentActivity form = ratingForm();
        // The nanoTime suffix keeps the text unique, so the check on the reopened page cannot
        // match an older rating.
        String words = "耐心专业，讲解清楚 " + System.nanoTime();
        type(form, R.id.activity_publish_saler_comment_content, words);
        tapStar(form.findViewById(R.id.activity_publish_saler_comment_rating_bar), 4);
        click(form, R.id.sure);
        assertEquals("评价成功", lastToast());
        assertTrue(form.isFinishing());

        // A new page is opened through the list, so the review must come back in the page's loaded
        // data, and it is expected as the first row.
        SalerDetailActivity saler = open(SalerDetailActivity.class, salespersonPage());
        RecyclerView reviews = saler.findViewById(R.id.rv_saler_detail_comment_list);
        reviews.measure(0, 0);
        reviews.layout(0, 0, 1080, 4000);
        assertEquals(words, ((TextView) reviews.getChildAt(0).findViewById(R.id.layout_saler_comment_content)).getText().toString());
    }

    @Test
    public void ratingNeedsTextThenStars() {
        loginAs(BUYER, PASSWORD);
        PublishSalerCommentActivity form = ratingForm();
        // An empty submit must fail on the text rule. The star rule is only reached once text is
        // present.
        click(form, R.id.sure);
        assertEquals("请输入评价内容", lastToast());
        type(form, R.id.activity_publish_saler_comment_content, "很好");
        click(form, R.id.sure);
        assertEquals("请对其服务评分", lastToast());
    }
}
