/*
 * Looks up the title TextView in a ConfigTitleAdapter row and stores it on the holder, throwing if
 * the id is missing or is not a TextView. unbind clears the field and throws if called a second
 * time.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ConfigTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfigTitleAdapter.ViewHolder target;

  @UiThread
  public ConfigTitleAdapter$ViewHolder_ViewBinding(ConfigTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.tvConfigTitle = Utils.findRequiredViewAsType(source, R.id.layout_config_title_item_name, "field 'tvConfigTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigTitle = null;
  }
}
