/*
 * Covers the salesperson's customer screens: the sales dashboard, WeChat friend search, the
 * cloud-shop and favourite-car customer lists, a customer's detail with follow and unfollow, and
 * the followed-customers list. Tests that need a customer first run buyerKeepsCar as the buyer,
 * then open the dealer data tab. customer() opens a list from a dashboard button, finds the row by
 * display name and follows into the detail screen. Rows are built from adapters, and toasts and
 * button labels are checked after each click.
 */
package com.evvelia.kww.dealer;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.data.WeChatFriendActivity;
import com.evvelia.kww.bpart.fragment.data.user.AppFriendActivity;
import com.evvelia.kww.bpart.fragment.data.user.UserInfoActivity;
import com.evvelia.kww.bpart.fragment.data.user.WechatListActivity;
import com.evvelia.kww.bpart.fragment.data.user.usercollect.UserCollectionActivity;
import com.evvelia.kww.bpart.fragment.my.FollwoUserActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.other.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sales dashboard, WeChat friends, customer lists, a customer's detail and following them, and followed customers. */
public class CustomersTest extends DealerHarness {

    /** The buyer looks at one of the salesperson's shop cars (a browsing record) and keeps it as a favourite. */
    private void buyerKeepsCar(String carId) {
        loginAs(BUYER, PASSWORD);
        NewVersionCarDetailActivity detail = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", carId));
        // The like button toggles, so a second tap is made only when the stored favourites lack
        // the quoted car id, for example "1002"; either way the car ends up kept.
        click(detail, R.id.btn_like);
        if (!sp("favoriteCarList").contains("\"" + carId + "\"")) {
            click(detail, R.id.btn_like);
        }
        // The buyer's detail screen is finished before the test logs in as the dealer.
        detail.finish();
    }

    /**
     * Builds each row from the adapter and compares its tv_name text exactly; returns the first
     * matching index, or fails the test with the missing name.
     */
    private int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row.findViewById(R.id.tv_name)))) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * The dashboard button is expected to open the app-friend list; the row is found by name, so
     * its position in the list does not matter.
     */
    private UserInfoActivity customer(MainActivity main, int button, String name) {
        click(main, button);
        AppFriendActivity users = follow(AppFriendActivity.class);
        ListView list = users.findViewById(R.id.lv_app_friend);
        tapRow(list, rowOf(list, name));
        return follow(UserInfoActivity.class);
    }

    @Test
    public void dashboardShowsTheShopAndComparesWeekWithLastWeek() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        assertEquals("北京朝阳奥迪4S店", text(main, R.id.shop_name));
        assertTrue(text(main, R.id.tv_yesterday_shop_page_views).startsWith("昨日 "));
        ((TabLayout) main.findViewById(R.id.tlayout)).getTabAt(1).select();
        // Tab 0 compares with yesterday; selecting tab 1 and idling switches the label's prefix to
        // last week.
        idle();
        assertTrue(text(main, R.id.tv_yesterday_shop_page_views).startsWith("上周 "));
    }

    @Test
    public void weChatFriendSearchChecksTheNameAndListsMatches() {
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        click(main, R.id.btn_wechat_friend);
        WeChatFriendActivity search = follow(WeChatFriendActivity.class);
        click(search, R.id.btn_search_friend);
        // An empty nickname is refused before any search.
        assertEquals("请输入好友昵称", lastToast());
        type(search, R.id.et_wechat_nick, "没有这个人");
        click(search, R.id.btn_search_friend);
        assertEquals("未搜索到任何好友", lastToast());
        type(search, R.id.et_wechat_nick, "小李");
        click(search, R.id.btn_search_friend);
        WechatListActivity found = follow(WechatListActivity.class);
        ListView list = found.findViewById(R.id.lv_app_friend);
        assertEquals(1, list.getCount());
        tapRow(list, 0);
        UserInfoActivity friend = follow(UserInfoActivity.class);
        assertEquals("车友小李", text(friend, R.id.tv_name));
        // A friend found by nickname search gets no follow button.
        assertEquals(View.GONE, friend.findViewById(R.id.btn_attention).getVisibility());
    }

    @Test
    public void cloudShopCustomersListTheBuyerWhoLookedAtACar() {
        buyerKeepsCar("1002");
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        UserInfoActivity buyer = customer(main, R.id.btn_cloud_shop_customer, "车友小王");
        assertEquals("车友小王", text(buyer, R.id.tv_name));
        // The buyer's phone number shows in this screen's address line.
        assertEquals(BUYER, text(buyer, R.id.tv_address));
    }

    @Test
    public void customerDetailShowsFootprintsAndFavouritesAndFollows() {
        buyerKeepsCar("1002");
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        UserInfoActivity buyer = customer(main, R.id.btn_collection_car_user, "车友小王");
        // The footprint count must be one or more, such as 浏览足迹(3), since the buyer opened a car.
        assertTrue(text(buyer, R.id.tv_browse_footprints).matches("浏览足迹\\([1-9]\\d*\\)"));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.ll_collect_car_view).getVisibility());
        click(buyer, R.id.btn_go_all_collect_car);
        UserCollectionActivity favourites = follow(UserCollectionActivity.class);
        // Only that at least one favourite is listed is checked, which the kept car ensures.
        assertTrue(((RecyclerView) favourites.findViewById(R.id.main_collect_list)).getAdapter().getItemCount() > 0);

        assertEquals("关注", text(buyer, R.id.btn_attention));
        // Follow toggles: each tap answers with its toast and flips the label between follow and
        // unfollow.
        click(buyer, R.id.btn_attention);
        assertEquals("关注成功", lastToast());
        assertEquals("取消关注", text(buyer, R.id.btn_attention));
        click(buyer, R.id.btn_attention);
        assertEquals("取消成功", lastToast());
        assertEquals("关注", text(buyer, R.id.btn_attention));
    }

    @Test
    public void followedCustomersListTheFollowedBuyer() {
        buyerKeepsCar("1002");
        MainActivity main = dealerTab(R.id.main_bottom_tab_data);
        UserInfoActivity buyer = customer(main, R.id.btn_cloud_shop_customer, "车友小王");
        // The buyer is followed from the cloud-shop list, then reached again through the My tab's
        // followed list.
        click(buyer, R.id.btn_attention);
        click(main, R.id.main_bottom_tab_b_my);
        click(main, R.id.btn_attention_user);
        FollwoUserActivity followed = follow(FollwoUserActivity.class);
        ListView list = followed.findViewById(R.id.lv_follow_user);
        tapRow(list, rowOf(list, "车友小王"));
        UserInfoActivity again = follow(UserInfoActivity.class);
        // Reached from the followed list, the detail shows the unfollow label, and unfollowing
        // answers with the cancel toast.
        assertEquals("取消关注", text(again, R.id.btn_attention));
        click(again, R.id.btn_attention);
        assertEquals("取消成功", lastToast());
    }
}
