/*
 * ButterKnife-style binder for SaleCarFragment. The constructor finds the four required views by
 * id, stores them in the fragment's fields, and sends debounced clicks on the brand/series label
 * to onViewClicked. unbind sets those fields back to null and removes the click listener. A second
 * unbind throws.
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

public class SaleCarFragment_ViewBinding implements Unbinder {
  private SaleCarFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvBrandSeriesView;

  @UiThread
  public SaleCarFragment_ViewBinding(final SaleCarFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand_series, "field 'tvBrandSeries' and method 'onViewClicked'");
    target.tvBrandSeries = Utils.castView(view, R.id.tv_brand_series, "field 'tvBrandSeries'", TextView.class);
    tvBrandSeriesView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the popup toggle is not run twice by
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSaleCarList = Utils.findRequiredViewAsType(source, R.id.rv_sale_car_list, "field 'rvSaleCarList'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCarFragment target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of clearing
    // the fields again.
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
