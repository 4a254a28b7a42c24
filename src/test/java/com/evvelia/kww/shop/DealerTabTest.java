/*
 * Tests for the dealers tab of the main screen. A logged-in buyer in Beijing sees four shops, and
 * a tap opens ShopInfoActivity. A logged-out user gets the login screen instead.
 */
package com.evvelia.kww.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DealerTabTest extends AppHarness {

    @Test
    public void dealersTabListsTheCitysShopsAndOpensOne() {
        // Login and city are both set before MainActivity opens.
        loginAs(BUYER, PASSWORD);
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_dealers);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Laid out 4000 px tall so the rows exist and the first can be tapped.
        list.layout(0, 0, 1080, 4000);
        assertEquals(4, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        Intent shop = nextStarted();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void dealersTabLoggedOutOpensLogin() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_dealers);
        // Logged out, the tab sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
