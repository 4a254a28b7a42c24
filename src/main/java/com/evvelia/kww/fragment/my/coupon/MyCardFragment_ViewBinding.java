/*
 * Looks up each view field of MyCardFragment in the inflated layout by id and assigns it, and
 * unbind sets those fields back to null. findRequiredViewAsType throws, naming the field in its
 * message, when a view is missing or has another type. unbind may succeed once; a second call
 * throws IllegalStateException.
 */
package com.evvelia.kww.fragment.my.coupon;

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

public class MyCardFragment_ViewBinding implements Unbinder {
  private MyCardFragment target;

  @UiThread
  public MyCardFragment_ViewBinding(MyCardFragment target, View source) {
    this.target = target;

    // The quoted field text only appears in the exception message when the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_collect_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    target.shopNameLayout = Utils.findRequiredViewAsType(source, R.id.my_card_list_shop_name_layout, "field 'shopNameLayout'", RelativeLayout.class);
    target.tvShopNameTip = Utils.findRequiredViewAsType(source, R.id.my_card_list_shop_name_tv, "field 'tvShopNameTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardFragment target = this.target;
    // Clearing target first makes any later unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
    target.shopNameLayout = null;
    target.tvShopNameTip = null;
  }
}
