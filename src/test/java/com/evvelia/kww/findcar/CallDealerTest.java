/*
 * Opens the first car of the find-car list on its detail page and presses the contact button. For
 * a logged-in buyer, the call item of the phone dialog requests CALL_PHONE. The test replies to
 * that request directly through onRequestPermissionsResult, first with a denial and then with a
 * grant, and expects a toast and then an ACTION_CALL intent to the number the dialog showed. For a
 * logged-out user, the same button starts LoginActivity.
 */
package com.evvelia.kww.findcar;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Call the dealer selling a car of the 找车 list, from the car's page. */
public class CallDealerTest extends FindCarHarness {

    private NewVersionCarDetailActivity openFirstCar() {
        openFindCar("北京市");
        // The first laid-out row is clicked, and started then gives the intent that opens the
        // car's detail page.
        click(((RecyclerView) find(R.id.fragment_new_find_car_search_cars_rv)).getChildAt(0));
        return open(NewVersionCarDetailActivity.class, started(NewVersionCarDetailActivity.class));
    }

    @Test
    public void callAsksForThePhonePermission() {
        loginAs(BUYER, PASSWORD);
        NewVersionCarDetailActivity car = openFirstCar();
        click(car, R.id.btn_contact_shopping);
        Dialog phones = ShadowDialog.getLatestDialog();
        // The number is read from the dialog before calling, so the dial intent can be compared
        // with it.
        String number = ((TextView) phones.findViewById(R.id.layout_shop_phone_item_number)).getText().toString();
        click(phones.findViewById(R.id.layout_shop_phone_item_call));
        ShadowActivity.PermissionsRequest asked = shadowOf(car).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The request code and permissions of the real request are replayed with a denial, as if
        // the user refused the system prompt.
        car.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨号权限后再试", lastToast());

        // The permission is granted on the application before the granted result arrives, so any
        // permission check the activity makes agrees with that result.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        car.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void loggedOutCallAsksToLogIn() {
        NewVersionCarDetailActivity car = openFirstCar();
        // Every intent started so far is read and discarded, so the next one read can only come
        // from the contact button.
        while (nextStarted() != null) {
            idle();
        }
        click(car, R.id.btn_contact_shopping);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
