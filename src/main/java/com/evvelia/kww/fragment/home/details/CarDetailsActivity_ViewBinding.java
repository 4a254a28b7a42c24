/*
 * Wires CarDetailsActivity's compare-car image: the constructor finds the view by id, stores it in
 * the activity's ivCompareCar field and routes its clicks to onViewClicked, and unbind undoes
 * both.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  private CarDetailsActivity target;

  private View ivCompareCarView;

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // Binds against the activity window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_compare_car, "field 'ivCompareCar' and method 'onViewClicked'");
    target.ivCompareCar = Utils.castView(view, R.id.iv_compare_car, "field 'ivCompareCar'", ImageView.class);
    ivCompareCarView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailsActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompareCar = null;

    ivCompareCarView.setOnClickListener(null);
    ivCompareCarView = null;
  }
}
