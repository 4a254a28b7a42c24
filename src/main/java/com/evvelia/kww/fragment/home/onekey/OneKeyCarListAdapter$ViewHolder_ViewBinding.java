/*
 * Fills the 24 view fields of an OneKeyCarListAdapter.ViewHolder from one inflated car-list row
 * and clears them again in unbind. The adapter's ViewHolder constructor reaches this class through
 * ButterKnife.bind(this, itemView), so all lookups run once when a row view is created, not each
 * time the row is bound to a car. Each lookup searches by resource id under the row root and casts
 * to the field's type. No listeners are set here, since the adapter attaches them on every bind.
 */
package com.evvelia.kww.fragment.home.onekey;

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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

public class OneKeyCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneKeyCarListAdapter.ViewHolder target;

  /**
   * Any view id missing from the row layout, or a view of another class at that id, makes the
   * required lookup fail, and the holder is never built.
   */
  @UiThread
  public OneKeyCarListAdapter$ViewHolder_ViewBinding(OneKeyCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field, so a failed lookup reports which field it was for.
    target.findCarAdapterItemImg = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_img, "field 'findCarAdapterItemImg'", ImageView.class);
    target.findCarAdapterItemDistance = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_distance, "field 'findCarAdapterItemDistance'", TextView.class);
    target.findCarAdapterItemTitle = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_title, "field 'findCarAdapterItemTitle'", TextView.class);
    target.findCarAdapterItemPrice = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_price, "field 'findCarAdapterItemPrice'", TextView.class);
    target.spreadPrice = Utils.findRequiredViewAsType(source, R.id.spread_price, "field 'spreadPrice'", TextView.class);
    target.findCarAdapterItemMsrp = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_msrp, "field 'findCarAdapterItemMsrp'", TextView.class);
    // viewOutColor and viewInColor are declared as plain View, so they are found without a cast;
    // the adapter only sets their background drawable.
    target.viewOutColor = Utils.findRequiredView(source, R.id.view_out_color, "field 'viewOutColor'");
    target.flOutColor = Utils.findRequiredViewAsType(source, R.id.fl_out_color, "field 'flOutColor'", FrameLayout.class);
    target.findCarAdapterItemColorFacade = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_color_facade, "field 'findCarAdapterItemColorFacade'", TextView.class);
    target.viewInColor = Utils.findRequiredView(source, R.id.view_in_color, "field 'viewInColor'");
    target.flInColor = Utils.findRequiredViewAsType(source, R.id.fl_in_color, "field 'flInColor'", FrameLayout.class);
    target.findCarAdapterItemColorTrim = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_color_trim, "field 'findCarAdapterItemColorTrim'", TextView.class);
    target.addConfig = Utils.findRequiredViewAsType(source, R.id.add_config, "field 'addConfig'", TextView.class);
    target.findCarAdapterItemCarType = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_car_type, "field 'findCarAdapterItemCarType'", TextView.class);
    target.findCarAdapterItemYears = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_years, "field 'findCarAdapterItemYears'", TextView.class);
    target.findCarAdapterItemShopType = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_type, "field 'findCarAdapterItemShopType'", TextView.class);
    target.findCarAdapterItemScope = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_scope, "field 'findCarAdapterItemScope'", TextView.class);
    target.findCarAdapterItemDate = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_date, "field 'findCarAdapterItemDate'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.findCarAdapterItemShopName = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_name, "field 'findCarAdapterItemShopName'", TextView.class);
    // SimpleRatingBar comes from a third-party library, so the layout must use that widget class
    // at this id for the cast to succeed.
    target.findCarAdapterItemShopRatingbar = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_ratingbar, "field 'findCarAdapterItemShopRatingbar'", SimpleRatingBar.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.colletcItem = Utils.findRequiredViewAsType(source, R.id.colletc_item, "field 'colletcItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fields below are nulled on
    // the holder that was bound even though this.target is already null.
    OneKeyCarListAdapter.ViewHolder target = this.target;
    // Checking before clearing makes a second unbind fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views; the views themselves are
    // not changed.
    target.findCarAdapterItemImg = null;
    target.findCarAdapterItemDistance = null;
    target.findCarAdapterItemTitle = null;
    target.findCarAdapterItemPrice = null;
    target.spreadPrice = null;
    target.findCarAdapterItemMsrp = null;
    target.viewOutColor = null;
    target.flOutColor = null;
    target.findCarAdapterItemColorFacade = null;
    target.viewInColor = null;
    target.flInColor = null;
    target.findCarAdapterItemColorTrim = null;
    target.addConfig = null;
    target.findCarAdapterItemCarType = null;
    target.findCarAdapterItemYears = null;
    target.findCarAdapterItemShopType = null;
    target.findCarAdapterItemScope = null;
    target.findCarAdapterItemDate = null;
    target.llView = null;
    target.imageView9 = null;
    target.findCarAdapterItemShopName = null;
    target.findCarAdapterItemShopRatingbar = null;
    target.ivSelectStatus = null;
    target.colletcItem = null;
  }
}
