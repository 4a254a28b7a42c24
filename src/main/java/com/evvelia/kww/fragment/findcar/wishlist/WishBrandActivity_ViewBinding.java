/*
 * Connects WishBrandActivity's annotated fields and its back-click handler to views in the layout,
 * and unbind undoes this. The one-argument constructor searches from the window's decor view, and
 * unbind may run at most once.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WishBrandActivity_ViewBinding implements Unbinder {
  private WishBrandActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131297475;

  @UiThread
  public WishBrandActivity_ViewBinding(WishBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishBrandActivity_ViewBinding(final WishBrandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. So a layout
    // lacking any of these ids fails here, at bind time.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.rcBrand = Utils.findRequiredViewAsType(source, R.id.rc_brand, "field 'rcBrand'", RecyclerView.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back reaches onViewClicked once.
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
    WishBrandActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.rcBrand = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
