/*
 * Fills CollectCarFragment's six view fields with views looked up by id in the fragment's inflated
 * view, and later sets them back to null.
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

public class CollectCarFragment_ViewBinding implements Unbinder {
  private CollectCarFragment target;

  /**
   * This is the only constructor, matching ButterKnife.bind(this, view) in onCreateView, which
   * passes the inflated layout as source.
   */
  @UiThread
  public CollectCarFragment_ViewBinding(CollectCarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message, so one missing view stops the whole bind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_collect_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCarFragment target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws; the
    // fragment calls it from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
  }
}
