/*
 * Fills CollectInformationFragment's bound view fields from the inflated layout and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if an id is missing from the layout or
 * names a view of another type, so a layout change fails at bind time rather than later. The
 * fragment's null check on refreshLayout depends on unbind setting these fields to null.
 */
package com.evvelia.kww.fragment.my.collect;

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

public class CollectInformationFragment_ViewBinding implements Unbinder {
  private CollectInformationFragment target;

  @UiThread
  public CollectInformationFragment_ViewBinding(CollectInformationFragment target, View source) {
    // The target is held only until unbind, which hands it back to null.
    this.target = target;

    target.mainCollectList = Utils.findRequiredViewAsType(source, R.id.main_collect_list, "field 'mainCollectList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationFragment target = this.target;
    // unbind may run once per binding; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so late callbacks see null views.
    target.mainCollectList = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
  }
}
