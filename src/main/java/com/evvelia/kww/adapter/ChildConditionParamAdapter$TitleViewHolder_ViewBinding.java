/*
 * Binds the views of a condition title row's holder by id, and releases them again. The
 * constructor looks up the four alternative header layouts, their text views and both price
 * sliders, and assigns each to the matching holder field. After that, the adapter can switch among
 * them freely. unbind nulls the same fields and clears the holder reference, and it may be called
 * only once.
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

import com.evvelia.kww.R;
import com.evvelia.kww.view.LuxuryPriceSeekBar;
import com.evvelia.kww.view.MySlideSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the title holder's bindings can be cleared through the
 * handle that ButterKnife.bind returns.
 */
public class ChildConditionParamAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and a later unbind call checks for that.
   */
  private ChildConditionParamAdapter.TitleViewHolder target;

  @UiThread
  public ChildConditionParamAdapter$TitleViewHolder_ViewBinding(
      ChildConditionParamAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the title layout has no view with the id or the view is of a
    // different type, and the quoted field name appears in the error.
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_other_paramlayout, "field 'normalLayout'", RelativeLayout.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_brandlayout, "field 'brandLayout'", RelativeLayout.class);
    target.vehicleLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_vehiclelayout, "field 'vehicleLayout'", RelativeLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_pricelayout, "field 'priceLayout'", LinearLayout.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_brandname, "field 'brandName'", TextView.class);
    target.vehicleName = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_vehiclename, "field 'vehicleName'", TextView.class);
    target.priceName = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_price_tv, "field 'priceName'", TextView.class);
    // Both sliders are bound even though only one is shown at a time. This lets the adapter swap
    // between them without rebinding.
    target.priceSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_price_seekbar, "field 'priceSeekBar'", MySlideSeekBar.class);
    target.luxuryPriceSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_luxury_price_seekbar, "field 'luxuryPriceSeekBar'", LuxuryPriceSeekBar.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_paramname, "field 'tvTitleName'", TextView.class);
    target.tvIsMoreCheck = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_param_title_item_ismorecheck, "field 'tvIsMoreCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildConditionParamAdapter.TitleViewHolder target = this.target;
    // Throws on a repeated call, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eleven fields drops the holder's hold on the row's layouts and sliders.
    target.normalLayout = null;
    target.brandLayout = null;
    target.vehicleLayout = null;
    target.priceLayout = null;
    target.brandName = null;
    target.vehicleName = null;
    target.priceName = null;
    target.priceSeekBar = null;
    target.luxuryPriceSeekBar = null;
    target.tvTitleName = null;
    target.tvIsMoreCheck = null;
  }
}
