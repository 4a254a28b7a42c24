/*
 * Connects a CollectVideoAdapter.ViewHolder to the views of an inflated video row by copying seven
 * child views, found by id, into its fields. unbind nulls those fields again and may run only
 * once.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class CollectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectVideoAdapter.ViewHolder target;

  @UiThread
  public CollectVideoAdapter$ViewHolder_ViewBinding(CollectVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if its id is absent from source or
    // the view has another type, so the video row layout must hold all seven ids.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    // rl_iv is looked up as a FrameLayout, so that id must name a FrameLayout despite its prefix.
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.layout_collection_video_item_delete_layout, "field 'deleteLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectVideoAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws. Target is nulled before the fields, so this binding
    // drops its reference to the holder first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvVideoTime = null;
    target.rlIv = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.itemOnePicView = null;
    target.deleteLayout = null;
  }
}
