/*
 * Binds the views of WishListVehicleActivity with ButterKnife: the constructor looks up the title,
 * list, error layout and reload button under a root view and makes the back area call
 * onViewClicked. unbind undoes this by nulling those fields and removing the click listener, and
 * it may run only once per binding.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WishListVehicleActivity_ViewBinding implements Unbinder {
  private WishListVehicleActivity target;

  private View view2131297475;

  @UiThread
  public WishListVehicleActivity_ViewBinding(WishListVehicleActivity target) {
    // With no root given, the activity window's decor view is searched, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListVehicleActivity_ViewBinding(final WishListVehicleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.elvAllVehicle = Utils.findRequiredViewAsType(source, R.id.elv_all_vehicle, "field 'elvAllVehicle'", ExpandableListView.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // dispatched, so rapid taps on back call onViewClicked once.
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
    WishListVehicleActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.elvAllVehicle = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
