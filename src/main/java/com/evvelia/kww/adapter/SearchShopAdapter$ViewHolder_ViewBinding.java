/*
 * Binds the six views of a shop search row into the fields of SearchShopAdapter.ViewHolder and
 * clears them again. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor fills the fields from the row view, and unbind releases them. unbind may run only
 * once per binding.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SearchShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchShopAdapter.ViewHolder target;

  @UiThread
  public SearchShopAdapter$ViewHolder_ViewBinding(SearchShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // or the view has a different type, so the layout and the field types must stay in step.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.layout_search_shop_item_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.layout_search_shop_item_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.layout_search_shop_item_distance, "field 'tvDistance'", TextView.class);
    target.tvPhoneCall = Utils.findRequiredViewAsType(source, R.id.layout_search_shop_item_phone_call, "field 'tvPhoneCall'", TextView.class);
    target.ivBrandRank = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_img, "field 'ivBrandRank'", ImageView.class);
    target.brandRankLayout = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_layout, "field 'brandRankLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvPhoneCall = null;
    target.ivBrandRank = null;
    target.brandRankLayout = null;
  }
}
