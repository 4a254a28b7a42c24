/*
 * Checks the two ways to report wrong car info: the feedback screen opened from a car's detail,
 * and the dialog that appears when a call to the shop returns. In both, submit stays disabled
 * until a reason is ticked, a successful submit toasts, and the screen finishes or the dialog
 * closes. The call flow depends on order: grant the permission, tap call, feed the call result
 * back, and idle before reading the latest dialog.
 */
package com.evvelia.kww.cardetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.CarFeedbackActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report wrong car info, on its own screen and in the dialog after calling the shop. */
public class CarFeedbackTest extends DetailHarness {

    @Test
    public void submitWaitsForABoxThenReports() {
        click(detail("1001"), R.id.iv_feedback);
        CarFeedbackActivity f = follow(CarFeedbackActivity.class);
        View submit = f.findViewById(R.id.tv_submit_feedback);
        // Each reason box toggles: the first tap enables submit, and a second tap on the same box
        // unticks it and disables submit again.
        assertFalse(submit.isEnabled());
        click(f, R.id.tv_car_price_realize);
        assertTrue(submit.isEnabled());
        click(f, R.id.tv_car_price_realize);
        assertFalse(submit.isEnabled());
        click(f, R.id.tv_car_source_realize);
        click(submit);
        assertEquals("反馈成功", lastToast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void afterCallingTheShopTheDialogReports() {
        loginAs(BUYER, PASSWORD);
        // The permission is granted up front so that tapping the call item starts an ACTION_CALL
        // intent, as checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        NewVersionCarDetailActivity a = detail("1001");
        click(a, R.id.btn_contact_shopping);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_shop_phone_item_call));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent is handed back as an OK result, and idling runs the posted work, so the
        // newest dialog is now the feedback dialog rather than the phone list.
        shadowOf(a).receiveResult(call, Activity.RESULT_OK, null);
        idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        View submit = feedback.findViewById(R.id.layout_call_phone_shop_feedback_submit_tv);
        assertFalse(submit.isEnabled());
        click(feedback.findViewById(R.id.tv_no_problem));
        assertTrue(submit.isEnabled());
        click(submit);
        assertEquals("反馈成功", lastToast());
        assertFalse(feedback.isShowing());
    }
}
