/*
 * Fills the image, title, detail-link and time fields of a MessageNoticeAdapter.OnePicViewHolder
 * from a one-picture news row, and unbind sets them back to null. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.evvelia.kww.bpart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class MessageNoticeAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.OnePicViewHolder target;

  @UiThread
  public MessageNoticeAdapter$OnePicViewHolder_ViewBinding(MessageNoticeAdapter.OnePicViewHolder target,
      View source) {
    this.target = target;

    // The view at iv_car must be an EaseImageView, not just any ImageView, or this lookup throws
    // while the holder is being built.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterDetail = Utils.findRequiredViewAsType(source, R.id.layout_message_one_pic_item_enter_detail, "field 'tvEnterDetail'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.layout_message_one_pic_item_createtime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeAdapter.OnePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvTitle = null;
    target.tvEnterDetail = null;
    target.tvCreateTime = null;
  }
}
