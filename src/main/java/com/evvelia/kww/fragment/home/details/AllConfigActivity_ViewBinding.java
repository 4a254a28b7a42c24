/*
 * Finds the views of AllConfigActivity's layout, stores them in the activity's fields, and sends
 * clicks on the back control to onViewClicked. The one-argument constructor searches the
 * activity's whole window. unbind reverses the binding and may be called only once. Until unbind
 * runs, the back view's listener holds a reference to the activity.
 */
package com.evvelia.kww.fragment.home.details;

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
import com.evvelia.kww.view.MyListView;

public class AllConfigActivity_ViewBinding implements Unbinder {
  private AllConfigActivity target;

  private View view2131297475;

  @UiThread
  public AllConfigActivity_ViewBinding(AllConfigActivity target) {
    // The decor view is the root of the whole window, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllConfigActivity_ViewBinding(final AllConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvGroup1 = Utils.findRequiredViewAsType(source, R.id.tv_group1, "field 'tvGroup1'", TextView.class);
    target.tvGroup2 = Utils.findRequiredViewAsType(source, R.id.tv_group2, "field 'tvGroup2'", TextView.class);
    target.lvCarConfig = Utils.findRequiredViewAsType(source, R.id.lv_car_config, "field 'lvCarConfig'", MyListView.class);
    target.lvAllConfig = Utils.findRequiredViewAsType(source, R.id.lv_all_config, "field 'lvAllConfig'", MyListView.class);
    target.configTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_all_config_title_rv, "field 'configTitleRecyclerView'", RecyclerView.class);
    target.configRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_all_config_recyclerview, "field 'configRecyclerView'", RecyclerView.class);
    // lineView is kept as a plain View, so no type check is made.
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its listener later.
    view2131297475 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls onViewClicked
    // only once.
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
    AllConfigActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.tvGroup1 = null;
    target.tvGroup2 = null;
    target.lvCarConfig = null;
    target.lvAllConfig = null;
    target.configTitleRecyclerView = null;
    target.configRecyclerView = null;
    target.lineView = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
