/*
 * Binds each view field of a RelatedInformationAdapter.ViewHolder to the child view with the
 * matching id in an item layout, and clears those fields again in unbind. The constructor does
 * every lookup at once, so a layout that lacks any of these ids fails when the holder is created
 * rather than later when it is bound. unbind may run only once per instance.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class RelatedInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null to mark the bindings as cleared.
   */
  private RelatedInformationAdapter.ViewHolder target;

  @UiThread
  public RelatedInformationAdapter$ViewHolder_ViewBinding(RelatedInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted field
    // description is used only in the exception message when it is missing or of another type.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.ivAdCar = Utils.findRequiredViewAsType(source, R.id.iv_ad_car, "field 'ivAdCar'", EaseImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'tvAdTip'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    // This field is read from the id item_big_pic_ad_item, and tvVideoSource below from
    // tv_play_num, so renaming either layout id has to be mirrored here.
    target.itemBigPicAdView = Utils.findRequiredViewAsType(source, R.id.item_big_pic_ad_item, "field 'itemBigPicAdView'", RelativeLayout.class);
    target.itemVideoView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_video_view, "field 'itemVideoView'", RelativeLayout.class);
    target.ivVideoCar = Utils.findRequiredViewAsType(source, R.id.iv_video_car, "field 'ivVideoCar'", EaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoSource = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvVideoSource'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  /**
   * Releases the view references; an override of this method must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    RelatedInformationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each instance can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this object no longer reaches the
    // holder or its views.
    this.target = null;

    target.ivCar = null;
    target.ivAdCar = null;
    target.tvContent = null;
    target.tvAdContent = null;
    target.tvLookNum = null;
    target.tvSource = null;
    target.tvAdTip = null;
    target.itemOnePicView = null;
    target.itemBigPicAdView = null;
    target.itemVideoView = null;
    target.ivVideoCar = null;
    target.tvTitle = null;
    target.tvVideoTime = null;
    target.tvVideoSource = null;
    target.labelLayout = null;
    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;
  }
}
