/*
 * Binds the sale-comment row holder to its avatar, name, time, rating bar and content views, and
 * clears them on unbind.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.xz.hratingbar.HrRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class SaleCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleCommentAdapter.ViewHolder target;

  @UiThread
  public SaleCommentAdapter$ViewHolder_ViewBinding(SaleCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", EaseImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The rating bar is looked up by R.id.layout_saler_comment_rating_bar, so the row must carry
    // that id on an HrRatingBar, or this lookup throws when the holder is built.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.layout_saler_comment_rating_bar, "field 'ratingBar'", HrRatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds nothing, and a second unbind fails the null check above.
    this.target = null;

    target.ivHead = null;
    target.userName = null;
    target.tvTime = null;
    target.ratingBar = null;
    target.tvContent = null;
  }
}
