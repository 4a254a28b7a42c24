/*
 * Binds StrictCarListFragment's only RecyclerView field from its layout and clears it on unbind.
 * The lookup throws if the id is missing or the view is not a RecyclerView.
 */
package com.evvelia.kww.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class StrictCarListFragment_ViewBinding implements Unbinder {
  private StrictCarListFragment target;

  @UiThread
  public StrictCarListFragment_ViewBinding(StrictCarListFragment target, View source) {
    this.target = target;

    target.home_strictly_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_strictly_recyclerView, "field 'home_strictly_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrictCarListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_strictly_recyclerView = null;
  }
}
