/*
 * Tests for my price offers (PriceActivity) and my final-price history (MyHistoryPriceActivity).
 * The tests create data through the app's own forms and check it in the lists: list rows, deleting
 * by long press, the error page and the reload button. Two tests cut the server off while a
 * further page is loading, bring it back, and check that the list gains the failed page instead of
 * skipping it. The final-price test shows a page size of 10 and the offers test a page size of 5.
 */
package com.evvelia.kww.order;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.finalprice.FillOrderPriceActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.fragment.my.historyprice.MyHistoryPriceActivity;
import com.evvelia.kww.fragment.my.price.PriceActivity;
import com.evvelia.kww.wish.FormHarness;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My price offers (list, delete) and my final-price history. */
public class PriceTest extends FormHarness {

    private static int rows(PriceActivity a) {
        // Counts adapter items, not laid-out children, so the layout pass is not needed.
        return ((RecyclerView) a.findViewById(R.id.main_price_list)).getAdapter().getItemCount();
    }

    /** The screen's own view of that id, not one in a list row. */
    private static View own(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anOfferAskedOnACarIsListedAndALongPressDeletesIt() {
        loginNew("13700008401");
        NewVersionCarDetailActivity car = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1001"));
        // The button is looked up with own() from the decor view, so a list row with the same id
        // is never picked instead.
        click(own(car.getWindow().getDecorView(), R.id.btn_get_min_price));
        LeaveMessageActivity ask = follow(LeaveMessageActivity.class);
        // Picks the first message type before the name and phone are filled.
        click(((ViewGroup) ask.findViewById(R.id.fv_leave_message_type)).getChildAt(0));
        type(ask, R.id.et_name, "赵先生");
        type(ask, R.id.et_phone, "13700008401");
        click(ask, R.id.sure);

        PriceActivity offers = open(PriceActivity.class);
        // Exactly one offer: the one just left for car 1001.
        assertEquals(1, rows(offers));
        row((RecyclerView) offers.findViewById(R.id.main_price_list), 0).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The toast reports how many offers were deleted, 1 here.
        assertEquals("已删除1条出价", lastToast());
        // A fresh screen shows 0, so the delete reached the server, not only the adapter.
        assertEquals(0, rows(open(PriceActivity.class)));
    }

    @Test
    public void offersOfAnExpiredLoginSayWhy() {
        repliesOnMainLooper(); // as on a device, where an exception in the reply ends the app
        open(PriceActivity.class);
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void myFinalPricesAreListedAndABillOpensItsPicture() {
        loginAs(BUYER, PASSWORD);
        MyHistoryPriceActivity mine = open(MyHistoryPriceActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_koubei_list);
        // The seeded buyer has at least two final prices.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertFalse(mine.findViewById(R.id.network_error_page_reload_btn).isShown());
        click(row(list, 0).findViewById(R.id.iv_final_price_bill_picture));
        Intent picture = nextStarted();
        assertEquals(ShowImageActivity.class.getName(), picture.getComponent().getClassName());
        // The picture opens in ShowImageActivity, which receives the image as an http URL in the
        // data extra.
        assertTrue(picture.getStringExtra("data").startsWith("http"));
    }

    @Test
    public void offlineFinalPricesShowTheErrorPageAndReloadFetches() {
        loginAs(BUYER, PASSWORD);
        online(false);
        MyHistoryPriceActivity mine = open(MyHistoryPriceActivity.class);
        // Opened offline, the screen shows its network error page in place of the list.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        online(true);
        click(mine, R.id.network_error_page_reload_btn);
        // Once back online, reload hides the error page and fills the list.
        assertEquals(View.GONE, mine.findViewById(R.id.network_error_page_layout).getVisibility());
        assertTrue(((RecyclerView) mine.findViewById(R.id.rv_koubei_list)).getAdapter().getItemCount() >= 2);
    }

    @Test
    public void myFinalPricesThatFailToLoadOnTheWayAreLoadedAgain() throws IOException {
        loginNew("13700008402");
        // Eleven final prices are posted. The first page below shows 10, so the 11th can only come
        // from a second page.
        for (int i = 0; i < 11; i++) {
            FillOrderPriceActivity f = open(FillOrderPriceActivity.class, new Intent().putExtra("vehicleId", "121"));
            type(f, R.id.et_final_price, "12.34");
            click(f, R.id.ll_buy_time);
            // The buy time is set by confirming the date picker.
            click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            click(f, R.id.btn_commit);
        }
        MyHistoryPriceActivity mine = open(MyHistoryPriceActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_koubei_list);
        assertEquals(10, list.getAdapter().getItemCount());
        serverUnreachable(); // for a while
        View reload = mine.findViewById(R.id.network_error_page_reload_btn);
        // Pulls up for more, at most 20 times, until the failed load shows the reload button.
        for (int i = 0; i < 20 && !reload.isShown(); i++) {
            swipe(mine.findViewById(R.id.refresh_layout), -300);
        }
        StandInServer.start(); // the server is reached again
        for (int i = 0; i < 5; i++) {
            swipe(mine.findViewById(R.id.refresh_layout), -300); // pulls for more again instead of tapping reload
        }
        // More pulls after the server is back leave the reload button up; they do not load past
        // the failed page.
        assertTrue(reload.isShown());
        click(reload);
        // 10 + 1 = 11 rows: reload fetches the page that failed.
        assertEquals(11, list.getAdapter().getItemCount()); // the page that failed is not left out
    }

    @Test
    public void offersThatFailToLoadOnTheWayAreLoadedAgain() throws IOException {
        loginNew("13700008403");
        NewVersionCarDetailActivity car = open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", "1001"));
        click(own(car.getWindow().getDecorView(), R.id.btn_get_min_price));
        // The intent that opened the form is kept and copied for each of the six offers.
        Intent asked = started(LeaveMessageActivity.class);
        for (int i = 0; i < 6; i++) {
            LeaveMessageActivity ask = open(LeaveMessageActivity.class, new Intent(asked));
            click(((ViewGroup) ask.findViewById(R.id.fv_leave_message_type)).getChildAt(0));
            type(ask, R.id.et_name, "赵先生");
            type(ask, R.id.et_phone, "13700008403");
            click(ask, R.id.sure);
        }
        repliesOnMainLooper(); // the list asks for more from a timer, as on a device
        PriceActivity offers = open(PriceActivity.class);
        View list = offers.findViewById(R.id.main_price_list);
        // Six offers were left, and the first page shows 5.
        assertEquals(5, rows(offers));
        serverUnreachable(); // for a while
        // The count is saved so that the failure toast can be told apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 10; i++) {
            swipe(list, -300); // to the end, and on for more
        }
        // Waits for the toast the failed load raises.
        await(() -> ShadowToast.shownToastCount() > toasts);
        StandInServer.start(); // the server is reached again
        swipe(list, -300);
        await(() -> rows(offers) > 5);
        // 5 + 1 = 6 rows: the failed page is loaded, not skipped.
        assertEquals(6, rows(offers)); // the page that failed is not left out
    }
}
