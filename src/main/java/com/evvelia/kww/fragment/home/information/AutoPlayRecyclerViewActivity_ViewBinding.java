/*
 * Binds the views of AutoPlayRecyclerViewActivity to its fields by resource id, wires the back
 * icon's tap to the activity's onViewClicked, and clears those fields again in unbind. The
 * constructor fills the target's fields from a root view and keeps the back view, so unbind can
 * detach its listener. unbind may run only once for each binding.
 */
package com.evvelia.kww.fragment.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class AutoPlayRecyclerViewActivity_ViewBinding implements Unbinder {
  private AutoPlayRecyclerViewActivity target;

  private View ivBackView;

  @UiThread
  public AutoPlayRecyclerViewActivity_ViewBinding(AutoPlayRecyclerViewActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoPlayRecyclerViewActivity_ViewBinding(final AutoPlayRecyclerViewActivity target,
      View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing from the layout, so a renamed view fails
    // here at bind time rather than later as a null field.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.list_item_recycler, "field 'videoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept separately because unbind nulls target.ivBack, yet the listener still has to be removed
    // from this same view.
    ivBackView = view;
    // The debouncing listener filters out rapid repeat taps, so the back action runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPlayRecyclerViewActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
    target.ivBack = null;
    target.refreshLayout = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
