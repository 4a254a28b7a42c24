/*
 * Connects the seven view fields of a CarWishListAdapter.ViewHolder to the image and text views in
 * the row view, and clears them in unbind. The constructor requires each id to be present with the
 * matching view class. Releasing the binding nulls each field and the target, which allows only
 * one unbind.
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

public class CarWishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Once unbind nulls it, any later unbind throws.
   */
  private CarWishListAdapter.ViewHolder target;

  @UiThread
  public CarWishListAdapter$ViewHolder_ViewBinding(CarWishListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes Utils throw, naming the quoted field.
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
    CarWishListAdapter.ViewHolder target = this.target;
    // Guards against a second release: the first call already cleared target.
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
