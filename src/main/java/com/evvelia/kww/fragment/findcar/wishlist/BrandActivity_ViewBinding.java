/*
 * Connects BrandActivity's annotated fields to views found by id in a source view, and routes
 * clicks on ll_back to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that source. Every lookup is a required one, so a missing view or one of the wrong
 * type fails during binding instead of leaving a null field. unbind reverses all of it.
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

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  /**
   * Holds the back view so unbind can remove its click listener later.
   */
  private View view2131297475;

  @UiThread
  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.rcBrand = Utils.findRequiredViewAsType(source, R.id.rc_brand, "field 'rcBrand'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_allbrand_layout, "field 'brandLayout'", RelativeLayout.class);
    target.tvAllBrand = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'tvAllBrand'", TextView.class);
    view2131297475 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // A debouncing listener filters rapid repeat taps, so a quick double tap does not call finish
    // twice.
    view2131297475.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.rcBrand = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
    target.brandLayout = null;
    target.tvAllBrand = null;

    // Removing the listener drops the view's reference to the anonymous listener, which in turn
    // holds the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
