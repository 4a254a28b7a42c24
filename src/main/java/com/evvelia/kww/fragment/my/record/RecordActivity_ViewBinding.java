/*
 * Binds RecordActivity's fields to views in its layout by id. The constructor fills the return
 * icon, clear button, toolbar, list, empty text and refresh layout, and unbind nulls the same
 * fields. No click methods are bound here; RecordActivity sets its own listeners in initView. The
 * one-argument form searches the window's decor view, so setContentView must come first.
 */
package com.evvelia.kww.fragment.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // provide all six views.
    target.recordReturn = Utils.findRequiredViewAsType(source, R.id.record_return, "field 'recordReturn'", ImageView.class);
    target.clearRecord = Utils.findRequiredViewAsType(source, R.id.clear_record, "field 'clearRecord'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_record_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws; clearing target first detaches the binding from the activity before
    // the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordReturn = null;
    target.clearRecord = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
