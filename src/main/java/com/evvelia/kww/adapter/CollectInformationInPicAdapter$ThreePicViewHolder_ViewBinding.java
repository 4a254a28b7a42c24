/*
 * Connects a ThreePicViewHolder to the views of an inflated three-picture row by copying eight
 * child views, found by id, into the holder's fields. unbind nulls those fields again and can run
 * only once.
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

public class CollectInformationInPicAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  private CollectInformationInPicAdapter.ThreePicViewHolder target;

  @UiThread
  public CollectInformationInPicAdapter$ThreePicViewHolder_ViewBinding(
      CollectInformationInPicAdapter.ThreePicViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The three image views come from separate ids iv_car_1 to iv_car_3. Each lookup fails with an
    // exception naming the quoted field if its id is absent or the view has another type.
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", EaseImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", EaseImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", EaseImageView.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    // The delete layout id differs from the one-picture row's, so each row layout needs its own
    // id.
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.layout_collection_information_item_threepic_delete_layout, "field 'deleteLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationInPicAdapter.ThreePicViewHolder target = this.target;
    // Calling unbind twice throws. Target is nulled first, so this binding no longer refers to the
    // holder once its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.tvLookCommentNum = null;
    target.tvSource = null;
    target.parentView = null;
    target.deleteLayout = null;
  }
}
