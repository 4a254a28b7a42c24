/*
 * Binds the two text views of a KouBeiSortAdapter.ViewHolder from its item view by id and clears
 * them again on unbind. The constructor fails if either view is missing or has another type.
 */
package com.evvelia.kww.fragment.koubei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class KouBeiSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KouBeiSortAdapter.ViewHolder target;

  @UiThread
  public KouBeiSortAdapter$ViewHolder_ViewBinding(KouBeiSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    target.tvModelScore = Utils.findRequiredViewAsType(source, R.id.tv_model_score, "field 'tvModelScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouBeiSortAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelName = null;
    target.tvModelScore = null;
  }
}
