/*
 * Generated ButterKnife binder for AllVehicleActivity that assigns six view fields and wires the
 * back button to onViewClicked. The constructor finds each view by id in the root view and keeps
 * the clickable view in a field. unbind() can then remove the listener and null everything exactly
 * once.
 */
package com.evvelia.kww.fragment.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class AllVehicleActivity_ViewBinding implements Unbinder {
  private AllVehicleActivity target;

  /**
   * Keeps the back-button view so unbind() can detach its click listener.
   */
  private View view2131297475;

  @UiThread
  public AllVehicleActivity_ViewBinding(AllVehicleActivity target) {
    // The decor view is used as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVehicleActivity_ViewBinding(final AllVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.elvAllVehicle = Utils.findRequiredViewAsType(source, R.id.elv_all_vehicle, "field 'elvAllVehicle'", ExpandableListView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    // findRequiredView throws if the layout has no such id, and the message names the method it
    // would call.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a rapid double tap calls onViewClicked once.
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
    AllVehicleActivity target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.elvAllVehicle = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;

    // Removing the listener first drops its reference to the activity, then the stored view is
    // released.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
