package com.evvelia.kww.share;

import android.content.Intent;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppConstact;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browse events are buffered, sent in a batch to the log collector after five minutes or at the next start. */
public class ExposureLogTest extends AppHarness {

    /** A new app process: nothing buffered in memory yet. */
    @Before
    public void freshProcess() {
        AppConstact.hashMap.clear();
        AppConstact.shopHashMap.clear();
    }

    private void startApp() {
        PreferencesUtils.putBoolean(app, "isFirstOpen", false);
        open(SplashActivity.class);
        while (nextStarted() != null) {
            // the screens the start opens are not followed here
        }
    }

    /** Opens a car's detail and leaves it. */
    private void browse(String carId) {
        ActivityController<NewVersionCarDetailActivity> detail = Robolectric.buildActivity(NewVersionCarDetailActivity.class,
                new Intent(app, NewVersionCarDetailActivity.class).putExtra("carId", carId)).setup();
        idle();
        detail.pause().stop().destroy();
        idle();
    }

    /** The batches the collector received after the first {@code count}, together. */
    private String sentSince(int count) {
        List<String> logs = server.logs();
        return String.join("\n", logs.subList(count, logs.size()));
    }

    @Test
    public void aBrowseIsKeptUntilTheNextStartSendsIt() {
        browse("1004");
        assertTrue(sp("exposure_data").contains("\"data_id\":\"1004\""));
        int sent = server.logs().size();
        startApp();
        assertEquals("", sp("exposure_data"));
        assertTrue(sentSince(sent).contains("\"data_id\":\"1004\""));
    }

    @Test
    public void fiveMinutesAfterTheStartTheBatchIsSentAtOnce() {
        startApp();
        // the start was six minutes ago (the host's wall clock cannot be moved on)
        SharePreferenceUtils.saveToGlobalSp(app, "startAppTime", String.valueOf(System.currentTimeMillis() - Duration.ofMinutes(6).toMillis()));
        int sent = server.logs().size();
        browse("1003");
        assertEquals("", sp("exposure_data"));
        assertTrue(sentSince(sent).contains("\"en\":\"browse_record\",\"view_type\":\"carDetailView\",\"data_id\":\"1003\""));
    }
}
