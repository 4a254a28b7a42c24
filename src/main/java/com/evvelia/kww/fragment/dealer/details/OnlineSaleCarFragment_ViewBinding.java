/*
 * Connects OnlineSaleCarFragment's four annotated fields to views found in the inflated layout,
 * and sends taps on the brand/series label to onViewClicked. unbind reverses both steps: it clears
 * the fields and removes the click listener. A second call throws.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class OnlineSaleCarFragment_ViewBinding implements Unbinder {
  private OnlineSaleCarFragment target;

  /**
   * The label view is kept here so that unbind can remove its click listener.
   */
  private View tvBrandSeriesView;

  @UiThread
  public OnlineSaleCarFragment_ViewBinding(final OnlineSaleCarFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand_series, "field 'tvBrandSeries' and method 'onViewClicked'");
    target.tvBrandSeries = Utils.castView(view, R.id.tv_brand_series, "field 'tvBrandSeries'", TextView.class);
    tvBrandSeriesView = view;
    // A DebouncingOnClickListener drops extra clicks that arrive right after one that was just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSaleCarList = Utils.findRequiredViewAsType(source, R.id.rv_sale_car_list, "field 'rvSaleCarList'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineSaleCarFragment target = this.target;
    // A binding can be cleared only once. A second unbind throws an IllegalStateException because
    // target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvBrandSeries = null;
    target.rvSaleCarList = null;
    target.nodataLayout = null;

    tvBrandSeriesView.setOnClickListener(null);
    tvBrandSeriesView = null;
  }
}
