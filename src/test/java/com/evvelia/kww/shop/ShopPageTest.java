/*
 * Covers the shop detail page. Shop 1 must load with its name, its detail layout and six pager
 * tabs, while the error and no-data views stay hidden. With the network off, the error page and a
 * disconnection toast must show, and reload after going back online must bring the shop in on the
 * same screen. On the older NewShopDetailActivity, the call button opens a sheet that lists two
 * numbers, and the first row's call view dials the first number.
 */
package com.evvelia.kww.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.NewShopDetailActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ShopPageTest extends AppHarness {

    private ShopInfoActivity openShop(String id) {
        return open(ShopInfoActivity.class, new Intent().putExtra("shopId", id));
    }

    @Test
    public void shopPageShowsTheShopAndItsSixTabs() {
        ShopInfoActivity shop = openShop("1");
        assertEquals("北京朝阳奥迪4S店", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.normal_shop_detail_layout).getVisibility());
        // isShown is false unless the view and all its ancestors are visible. These checks
        // therefore pass when a hidden parent keeps the error and empty views off screen.
        assertFalse(shop.findViewById(R.id.network_error_page_reload_btn).isShown());
        assertFalse(shop.findViewById(R.id.layout_nodata_page_type_tv).isShown());
        assertEquals(6, ((ViewPager) shop.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void offlineShowsTheErrorPageAndReloadLoadsTheShop() {
        online(false);
        ShopInfoActivity shop = openShop("1");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals("似乎已断开与互联网的连接。", lastToast());

        online(true);
        // Reload runs on the same activity instance. The checks below require it to hide the error
        // page and fill in the name and tabs in place.
        click(shop, R.id.network_error_page_reload_btn);
        assertEquals(View.GONE, shop.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals("北京朝阳奥迪4S店", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(6, ((ViewPager) shop.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void theOlderShopPagesCallSheetListsTheShopsNumbersAndDialsOne() {
        loginAs(BUYER, PASSWORD);
        NewShopDetailActivity shop = open(NewShopDetailActivity.class, new Intent().putExtra("shopId", "1"));
        // Pops every intent queued while the page opened, so the nextStarted below returns the one
        // started by the call view. It does not return one left over from setup.
        while (nextStarted() != null) {
            idle();
        }
        click(shop, R.id.rl_call_phone);
        // getLatestDialog returns the most recently shown dialog, which here must be the sheet the
        // call button opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView phones = sheet.findViewById(R.id.dialog_contact_shop_phone_list_layout_lv);
        assertEquals(2, phones.getAdapter().getCount());
        // getView with a null convertView builds the first row straight from the adapter, so the
        // ListView does not need to be laid out.
        View first = phones.getAdapter().getView(0, null, phones);
        assertEquals("010-61001111", ((TextView) first.findViewById(R.id.layout_shop_phone_item_number)).getText().toString());
        click(first.findViewById(R.id.layout_shop_phone_item_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // An ACTION_DIAL intent with a tel: URI opens the dialer with the number filled in. The
        // data string must match the first row's number text.
        assertEquals("tel:010-61001111", dial.getDataString());
    }
}
