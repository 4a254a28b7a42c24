/*
 * Tests for the order list of a seeded buyer whose order waits for payment. They cover the tabs,
 * an unpaid order, and the order detail's pay and remind-me buttons. Reopening the detail with its
 * own intent shows whether a change was kept or only displayed.
 */
package com.evvelia.kww.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.order.detail.OrderListDetailActivity;
import com.evvelia.kww.fragment.order.orderlist.OrderListActivity;
import com.evvelia.kww.wish.FormHarness;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The order list's tabs, an order's progress, WeChat Pay (which stays unpaid here) and "remind me". */
public class OrderListTest extends FormHarness {
    /** A seed buyer whose order the dealer has reviewed: it waits for payment. */
    private static final String REVIEWED_BUYER = "13800000003";

    /**
     * Selects a tab and returns the view of that page's fragment. The idle lets the pager follow
     * the selection before the assert checks that it did.
     */
    private View tab(OrderListActivity orders, int position) {
        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(position).select();
        idle();
        ViewPager pager = orders.findViewById(R.id.viewPage);
        assertEquals(position, pager.getCurrentItem());
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void orderTabsMarkThePickedOne() {
        loginAs(REVIEWED_BUYER, PASSWORD);
        // Labels in tab order; R.color.color_g marks the picked tab.
        assertTabsPicked(open(OrderListActivity.class).findViewById(R.id.tab), R.color.color_g, "全部订单", "待支付", "已支付");
    }

    @Test
    public void payingAnUnpaidOrderStaysUnpaidAndRemindMeTurnsOnOnce() {
        loginAs(REVIEWED_BUYER, PASSWORD);
        repliesOnMainLooper();
        OrderListActivity orders = open(OrderListActivity.class);
        // The paid tab (2) shows its tips view for this buyer.
        assertEquals(View.VISIBLE, tab(orders, 2).findViewById(R.id.tips_view).getVisibility());
        View row = row((RecyclerView) tab(orders, 1).findViewById(R.id.recyclerView), 0);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.item));
        OrderListDetailActivity detail = follow(OrderListDetailActivity.class);
        assertEquals("待支付", text(detail, R.id.tv_status));

        click(detail, R.id.btn_pay);
        assertEquals("微信支付不可用，订单未支付", lastToast());
        // The detail is reopened with the same intent, so the status comes from a fresh load and
        // the order is still unpaid.
        assertEquals("待支付", text(open(OrderListDetailActivity.class, detail.getIntent()), R.id.tv_status));

        click(detail, R.id.btn_wake_me);
        // The first tap turns the reminder on and relabels the button.
        assertEquals("已开启提醒", text(detail, R.id.btn_wake_me));
        // A second tap changes nothing and only says the reminder is already on.
        click(detail, R.id.btn_wake_me);
        assertEquals("提醒已打开", lastToast());
        // The reopened detail still shows it on, so the setting outlived the screen.
        assertEquals("已开启提醒", text(open(OrderListDetailActivity.class, detail.getIntent()), R.id.btn_wake_me));
    }
}
