/*
 * Fills the view fields of one CommentDetailAdapter.ViewHolder by looking up each view by id under
 * the row's root view, and sets them back to null on unbind. The constructor fills all nine fields
 * at once. unbind may run only once per binding, because it clears target first and a second call
 * finds it null and throws.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class CommentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets this to null to mark the binding as
   * cleared.
   */
  private CommentDetailAdapter.ViewHolder target;

  @UiThread
  public CommentDetailAdapter$ViewHolder_ViewBinding(CommentDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the quoted field name
    // goes into the error raised when the view is missing or has another type, so a row layout
    // lacking any of these ids fails while the holder is being built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", TextView.class);
    target.eivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'eivHead'", EaseImageView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.rlTo = Utils.findRequiredViewAsType(source, R.id.rl_to, "field 'rlTo'", RelativeLayout.class);
    target.tvToUserName = Utils.findRequiredViewAsType(source, R.id.tv_to_user_name, "field 'tvToUserName'", TextView.class);
    target.tvToContent = Utils.findRequiredViewAsType(source, R.id.tv_to_content, "field 'tvToContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailAdapter.ViewHolder target = this.target;
    // The holder is read into a local and this.target cleared before the fields are nulled, so a
    // repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnReply = null;
    target.eivHead = null;
    target.rlComment = null;
    target.rlTo = null;
    target.tvToUserName = null;
    target.tvToContent = null;
  }
}
