/*
 * Copies the four text views of a vehicle list child row into a ChildViewHolder's fields, and
 * clears them again on unbind. The constructor looks each view up by id inside the given row and
 * assigns it to the holder. unbind drops its own reference first and then nulls every field, so
 * the holder can no longer reach the row's views.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class AllVehicleAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private AllVehicleAdapter.ChildViewHolder target;

  @UiThread
  public AllVehicleAdapter$ChildViewHolder_ViewBinding(AllVehicleAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not a
    // TextView; the quoted field name appears in that error.
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_carnum, "field 'tvCarNum'", TextView.class);
    target.tvFirstLabel = Utils.findRequiredViewAsType(source, R.id.tv_first_label, "field 'tvFirstLabel'", TextView.class);
    target.tvSecondLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_label, "field 'tvSecondLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVehicleAdapter.ChildViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleName = null;
    target.tvCarNum = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
  }
}
