/*
 * Wires the view fields of SlideAdapter.MyViewHolder to the child views of one inflated row, and
 * later releases them. The constructor looks up each field by its resource id inside the source
 * view and assigns it straight into the holder. unbind then nulls the same fields in the same
 * order. Between the two calls the binding keeps the holder in target, so one binding serves one
 * holder, is created on the UI thread and can be unbound only once.
 */
package com.evvelia.kww.adapter;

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

/**
 * Implements Unbinder, whose single method unbind is the only way this class lets go of the
 * holder.
 */
public class SlideAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, and null afterwards,
   * which marks the bindings as cleared.
   */
  private SlideAdapter.MyViewHolder target;

  /**
   * Every lookup must succeed. The Utils.findRequired helpers throw IllegalStateException when an
   * id is absent from source, and the AsType variants also fail when the found view has another
   * class. The layout must therefore contain all 29 ids listed here.
   */
  @UiThread
  public SlideAdapter$MyViewHolder_ViewBinding(SlideAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The third argument is only text for the error message, naming the holder field that could
    // not be filled.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llCheckView = Utils.findRequiredViewAsType(source, R.id.ll_check_view, "field 'llCheckView'", LinearLayout.class);
    target.findCarAdapterItemImg = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_img, "field 'findCarAdapterItemImg'", ImageView.class);
    target.findCarAdapterItemDistance = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_distance, "field 'findCarAdapterItemDistance'", TextView.class);
    target.findCarAdapterItemTitle = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_title, "field 'findCarAdapterItemTitle'", TextView.class);
    target.findCarAdapterItemPrice = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_price, "field 'findCarAdapterItemPrice'", TextView.class);
    target.spreadPrice = Utils.findRequiredViewAsType(source, R.id.spread_price, "field 'spreadPrice'", TextView.class);
    target.findCarAdapterItemMsrp = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_msrp, "field 'findCarAdapterItemMsrp'", TextView.class);
    // viewOutColor is declared as a plain View, so the untyped findRequiredView is enough and no
    // class check is made. viewInColor below is handled the same way.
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
    target.findCarAdapterItemShopRatingbar = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_ratingbar, "field 'findCarAdapterItemShopRatingbar'", SimpleRatingBar.class);
    target.findCarAdapterItemShopName = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_name, "field 'findCarAdapterItemShopName'", TextView.class);
    target.btnAddCompare = Utils.findRequiredViewAsType(source, R.id.btn_add_compare, "field 'btnAddCompare'", TextView.class);
    target.btnGetMinPrice = Utils.findRequiredViewAsType(source, R.id.btn_get_min_price, "field 'btnGetMinPrice'", TextView.class);
    target.colletcItem = Utils.findRequiredViewAsType(source, R.id.colletc_item, "field 'colletcItem'", RelativeLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so a double unbind fails at once instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding stops referring to the holder, while the
    // local copy is still used below.
    this.target = null;

    // Each field is nulled so the holder no longer keeps the row's views reachable. Code that
    // reads these fields after unbind sees null.
    target.tvDelete = null;
    target.ivCheck = null;
    target.llCheckView = null;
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
    target.findCarAdapterItemShopRatingbar = null;
    target.findCarAdapterItemShopName = null;
    target.btnAddCompare = null;
    target.btnGetMinPrice = null;
    target.colletcItem = null;
    target.layoutContent = null;
  }
}
