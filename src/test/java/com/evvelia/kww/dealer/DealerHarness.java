/*
 * Test support for the dealer-part tests, built on AppHarness. Before each test,
 * repliesOnMainLooper is called. A test then usually calls dealerTab, which logs in as the seed
 * salesperson, opens MainActivity and clicks a bottom tab. Each later screen is reached through
 * follow, which takes the intent the app last started, checks its target class and opens that
 * activity with it. The row-tapping helpers cover both RecyclerView and ListView, and sharePick
 * uses the ListView one to choose a platform on the newest alert dialog.
 */
package com.evvelia.kww.dealer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.other.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/** What the dealer-part tests share: the salesperson's MainActivity and its tabs. */
abstract class DealerHarness extends AppHarness {

    /**
     * Runs before every test in the dealer part, so each one starts with repliesOnMainLooper
     * already called and before any screen is opened.
     */
    @Before
    public void repliesAfterTheScreen() {
        repliesOnMainLooper();
    }

    /** Logs in as the seed salesperson and opens MainActivity on one of the dealer tabs. */
    MainActivity dealerTab(int tab) {
        loginAs(SALESPERSON, PASSWORD);
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        return main;
    }

    /**
     * Hidden fragments are skipped, so only the visible fragment of the given type is returned; if
     * no visible fragment of that type exists, the test fails.
     */
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Opens the screen the app started last, with the intent it was started with. */
    <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        // The target class is checked before the activity is opened, so a wrong screen fails here
        // with both class names rather than failing later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static String text(View v) {
        // This cast also works for inputs such as the auto-reply field, because an EditText is a
        // TextView; any view that is not a TextView throws ClassCastException.
        return ((TextView) v).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; such a row
        // is then created and bound straight from the adapter, so the click still reaches the
        // handler that row binds.
        if (row == null) {
            RecyclerView.Adapter adapter = list.getAdapter();
            row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
        }
        click(row.itemView);
    }

    void tapRow(ListView list, int position) {
        // The row view is built fresh from the adapter, and the position is also passed as the
        // item id. idle then lets the work the click posted run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps a platform on the share board the app opened last. */
    void sharePick(String label) {
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = board.getListView();
        // Items are compared through String.valueOf, and the first exact match is tapped; a label
        // not on the board fails the test and names the label.
        for (int i = 0; i < items.getCount(); i++) {
            if (label.equals(String.valueOf(items.getItemAtPosition(i)))) {
                tapRow(items, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " on the share board");
    }
}
