/*
 * Robolectric tests for the home news tab, run as a user located in Beijing. feed() starts the app
 * from the launcher, opens the main screen and digs through the home's child fragments to reach
 * the news list. row() lays that list out so that its rows exist. The tests tap rows and check
 * which screen was started with which newsId. In the video list, they check that the tapped video
 * plays and that the next one takes over after a scroll.
 */
package com.evvelia.kww.news;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.NewHomeFragment;
import com.evvelia.kww.fragment.home.information.AutoPlayRecyclerViewActivity;
import com.evvelia.kww.fragment.home.information.InformationFragment;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import com.evvelia.kww.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class NewsFeedTest extends AppHarness {

    /** The app started from its launcher, Beijing located: home → 资讯. */
    private RecyclerView feed() {
        relaunch(null);
        // The city goes into the global preferences before MainActivity is opened, so it is
        // already in place when the screen is created.
        SharePreferenceUtils.saveToGlobalSp(app, "locationCity", "北京市");
        // Opens MainActivity with the very intent the relaunch started, rather than with a blank
        // one.
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        // The news list sits two fragment levels down: InformationFragment is a child of
        // NewHomeFragment, not a top-level fragment of the activity.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof NewHomeFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof InformationFragment) {
                        return f.getView().findViewById(R.id.home_strictly_recyclerView);
                    }
                }
            }
        }
        // Reached when either the home fragment or its news child is missing, so a test fails here
        // instead of with a null view.
        throw new AssertionError("no news tab");
    }

    /** A row of the list, laid out as on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has no children, and getChildAt would
        // return null.
        list.measure(0, 0);
        // A 20000 px tall box fits every row at once. The list is not scrolled, so the child index
        // equals the adapter position.
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position);
    }

    /** The screen was started for that news item (logged out, the home also asks to log in after 3 s). */
    private void assertOpened(Class<? extends Activity> screen, String newsId) {
        // started(screen) is the intent that launched that screen. Only its newsId extra is
        // compared.
        assertEquals(newsId, started(screen).getStringExtra("newsId"));
    }

    @Test
    public void videoListPlaysTheTappedVideoAndTheNextWhenScrolledTo() {
        RecyclerView news = feed();
        click(row(news, 1).findViewById(R.id.rl_video));
        AutoPlayRecyclerViewActivity videos = open(AutoPlayRecyclerViewActivity.class, started(AutoPlayRecyclerViewActivity.class));
        RecyclerView list = videos.findViewById(R.id.list_item_recycler);
        assertEquals("保时捷911赛道试驾", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player(list, 0).getCurrentState());
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, player(list, 1).getCurrentState());

        // Scrolls down by exactly one row height, so that the second video takes the first one's
        // place.
        list.smoothScrollBy(0, list.getChildAt(0).getHeight());
        // Each pass moves the shadow clock one 16 ms frame and idles the looper. The loop stops at
        // idle or after 200 frames, which is 200 × 16 = 3200 ms.
        for (int frame = 0; frame < 200 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            idle();
        }
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player(list, 1).getCurrentState());
    }

    private static SampleCoverVideo player(RecyclerView list, int position) {
        // Looks the row up by adapter position, not by child index, so it still finds row 1 after
        // the scroll has shifted the children.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_item_player);
    }

    @Test
    public void homeNewsTabListsNewsThatOpenArticlesVideosAndTheVideoList() {
        RecyclerView news = feed();
        assertEquals("北京朝阳奥迪4S店春季试驾会", ((TextView) row(news, 0).findViewById(R.id.tv_content)).getText().toString());
        click(row(news, 0).findViewById(R.id.item_one_pic_view));
        assertOpened(InformationTextDetailActivity.class, "10");

        assertEquals("保时捷911赛道试驾", ((TextView) row(news, 1).findViewById(R.id.tv_content)).getText().toString());
        click(row(news, 1).findViewById(R.id.tv_content));
        assertOpened(VideoDetailActivity.class, "9");
        click(row(news, 1).findViewById(R.id.rl_video));
        assertOpened(AutoPlayRecyclerViewActivity.class, "9");
    }
}
