/*
 * Binds ExchangeCouponResultActivity's views by id from the given root. It attaches debouncing
 * click listeners to the claim button and ll_back, both forwarding to onViewClicked. The claim
 * view is looked up once and serves as both the tvGetCoupon field and a click source. unbind nulls
 * every bound field, detaches both listeners and refuses to run twice.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ExchangeCouponResultActivity_ViewBinding implements Unbinder {
  private ExchangeCouponResultActivity target;

  /**
   * Holds the claim button so unbind can remove its listener.
   */
  private View view2131296350;

  private View view2131297475;

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(ExchangeCouponResultActivity target) {
    // Binding against the decor view requires the content view to be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(final ExchangeCouponResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_line, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.activity_exanchge_coupon_layout_get, "field 'tvGetCoupon' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView and names the field in the failure
    // message.
    target.tvGetCoupon = Utils.castView(view, R.id.activity_exanchge_coupon_layout_get, "field 'tvGetCoupon'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.activity_exchange_coupon_result_layout_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.activity_exchange_coupon_result_layout_detail, "field 'tvCouponDetail'", TextView.class);
    target.tvCouponExpireTime = Utils.findRequiredViewAsType(source, R.id.activity_exchange_coupon_result_layout_expire_time, "field 'tvCouponExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // Back has a listener but no field, so the view2131297475 field holds it only so unbind can
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.titleView = null;
    target.tvGetCoupon = null;
    target.tvCouponName = null;
    target.tvCouponDetail = null;
    target.tvCouponExpireTime = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
