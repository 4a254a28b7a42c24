/*
 * Binds CrazeFragment's recycler, load-failed layout, reload button and no-data layout from the
 * fragment's inflated view. unbind, called from CrazeFragment.onDestroyView, sets them back to
 * null. A lookup fails with an exception naming the field if the id is missing or has a different
 * type.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;

public class CrazeFragment_ViewBinding implements Unbinder {
  private CrazeFragment target;

  @UiThread
  public CrazeFragment_ViewBinding(CrazeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.loadFailedLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'loadFailedLayout'", RelativeLayout.class);
    target.reloadDataBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadDataBtn'", Button.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazeFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These null fields are why crazeSuccess and crazeFail check each view before using it.
    target.mRecyclerView = null;
    target.loadFailedLayout = null;
    target.reloadDataBtn = null;
    target.nodataLayout = null;
  }
}
