/*
 * Covers the My-tab comment screens under Robolectric through MyTabHarness: CommentActivity, with
 * shop reviews on page 0 and salesperson reviews on page 1, and MyInformationCommentActivity, with
 * received replies on page 0 and the user's own comments on page 1. Tests reach these screens
 * through fromMyTab and read a page's list with list(activity, index), reading it again after
 * every change. The shop review test logs in as a newly created account, so its count starts at
 * zero, while the reply and tab tests use the seeded account. One test checks that destroying the
 * screen while loads are pending raises no RxJava error.
 */
package com.evvelia.kww.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.dealer.details.SalerDetailActivity;
import com.evvelia.kww.fragment.my.comment.CommentActivity;
import com.evvelia.kww.fragment.my.informationcomment.MyInformationCommentActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My reviews of shops and salespeople, my news comments and the replies I received. */
public class CommentsTest extends MyTabHarness {
    /** A seed account with a news comment that another user has replied to. */
    private static final String REPLIED_USER = "13800000004";

    @Test
    public void shopReviewIsListedAndDeleted() {
        loginNew("13700009101");
        // Opens the review form for shop 2 directly, passing the saved login token as an extra.
        PublishCommentActivity review = open(PublishCommentActivity.class,
                new Intent().putExtra("shop", "2").putExtra("token", sp("loginToken")));
        for (int star : new int[]{R.id.item_star_one, R.id.item_star_two, R.id.item_star_three, R.id.item_star_four}) {
            ((SimpleRatingBar) review.findViewById(star)).setRating(4);
        }
        type(review, R.id.editText, "店里很干净");
        click(review, R.id.save_commend_submit);
        CommentActivity mine = fromMyTab(R.id.my_fragment_comment_item, CommentActivity.class);
        RecyclerView list = list(mine, 0);
        // A fresh account holds exactly the one review just submitted.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("店里很干净", text(row(list, 0), R.id.shop_comment_content));
        // Tapping a row asks for confirmation; only the positive button deletes, after which the
        // re-read page-0 list is empty.
        click(row(list, 0));
        Dialog ask = ShadowDialog.getLatestDialog();
        click(((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list(mine, 0).getAdapter().getItemCount());
    }

    @Test
    public void salespersonReviewOpensTheSalesperson() {
        loginAs(BUYER, PASSWORD);
        RecyclerView list = list(fromMyTab(R.id.my_fragment_comment_item, CommentActivity.class), 1);
        click(row(list, 0));
        Intent next = nextStarted();
        assertEquals(SalerDetailActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra falls back to its default when the extra is missing or not a long, so
        // either case fails against 1L.
        assertEquals(1L, next.getLongExtra("salerId", 0));
    }

    @Test
    public void commentTabsMarkThePickedOne() {
        loginAs(REPLIED_USER, PASSWORD);
        // Tab labels are given in page order; the helper checks the picked tab is marked with
        // order_blue.
        assertTabsPicked(open(MyInformationCommentActivity.class).findViewById(R.id.tab), R.color.order_blue, "收到的回复", "我的评论");
        assertTabsPicked(open(CommentActivity.class).findViewById(R.id.tab), R.color.order_blue, "4S店", "销售");
    }

    @Test
    public void leavingMyCommentsWhileTheyLoadKeepsTheAppRunning() {
        loginAs(REPLIED_USER, PASSWORD);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // on a device such an error ends the app
        // Built through a controller so the test drives every lifecycle step itself.
        ActivityController<MyInformationCommentActivity> comments = Robolectric.buildActivity(MyInformationCommentActivity.class).setup();
        repliesOnMainLooper();
        comments.pause().stop().restart().start().resume(); // back from another screen: both lists load again
        comments.pause().stop().destroy();
        idle(); // the replies and comments arrive after the screen is gone
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void replyToAReplyThenDeleteIt() {
        loginAs(REPLIED_USER, PASSWORD);
        MyInformationCommentActivity comments = fromMyTab(R.id.ll_comment, MyInformationCommentActivity.class);
        RecyclerView replies = list(comments, 0);
        // Page 0 holds received replies, and the first is the seeded answer.
        assertEquals("一般一万公里一次。", text(row(replies, 0), R.id.tv_comment_content));
        click(row(replies, 0).findViewById(R.id.btn_reply));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The empty submit is refused with a toast and the same sheet stays usable, so it is
        // filled and submitted again.
        click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals("回复内容不能为空", lastToast());
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("谢谢解答");
        click(sheet.findViewById(R.id.dialog_comment_bt));

        // Reopened from the My tab so page 1 is fetched again with the new reply at the top.
        comments = fromMyTab(R.id.ll_comment, MyInformationCommentActivity.class);
        RecyclerView mine = list(comments, 1);
        assertEquals("谢谢解答", text(row(mine, 0), R.id.tv_comment_content));
        // The own-comment line quotes the replied-to text, the same content checked on page 0,
        // after an @ handle and a colon.
        assertEquals("@车友小李:一般一万公里一次。", text(row(mine, 0), R.id.tv_my_comment_content));
        int before = mine.getAdapter().getItemCount();
        // A long press, not a tap, raises the delete popup; comparing counts before and after
        // keeps other seeded comments from mattering.
        row(mine, 0).performLongClick();
        PopupWindow ask = shadowOf(app).getLatestPopupWindow();
        click(ask.getContentView().findViewById(R.id.btn_delete));
        assertEquals(before - 1, list(comments, 1).getAdapter().getItemCount());
    }
}
