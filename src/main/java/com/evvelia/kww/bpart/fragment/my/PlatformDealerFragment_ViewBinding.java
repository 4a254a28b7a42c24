/*
 * Binds PlatformDealerFragment's views by id into its fields and wires the btn_message click to
 * onViewClicked. unbind reverses this, clearing the fields and the listener, and may run only
 * once.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.yyydjk.library.DropDownMenu;

public class PlatformDealerFragment_ViewBinding implements Unbinder {
  private PlatformDealerFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view7f09012b;

  @UiThread
  public PlatformDealerFragment_ViewBinding(final PlatformDealerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type makes it throw, with a
    // message naming the field.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.find_car_address, "field 'address'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    view7f09012b = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per burst.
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
    PlatformDealerFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.address = null;
    target.sousuo = null;
    target.mRecyclerView = null;
    target.tipsView = null;
    target.parentView = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the fragment.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
  }
}
