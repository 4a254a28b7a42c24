/*
 * Tests for the inquiry form, InputSelfInfoActivity, and for the screens that follow it. The
 * extras type and flag decide where the form leads: type 0 goes to the success page and on to the
 * order detail, type 2 goes to the lowest-price request list. send() fills the form with a code
 * the test server issued for PHONE. Later steps compare car names across screens to show that they
 * describe the same order.
 */
package com.evvelia.kww.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.order.CommitSuccessActivity;
import com.evvelia.kww.fragment.order.MinPriceListActivity;
import com.evvelia.kww.fragment.order.detail.OrderDetailActivity;
import com.evvelia.kww.fragment.order.detail.OrderListDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.InputSelfInfoActivity;
import com.evvelia.kww.fragment.order.orderlist.MoreMinPriceListActivity;
import com.evvelia.kww.fragment.order.orderlist.OrderListActivity;
import com.evvelia.kww.wish.FormHarness;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The old inquiry form with its success page, my lowest-price requests, their quotes and detail. */
public class InquiryTest extends FormHarness {
    /**
     * One number serves both as the login and as the form's phone, so the server's SMS code for it
     * matches what btn_code requested.
     */
    private static final String PHONE = "13700008301";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Fills the old form for car 1002 with a fresh SMS code and sends it. */
    private void send(InputSelfInfoActivity form) {
        // The code is requested (btn_code) before it is typed, because server.smsCode reads the
        // code issued by that request.
        type(form, R.id.et_name, "王先生");
        type(form, R.id.et_phone, PHONE);
        click(form, R.id.btn_code);
        type(form, R.id.et_code, server.smsCode(PHONE));
        click(form, R.id.btn_commit);
    }

    private InputSelfInfoActivity form(int type, int flag) {
        // In these tests, type 2 with flag 0 gives a row whose button reads 查看详情; flag 1 gives
        // 查看更多, which leads to the quotes list.
        return open(InputSelfInfoActivity.class, new Intent().putExtra("type", type).putExtra("productId", "1002").putExtra("flag", flag));
    }

    private View firstRow(MinPriceListActivity list) {
        return row((RecyclerView) list.findViewById(R.id.recyclerView), 0);
    }

    @Test
    public void inquiryChecksItsFieldsThenTheSuccessPageLeadsToTheOrderInMyOrders() {
        loginNew(PHONE);
        InputSelfInfoActivity form = form(0, 0);
        // On an empty form the name is checked first.
        click(form, R.id.btn_commit);
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.et_name, "王先生");
        // With the name typed the form asks for the code, not the phone: the phone field is
        // already filled, which is why it is cleared below to reach the phone message.
        click(form, R.id.btn_commit);
        assertEquals("请输入验证码", lastToast());
        type(form, R.id.et_phone, "");
        click(form, R.id.btn_code);
        assertEquals("请输入手机号", lastToast());
        // send() types the name and phone again, so the cleared field does not matter.
        send(form);

        CommitSuccessActivity done = follow(CommitSuccessActivity.class);
        assertEquals("提交成功", text(done, R.id.main_title));
        click(done, R.id.btn_go_order);
        OrderListDetailActivity detail = follow(OrderListDetailActivity.class);
        assertEquals("待审核", text(detail, R.id.tv_status));
        String car = text(detail, R.id.tv_car_name);
        // The car name is kept so that the order list row can be matched to this order.
        assertTrue(car.contains("A4L"));

        // From here, server replies reach the screens later through the main looper, as they would
        // on a device, while the order list loads.
        repliesOnMainLooper();
        OrderListActivity orders = open(OrderListActivity.class);
        ViewPager pager = orders.findViewById(R.id.viewPage);
        // Page 0 of the pager is the all-orders tab; its fragment's view holds the list.
        View all = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(car, text(row((RecyclerView) all.findViewById(R.id.recyclerView), 0), R.id.tv_car_name));
    }

    @Test
    public void lowestPriceRequestsAreInMyRequestsWithTheirQuotesAndDetail() {
        loginNew(PHONE);
        InputSelfInfoActivity single = form(2, 0);
        send(single);
        MinPriceListActivity mine = follow(MinPriceListActivity.class);
        // The first row is the request just sent.
        View row = firstRow(mine);
        assertEquals("底价已出", text(row, R.id.tv_status));
        assertEquals("查看详情", text(row, R.id.btn_look_more));
        click(row.findViewById(R.id.btn_look_more));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals(text(row, R.id.tv_car_name), text(detail, R.id.tv_car_name));
        click(detail, R.id.btn_contact_shopping);
        // Contacting the shop asks for confirmation first; the positive button must then start a
        // dial intent.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        // A second request, this time with flag 1, on the same car.
        send(form(2, 1));
        row = firstRow(follow(MinPriceListActivity.class));
        assertEquals("查看更多", text(row, R.id.btn_look_more));
        // Switched on before the tap, so the quotes screen fills from replies delivered later.
        repliesOnMainLooper();
        click(row.findViewById(R.id.btn_look_more));
        MoreMinPriceListActivity quotes = follow(MoreMinPriceListActivity.class);
        assertEquals(text(row, R.id.tv_car_name), text(row((RecyclerView) quotes.findViewById(R.id.recyclerView), 0), R.id.tv_car_name));
    }

    @Test
    public void theContactButtonDoesNothingWhileNoDetailHasLoaded() {
        // No order has this id, so the detail never loads.
        OrderDetailActivity none = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "999999"));
        click(none, R.id.btn_contact_shopping);
        // Tapping contact with nothing loaded must open no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
