/*
 * Connects CompareResultActivity to its table, title and network-error views by id and routes taps
 * on the back row to onViewClicked. The binding keeps its target and the back view so that unbind
 * can null the four fields, detach the listener and refuse a second call.
 */
package com.evvelia.kww.fragment.home.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.compare.vhtableview.VHTableView;

public class CompareResultActivity_ViewBinding implements Unbinder {
  private CompareResultActivity target;

  private View llBackView;

  @UiThread
  public CompareResultActivity_ViewBinding(CompareResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareResultActivity_ViewBinding(final CompareResultActivity target, View source) {
    this.target = target;

    // The quoted text names the field if the view is missing or is not a VHTableView.
    target.vht_table = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vht_table'", VHTableView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    // The reload button is only assigned to a field; no click handler is attached to it here.
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target method takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vht_table = null;
    target.mainTitle = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;

    // Detaching removes the listener's reference to the activity before the back view reference is
    // cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
