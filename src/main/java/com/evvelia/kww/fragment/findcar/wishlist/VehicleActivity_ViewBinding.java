/*
 * Wires VehicleActivity's annotated fields and click handler to the views in a layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and stores it in the
 * activity's package-visible fields. It attaches debouncing click listeners to ll_back and sure,
 * and both forward to onViewClicked. unbind clears those fields and listeners.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class VehicleActivity_ViewBinding implements Unbinder {
  private VehicleActivity target;

  private View view2131297475;

  private View view2131298090;

  @UiThread
  public VehicleActivity_ViewBinding(VehicleActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.vehicleList = Utils.findRequiredViewAsType(source, R.id.vehicle_list, "field 'vehicleList'", ListView.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.vehicleList = null;
    target.llBack = null;
    target.sure = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
