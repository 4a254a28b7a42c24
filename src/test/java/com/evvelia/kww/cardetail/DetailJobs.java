package com.evvelia.kww.cardetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvelia.kww.JobHarness;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;

/** What the car-detail job tests share: the detail screen as a car item opens it. */
abstract class DetailJobs extends JobHarness {

    NewVersionCarDetailActivity detail(String carId) {
        return open(NewVersionCarDetailActivity.class, new Intent().putExtra("carId", carId));
    }

    /** Opens the screen the app started last, with the intent it was started with. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
