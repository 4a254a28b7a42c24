/*
 * Exercises the tabbed search activity opened directly, with a location city stored just before.
 * Before each test the AppStatusManager status is set to 1. tab switches the search kind by
 * clicking the matching row of the drop-down pop-up behind btn_sort, and listed counts the adapter
 * items of one result list. The tests cover the toasts for missing input, the result handed back
 * from the default tab, and the dealer and news lists.
 */
package com.evvelia.kww.findcar;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.search.SearchPortalActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabbed search portal (new car / dealer / news), which no present screen opens. */
public class SearchPortalTest extends AppHarness {

    @Before
    public void startedFromLauncher() {
        // The status is held by a singleton, so it is set again before every test instead of
        // relying on a value from an earlier one.
        AppStatusManager.getInstance().setAppStatus(1);
    }

    private SearchPortalActivity openPortal(String city) {
        // The city is written to global preferences before the activity is created.
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", city);
        return open(SearchPortalActivity.class);
    }

    /** Picks another tab in the portal's drop-down. */
    private void tab(SearchPortalActivity portal, String label) {
        click(portal, R.id.btn_sort);
        ListView tabs = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Items are compared with equals, so the adapter items must be the label strings
        // themselves; a label that is absent leaves the tab unchanged.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (label.equals(tabs.getItemAtPosition(i))) {
                tabs.performItemClick(tabs.getChildAt(i), i, i);
            }
        }
        idle();
    }

    private int listed(SearchPortalActivity portal, int list) {
        // This counts adapter items, not visible children, so rows that are not laid out still
        // count.
        return ((RecyclerView) portal.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void keywordAndCityNeeded() {
        SearchPortalActivity portal = openPortal("");
        // A search with nothing typed gives the first toast; with a keyword typed but an empty
        // city, the second toast follows.
        click(portal, R.id.search);
        assertEquals("\u8f93\u5165\u54c1\u724c\u3001\u8f66\u7cfb\u3001\u5173\u952e\u8bcd", lastToast());
        type(portal, R.id.search_button, "宝马");
        click(portal, R.id.search);
        assertEquals("\u7a7a\u7a7a\u5982\u4e5f", lastToast());
    }

    @Test
    public void newCarDealerAndNewsTabs() {
        SearchPortalActivity portal = openPortal("北京市");
        type(portal, R.id.search_button, "宝马");
        click(portal, R.id.search);
        // On the default tab, a search ends the screen with result code 1 and the keyword as an
        // extra, and the keyword goes to the head of the saved history.
        assertEquals(1, shadowOf(portal).getResultCode());
        assertEquals("宝马", shadowOf(portal).getResultIntent().getStringExtra("keyword"));
        assertEquals("宝马", SharePreferenceUtils.getSearchHistory(app).get(0));

        // A new portal is opened because the first one has already set its result.
        portal = openPortal("北京市");
        tab(portal, "\u7ecf\u9500\u5546");
        assertEquals("\u7ecf\u9500\u5546", ((android.widget.TextView) portal.findViewById(R.id.btn_sort)).getText().toString());
        type(portal, R.id.search_button, "宝马");
        click(portal, R.id.search);
        // The dealer tab shows its results in its own RecyclerView instead of returning a result.
        assertEquals(1, listed(portal, R.id.xrv_idea_shop));

        tab(portal, "\u8d44\u8baf");
        type(portal, R.id.search_button, "凯美瑞");
        click(portal, R.id.search);
        // Only a lower bound is asserted for the news count here.
        assertTrue(listed(portal, R.id.rv_information) >= 2);
    }

    @Test
    public void aHotSearchInTheNewsTabFindsNews() {
        SearchPortalActivity portal = openPortal("北京市");
        tab(portal, "\u8d44\u8baf");
        android.view.ViewGroup hot = portal.findViewById(R.id.flow_view_group);
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("宝马".equals(((android.widget.TextView) hot.getChildAt(i)).getText().toString())) {
                click(hot.getChildAt(i));
            }
        }
        // Tapping the hot word on the news tab fills the news list with two rows, while the dealer
        // list stays empty.
        assertEquals(2, listed(portal, R.id.rv_information));
        assertEquals(0, listed(portal, R.id.xrv_idea_shop));
    }
}
