/*
 * Fills the six view fields of a MessageNoticeAdapter.VideoViewHolder from a video news row, and
 * unbind sets each of them back to null. The constructor expects the row's root view as source,
 * and a repeated unbind throws IllegalStateException.
 */
package com.evvelia.kww.bpart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class MessageNoticeAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.VideoViewHolder target;

  @UiThread
  public MessageNoticeAdapter$VideoViewHolder_ViewBinding(MessageNoticeAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same id name iv_car is cast to a plain ImageView here but to EaseImageView in the
    // one-picture binding. Each lookup searches only its own row view, so the two layouts can give
    // that id different view classes.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    // rl_video must be a FrameLayout, or this lookup throws.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvEnterDetail = Utils.findRequiredViewAsType(source, R.id.layout_message_video_item_enter_detail, "field 'tvEnterDetail'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.layout_message_video_item_createtime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCar = null;
    target.rlVideo = null;
    target.tvVideoTime = null;
    target.tvEnterDetail = null;
    target.tvCreateTime = null;
  }
}
