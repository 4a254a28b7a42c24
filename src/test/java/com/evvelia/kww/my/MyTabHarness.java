package com.evvelia.kww.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;

import org.junit.Before;

import static org.junit.Assert.assertEquals;

/** What the My-tab tests share: the app past its splash screen, the My tab and the screens it opens. */
abstract class MyTabHarness extends AppHarness {

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(1);
    }

    protected MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_bottom_tab_my);
        return main;
    }

    /** Taps an entry of the My tab and opens the screen it starts, which must be of the given type. */
    protected <T extends Activity> T fromMyTab(int item, Class<T> type) {
        click(myTab(), item);
        return follow(type);
    }

    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return open(type, next);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A list laid out on a phone-sized screen, so that its rows exist. */
    protected static RecyclerView list(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (RecyclerView) list;
    }

    /** A page (0, 1, ...) of a tabbed screen, as its pager holds it. */
    protected static View page(Activity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.viewPage);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** The list on a page of a tabbed screen. */
    protected static RecyclerView list(Activity screen, int page) {
        return list(page(screen, page).findViewById(R.id.main_collect_list));
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
