// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.fragment.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvelia.kww.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds each view field of an OrderListDetailActivity in its layout, wires seven clickable views
 * to its onViewClicked, and undoes both in unbind.
 */
public class OrderListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null here marks the bindings as already
   * cleared.
   */
  private OrderListDetailActivity target;

  /**
   * Each View field of this kind keeps one clicked view so that unbind can remove its listener;
   * this one holds rl_online_ask.
   */
  private View view2131298940;

  /**
   * Holds rl_service_phone.
   */
  private View view2131298941;

  /**
   * Holds btn_pay.
   */
  private View view2131298955;

  /**
   * Holds btn_wake_me.
   */
  private View view2131298962;

  /**
   * Holds rl_online_ask1, which has no matching field on the target.
   */
  private View view2131298984;

  /**
   * Holds rl_service_phone1, which also has no target field.
   */
  private View view2131298985;

  /**
   * Holds ll_back, reachable only through this field.
   */
  private View view2131297475;

  @UiThread
  public OrderListDetailActivity_ViewBinding(OrderListDetailActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListDetailActivity_ViewBinding(final OrderListDetailActivity target, View source) {
    this.target = target;

    // Reused for each clicked view: found untyped, cast into the target's field, saved for unbind,
    // then given a listener.
    View view;
    // Throws IllegalStateException naming the field when the id is missing from the layout or the
    // view is not a TextView.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_online_ask, "field 'rlOnlineAsk' and method 'onViewClicked'");
    // The cast fails with IllegalStateException if the view found is not a RelativeLayout.
    target.rlOnlineAsk = Utils.castView(view, R.id.rl_online_ask, "field 'rlOnlineAsk'", RelativeLayout.class);
    view2131298940 = view;
    // The debouncing listener shares one enabled flag across all such listeners and re-enables it
    // by posting to the main thread. A second tap on any of these views before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which must tell the views apart by the
        // View it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_phone, "field 'rlServicePhone' and method 'onViewClicked'");
    target.rlServicePhone = Utils.castView(view, R.id.rl_service_phone, "field 'rlServicePhone'", RelativeLayout.class);
    view2131298941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only found and stored, each lookup independent of the
    // others.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tvTopStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // Divider lines are found without a class, so their target fields are typed as plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // btn_pay and btn_wake_me are cast to TextView, so the target's fields must be TextView or a
    // supertype of it.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTradeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_trade_success, "field 'llTradeSuccess'", LinearLayout.class);
    target.llInfoList = Utils.findRequiredViewAsType(source, R.id.ll_info_list, "field 'llInfoList'", LinearLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.clOrderStatus = Utils.findRequiredViewAsType(source, R.id.cl_order_status, "field 'clOrderStatus'", ConstraintLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvSaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_sale_info, "field 'tvSaleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wake_me, "field 'btnWakeMe' and method 'onViewClicked'");
    target.btnWakeMe = Utils.castView(view, R.id.btn_wake_me, "field 'btnWakeMe'", TextView.class);
    view2131298962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReserveMoney = Utils.findRequiredViewAsType(source, R.id.tv_reserve_money, "field 'tvReserveMoney'", TextView.class);
    target.tvGoShopTime = Utils.findRequiredViewAsType(source, R.id.tv_go_shop_time, "field 'tvGoShopTime'", TextView.class);
    target.tvTakeCarTime = Utils.findRequiredViewAsType(source, R.id.tv_take_car_time, "field 'tvTakeCarTime'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.tvCarMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_min_price, "field 'tvCarMinPrice'", TextView.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.rlTakeCarTime = Utils.findRequiredViewAsType(source, R.id.rl_take_car_time, "field 'rlTakeCarTime'", RelativeLayout.class);
    target.lineTakeCar = Utils.findRequiredView(source, R.id.line_take_car, "field 'lineTakeCar'");
    target.rlGoShopTime = Utils.findRequiredViewAsType(source, R.id.rl_go_shop_time, "field 'rlGoShopTime'", RelativeLayout.class);
    target.lineGoShopTime = Utils.findRequiredView(source, R.id.line_go_shop_time, "field 'lineGoShopTime'");
    target.tvSaleInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_sale_info_tip, "field 'tvSaleInfoTip'", TextView.class);
    target.llFailureReason = Utils.findRequiredViewAsType(source, R.id.ll_failure_reason, "field 'llFailureReason'", LinearLayout.class);
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.llContactView = Utils.findRequiredViewAsType(source, R.id.ll_contact_view, "field 'llContactView'", LinearLayout.class);
    // Only a listener is attached here, with no target field; the saved view is the sole reference
    // unbind uses to clear it.
    view = Utils.findRequiredView(source, R.id.rl_online_ask1, "method 'onViewClicked'");
    view2131298984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_phone1, "method 'onViewClicked'");
    view2131298985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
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
    OrderListDetailActivity target = this.target;
    // A second call to unbind throws, because the first one nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so later calls fail the check above.
    this.target = null;

    // Dropping the view references lets the layout's views be collected even if the activity
    // object is still referenced.
    target.mainTitle = null;
    target.rlOnlineAsk = null;
    target.rlServicePhone = null;
    target.tvStatus = null;
    target.llTop = null;
    target.tvTime = null;
    target.tvTopStatus = null;
    target.tvMoney = null;
    target.tvMinPrice = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvInColor = null;
    target.tvOutColor = null;
    target.tvProductNum = null;
    target.tvShopName = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.tvRemark_ = null;
    target.llTips = null;
    target.tvShopAddress = null;
    target.llPay = null;
    target.line1 = null;
    target.iv1 = null;
    target.line2 = null;
    target.ivOrder = null;
    target.ivPay = null;
    target.btnPay = null;
    target.llTradeSuccess = null;
    target.llInfoList = null;
    target.llOrderInfo = null;
    target.clOrderStatus = null;
    target.tvOrder = null;
    target.tvSaleInfo = null;
    target.btnWakeMe = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvName = null;
    target.tvReserveMoney = null;
    target.tvGoShopTime = null;
    target.tvTakeCarTime = null;
    target.shopAddress = null;
    target.tvCarMinPrice = null;
    target.tvPayTips = null;
    target.rlMoney = null;
    target.lineMoney = null;
    target.lineName = null;
    target.rlName = null;
    target.rlTakeCarTime = null;
    target.lineTakeCar = null;
    target.rlGoShopTime = null;
    target.lineGoShopTime = null;
    target.tvSaleInfoTip = null;
    target.llFailureReason = null;
    target.tvFailureReason = null;
    target.llContactView = null;

    // Removing each listener cuts the path from the view to the anonymous listener, which captured
    // target. Each saved view is nulled only after its listener is gone.
    view2131298940.setOnClickListener(null);
    view2131298940 = null;
    view2131298941.setOnClickListener(null);
    view2131298941 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;
    view2131298962.setOnClickListener(null);
    view2131298962 = null;
    view2131298984.setOnClickListener(null);
    view2131298984 = null;
    view2131298985.setOnClickListener(null);
    view2131298985 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
