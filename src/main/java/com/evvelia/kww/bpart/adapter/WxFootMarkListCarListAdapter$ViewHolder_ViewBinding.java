/*
 * Links the car row holder's seven view fields, one image and six text views, to views found by id
 * in an inflated row, and detaches them again. The constructor looks up each required view and
 * casts it to its field type. Unbind nulls the stored holder and every field, so a second call
 * throws because the holder is already gone.
 */
package com.evvelia.kww.bpart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WxFootMarkListCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind clears it first so that the null check can reject
   * a repeat unbind.
   */
  private WxFootMarkListCarListAdapter.ViewHolder target;

  @UiThread
  public WxFootMarkListCarListAdapter$ViewHolder_ViewBinding(WxFootMarkListCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree, "field 'tvHotDegree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxFootMarkListCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvAveragePrice = null;
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvHotDegree = null;
  }
}
