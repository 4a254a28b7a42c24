/*
 * Connects a OnePicViewHolder to the views of an inflated one-picture row by copying six child
 * views, found by id, into the holder's fields, and clears them again on unbind. The constructor
 * fills every field at once, and unbind can run only once.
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

public class CollectInformationInPicAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  private CollectInformationInPicAdapter.OnePicViewHolder target;

  @UiThread
  public CollectInformationInPicAdapter$OnePicViewHolder_ViewBinding(
      CollectInformationInPicAdapter.OnePicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from source
    // or the view has another type, so the row layout must contain all six ids.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.layout_collection_information_item_delete_layout, "field 'deleteLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationInPicAdapter.OnePicViewHolder target = this.target;
    // A second unbind throws. Target is cleared before the fields, so this binding stops referring
    // to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvContent = null;
    target.tvSource = null;
    target.tvLookNum = null;
    target.itemOnePicView = null;
    target.deleteLayout = null;
  }
}
