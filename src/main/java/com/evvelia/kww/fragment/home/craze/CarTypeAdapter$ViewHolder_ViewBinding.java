/*
 * Binds the name text, image container and image of one car-type tile to
 * CarTypeAdapter.ViewHolder, and nulls the three fields on unbind.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class CarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarTypeAdapter.ViewHolder target;

  @UiThread
  public CarTypeAdapter$ViewHolder_ViewBinding(CarTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.layout_car_type_item_name, "field 'tvCarTypeName'", TextView.class);
    target.carImgLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_type_item_carimg_layout, "field 'carImgLayout'", RelativeLayout.class);
    // The image is looked up as an EaseImageView, so the layout must declare that class for this
    // id or the lookup throws.
    target.carImgIv = Utils.findRequiredViewAsType(source, R.id.layout_car_type_item_car_img, "field 'carImgIv'", EaseImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeAdapter.ViewHolder target = this.target;
    // Unbind works once. Later calls throw because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarTypeName = null;
    target.carImgLayout = null;
    target.carImgIv = null;
  }
}
