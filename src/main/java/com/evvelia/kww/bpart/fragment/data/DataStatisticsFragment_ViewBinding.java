/*
 * Binds the views of a DataStatisticsFragment from a root view and later releases them. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It also
 * wires five buttons to the fragment's single onViewClicked through debounced listeners, and keeps
 * each button in a field of its own. unbind undoes this and may run only once after construction:
 * it clears the target reference first, then nulls every fragment field and detaches every
 * listener. A second call throws IllegalStateException.
 */
package com.evvelia.kww.bpart.fragment.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

/**
 * Holds the target and the five click views between construction and unbind; a non-null target
 * means the bindings are still live.
 */
public class DataStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which is how a repeated unbind is detected.
   */
  private DataStatisticsFragment target;

  /**
   * Keeps this button so unbind can remove its listener; the four fields below do the same for the
   * other buttons.
   */
  private View view7f09010a;

  private View view7f090149;

  private View view7f090101;

  private View view7f09010d;

  private View view7f09014a;

  /**
   * Must run on the UI thread. Each findRequired call throws if source has no view with that id or
   * the view has another type. The quoted string only names the field or method in that error.
   */
  @UiThread
  public DataStatisticsFragment_ViewBinding(final DataStatisticsFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every button, so each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlayout, "field 'tabLayout'", TabLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvForwardNum = Utils.findRequiredViewAsType(source, R.id.tv_forward_num, "field 'tvForwardNum'", TextView.class);
    target.tvShopPageViews = Utils.findRequiredViewAsType(source, R.id.tv_shop_page_views, "field 'tvShopPageViews'", TextView.class);
    target.tvYesterdayShopPageViews = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_shop_page_views, "field 'tvYesterdayShopPageViews'", TextView.class);
    target.tvShopAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_attention_num, "field 'tvShopAttentionNum'", TextView.class);
    target.tvYesterdayShopAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_shop_attention_num, "field 'tvYesterdayShopAttentionNum'", TextView.class);
    target.tvShopForwardNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_forward_num, "field 'tvShopForwardNum'", TextView.class);
    target.tvYesterdayShopForwardNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_shop_forward_num, "field 'tvYesterdayShopForwardNum'", TextView.class);
    target.tvCarPageViewsNum = Utils.findRequiredViewAsType(source, R.id.tv_car_page_views_num, "field 'tvCarPageViewsNum'", TextView.class);
    target.tvYesterdayCarPageViewsNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_car_page_views_num, "field 'tvYesterdayCarPageViewsNum'", TextView.class);
    target.tvCarAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_car_attention_num, "field 'tvCarAttentionNum'", TextView.class);
    target.tvYesterdayCarAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_car_attention_num, "field 'tvYesterdayCarAttentionNum'", TextView.class);
    target.tvCarForwardNum = Utils.findRequiredViewAsType(source, R.id.tv_car_forward_num, "field 'tvCarForwardNum'", TextView.class);
    target.tvYesterdayCarForwardNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_car_forward_num, "field 'tvYesterdayCarForwardNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cloud_shop_customer, "method 'onViewClicked'");
    view7f09010a = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then hands the
    // clicked view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons reach the same handler, so the fragment must switch on the id of p0 to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_friend, "method 'onViewClicked'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_user, "method 'onViewClicked'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection_car_user, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wish_list_user, "method 'onViewClicked'");
    view7f09014a = view;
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
    // Copies target into a local before clearing the field, so the nulling below can still reach
    // the fragment.
    DataStatisticsFragment target = this.target;
    // Guards against a second unbind; the target is already null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to every bound view.
    target.llBack = null;
    target.mainTitle = null;
    target.tabLayout = null;
    target.shopName = null;
    target.tvNum = null;
    target.tvForwardNum = null;
    target.tvShopPageViews = null;
    target.tvYesterdayShopPageViews = null;
    target.tvShopAttentionNum = null;
    target.tvYesterdayShopAttentionNum = null;
    target.tvShopForwardNum = null;
    target.tvYesterdayShopForwardNum = null;
    target.tvCarPageViewsNum = null;
    target.tvYesterdayCarPageViewsNum = null;
    target.tvCarAttentionNum = null;
    target.tvYesterdayCarAttentionNum = null;
    target.tvCarForwardNum = null;
    target.tvYesterdayCarForwardNum = null;
    target.refreshLayout = null;

    // Each listener is removed before its field is nulled, because the field is the only way left
    // to reach the view; afterwards a tap no longer calls into the fragment.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09014a.setOnClickListener(null);
    view7f09014a = null;
  }
}
