/*
 * Binds the rating screen's title, avatar, name, two rating bars, comment box and submit button to
 * its fields. Clicks on the submit button and the back row both go to onViewClicked(View), which
 * tells them apart by id. Lookups search the given root, or the window decor view by default.
 * unbind clears every field and both listeners, and it may be called only once.
 */
package com.evvelia.kww.chat.activity.commentsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

public class CommentSaleManActivity_ViewBinding implements Unbinder {
  private CommentSaleManActivity target;

  /**
   * Holds the submit button view so unbind can remove its listener. The next field does the same
   * for the back row.
   */
  private View view2131296527;

  private View view2131297475;

  @UiThread
  public CommentSaleManActivity_ViewBinding(CommentSaleManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSaleManActivity_ViewBinding(final CommentSaleManActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", EaseImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", SimpleRatingBar.class);
    target.srbInfoTrue = Utils.findRequiredViewAsType(source, R.id.srb_info_true, "field 'srbInfoTrue'", SimpleRatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // The submit button is both a bound field and a click source, so it is looked up once. It is
    // then cast to TextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit_comment, "field 'btnCommitComment' and method 'onViewClicked'");
    target.btnCommitComment = Utils.castView(view, R.id.btn_commit_comment, "field 'btnCommitComment'", TextView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler switch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, on either view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSaleManActivity target = this.target;
    // A repeat call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.head = null;
    target.name = null;
    target.score = null;
    target.srbInfoTrue = null;
    target.etCommentContent = null;
    target.btnCommitComment = null;

    // Both listeners are removed before the references are dropped, so neither view keeps calling
    // into the unbound activity.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
