/*
 * Tests for the video detail screen of news 9, opened directly with its newsId. They cover
 * playback on open, pausing and resuming, and the non-Wi-Fi prompt that appears until mobile data
 * is allowed. They also cover the more-videos list and the no-network toast. Every test starts
 * with the static MainActivity.isAllowNetWork flag cleared.
 */
package com.evvelia.kww.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppHarness {

    /** A fresh process: mobile data not yet allowed for videos. */
    @Before
    public void mobileDataNotAllowedYet() {
        // The flag is static, so it survives from one test to the next in the same JVM; clearing
        // it puts the prompt back in play.
        MainActivity.isAllowNetWork = false;
    }

    /** Video 9, opened as from the feed. */
    private VideoDetailActivity video() {
        return open(VideoDetailActivity.class, new Intent().putExtra("newsId", "9"));
    }

    @Test
    public void videoPlaysAndOnMobileDataPlaysOnOnceAllowedAndOffersMoreVideos() {
        VideoDetailActivity video = video();
        assertEquals("保时捷911赛道试驾", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        SampleCoverVideo player = video.findViewById(R.id.video_item_player);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The first tap pauses the video that started on its own when the screen opened.
        click(player.getStartButton());
        assertNotEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        // The flag is still false, so resuming asks first. The video plays again only after the
        // positive button of the tips_not_wifi dialog is pressed.
        click(player.getStartButton());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(video.getString(R.string.tips_not_wifi), shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        click(video, R.id.btn_more_video);
        RecyclerView more = video.findViewById(R.id.rv_more_video);
        more.measure(0, 0);
        more.layout(0, 0, 1080, 8000);
        // The first related video must carry a newsId other than 9; the screen must not reopen the
        // video already showing.
        click(more.getChildAt(0).findViewById(R.id.item_one_pic_view));
        assertNotEquals("9", started(VideoDetailActivity.class).getStringExtra("newsId"));
    }

    @Test
    public void pausedVideoPlaysOnInsteadOfPreparingAgain() {
        // Set to true so that resuming raises no dialog, and the pause/resume pair can be checked
        // on its own.
        MainActivity.isAllowNetWork = true;
        SampleCoverVideo player = video().findViewById(R.id.video_item_player);
        click(player.getStartButton());
        // The resume tap comes straight after the pause, and the player is expected to report
        // PLAYING at once.
        player.getStartButton().performClick();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void playOfflineSaysThereIsNoNetwork() {
        // The connection goes down before the screen opens, so the start button meets the offline
        // case.
        online(false);
        VideoDetailActivity video = video();
        click(((SampleCoverVideo) video.findViewById(R.id.video_item_player)).getStartButton());
        assertEquals(video.getString(R.string.no_net), lastToast());
    }
}
