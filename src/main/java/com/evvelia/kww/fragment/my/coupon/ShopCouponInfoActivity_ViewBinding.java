/*
 * Connects ShopCouponInfoActivity's annotated fields and click handler to the views in its layout,
 * and later releases them. The constructor looks up each view id in the source view, stores it on
 * the target's field and attaches listeners that forward the redeem and back clicks to
 * onViewClicked. unbind reverses this by nulling those fields and removing both listeners. The two
 * view fields exist so that unbind can still reach the clickable views after the target's fields
 * are cleared.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ShopCouponInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private ShopCouponInfoActivity target;

  private View view2131296417;

  private View view2131297475;

  /**
   * Binds against the activity window's decor view, so setContentView must already have run, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public ShopCouponInfoActivity_ViewBinding(ShopCouponInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCouponInfoActivity_ViewBinding(final ShopCouponInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted field name goes into that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvMyCard'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_line, "field 'titleView'");
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_user_status, "field 'tvCouponStatus'", TextView.class);
    target.tvMyCouponName = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_name, "field 'tvMyCouponName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_use_time, "field 'tvUseTime'", TextView.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_code, "field 'tvCouponCode'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvCouponRemark = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_remark, "field 'tvCouponRemark'", TextView.class);
    target.tvMyShopName = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_shopname, "field 'tvMyShopName'", TextView.class);
    target.myCouponLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_mycoupon_info_layout, "field 'myCouponLayout'", RelativeLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout, "field 'couponLayout'", RelativeLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_couponname, "field 'tvCouponName'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_coupondetail, "field 'tvCouponDetail'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_endtime, "field 'tvEndTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.activity_shop_coupon_info_layout_shop_name, "field 'tvShopName'", TextView.class);
    // The redeem view is looked up once, stored in tvRedeemCoupon after the cast to TextView, and
    // also kept here so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.activity_shop_coupon_info_layout_redeemcoupon, "field 'tvRedeemCoupon' and method 'onViewClicked'");
    target.tvRedeemCoupon = Utils.castView(view, R.id.activity_shop_coupon_info_layout_redeemcoupon, "field 'tvRedeemCoupon'", TextView.class);
    view2131296417 = view;
    // doClick hands the clicked view to onViewClicked, which tells the redeem and back views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because the first one nulled target. Nulling the activity's fields and
   * detaching the listeners drops the references to the views and the activity; after this, the
   * activity must not touch any bound field.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopCouponInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvMyCard = null;
    target.titleView = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;
    target.tvCouponStatus = null;
    target.tvMyCouponName = null;
    target.tvUseTime = null;
    target.tvCouponCode = null;
    target.tvExpireTime = null;
    target.tvCouponRemark = null;
    target.tvMyShopName = null;
    target.myCouponLayout = null;
    target.couponLayout = null;
    target.tvCouponName = null;
    target.tvCouponPrice = null;
    target.tvCouponDetail = null;
    target.tvEndTime = null;
    target.tvShopName = null;
    target.tvRedeemCoupon = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
