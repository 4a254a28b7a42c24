/*
 * Checks a trim's final-price history, reached from a car's detail, and the form that submits a
 * new final price. A car id maps to a different vehicle id, which the history and form screens
 * receive as the "vehicleId" extra. The form checks the price first and then the purchase date.
 * Reopening history with the same intent reloads it, and the new price appears as the first row.
 */
package com.evvelia.kww.cardetail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.finalprice.FillOrderPriceActivity;
import com.evvelia.kww.fragment.finalprice.HistoryPriceActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A trim's final-price history, and submitting one's own final price. */
public class FinalPriceTest extends DetailHarness {

    private static RecyclerView rows(HistoryPriceActivity h) {
        return h.findViewById(R.id.rv_history_price);
    }

    @Test
    public void historyListsFinalPricesAndTakesANewOne() {
        loginNew("13700005301");
        tapOwn(detail("1002"), R.id.rl_history_price);
        HistoryPriceActivity h = follow(HistoryPriceActivity.class);
        // Car 1002 opens the history for vehicle "102".
        assertEquals("102", h.getIntent().getStringExtra("vehicleId"));
        int before = rows(h).getAdapter().getItemCount();
        assertTrue(before >= 2);
        // The count shown on the page equals the number of rows.
        assertEquals(String.valueOf(before), text(h, R.id.tv_history_order_number));

        click(h, R.id.tv_fill_order_price);
        FillOrderPriceActivity f = follow(FillOrderPriceActivity.class);
        click(f, R.id.btn_commit);
        assertEquals("请输入成交价", lastToast());
        type(f, R.id.et_final_price, "12.34");
        click(f, R.id.btn_commit);
        assertEquals("请选择购车时间", lastToast());
        click(f, R.id.ll_buy_time);
        // Pressing the dialog's positive button accepts the date the picker opens on.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(f, R.id.btn_commit);
        assertEquals("发布成功", lastToast());
        assertTrue(f.isFinishing());

        HistoryPriceActivity again = open(HistoryPriceActivity.class, h.getIntent());
        assertEquals(before + 1, rows(again).getAdapter().getItemCount());
        // The new row comes first, and its price in units of ten thousand shows as "12.34万".
        assertEquals("12.34万", text(rows(again).getChildAt(0), R.id.item_history_final_price_value));
    }

    @Test
    public void trimWithoutPricesNeedsLoginThenGoesStraightToTheForm() {
        // Car 1011 maps to vehicle "115", which has no prices. Tapping while logged out starts the
        // login screen, and tapping while logged in skips the history and opens the form directly.
        tapOwn(detail("1011"), R.id.rl_history_price);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs(BUYER, PASSWORD);
        tapOwn(detail("1011"), R.id.rl_history_price);
        FillOrderPriceActivity f = follow(FillOrderPriceActivity.class);
        assertEquals("115", f.getIntent().getStringExtra("vehicleId"));
    }
}
