/*
 * Fills the video row holder of InformationAdapter with the eleven views found by id in its
 * inflated layout, and clears them again in unbind. ButterKnife.bind inside the holder constructor
 * locates and calls this class.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class InformationAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; it is null after unbind.
   */
  private InformationAdapter.VideoViewHolder target;

  /**
   * Throws an IllegalStateException naming the field if any id is missing from source or the view
   * found has a different class. ivCar is requested here as a plain ImageView, while the picture
   * holders request EaseImageView for the same id.
   */
  @UiThread
  public InformationAdapter$VideoViewHolder_ViewBinding(InformationAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    // rl_video must be a FrameLayout in the video layout; the adapter puts the click listener that
    // reports code 3 on it.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", FrameLayout.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_video_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_video_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_video_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_video_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.VideoViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's bound fields no longer point at the row's views, and
    // code touching them gets null.
    target.tvContent = null;
    target.ivCar = null;
    target.rlVideo = null;
    target.tvLookCommentNum = null;
    target.tvVideoTime = null;
    target.tvSource = null;
    target.parentView = null;
    target.labelLayout = null;
    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;
  }
}
