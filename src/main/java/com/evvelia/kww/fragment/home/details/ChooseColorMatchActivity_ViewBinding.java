/*
 * Finds the activity's views by id under its decor view and assigns them to its fields. Clicks on
 * back, confirm and reload are routed to onViewClicked through DebouncingOnClickListener, which
 * drops rapid repeat taps. The clicked views are kept in fields so unbind can detach their
 * listeners, and unbind then nulls every reference.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ChooseColorMatchActivity_ViewBinding implements Unbinder {
  private ChooseColorMatchActivity target;

  private View viewReloadBtn;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ChooseColorMatchActivity_ViewBinding(ChooseColorMatchActivity target) {
    // Uses the window's decor view as the root, so setContentView must come before binding, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseColorMatchActivity_ViewBinding(final ChooseColorMatchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error.
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_choose_color_match_layout_rv, "field 'colorRecyclerView'", RecyclerView.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn' and method 'onViewClicked'");
    target.reloadNetworkBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    viewReloadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and confirm have no field, only the click method, so just the view and its listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseColorMatchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorRecyclerView = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;

    // Removing the listeners drops the views' references to the activity.
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
