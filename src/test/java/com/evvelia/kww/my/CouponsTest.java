/*
 * Tests the coupon wallet and coupon claims under Robolectric through MyTabHarness. MyCardActivity
 * has three state tabs, with unused and used coupons on pages 0 and 1 and a shop filter popup on
 * the unused page. Codes are redeemed in ExanchgeCouponActivity, whose result screen lets the
 * coupon be claimed once, and a car detail leads to ShopCouponInfoActivity, where claiming needs a
 * login and the claimed coupon then appears in the wallet. Tests that need empty starting counts
 * log in as a newly created account; listing tests use a seeded account.
 */
package com.evvelia.kww.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.fragment.my.coupon.ExanchgeCouponActivity;
import com.evvelia.kww.fragment.my.coupon.ExchangeCouponResultActivity;
import com.evvelia.kww.fragment.my.coupon.MyCardActivity;
import com.evvelia.kww.fragment.my.coupon.ShopCouponInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon wallet, redeeming a code, and a coupon's detail and claim. */
public class CouponsTest extends MyTabHarness {
    /** A seed account holding an unused coupon of one shop and a used coupon of another. */
    private static final String COUPON_USER = "13800000004";

    @Test
    public void walletTabsMarkThePickedOne() {
        loginAs(COUPON_USER, PASSWORD);
        // The wallet has three tabs, given in page order.
        assertTabsPicked(open(MyCardActivity.class).findViewById(R.id.tab), R.color.order_blue, "未使用", "已使用", "无效券");
    }

    @Test
    public void walletListsByStateAndShop() {
        loginAs(COUPON_USER, PASSWORD);
        MyCardActivity wallet = fromMyTab(R.id.my_fragment_card_item, MyCardActivity.class);
        RecyclerView unused = list(wallet, 0);
        // The seeded unused coupon offers its use action, while page 1 shows the used one with a
        // used status.
        assertEquals("到店试驾礼", text(row(unused, 0), R.id.layout_shop_coupon_item_name));
        assertEquals("立即使用", text(row(unused, 0), R.id.layout_shop_coupon_item_receive_status));
        assertFalse(page(wallet, 0).findViewById(R.id.layout_nodata_page_type_tv).isShown());
        assertFalse(page(wallet, 0).findViewById(R.id.network_error_page_reload_btn).isShown());
        RecyclerView used = list(wallet, 1);
        assertEquals("精品礼包券", text(row(used, 0), R.id.layout_shop_coupon_item_name));
        assertEquals("已使用", text(row(used, 0), R.id.layout_shop_coupon_item_receive_status));

        // The shop popup is chosen by position: position 1 is a dealer with no coupons and shows
        // the no-data layout, position 2 the shop whose unused coupon comes back.
        click(page(wallet, 0).findViewById(R.id.my_card_list_shop_name_tv));
        PopupWindow shops = shadowOf(app).getLatestPopupWindow();
        ListView names = shops.getContentView().findViewById(R.id.layout_coupon_shop_lv);
        // noCoupons is fetched once and checked after each pick, so the page must keep this view
        // rather than rebuild it.
        View noCoupons = page(wallet, 0).findViewById(R.id.layout_nodata_page_layout);
        // performItemClick with a null view fires the item listener directly; idle then lets
        // posted work finish before the checks.
        names.performItemClick(null, 1, 1);
        idle();
        assertEquals(View.VISIBLE, noCoupons.getVisibility());
        names.performItemClick(null, 2, 2);
        idle();
        assertEquals(View.GONE, noCoupons.getVisibility());
        assertEquals("到店试驾礼", text(row(list(wallet, 0), 0), R.id.layout_shop_coupon_item_name));
    }

    @Test
    public void dealerWithoutCouponsListsNoRows() {
        loginAs(COUPON_USER, PASSWORD);
        MyCardActivity wallet = fromMyTab(R.id.my_fragment_card_item, MyCardActivity.class);
        // One row before filtering and none after picking position 1.
        assertEquals(1, list(wallet, 0).getAdapter().getItemCount());
        click(page(wallet, 0).findViewById(R.id.my_card_list_shop_name_tv));
        ListView names = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_coupon_shop_lv);
        names.performItemClick(null, 1, 1);
        idle();
        assertEquals(0, list(wallet, 0).getAdapter().getItemCount());
    }

    @Test
    public void redeemCode() {
        loginNew("13700009401");
        // The wallet's sure button opens the redeem screen.
        click(fromMyTab(R.id.my_fragment_card_item, MyCardActivity.class), R.id.sure);
        ExanchgeCouponActivity redeem = follow(ExanchgeCouponActivity.class);
        // An empty code is refused with a toast before any result screen opens.
        click(redeem, R.id.activity_exanchge_coupon_layout_submit);
        assertEquals("请输入兑换码后再兑换", lastToast());
        type(redeem, R.id.activity_exanchge_coupon_layout_code_number, "BMW2000");
        click(redeem, R.id.activity_exanchge_coupon_layout_submit);
        ExchangeCouponResultActivity result = follow(ExchangeCouponResultActivity.class);
        assertEquals("购车优惠券", text(result, R.id.activity_exchange_coupon_result_layout_name));
        click(result, R.id.activity_exanchge_coupon_layout_get);
        assertEquals("已领取，在“我的-卡包”可查看", lastToast());
        // After a claim the get button is disabled, so the coupon cannot be claimed twice from
        // this screen.
        assertFalse(result.findViewById(R.id.activity_exanchge_coupon_layout_get).isEnabled());

        // The same code again from the same account gives the already-claimed toast, and the
        // seeded account's other code gives the already-used toast; these outcomes depend on the
        // seed data and on this order.
        redeem = open(ExanchgeCouponActivity.class);
        type(redeem, R.id.activity_exanchge_coupon_layout_code_number, "BMW2000");
        click(redeem, R.id.activity_exanchge_coupon_layout_submit);
        assertEquals("此券已领取", lastToast());
        loginAs(COUPON_USER, PASSWORD);
        redeem = open(ExanchgeCouponActivity.class);
        type(redeem, R.id.activity_exanchge_coupon_layout_code_number, "BENZ3000");
        click(redeem, R.id.activity_exanchge_coupon_layout_submit);
        assertEquals("此券已使用", lastToast());
    }

    @Test
    public void claimFromCarDetailShowsInWallet() {
        loginNew("13700009501");
        NewVersionCarDetailActivity car = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1005"));
        ListView coupons = car.findViewById(R.id.car_coupon_lv);
        // getView(0, null, coupons) builds the first row outside the list, so the click relies on
        // a listener attached inside getView.
        click(coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.layout_car_coupon_item_secondtype_name));
        ShopCouponInfoActivity detail = follow(ShopCouponInfoActivity.class);
        // The end-date label must be followed by a year beginning with 20.
        assertTrue(text(detail, R.id.activity_shop_coupon_info_layout_endtime).startsWith("有效期至  20"));
        assertFalse(detail.findViewById(R.id.network_error_page_reload_btn).isShown());
        click(detail, R.id.activity_shop_coupon_info_layout_redeemcoupon);
        assertEquals("已领取，在“我的-卡包”可查看", lastToast());
        // After claiming, the detail switches to showing the user's own coupon section.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_shop_mycoupon_info_layout).getVisibility());

        RecyclerView unused = list(fromMyTab(R.id.my_fragment_card_item, MyCardActivity.class), 0);
        // The fresh account holds exactly the coupon just claimed.
        assertEquals(1, unused.getAdapter().getItemCount());
        click(row(unused, 0).findViewById(R.id.layout_shop_coupon_item_receive_status));
        ShopCouponInfoActivity mine = follow(ShopCouponInfoActivity.class);
        // The claimed coupon's detail shows an 8-character code.
        assertEquals(8, text(mine, R.id.activity_shop_coupon_info_layout_code).length());
    }

    @Test
    public void claimLoggedOutAsksToLogIn() {
        // Opened logged out with couponId 2 and type 1, so claiming must lead to LoginActivity.
        ShopCouponInfoActivity detail = open(ShopCouponInfoActivity.class,
                new Intent().putExtra("couponId", "2").putExtra("type", 1));
        click(detail, R.id.activity_shop_coupon_info_layout_redeemcoupon);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
