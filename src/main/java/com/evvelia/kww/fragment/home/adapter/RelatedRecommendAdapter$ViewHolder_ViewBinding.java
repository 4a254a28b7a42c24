/*
 * Wires the views of one related-recommendation row into RelatedRecommendAdapter.ViewHolder and
 * later clears them. The constructor looks up five children of the row by id and assigns them to
 * the holder's fields. unbind drops the holder and nulls those same fields, and it can run only
 * once per binding.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class RelatedRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedRecommendAdapter.ViewHolder target;

  @UiThread
  public RelatedRecommendAdapter$ViewHolder_ViewBinding(RelatedRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShopCharge = Utils.findRequiredViewAsType(source, R.id.tv_shop_charge_type, "field 'tvShopCharge'", TextView.class);
    target.btnGetMinPrice = Utils.findRequiredViewAsType(source, R.id.btn_get_min_price, "field 'btnGetMinPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedRecommendAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvCarName = null;
    target.tvPrice = null;
    target.tvShopCharge = null;
    target.btnGetMinPrice = null;
  }
}
