/*
 * Binds the comment detail screen's views to fields on CommentDetailActivity with ButterKnife's
 * helpers, and wires three clickable views to its onViewClicked method; unbind reverses both
 * steps. Each lookup throws if the layout lacks the id or the view has the wrong type, so the
 * layout and these fields must stay in step. The binding keeps its own references to the clickable
 * views so that it can remove their listeners later.
 */
package com.evvelia.kww.fragment.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private CommentDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's llBack field holds the same
   * view.
   */
  private View llBackView;

  private View btnReplyView;

  private View llAddCommentView;

  /**
   * Searches the activity's whole window, starting from its decor view.
   */
  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.elvCommentDetail = Utils.findRequiredViewAsType(source, R.id.elv_comment_detail, "field 'elvCommentDetail'", RecyclerView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.eivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'eivHead'", EaseImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // One lookup serves both the field and the click handler, so the view is found once, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps; all three clickable views pass the
    // tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'onViewClicked'");
    target.btnReply = Utils.castView(view, R.id.btn_reply, "field 'btnReply'", TextView.class);
    btnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    // This view is bound for its click only, so the activity has no field for it and the reference
    // here is the only one kept.
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "method 'onViewClicked'");
    llAddCommentView = view;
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
    CommentDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCommentDetail = null;
    target.mainTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.eivHead = null;
    target.line = null;
    target.llBack = null;
    target.ivRight = null;
    target.llRight = null;
    target.sure = null;
    target.btnReply = null;
    target.refreshLayout = null;
    target.bottomView = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnReplyView.setOnClickListener(null);
    btnReplyView = null;
    llAddCommentView.setOnClickListener(null);
    llAddCommentView = null;
  }
}
