/*
 * Connects MoreMinPriceListActivity's annotated fields and its back button to the activity's
 * views. The constructor looks up each required view by id and casts it to the field type. It also
 * wires ll_back to onViewClicked through a debouncing listener. unbind reverses all of this and
 * can run only once.
 */
package com.evvelia.kww.fragment.order.orderlist;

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

public class MoreMinPriceListActivity_ViewBinding implements Unbinder {
  private MoreMinPriceListActivity target;

  private View view1766;

  @UiThread
  public MoreMinPriceListActivity_ViewBinding(MoreMinPriceListActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMinPriceListActivity_ViewBinding(final MoreMinPriceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // another view type.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener it installs here.
    view1766 = view;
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
    MoreMinPriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the IllegalStateException above.
    this.target = null;

    target.mainTitle = null;
    target.recyclerView = null;
    target.tipsView = null;
    target.refreshLayout = null;

    // Removing the listener drops the listener's reference to the activity.
    view1766.setOnClickListener(null);
    view1766 = null;
  }
}
