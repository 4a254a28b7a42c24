/*
 * Fills the title, time, three image slots and detail link of a
 * MessageNoticeAdapter.ThreePicViewHolder from a three-picture news row, and unbind sets them back
 * to null. As in the other row bindings, target being null after unbind makes a repeated unbind
 * throw.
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

public class MessageNoticeAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.ThreePicViewHolder target;

  @UiThread
  public MessageNoticeAdapter$ThreePicViewHolder_ViewBinding(MessageNoticeAdapter.ThreePicViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.layout_message_three_pic_item_createtime, "field 'tvCreateTime'", TextView.class);
    // All three image slots must be EaseImageView instances with the ids iv_car_1 to iv_car_3. The
    // adapter fills them in that order from the first three URLs of the item's image list.
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", EaseImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", EaseImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", EaseImageView.class);
    target.tvEnterDetail = Utils.findRequiredViewAsType(source, R.id.layout_message_three_pic_item_enter_detail, "field 'tvEnterDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeAdapter.ThreePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above detect a repeated call.
    this.target = null;

    target.tvTitle = null;
    target.tvCreateTime = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.tvEnterDetail = null;
  }
}
