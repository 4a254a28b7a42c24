/*
 * Binds CarInfoActivity's annotated fields and click handler to views in the activity's layout,
 * and undoes that binding. The constructor looks up each view by id and assigns it to the
 * activity's package-visible field. It also wires the three clickable views to onViewClicked and
 * keeps them here so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners and can be called only once.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  private View llBackView;
  private View btnShareCarView;
  private View llCarInfoView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view is not of the
    // stated type; the string names the field in that message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree, "field 'tvHotDegree'", TextView.class);
    target.tvHotDegreeNum = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree_num, "field 'tvHotDegreeNum'", TextView.class);
    target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'tvOfferNum'", TextView.class);
    target.rcvOffer = Utils.findRequiredViewAsType(source, R.id.rcv_offer, "field 'rcvOffer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores rapid repeat clicks before target.onViewClicked applies its
    // own isClickable check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for each clickable view; the field copy is what unbind
    // uses later.
    view = Utils.findRequiredView(source, R.id.btn_share_car, "method 'onViewClicked'");
    btnShareCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_info, "method 'onViewClicked'");
    llCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity once it is unbound.
    target.mainTitle = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvAveragePrice = null;
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvHotDegree = null;
    target.tvHotDegreeNum = null;
    target.tvBrowseNum = null;
    target.tvShareNum = null;
    target.tvCollectNum = null;
    target.tvOfferNum = null;
    target.rcvOffer = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // onViewClicked.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnShareCarView.setOnClickListener(null);
    btnShareCarView = null;
    llCarInfoView.setOnClickListener(null);
    llCarInfoView = null;
  }
}
