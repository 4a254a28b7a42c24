/*
 * Checks the full-configuration screen for car 1001. It is reached either from the detail screen's
 * config button or opened directly with a "carId" extra. The count helper reads how many items a
 * RecyclerView's adapter holds: one list holds the groups and the other holds the parameters. When
 * offline, an error page shows, and it gives way to the same list once the reload button is tapped
 * while online.
 */
package com.evvelia.kww.cardetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.AllConfigActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The full configuration of a car. */
public class AllConfigTest extends DetailHarness {

    /**
     * Casts the view of that id to RecyclerView and asks its adapter, so the adapter must already
     * be set.
     */
    private static int count(AllConfigActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void allConfigListsEveryGroupAndParameter() {
        click(detail("1001"), R.id.btn_all_config);
        AllConfigActivity a = follow(AllConfigActivity.class);
        // The server data for car 1001 gives six groups and eighteen parameter rows.
        assertEquals(6, count(a, R.id.activity_all_config_title_rv));
        assertFalse(a.findViewById(R.id.network_error_page_reload_btn).isShown());
        assertEquals(18, count(a, R.id.activity_all_config_recyclerview));
    }

    @Test
    public void offlineConfigShowsTheErrorPage() {
        online(false);
        AllConfigActivity a = open(AllConfigActivity.class, new Intent().putExtra("carId", "1001"));
        assertEquals("似乎已断开与互联网的连接。", lastToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.network_error_page_layout).getVisibility());
        online(true);
        click(a, R.id.network_error_page_reload_btn);
        // Reloading after going back online hides the error layout and fills the list with the
        // same eighteen rows, so the reload fetches the data again.
        assertEquals(View.GONE, a.findViewById(R.id.network_error_page_layout).getVisibility());
        assertEquals(18, count(a, R.id.activity_all_config_recyclerview));
    }
}
