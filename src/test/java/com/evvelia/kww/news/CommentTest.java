/*
 * Robolectric tests for comments and replies on article 3 and video 9. write() opens the comment
 * sheet through a tap, types into the latest dialog and sends; rowWith() lays a list out tall and
 * looks for the row that shows a given text. Replies go through seedCommentDetail, which taps the
 * reply button on the seed comment and opens the CommentDetailActivity that this starts. Texts
 * carry System.nanoTime() so each run sends text no earlier run sent, and the row found is the one
 * just written.
 */
package com.evvelia.kww.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evvelia.kww.AppHarness;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.CommentDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CommentTest extends AppHarness {

    /** A comment of another user on article 3, which has a reply. */
    private static final String SEED = "混动车多久做一次保养？";

    /**
     * Article 3 is the one that holds the SEED comment.
     */
    private InformationTextDetailActivity article() {
        return open(InformationTextDetailActivity.class, new Intent().putExtra("newsId", "3"));
    }

    /** The row of a list (laid out as on a tall screen) whose view of that id shows the text, or null. */
    private static View rowWith(ViewGroup list, int id, String text) {
        // measure(0, 0) asks for an unspecified size in both directions; the layout that follows,
        // 20000 pixels tall, creates child views for more rows than a phone screen would show, so
        // the loop can find rows further down. It returns null when no row matches, and callers
        // that chain findViewById on the result then fail with a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the write sheet with the tap and sends the text in it. */
    private void write(Activity screen, int opener, String text) {
        click(screen, opener);
        // The sheet is the latest dialog shown, so the tap above must open it directly.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        click(sheet.findViewById(R.id.dialog_comment_bt));
    }

    private CommentDetailActivity seedCommentDetail(InformationTextDetailActivity article) {
        // The seed comment has a reply, so its reply button starts the detail screen that is then
        // opened.
        click(rowWith(article.findViewById(R.id.elv_comment), R.id.tv_comment_content, SEED).findViewById(R.id.btn_reply));
        return open(CommentDetailActivity.class, started(CommentDetailActivity.class));
    }

    @Test
    public void commentOnAnArticleIsListed() {
        loginAs(BUYER, PASSWORD);
        InformationTextDetailActivity article = article();
        String words = "油电混动确实省油 " + System.nanoTime();
        write(article, R.id.ll_add_comment, words);
        assertEquals("评论成功", lastToast());
        assertNotNull(rowWith(article.findViewById(R.id.elv_comment), R.id.tv_comment_content, words));
    }

    @Test
    public void replyToACommentIsListedInItsReplies() {
        loginAs(BUYER, PASSWORD);
        CommentDetailActivity detail = seedCommentDetail(article());
        String words = "按手册五千公里也可以 " + System.nanoTime();
        write(detail, R.id.ll_add_comment, words);
        assertEquals("回复成功", lastToast());
        assertNotNull(rowWith(detail.findViewById(R.id.elv_comment_detail), R.id.tv_content, words));
    }

    @Test
    public void replyAfterLoadingMoreRepliesIsListedOnce() {
        loginAs(BUYER, PASSWORD);
        CommentDetailActivity detail = seedCommentDetail(article());
        RecyclerView replies = detail.findViewById(R.id.elv_comment_detail);
        // The reply count is taken before the pull, to compare against after the reply.
        int shown = replies.getAdapter().getItemCount();
        View pull = detail.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // An upward drag from 10 pixels above the bottom to 400 pixels above it (390 pixels) at x
        // 10 asks the refresh layout to load more.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, pull.getHeight() - 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, pull.getHeight() - 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, pull.getHeight() - 400, 0));
        idle();
        write(detail, R.id.ll_add_comment, "四十公里也行 " + System.nanoTime());
        // Since it compares with the count before the pull, the check holds only when the pull
        // adds no rows and the reply adds exactly one.
        assertEquals(shown + 1, replies.getAdapter().getItemCount());
    }

    @Test
    public void emptyCommentAndReplyAreRefused() {
        loginAs(BUYER, PASSWORD);
        InformationTextDetailActivity article = article();
        // Whitespace alone is refused for a comment, and an empty string for a reply.
        write(article, R.id.ll_add_comment, "  ");
        assertEquals("评论内容不能为空", lastToast());
        write(seedCommentDetail(article), R.id.ll_add_comment, "");
        assertEquals("回复内容不能为空", lastToast());
    }

    @Test
    public void videoCommentsReadOnThenBackFromAnotherScreenAreListedOnce() {
        loginAs(BUYER, PASSWORD);
        // A controller is kept so the lifecycle can be driven again at the restart below.
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(app, VideoDetailActivity.class).putExtra("newsId", "9")).setup();
        VideoDetailActivity video = screen.get();
        // Eleven comments, so that the group count after loading can be more than 10.
        for (int i = 0; i < 11; i++) {
            write(video, R.id.ll_add_comment, "第" + i + "条 " + System.nanoTime());
        }
        View pull = video.findViewById(R.id.refresh_layout);
        // A 40000-pixel height lets the layout hold every comment row at once.
        pull.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 1080, 40000);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at y 20000, then MOVE and UP at y 19700, all with the same time: a 300-pixel
            // upward drag at x 540 that loads more.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 540, action == MotionEvent.ACTION_DOWN ? 20000 : 19700, 0));
        }
        idle();
        ExpandableListView comments = video.findViewById(R.id.elv_comment);
        assertTrue(comments.getExpandableListAdapter().getGroupCount() > 10);
        // Coming back from another screen makes the comments load again, which is where duplicates
        // could appear.
        screen.pause().stop().restart().start().resume();
        idle();
        List<String> shown = new ArrayList<>();
        comments.measure(0, 0);
        comments.layout(0, 0, 1080, 20000);
        for (int i = 0; i < comments.getChildCount(); i++) {
            shown.add(((TextView) comments.getChildAt(i).findViewById(R.id.tv_comment_content)).getText().toString());
        }
        // A LinkedHashSet keeps the first of each text in order, so the lists are equal only when
        // no comment text repeats.
        assertEquals(new ArrayList<>(new LinkedHashSet<>(shown)), shown);
    }

    @Test
    public void loggedOutCommentAndReplyOpenLogin() {
        InformationTextDetailActivity article = article();
        // Without a login, both the comment opener and the seed comment's reply button must start
        // LoginActivity.
        click(article, R.id.ll_add_comment);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(rowWith(article.findViewById(R.id.elv_comment), R.id.tv_comment_content, SEED).findViewById(R.id.btn_reply));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
