/*
 * Binds the eleven views of a ShopInfomationAdapter.ThreePicViewHolder to views found by id under
 * its item view, and releases them on unbind. The constructor stores the holder and fills each
 * field from source, failing at the first id that the three-picture layout lacks. unbind may run
 * once: it nulls the stored holder and then every field.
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

public class ShopInfomationAdapter$ThreePicViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check in unbind relies on that.
   */
  private ShopInfomationAdapter.ThreePicViewHolder target;

  @UiThread
  public ShopInfomationAdapter$ThreePicViewHolder_ViewBinding(ShopInfomationAdapter.ThreePicViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, and the quoted field name appears in
    // the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", EaseImageView.class);
    target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", EaseImageView.class);
    target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", EaseImageView.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    // The label views use three-pic ids that differ from the one-pic ids, so this layout must
    // define its own set.
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_first_label, "field 'firstLabel'", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_second_label, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_three_pic_third_label, "field 'thirdLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfomationAdapter.ThreePicViewHolder target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
