/*
 * Binds StrictCarFragment's recycler view and refresh layout from the inflated view by id, and
 * clears them again on unbind.
 */
package com.evvelia.kww.fragment.home.strict;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class StrictCarFragment_ViewBinding implements Unbinder {
  private StrictCarFragment target;

  @UiThread
  public StrictCarFragment_ViewBinding(StrictCarFragment target, View source) {
    this.target = target;

    // Each lookup fails when the layout has no view with this id or holds a view of another type
    // there.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrictCarFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
