/*
 * Connects the fields of CarSeniorFilterActivity to its views: the title bar, the two parameter
 * lists, the price seek bar and its text, the brand/model and vehicle choosers, the reset and
 * search buttons, and the network error page. With the one-argument constructor the lookups start
 * at the window's decor view, and otherwise at a given root. Each lookup is required and
 * type-checked. unbind nulls the same fields once and throws if it is called again.
 */
package com.evvelia.kww.fragment.findcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.MySlideSeekBar;

public class CarSeniorFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind.
   */
  private CarSeniorFilterActivity target;

  @UiThread
  public CarSeniorFilterActivity_ViewBinding(CarSeniorFilterActivity target) {
    // Relies on the activity's content view already being set, because the search root is the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeniorFilterActivity_ViewBinding(CarSeniorFilterActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_parent_params_rv, "field 'groupRecyclerView'", RecyclerView.class);
    target.childRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_child_param_rv, "field 'childRecyclerView'", RecyclerView.class);
    // The price bar is looked up as MySlideSeekBar, so the view at this id must be that class or a
    // subclass, or binding fails with an exception.
    target.priceSeekBar = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_price_seekbar, "field 'priceSeekBar'", MySlideSeekBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_price_tv, "field 'tvPrice'", TextView.class);
    target.tvBrandModelName = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_select_brandmodel_name, "field 'tvBrandModelName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_select_vehicles_name, "field 'tvVehicleName'", TextView.class);
    target.vehicleLayout = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_select_vehicles_layout, "field 'vehicleLayout'", RelativeLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.activity_car_senior_filter_select_layout, "field 'selectLayout'", LinearLayout.class);
    target.resetConditionBtn = Utils.findRequiredViewAsType(source, R.id.reset_price_condition_btn, "field 'resetConditionBtn'", Button.class);
    target.searchCarNumsBtn = Utils.findRequiredViewAsType(source, R.id.find_car_price_ok, "field 'searchCarNumsBtn'", Button.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    // Every id requested here must be in the layout; a missing one makes the constructor throw
    // instead of leaving the field null.
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeniorFilterActivity target = this.target;
    // The null check is what stops a second unbind, and it works because the reference is cleared
    // right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.backLayout = null;
    target.groupRecyclerView = null;
    target.childRecyclerView = null;
    target.priceSeekBar = null;
    target.tvPrice = null;
    target.tvBrandModelName = null;
    target.tvVehicleName = null;
    target.vehicleLayout = null;
    target.selectLayout = null;
    target.resetConditionBtn = null;
    target.searchCarNumsBtn = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
