/*
 * Binds OneKeyVehicleActivity's annotated fields to the views in its layout and routes clicks on
 * the back and sure views to onViewClicked. The constructor looks each view up by id in the decor
 * view or a given root and stores it in the target. unbind reverses this once, clearing the fields
 * and the click listeners.
 */
package com.evvelia.kww.fragment.home.onekey;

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

public class OneKeyVehicleActivity_ViewBinding implements Unbinder {
  private OneKeyVehicleActivity target;

  /**
   * view2131297475 and view2131298090 keep the back and sure views so that unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View view2131297475;

  private View view2131298090;

  @UiThread
  public OneKeyVehicleActivity_ViewBinding(OneKeyVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyVehicleActivity_ViewBinding(final OneKeyVehicleActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException, naming the field in the message, when
    // the id is absent from source or the view has another type, so a mismatched layout fails here
    // during binding.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.vehicleList = Utils.findRequiredViewAsType(source, R.id.vehicle_list, "field 'vehicleList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131297475 = view;
    // Both listeners call the same onViewClicked, which tells the back and sure views apart by id;
    // DebouncingOnClickListener filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneKeyVehicleActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.vehicleList = null;
    target.llBack = null;
    target.sure = null;
    target.tipsView = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
