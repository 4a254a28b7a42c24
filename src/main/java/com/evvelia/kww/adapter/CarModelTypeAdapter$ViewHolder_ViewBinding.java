/*
 * Connects a CarModelTypeAdapter.ViewHolder to the views inside one item layout and later lets
 * them go. The constructor looks up each view by id in the source view and assigns it to the
 * holder's package-visible fields. unbind clears those fields and the stored target so the holder
 * no longer references the views. Each binding can be unbound once, because a second call finds
 * the target null and throws.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarModelTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarModelTypeAdapter.ViewHolder target;

  @UiThread
  public CarModelTypeAdapter$ViewHolder_ViewBinding(CarModelTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout mismatch shows up here and not as a later null.
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleCarNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_carnum, "field 'tvVehicleCarNum'", TextView.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
    target.tvFirstLabel = Utils.findRequiredViewAsType(source, R.id.tv_first_label, "field 'tvFirstLabel'", TextView.class);
    target.tvSecondLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_label, "field 'tvSecondLabel'", TextView.class);
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.item_model_list_child_layout, "field 'modelLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated call hits the check above.
    this.target = null;

    target.tvVehicleName = null;
    target.tvVehicleCarNum = null;
    target.ivModel = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
    target.modelLayout = null;
  }
}
