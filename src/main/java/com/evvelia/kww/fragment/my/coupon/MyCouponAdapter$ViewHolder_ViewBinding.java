/*
 * Assigns each view field of a MyCouponAdapter.ViewHolder from its item layout by id, and unbind
 * nulls them again. A missing view or one of another type makes findRequiredViewAsType throw with
 * the field named in the message. Only the first unbind succeeds; later calls throw
 * IllegalStateException.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  @UiThread
  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDetails = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_details, "field 'tvCouponDetails'", TextView.class);
    target.tvCouponExpireTime = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_expiretime, "field 'tvCouponExpireTime'", TextView.class);
    target.tvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_receive_status, "field 'tvReceiveStatus'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_shopname, "field 'tvShopName'", TextView.class);
    target.conponLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_coupon_item_layout, "field 'conponLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.tvCouponName = null;
    target.tvCouponDetails = null;
    target.tvCouponExpireTime = null;
    target.tvReceiveStatus = null;
    target.tvShopName = null;
    target.conponLayout = null;
  }
}
