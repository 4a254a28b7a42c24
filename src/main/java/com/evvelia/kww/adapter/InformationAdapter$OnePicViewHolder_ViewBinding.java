/*
 * Wires the one-picture row holder of InformationAdapter to its inflated layout, and later
 * releases those references. ButterKnife.bind, called from the holder's constructor, finds this
 * class by the holder's nested class name plus the _ViewBinding suffix and runs its constructor.
 * The constructor looks up each view by id in the row and stores it directly into the holder's
 * fields, and unbind reverses this. The same holder serves one-picture news rows and ad rows, so
 * it carries views for three alternative sub-layouts.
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

public class InformationAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private InformationAdapter.OnePicViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
   * source or the view found is not of the requested class. A layout missing any of these
   * seventeen ids therefore fails when the holder is created, not when it is bound.
   */
  @UiThread
  public InformationAdapter$OnePicViewHolder_ViewBinding(InformationAdapter.OnePicViewHolder target,
      View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.ivAdCar = Utils.findRequiredViewAsType(source, R.id.iv_ad_car, "field 'ivAdCar'", EaseImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.tvTextAdContent = Utils.findRequiredViewAsType(source, R.id.tv_text_ad_content, "field 'tvTextAdContent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'tvAdTip'", TextView.class);
    // The text-ad tip field is read from tv_text_ad_secondtype_tip and the big-picture ad tip from
    // tv_ad_secondtype_tip. The field names do not echo these ids, so match on the id when editing
    // the layout.
    target.tvTextAdTip = Utils.findRequiredViewAsType(source, R.id.tv_text_ad_secondtype_tip, "field 'tvTextAdTip'", TextView.class);
    target.tvBigPicAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_secondtype_tip, "field 'tvBigPicAdTip'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    target.itemTextAdView = Utils.findRequiredViewAsType(source, R.id.item_text_ad_item, "field 'itemTextAdView'", RelativeLayout.class);
    target.bigPicAdItemView = Utils.findRequiredViewAsType(source, R.id.item_big_pic_ad_item, "field 'bigPicAdItemView'", RelativeLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.OnePicViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared before its fields, so the binding drops its own reference
    // first.
    this.target = null;

    // Every field is set back to null; code that dereferences these fields afterwards gets a
    // NullPointerException.
    target.ivCar = null;
    target.ivAdCar = null;
    target.tvContent = null;
    target.tvAdContent = null;
    target.tvTextAdContent = null;
    target.tvSource = null;
    target.tvAdTip = null;
    target.tvTextAdTip = null;
    target.tvBigPicAdTip = null;
    target.tvLookNum = null;
    target.itemOnePicView = null;
    target.itemTextAdView = null;
    target.bigPicAdItemView = null;
    target.labelLayout = null;
    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;
  }
}
