/*
 * Covers the whole-search screen reached from the find-car tab: empty and brand searches, the
 * history cap, dealer and news results, paging, late replies and a failed page load. openSearch
 * keeps the intent the tab started, so a result can later be handed back with returnFrom.
 * searchFor types the words and sends an enter key press as a down and an up event. more scrolls
 * the news list as far as it goes and swipes once more. news and shown read the list size and a
 * label.
 */
package com.evvelia.kww.findcar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.login.LoginActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The whole search opened from the 找车 tab, with its history and hot words. */
public class SearchTest extends FindCarHarness {
    /**
     * search is the screen under test, and openSearch replaces it; opened is kept so that its
     * result can be returned to the tab.
     */
    private WholeSearchActivity search;
    private Intent opened;

    private void openSearch() {
        openFindCar("北京市");
        click(find(R.id.find_car_seek));
        // The started intent is taken and passed to open, so the activity receives the extras the
        // tab put in it.
        opened = nextStarted();
        search = open(WholeSearchActivity.class, opened);
    }

    /** Types the words and presses the keyboard's enter key. */
    private void searchFor(String words) {
        type(search, R.id.search_button, words);
        EditText box = search.findViewById(R.id.search_button);
        // Both a down and an up event are sent, so a listener reacting to either action sees one
        // press.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Scrolls the news to their end and pulls up from there, as a user asking for more does. */
    private void more() {
        View news = search.findViewById(R.id.activity_home_whole_search_layout_news_rv);
        // The loop is capped at 20 swipes, so a list that never reports its end cannot loop
        // without limit.
        for (int i = 0; i < 20 && news.canScrollVertically(1); i++) {
            swipeUp(search.getWindow().getDecorView());
        }
        swipeUp(search.getWindow().getDecorView());
    }

    private int news() {
        return ((RecyclerView) search.findViewById(R.id.activity_home_whole_search_layout_news_rv)).getAdapter().getItemCount();
    }

    private String shown(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    @Test
    public void brandFoundGoesBackToTheList() {
        openSearch();
        assertTrue(((ViewGroup) search.findViewById(R.id.flow_view_group_current_hot_search)).getChildCount() > 0);
        // An empty query only shows a toast and saves nothing, which is why the history holds
        // exactly one entry after the next search.
        searchFor("");
        assertEquals("请输入要搜索的内容", lastToast());

        searchFor("宝马");
        assertEquals(Arrays.asList("宝马"), SharePreferenceUtils.getSearchHistory(app));
        assertEquals("宝马", ((android.widget.TextView) search.findViewById(R.id.tv_search_brand)).getText().toString());
        click(search, R.id.search_brand_layout);
        // Clicking the brand card sets result code 1; returnFrom then delivers it to the tab,
        // which must list only that brand's four cars.
        assertEquals(1, org.robolectric.Shadows.shadowOf(search).getResultCode());
        returnFrom(search, opened);
        assertEquals(4, cars().size());
        for (String car : cars()) {
            assertTrue(car, car.startsWith("宝马 "));
        }
    }

    @Test
    public void historyKeepsEightAndClears() {
        openSearch();
        // Nine searches are made against an eight-entry cap, so the oldest, a1, is dropped and the
        // newest, a9, comes first.
        for (String words : new String[]{"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9"}) {
            searchFor(words);
        }
        assertEquals(8, SharePreferenceUtils.getSearchHistory(app).size());
        assertEquals("a9", SharePreferenceUtils.getSearchHistory(app).get(0));
        // Clearing the box brings back the history chips, one for each stored entry.
        type(search, R.id.search_button, "");
        assertEquals(8, ((ViewGroup) search.findViewById(R.id.flow_view_group_history_content)).getChildCount());

        // The history is checked only after the second click, so the first click alone is not
        // expected to empty it.
        click(search, R.id.clear_history_search_content);
        click(search, R.id.clear_history_search_content);
        assertEquals(0, SharePreferenceUtils.getSearchHistory(app).size());
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void dealerFoundAsksLoggedOutUserToLogIn() {
        openSearch();
        searchFor("北京");
        tap(search, "北京朝阳奥迪4S店");
        // With no user logged in, tapping a dealer result starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newWordsAfterMoreReplaceTheResults() {
        openSearch();
        searchFor("奥迪");
        // A search after paging must replace the list: three news rows for the first word, then
        // exactly two for the second, not rows added to the earlier ones.
        assertEquals(3, news());
        more();
        searchFor("宝马");
        assertEquals("宝马", shown(R.id.tv_search_brand));
        assertEquals(2, news());
    }

    @Test
    public void tappedWordsAfterMoreReplaceTheResults() {
        openSearch();
        searchFor("宝马");
        searchFor("奥迪");
        more();
        click(search, R.id.iv_clear_content);
        tap(search, "宝马"); // the history chip
        assertEquals("宝马", shown(R.id.tv_search_brand));
        assertEquals(2, news());

        more();
        tap(search, "宝马X3"); // the hot chip
        // A hot model chip searches brand and model together and shows both in the brand-model
        // label.
        assertEquals("宝马 宝马X3", shown(R.id.tv_search_brand_model));
        assertEquals(1, news());

        more();
        type(search, R.id.search_button, "911");
        tap(search, "搜索\u201C911\u201D"); // the suggestion row that searches the words
        assertEquals("保时捷 911", shown(R.id.tv_search_brand_model));
        assertEquals(1, news());
    }

    @Test
    public void wordsWithoutNewsShowNoEarlierNews() {
        openSearch();
        searchFor("奥迪");
        assertEquals(3, news());
        searchFor("本田");
        assertEquals("本田", shown(R.id.tv_search_brand));
        assertEquals(0, news());
    }

    @Test
    public void closedBeforeTheReplyComes() {
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        // Replies go to the main looper here, so the search started on creation is answered only
        // at the idle below, after the screen is destroyed.
        repliesOnMainLooper();
        List<Throwable> crashes = new ArrayList<>(); // what a device's main thread would die of
        // RxJava passes errors it cannot deliver to this handler, so collecting them turns a crash
        // into an assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        ActivityController<WholeSearchActivity> screen = Robolectric.buildActivity(WholeSearchActivity.class,
                new Intent(app, WholeSearchActivity.class).putExtra("searchLabel", "宝马")).create().start().resume();
        screen.pause().stop().destroy(); // left at once, while the search it started runs
        idle(); // the search's reply reaches the closed screen
        // Comparing with an empty list prints any collected throwables if the assertion fails.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void moreThatFailsIsShownAndReloads() throws IOException {
        openSearch();
        searchFor("奥迪");
        // With the server unreachable, the next-page request fails; the refresh layout must end in
        // state None and the error page must show.
        serverUnreachable();
        more();
        assertEquals(RefreshState.None, ((SmartRefreshLayout) search.findViewById(R.id.refresh_layout)).getState());
        assertEquals(View.VISIBLE, search.findViewById(R.id.network_error_page_layout).getVisibility());
        // After the server is started again, reload shows the list and fetches the first page
        // afresh: three rows, not rows added to the earlier ones.
        StandInServer.start();
        click(search, R.id.network_error_page_reload_btn);
        assertEquals(View.VISIBLE, search.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(3, news());
    }

    @Test
    public void modelCardGivesBackTheRepliedBrandAndModel() {
        openSearch();
        // no brand or model of the stand-in holds a space: such a reply is handed over as the presenter does
        search.wholeSearchSuccess(new Gson().fromJson("{code:0,data:{model:{brand:'Land Rover',model:'Range Rover Velar'}}}", WholeSearchBean.class));
        // The label joins brand and model with one space, while the result extras keep them apart,
        // so a brand of several words must come back whole.
        assertEquals("Land Rover Range Rover Velar", shown(R.id.tv_search_brand_model));
        click(search, R.id.search_model_layout);
        assertEquals("Land Rover", shadowOf(search).getResultIntent().getStringExtra("brand"));
        assertEquals("Range Rover Velar", shadowOf(search).getResultIntent().getStringExtra("model"));
    }
}
