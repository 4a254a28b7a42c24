/*
 * Checks the car detail screen against the server data for a few car ids: what it shows logged out
 * and logged in, its offline reload, the like button, and the shop's map screen. Logged-out
 * actions are checked by the class name of the next started activity rather than by opening it.
 * Like state is read back from the shared preferences.
 */
package com.evvelia.kww.cardetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Open a car's detail, like it from there, and see its shop on a map. */
public class CarDetailTest extends DetailHarness {

    @Test
    public void detailShowsTheCarAndHidesTheShopUntilLogin() {
        NewVersionCarDetailActivity a = detail("1001");
        // The price is shown in units of ten thousand, with the 万 suffix.
        assertEquals("车辆编号：VIN901001", text(a, R.id.tv_car_num));
        assertEquals("28.96万", text(a, R.id.tv_product_price));
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_similar_car)).getAdapter().getItemCount() > 0);
        assertFalse(a.findViewById(R.id.network_error_page_reload_btn).isShown());
        // While logged out, the shop block is gone, and in its place a prompt starts LoginActivity
        // when tapped.
        assertEquals(View.GONE, a.findViewById(R.id.shop_name_layout).getVisibility());
        assertEquals("查看所在经销商？\n立即登录>", text(a, R.id.tv_out_login_text));
        click(a, R.id.tv_out_login_text);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineDetailShowsReloadThatLoadsOnceOnline() {
        online(false);
        NewVersionCarDetailActivity a = detail("1001");
        // Offline, the fail view shows. Reloading while still offline only toasts, and reloading
        // after going online shows the detail and hides the reload button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_fail_view).getVisibility());
        click(a, R.id.network_error_page_reload_btn);
        assertEquals("似乎已断开与互联网的连接。", lastToast());
        online(true);
        click(a, R.id.network_error_page_reload_btn);
        assertEquals(View.VISIBLE, a.findViewById(R.id.parent_layout).getVisibility());
        assertFalse(a.findViewById(R.id.network_error_page_reload_btn).isShown());
        assertEquals("车辆编号：VIN901001", text(a, R.id.tv_car_num));
    }

    @Test
    public void likeNeedsLoginThenTogglesTheFavourite() {
        // Liking while logged out starts the login screen instead.
        click(detail("1003"), R.id.btn_like);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginNew("13700005305");
        NewVersionCarDetailActivity a = detail("1003");
        click(a, R.id.btn_like);
        // The id is checked with its quotes, so a longer id that contains 1003 would not match. A
        // second tap removes it again.
        assertTrue(sp("favoriteCarList").contains("\"1003\""));
        assertEquals("1", sp("hsaNewCollectionCar"));
        click(a, R.id.btn_like);
        assertFalse(sp("favoriteCarList").contains("\"1003\""));
    }

    @Test
    public void loggedInDetailShowsTheShopAndItsPlaceOnTheMap() {
        loginAs(BUYER, PASSWORD);
        NewVersionCarDetailActivity a = detail("1001");
        assertEquals("北京朝阳奥迪4S店", text(a, R.id.tv_shop_name));
        click(a, R.id.tv_shop_address);
        ShopLocationActivity shop = follow(ShopLocationActivity.class);
        // The shop's latitude is passed to the map screen as a double extra and compared within
        // 1e-6.
        assertEquals(39.989, shop.getIntent().getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("北京市朝阳区北四环东路88号", text(shop, R.id.tv_shop_address));
    }
}
