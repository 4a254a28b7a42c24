/*
 * Copies the single heading text view of a vehicle list group row into a GroupViewHolder and
 * clears it on unbind. The constructor assigns it by id from the row; unbind throws if called
 * twice.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class AllVehicleAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private AllVehicleAdapter.GroupViewHolder target;

  @UiThread
  public AllVehicleAdapter$GroupViewHolder_ViewBinding(AllVehicleAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no tv_year_name view or it is not a TextView.
    target.tvYearName = Utils.findRequiredViewAsType(source, R.id.tv_year_name, "field 'tvYearName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVehicleAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearName = null;
  }
}
