/*
 * Connects CarListActivity's annotated fields to views in the layout and routes clicks on
 * R.id.comment_return to onViewClicked. The binding keeps the target until unbind, which nulls
 * every bound field and removes the click listener; a second unbind throws.
 */
package com.evvelia.kww.fragment.carlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  private View view2131296676;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    // Binds against the window's decor view, so every required id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at bind time if the id is missing or the view has a
    // different type.
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_return, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener from this exact view.
    view2131296676 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so
    // rapid taps call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListActivity target = this.target;
    // Clearing target first makes this throw on a second call instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carList = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;

    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
