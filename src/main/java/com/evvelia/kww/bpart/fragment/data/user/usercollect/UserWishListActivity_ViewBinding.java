/*
 * Connects UserWishListActivity's annotated view fields and its back-button click to views in the
 * layout, and releases them on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor resolves each required view by id and sends ll_back clicks to
 * onViewClicked through a DebouncingOnClickListener. unbind nulls the fields and removes the
 * listener; calling it a second time throws IllegalStateException.
 */
package com.evvelia.kww.bpart.fragment.data.user.usercollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class UserWishListActivity_ViewBinding implements Unbinder {
  private UserWishListActivity target;

  /**
   * Holds the ll_back view so unbind can clear its click listener.
   */
  private View view2131297475;

  @UiThread
  public UserWishListActivity_ViewBinding(UserWishListActivity target) {
    // Looks views up in the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWishListActivity_ViewBinding(final UserWishListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.rcWishList = Utils.findRequiredViewAsType(source, R.id.rc_wish_list, "field 'rcWishList'", RecyclerView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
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
    UserWishListActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.rcWishList = null;
    target.tipsView = null;
    target.refreshLayout = null;

    // Clearing the listener releases the anonymous listener's hold on the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
