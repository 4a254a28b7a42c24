/*
 * Copies the key and value text views of a car config row into a CarConfigAdapter.ViewHolder, and
 * clears them on unbind. The constructor assigns each view by id from the row; unbind drops its
 * own reference and nulls both fields, and it throws on a second call.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarConfigAdapter.ViewHolder target;

  @UiThread
  public CarConfigAdapter$ViewHolder_ViewBinding(CarConfigAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if either id is missing from the row or its view is not a TextView.
    target.tvConfigKey = Utils.findRequiredViewAsType(source, R.id.tv_config_key, "field 'tvConfigKey'", TextView.class);
    target.tvConfigValue = Utils.findRequiredViewAsType(source, R.id.tv_config_value, "field 'tvConfigValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConfigAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigKey = null;
    target.tvConfigValue = null;
  }
}
