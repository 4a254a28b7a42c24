/*
 * Connects the three-picture row holder of InformationAdapter to its layout. The constructor,
 * reached through ButterKnife.bind in the holder's constructor, assigns each of eleven holder
 * fields the view found by id in the row, and unbind sets them back to null exactly once.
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

public class InformationAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; it is nulled by unbind.
   */
  private InformationAdapter.ThreePicViewHolder target;

  /**
   * Each lookup throws an IllegalStateException quoting the field name if the id is missing from
   * source or the view is of another class. The three image slots iv_car_1 to iv_car_3 and all
   * label views must therefore exist in the three-picture layout.
   */
  @UiThread
  public InformationAdapter$ThreePicViewHolder_ViewBinding(
      InformationAdapter.ThreePicViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", EaseImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", EaseImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", EaseImageView.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // parent_view is the row container that the adapter attaches its whole-row click listener to.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.ThreePicViewHolder target = this.target;
    // The null check makes unbind single-use: the first call clears target, so a repeat call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; after this the holder can no longer
    // reach its views through them.
    target.tvContent = null;
    target.ivCar1 = null;
    target.ivCar2 = null;
    target.ivCar3 = null;
    target.tvLookCommentNum = null;
    target.tvSource = null;
    target.parentView = null;
    target.labelLayout = null;
    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;
  }
}
