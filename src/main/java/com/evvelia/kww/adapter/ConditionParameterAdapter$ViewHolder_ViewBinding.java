/*
 * Finds the group name TextView in a ConditionParameterAdapter row and assigns it to the holder's
 * tvGroupName field. unbind clears that field and may run once: a second call finds the target
 * null and throws IllegalStateException.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ConditionParameterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConditionParameterAdapter.ViewHolder target;

  @UiThread
  public ConditionParameterAdapter$ViewHolder_ViewBinding(ConditionParameterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.layout_condition_group_param_item_groupname, "field 'tvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionParameterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
