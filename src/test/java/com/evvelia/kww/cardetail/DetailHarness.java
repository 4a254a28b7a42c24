package com.evvelia.kww.cardetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;

/** What the car-detail tests share: the detail screen as a car item opens it. */
abstract class DetailHarness extends AppHarness {

    NewVersionCarDetailActivity detail(String carId) {
        return open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", carId));
    }

    /** Opens the screen the app started last, with the intent it was started with. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Taps the screen's own view of that id, not one of the same id in a row of its lists (the similar cars). */
    void tapOwn(Activity a, int id) {
        click(own(a.getWindow().getDecorView(), id));
    }

    private static View own(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
