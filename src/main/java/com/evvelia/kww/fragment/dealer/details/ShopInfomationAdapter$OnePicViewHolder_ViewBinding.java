/*
 * Binds the fourteen views of a ShopInfomationAdapter.OnePicViewHolder to the views with matching
 * ids under its item view, and releases them again on unbind. The constructor looks up each view
 * under source and assigns it straight into the holder's package-visible fields, so the holder
 * must come from the one-picture layout. unbind works only once: it drops the stored holder first
 * and then nulls each field so the holder no longer keeps the views.
 */
package com.evvelia.kww.fragment.dealer.details;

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

public class ShopInfomationAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, which is how a second unbind is detected.
   */
  private ShopInfomationAdapter.OnePicViewHolder target;

  @UiThread
  public ShopInfomationAdapter$OnePicViewHolder_ViewBinding(ShopInfomationAdapter.OnePicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    // The play-count field is bound to tv_play_num, an id that does not follow the field name.
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvVideoPlayNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    // Both blocks of the layout are bound here, the picture block just above and the video block
    // from here on, because one holder serves both kinds of row.
    target.itemVideoView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_video_view, "field 'itemVideoView'", RelativeLayout.class);
    target.ivVideoCar = Utils.findRequiredViewAsType(source, R.id.iv_video_car, "field 'ivVideoCar'", EaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfomationAdapter.OnePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of running
    // again on an already cleared holder.
    this.target = null;

    target.ivCar = null;
    target.tvContent = null;
    target.tvLookNum = null;
    target.tvVideoPlayNum = null;
    target.tvSource = null;
    target.itemOnePicView = null;
    target.itemVideoView = null;
    target.ivVideoCar = null;
    target.tvTitle = null;
    target.tvVideoTime = null;
    target.labelLayout = null;
    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;
  }
}
