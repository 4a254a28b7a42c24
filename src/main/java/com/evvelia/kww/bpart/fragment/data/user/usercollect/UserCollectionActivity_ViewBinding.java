/*
 * Connects UserCollectionActivity's annotated view fields and its back-button click to views in
 * the layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each required view by id and routes clicks on
 * ll_back to onViewClicked through a DebouncingOnClickListener. unbind may run only once: a second
 * call throws IllegalStateException.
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

public class UserCollectionActivity_ViewBinding implements Unbinder {
  private UserCollectionActivity target;

  /**
   * Holds the ll_back view so unbind can remove its click listener.
   */
  private View view2131297475;

  @UiThread
  public UserCollectionActivity_ViewBinding(UserCollectionActivity target) {
    // Looks views up in the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectionActivity_ViewBinding(final UserCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.mainCollectList = Utils.findRequiredViewAsType(source, R.id.main_collect_list, "field 'mainCollectList'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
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
    UserCollectionActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.mainCollectList = null;
    target.tips = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
