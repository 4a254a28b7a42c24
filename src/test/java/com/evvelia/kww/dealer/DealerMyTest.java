/*
 * Walks the salesperson's My tab into each screen it leads to, checking them against the seed
 * data. Most tests open the tab through dealerTab and move from screen to screen with follow,
 * which checks each target class. The tests cover the profile fields, the buyers' comments, the
 * platform car search leading to a car page, and the platform dealers leading to a shop page with
 * share and reviews. They also cover sharing a shop page that has nothing loaded, auto-reply
 * validation and persistence, and unbinding, which resets the stored status and shop.
 */
package com.evvelia.kww.dealer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.my.ChangeAutoReplyContentActivity;
import com.evvelia.kww.bpart.fragment.my.PlatformDealerActivity;
import com.evvelia.kww.bpart.fragment.my.PlatformSelectCarActivity;
import com.evvelia.kww.bpart.fragment.my.SaleShopDetailsActivity;
import com.evvelia.kww.bpart.fragment.my.SettingActivity;
import com.evvelia.kww.bpart.fragment.my.comment.CommentActivity;
import com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopEvaluateActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dealer My tab, reviews about me, the platform car search, platform dealers and the settings (auto-reply, unbind). */
public class DealerMyTest extends DealerHarness {

    @Test
    public void myTabShowsTheSalespersonAndTheirShop() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_b_my);
        assertEquals("张伟", text(main, R.id.tv_user_name));
        // The phone field shows the same number the test logged in with.
        assertEquals(SALESPERSON, text(main, R.id.tv_phone));
        assertEquals("北京朝阳奥迪4S店", text(main, R.id.tv_company));
        assertEquals("北京市朝阳区北四环东路88号", text(main, R.id.tv_company_name));
    }

    @Test
    public void reviewsAboutMeListTheBuyersComments() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_b_my);
        click(main, R.id.btn_look_comment);
        CommentActivity reviews = follow(CommentActivity.class);
        ListView list = reviews.findViewById(R.id.lv_comment);
        assertTrue(list.getCount() > 0);
        // The last row is built straight from the adapter, so the check does not depend on that
        // row being laid out on screen.
        View last = list.getAdapter().getView(list.getCount() - 1, null, list);
        assertEquals("张顾问讲解很细致。", text(last.findViewById(R.id.tv_content)));
    }

    @Test
    public void platformCarSearchListsCarsThatOpenTheirPage() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_b_my);
        click(main, R.id.btn_platform_select_car);
        PlatformSelectCarActivity search = follow(PlatformSelectCarActivity.class);
        RecyclerView cars = search.findViewById(R.id.find_car_xrecyclerView);
        assertTrue(cars.getAdapter().getItemCount() > 0);
        // The first car may not be laid out yet; tapRow binds it from the adapter when needed.
        tapRow(cars, 0);
        SaleCarDetailActivity page = follow(SaleCarDetailActivity.class);
        // The car page receives the car's id as a string extra that must contain only digits.
        assertTrue(page.getIntent().getStringExtra("carId").matches("\\d+"));
    }

    @Test
    public void platformDealersOpenAShopPageThatSharesAndShowsReviews() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_b_my);
        click(main, R.id.btn_platform_dealer);
        PlatformDealerActivity dealers = follow(PlatformDealerActivity.class);
        RecyclerView shops = dealers.findViewById(R.id.recyclerView);
        assertTrue(shops.getAdapter().getItemCount() > 0);
        tapRow(shops, 0);
        SaleShopDetailsActivity shop = follow(SaleShopDetailsActivity.class);
        // The first platform dealer carries the same shop name the My tab showed for the
        // salesperson.
        assertEquals("北京朝阳奥迪4S店", text(shop, R.id.store_details_tv_name));
        click(shop, R.id.details_share);
        sharePick("微信");
        // Choosing WeChat on the share board ends in the not-installed toast rather than in a
        // share.
        assertEquals("分享失败，没有安装微信", lastToast());
        click(shop, R.id.store_details_tv_all_evaluation);
        // follow checks that the all-reviews link opens ShopEvaluateActivity.
        follow(ShopEvaluateActivity.class);
    }

    @Test
    public void aShopPageThatDidNotLoadHasNothingToShare() {
        loginAs(SALESPERSON, PASSWORD);
        // The shop page is opened directly with shopId "999", for which nothing is loaded. Tapping
        // share therefore shows the nothing-to-share toast and no board appears.
        SaleShopDetailsActivity shop = open(SaleShopDetailsActivity.class, new Intent().putExtra("shopId", "999"));
        click(shop, R.id.details_share);
        assertEquals("暂无可分享的内容", lastToast());
    }

    @Test
    public void autoReplyIsCheckedAndKept() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_b_my);
        click(main, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.tv_auto_reply);
        ChangeAutoReplyContentActivity reply = follow(ChangeAutoReplyContentActivity.class);
        assertEquals("您好", text(reply, R.id.et_auto_reply_content));
        // A reply that is only a space is rejected: the prompt toast shows and the screen stays
        // open. Only after real text is entered does the screen finish.
        type(reply, R.id.et_auto_reply_content, " ");
        click(reply, R.id.btn_sure);
        assertEquals("请输入自动回复语", lastToast());
        type(reply, R.id.et_auto_reply_content, "稍后回复您");
        click(reply, R.id.btn_sure);
        assertTrue(reply.isFinishing());
        // Reopening auto-reply from the same settings screen must show the text saved before, so
        // the value outlives the screen that was finished.
        click(settings, R.id.tv_auto_reply);
        assertEquals("稍后回复您", text(follow(ChangeAutoReplyContentActivity.class), R.id.et_auto_reply_content));
    }

    @Test
    public void unbindingTurnsTheAccountBackToTheBuyerPart() {
        // a fresh account in the dealer part, as login leaves a salesperson, so that the seed salesperson stays bound
        loginNew("13700001180");
        // Setting userStatus to 1 before MainActivity opens puts this new account in the dealer
        // part, so the dealer My tab and its settings are reached.
        PreferencesUtils.putInt(app, "userStatus", 1);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_b_my);
        click(main, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.tv_unbind);
        assertEquals("已取消授权", lastToast());
        // Unbinding sets the stored userStatus back to 0 and empties shopId.
        assertEquals(0, PreferencesUtils.getInt(app, "userStatus"));
        assertEquals("", sp("shopId"));
        // MainActivity is started again after unbinding.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
