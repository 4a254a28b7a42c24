/*
 * Connects the ten row views of an order list item to the fields of OrderListAdapter.ViewHolder
 * and later releases them. The constructor looks up each id inside the given source view and casts
 * it to the field's type, and it fails with an exception when an id is missing. unbind nulls every
 * field and the stored target, so a second unbind call throws IllegalStateException.
 */
package com.evvelia.kww.fragment.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeat unbind is detected.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The item layout goes into the holder's own itemView field, which hides the View-typed
    // itemView inherited from RecyclerView.ViewHolder.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemView'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvGoShopTime = Utils.findRequiredViewAsType(source, R.id.tv_go_shop_time, "field 'tvGoShopTime'", TextView.class);
    target.tvMonty = Utils.findRequiredViewAsType(source, R.id.tv_monty, "field 'tvMonty'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvShopName = null;
    target.tvStatus = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvGoShopTime = null;
    target.tvMonty = null;
    target.tvProductNum = null;
  }
}
