/*
 * Connects the four view fields of WishListModelListActivity to views under a root view and sends
 * back clicks to its no-argument onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and the back listener and may run only once.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WishListModelListActivity_ViewBinding implements Unbinder {
  private WishListModelListActivity target;

  /**
   * The only view kept, because it is the only one with a listener to remove in unbind.
   */
  private View llBackView;

  @UiThread
  public WishListModelListActivity_ViewBinding(WishListModelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListModelListActivity_ViewBinding(final WishListModelListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type. The quoted text names the field
    // in the error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.elvModelList = Utils.findRequiredViewAsType(source, R.id.elv_model_list, "field 'elvModelList'", ExpandableListView.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click view is not passed because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListModelListActivity target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.elvModelList = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    // Removing the listener drops its reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
