/*
 * Connects each view field of MoreMinPriceListAdapter.ViewHolder to the view with the matching id
 * inside the row passed as source, and nulls those fields again on unbind. Lookups use
 * ButterKnife's required helpers, which throw when the id is absent under source. target holds the
 * holder between the two calls. unbind empties target first, so calling unbind twice raises an
 * IllegalStateException.
 */
package com.evvelia.kww.fragment.order.adapter;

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

public class MoreMinPriceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MoreMinPriceListAdapter.ViewHolder target;

  @UiThread
  public MoreMinPriceListAdapter$ViewHolder_ViewBinding(MoreMinPriceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every field here is required. A missing id, or a view of another class, makes construction
    // fail with an exception naming the quoted field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    // Typed as plain View, so the lookup returns it without a cast; the same holds for viewInColor
    // below.
    target.viewOutColor = Utils.findRequiredView(source, R.id.view_out_color, "field 'viewOutColor'");
    target.flOutColor = Utils.findRequiredViewAsType(source, R.id.fl_out_color, "field 'flOutColor'", FrameLayout.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.viewInColor = Utils.findRequiredView(source, R.id.view_in_color, "field 'viewInColor'");
    target.flInColor = Utils.findRequiredViewAsType(source, R.id.fl_in_color, "field 'flInColor'", FrameLayout.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvMonty = Utils.findRequiredViewAsType(source, R.id.tv_monty, "field 'tvMonty'", TextView.class);
    target.labelMinPrice = Utils.findRequiredViewAsType(source, R.id.label_min_price, "field 'labelMinPrice'", TextView.class);
    target.labelLookCar = Utils.findRequiredViewAsType(source, R.id.label_look_car, "field 'labelLookCar'", TextView.class);
    target.labelDriveCar = Utils.findRequiredViewAsType(source, R.id.label_drive_car, "field 'labelDriveCar'", TextView.class);
    target.labelOthers = Utils.findRequiredViewAsType(source, R.id.label_others, "field 'labelOthers'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.btnLookMore = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'btnLookMore'", TextView.class);
    // Fills the holder's RelativeLayout itemView, which hides the itemView inherited from
    // RecyclerView.ViewHolder within that class.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first lets the lines below clear the views,
    // while a second unbind sees null and throws.
    MoreMinPriceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views.
    target.tvShopName = null;
    target.tvStatus = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.viewOutColor = null;
    target.flOutColor = null;
    target.tvOutColor = null;
    target.viewInColor = null;
    target.flInColor = null;
    target.tvInColor = null;
    target.tvMonty = null;
    target.labelMinPrice = null;
    target.labelLookCar = null;
    target.labelDriveCar = null;
    target.labelOthers = null;
    target.llLabel = null;
    target.btnLookMore = null;
    target.itemView = null;
  }
}
