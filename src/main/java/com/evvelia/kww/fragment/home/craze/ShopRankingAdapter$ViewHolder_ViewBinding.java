/*
 * Connects each of the six ShopRankingAdapter.ViewHolder view fields to its view in the item
 * layout by id, throwing as soon as one is missing or has the wrong type, and nulls all six again
 * on unbind. The rank badge and the four text fields are looked up as TextView, and the shop image
 * as EaseImageView.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class ShopRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopRankingAdapter.ViewHolder target;

  @UiThread
  public ShopRankingAdapter$ViewHolder_ViewBinding(ShopRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.carRankTv = Utils.findRequiredViewAsType(source, R.id.item_position_iv, "field 'carRankTv'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.item_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvIspay = Utils.findRequiredViewAsType(source, R.id.item_ispay, "field 'tvIspay'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.item_shop_ranking_brand_tv, "field 'tvBrand'", TextView.class);
    target.shopImgIv = Utils.findRequiredViewAsType(source, R.id.item_img_car, "field 'shopImgIv'", EaseImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRankingAdapter.ViewHolder target = this.target;
    // Throws when the bindings were already released, so unbind works once per binding. target is
    // cleared before the fields, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carRankTv = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvIspay = null;
    target.tvBrand = null;
    target.shopImgIv = null;
  }
}
