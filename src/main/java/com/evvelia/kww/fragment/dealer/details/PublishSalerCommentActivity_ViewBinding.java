/*
 * Wires the comment activity's view fields and click handlers to views found by id under a given
 * root view, and undoes that in unbind. The submit and back views both forward clicks through
 * DebouncingOnClickListener to the activity's onViewClicked. Both views are kept in fields so
 * unbind can detach their listeners.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.xz.hratingbar.HrRatingBar;
import com.evvelia.kww.R;

public class PublishSalerCommentActivity_ViewBinding implements Unbinder {
  private PublishSalerCommentActivity target;

  private View view2131298090;
  private View view2131297475;

  @UiThread
  public PublishSalerCommentActivity_ViewBinding(PublishSalerCommentActivity target) {
    // When only the activity is given, its window's decor view is the root that every id is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSalerCommentActivity_ViewBinding(final PublishSalerCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, and the quoted text names
    // the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    // The submit view is both a field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.sure, "field 'publishCommentTv' and method 'onViewClicked'");
    target.publishCommentTv = Utils.castView(view, R.id.sure, "field 'publishCommentTv'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.activity_publish_saler_comment_content, "field 'contentEdit'", EditText.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.activity_publish_saler_comment_word_number, "field 'tvWordNumber'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.activity_publish_saler_comment_rating_bar, "field 'ratingBar'", HrRatingBar.class);
    // The back view is only a click target, so it is assigned to no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSalerCommentActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.publishCommentTv = null;
    target.lineView = null;
    target.contentEdit = null;
    target.tvWordNumber = null;
    target.ratingBar = null;

    // Detaching the listeners drops the anonymous listeners, which hold references to the
    // activity.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
