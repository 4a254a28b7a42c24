/*
 * Binds and releases the six view fields of VehicleSelectionActivity in the ButterKnife style. The
 * two-argument constructor looks up each view by id under the source view and casts it to the
 * field's type, and unbind nulls the fields again. The one-argument constructor uses the activity
 * window's decor view as the lookup root.
 */
package com.evvelia.kww.fragment.findcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class VehicleSelectionActivity_ViewBinding implements Unbinder {
  private VehicleSelectionActivity target;

  @UiThread
  public VehicleSelectionActivity_ViewBinding(VehicleSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleSelectionActivity_ViewBinding(VehicleSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
    target.allVehicleLayout = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_selection_alllayout, "field 'allVehicleLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.popuRecy, "field 'listView'", ExpandableListView.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSelectionActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.backLayout = null;
    target.allVehicleLayout = null;
    target.listView = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
