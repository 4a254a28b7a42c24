/*
 * Binds the fragment's seven views to its fields from the inflated layout and nulls them again on
 * unbind. The constructor and unbind cover the same fields, so the fragment's null checks rely on
 * this class clearing every view after unbind.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class CarShopRankingFragment_ViewBinding implements Unbinder {
  private CarShopRankingFragment target;

  @UiThread
  public CarShopRankingFragment_ViewBinding(CarShopRankingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is a different class.
    // The quoted text appears only in that error.
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_carnum, "field 'carNumTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_brand_name, "field 'brandTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rankingRv = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_list_recyclerView, "field 'rankingRv'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ranking_layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarShopRankingFragment target = this.target;
    // A second call throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is what its asynchronous callbacks
    // check before touching a view.
    target.carNumTv = null;
    target.brandTv = null;
    target.refreshLayout = null;
    target.rankingRv = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
