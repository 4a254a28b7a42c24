/*
 * Connects MyWishListActivity's view fields to views found by id under a root view. It also routes
 * clicks on the add button and the back button to onViewClicked. On unbind it sets the fields to
 * null and removes both click listeners.
 */
package com.evvelia.kww.fragment.my.wishlist;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class MyWishListActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind, which uses it to detect a second call.
   */
  private MyWishListActivity target;

  /**
   * Kept so unbind can remove the listener set on the add button.
   */
  private View sureClickView;

  /**
   * Kept so unbind can remove the listener set on the back button; that view has no field in the
   * activity.
   */
  private View llBackClickView;

  @UiThread
  public MyWishListActivity_ViewBinding(MyWishListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishListActivity_ViewBinding(final MyWishListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.rcWishList = Utils.findRequiredViewAsType(source, R.id.rc_wish_list, "field 'rcWishList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    // The debouncing listener drops repeated clicks in quick succession. Both buttons call the
    // same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    // Only a click target; nothing is stored on the activity for this id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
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
    MyWishListActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.rcWishList = null;
    target.refreshLayout = null;
    target.sure = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;

    // The listeners are removed after the fields are cleared, so the views no longer call back
    // into the activity.
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
