/*
 * Assigns WechatListActivity's view fields from views found under a root view and wires the back
 * button's click to onViewClicked. unbind reverses both and can run only once.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class WechatListActivity_ViewBinding implements Unbinder {
  private WechatListActivity target;

  private View view2131297475;

  @UiThread
  public WechatListActivity_ViewBinding(WechatListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatListActivity_ViewBinding(final WechatListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.lvAppFriend = Utils.findRequiredViewAsType(source, R.id.lv_app_friend, "field 'lvAppFriend'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The back button view is kept so unbind can remove its click listener.
    view2131297475 = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls finish only
    // once.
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
    WechatListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.lvAppFriend = null;
    target.emptyView = null;
    target.smartRefreshLayout = null;

    // Clearing the listener drops its reference to the activity held through the captured target.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
