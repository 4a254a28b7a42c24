/*
 * Connects WishListActivity's fields to the views in its layout. Each required view is looked up
 * under a root view and assigned to the matching field. Clicks on brand, colour, city, back and
 * the add button are all routed to onViewClicked(View), which switches on the view id. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the fields and
 * listeners and may run only once.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  /**
   * References are kept only so unbind can remove their listeners. The back and add views have no
   * field on the activity.
   */
  private View tvBrandView;
  private View tvColorView;
  private View tvCityView;
  private View llBackView;
  private View btnAddWishListView;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target) {
    // getWindow().getDecorView() covers the whole window, so ids set with setContentView are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListActivity_ViewBinding(final WishListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // the error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view is looked up once and then used both as the tvBrand field (after casting) and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onViewClicked'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", TextView.class);
    tvColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_wish_list, "method 'onViewClicked'");
    btnAddWishListView = view;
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
    WishListActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the guard above.
    this.target = null;

    target.etPhone = null;
    target.etName = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvCity = null;
    target.mainTitle = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvColorView.setOnClickListener(null);
    tvColorView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnAddWishListView.setOnClickListener(null);
    btnAddWishListView = null;
  }
}
