/*
 * Connects the fragment's annotated view fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks up each id in source. findRequiredViewAsType throws if a
 * view is absent or has the wrong type, so the layout must contain all six ids. unbind sets every
 * field to null, so the fragment holds no views afterwards.
 */
package com.evvelia.kww.fragment.home;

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

public class RecommendListFragment_ViewBinding implements Unbinder {
  private RecommendListFragment target;

  @UiThread
  public RecommendListFragment_ViewBinding(RecommendListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendListView = Utils.findRequiredViewAsType(source, R.id.home_strictly_recyclerView, "field 'recommendListView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListFragment target = this.target;
    // target is cleared first, so a second unbind fails with this exception instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recommendListView = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
  }
}
