/*
 * Binds the three-picture row holder to its seven views by id when constructed, and clears those
 * holder fields on unbind. The holder's fields can be used from construction until unbind, and
 * unbind may be called once per binding.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class RecordInformationInPicAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  private RecordInformationInPicAdapter.ThreePicViewHolder target;

  @UiThread
  public RecordInformationInPicAdapter$ThreePicViewHolder_ViewBinding(
      RecordInformationInPicAdapter.ThreePicViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing or the view has another type. A row layout that lacks any of the seven ids therefore
    // fails when the holder is created, not when a row is bound.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", EaseImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", EaseImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", EaseImageView.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInformationInPicAdapter.ThreePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means unbind already ran, and clearing the reference here sends any repeat
    // call into that check.
    this.target = null;

    target.tvContent = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.tvLookCommentNum = null;
    target.tvSource = null;
    target.parentView = null;
  }
}
