/*
 * Attaches UserInfoActivity's annotated fields to views in its layout by id, and routes clicks on
 * the back, follow and two "see all" views to onViewClicked. The constructor must run after the
 * content view is set, because every lookup is required and throws when an id is missing or has
 * the wrong type. unbind() undoes both steps and may run only once per instance.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards is how a second unbind() is detected.
   */
  private UserInfoActivity target;

  /**
   * The click views are kept so unbind() can detach their listeners; ll_back has no matching
   * activity field, so this is its only reference.
   */
  private View btnGoAllWishListView;

  private View btnGoAllCollectCarView;

  private View btnAttentionView;

  private View llBackView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not the given type, and the description string names the
    // field in the error message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", EaseImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llWishListView = Utils.findRequiredViewAsType(source, R.id.ll_wish_list_view, "field 'llWishListView'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree, "field 'tvHotDegree'", TextView.class);
    target.llCollectCarView = Utils.findRequiredViewAsType(source, R.id.ll_collect_car_view, "field 'llCollectCarView'", LinearLayout.class);
    target.tvBrowseFootprints = Utils.findRequiredViewAsType(source, R.id.tv_browse_footprints, "field 'tvBrowseFootprints'", TextView.class);
    target.lvBrowseFootprints = Utils.findRequiredViewAsType(source, R.id.lv_browse_footprints, "field 'lvBrowseFootprints'", RecyclerView.class);
    // A view that is both a field and a click source is found once and then cast, and its
    // description mentions both uses.
    view = Utils.findRequiredView(source, R.id.btn_go_all_wish_list, "field 'btnGoAllWishList' and method 'onViewClicked'");
    target.btnGoAllWishList = Utils.castView(view, R.id.btn_go_all_wish_list, "field 'btnGoAllWishList'", TextView.class);
    btnGoAllWishListView = view;
    // The debouncing listener drops rapid repeat clicks, so for example a double tap does not send
    // two follow requests or open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_all_collect_car, "field 'btnGoAllCollectCar' and method 'onViewClicked'");
    target.btnGoAllCollectCar = Utils.castView(view, R.id.btn_go_all_collect_car, "field 'btnGoAllCollectCar'", TextView.class);
    btnGoAllCollectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", TextView.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_back is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    UserInfoActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.llWishListView = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvAveragePrice = null;
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvHotDegree = null;
    target.llCollectCarView = null;
    target.tvBrowseFootprints = null;
    target.lvBrowseFootprints = null;
    target.btnGoAllWishList = null;
    target.btnGoAllCollectCar = null;
    target.itemView = null;
    target.btnAttention = null;
    target.refreshLayout = null;

    // The anonymous listeners hold target, so they are removed to keep the views from referencing
    // the activity after unbinding.
    btnGoAllWishListView.setOnClickListener(null);
    btnGoAllWishListView = null;
    btnGoAllCollectCarView.setOnClickListener(null);
    btnGoAllCollectCarView = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
