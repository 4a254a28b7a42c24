/*
 * Looks up the views of a map-based car and shop search screen, stores them in fields of
 * SearchByMapActivity, and forwards clicks on sixteen of them to that activity's single
 * onViewClicked method. The two-argument constructor does all the binding, starting from one root
 * view. It keeps each clickable view in a private field so that unbind can later detach its
 * listener. unbind clears the activity's fields and then those listeners, and it may run only once
 * per binding, because a second call throws.
 */
package com.evvelia.kww.fragment.findcar.onmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.scrolllayout.ScrollLayout;
import com.evvelia.kww.view.scrolllayout.content.ContentRecyclerView;

/**
 * Works as the Unbinder the activity holds, so the activity can release every reference this
 * binding created.
 */
public class SearchByMapActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind then sets it to null, and that null is the
   * "already cleared" marker it checks.
   */
  private SearchByMapActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, only so unbind can remove
   * it. shopEnterDetailView and carShopEnterDetailView have no matching activity field, so these
   * are the only references to them.
   */
  private View backLayoutView;
  private View areaLayoutView;
  private View brandLayoutView;
  private View priceLayoutView;
  private View seniorLayoutView;
  private View carTitleView;
  private View shopTitleView;
  private View shopNameView;
  private View shopAddressView;
  private View shopCallView;
  private View shopEnterView;
  private View carShopNameView;
  private View carShopAddressView;
  private View carShopCallView;
  private View shopEnterDetailView;
  private View carShopEnterDetailView;

  /**
   * Binds against the whole window by using the decor view as the root. The activity's content
   * view must already be set, or every required lookup below fails.
   */
  @UiThread
  public SearchByMapActivity_ViewBinding(SearchByMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchByMapActivity_ViewBinding(final SearchByMapActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener.
    View view;
    // The description string only feeds the error message that findRequiredView throws when no
    // view under source has this id. It names the field and method so the failure can be traced.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws, quoting the field name, if
    // the layout uses another type at this id.
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    // A DebouncingOnClickListener drops a click that arrives while another debounced click is
    // still pending. That state is shared by all such listeners, so two different buttons tapped
    // in the same frame produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this one method, so onViewClicked has to branch on
        // v.getId() to tell the sixteen sources apart.
        target.onViewClicked(v);
      }
    });
    // For views that only need a field and no click handling, findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.find_car_condition_title_layout, "field 'conditionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_search_car_by_area_layout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.activity_search_by_map_layout_search_car_by_area_layout, "field 'areaLayout'", RelativeLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_search_car_by_brand_model_layout, "field 'brandLayout' and method 'onViewClicked'");
    target.brandLayout = Utils.castView(view, R.id.activity_search_by_map_layout_search_car_by_brand_model_layout, "field 'brandLayout'", RelativeLayout.class);
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_search_car_by_price_layout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.activity_search_by_map_layout_search_car_by_price_layout, "field 'priceLayout'", RelativeLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_search_car_senior_condition_layout, "field 'seniorLayout' and method 'onViewClicked'");
    target.seniorLayout = Utils.castView(view, R.id.activity_search_by_map_layout_search_car_senior_condition_layout, "field 'seniorLayout'", RelativeLayout.class);
    seniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map widget is bound like any other field; its lifecycle calls are left to the activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // The car and shop title texts are both clickable and share the same handler, so the activity
    // switches between the car and shop modes by their ids.
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_title_car_tv, "field 'tvCarTitle' and method 'onViewClicked'");
    target.tvCarTitle = Utils.castView(view, R.id.activity_search_by_map_layout_title_car_tv, "field 'tvCarTitle'", TextView.class);
    carTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_title_shop_tv, "field 'tvShopTitle' and method 'onViewClicked'");
    target.tvShopTitle = Utils.castView(view, R.id.activity_search_by_map_layout_title_shop_tv, "field 'tvShopTitle'", TextView.class);
    shopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAreaCon = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_search_car_by_area, "field 'tvAreaCon'", TextView.class);
    target.tvBrandModelCon = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_search_car_by_brand_model, "field 'tvBrandModelCon'", TextView.class);
    target.tvPriceCon = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_search_car_by_price, "field 'tvPriceCon'", TextView.class);
    target.tvSeniorCon = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_search_car_senior_condition, "field 'tvSeniorCon'", TextView.class);
    // tvCarView and tvShopView are bound as plain View with no cast, so any view class at these
    // ids is accepted.
    target.tvCarView = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_title_car_view, "field 'tvCarView'");
    target.tvShopView = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_title_shop_view, "field 'tvShopView'");
    // The shop photo list is bound here, but its adapter and layout manager are not; the activity
    // must set them before the list can show anything.
    target.rvShopPhoto = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_shop_img, "field 'rvShopPhoto'", RecyclerView.class);
    target.shopInfoLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_shopinfo_layout, "field 'shopInfoLayout'", LinearLayout.class);
    target.isPayIv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_shop_ispay, "field 'isPayIv'", ImageView.class);
    // Shop name, address, call and enter views all click through to the same handler as the filter
    // bars.
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.activity_search_by_map_layout_shop_name, "field 'tvShopName'", TextView.class);
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.activity_search_by_map_layout_shop_address, "field 'tvShopAddress'", TextView.class);
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_shop_phone_call, "field 'tvCallShop' and method 'onViewClicked'");
    target.tvCallShop = Utils.castView(view, R.id.activity_search_by_map_layout_shop_phone_call, "field 'tvCallShop'", TextView.class);
    shopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_shop_carnum, "field 'tvShopCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_shop_enter, "field 'tvEnterShop' and method 'onViewClicked'");
    target.tvEnterShop = Utils.castView(view, R.id.activity_search_by_map_layout_shop_enter, "field 'tvEnterShop'", TextView.class);
    shopEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The car_shop views mirror the shop views above with their own ids, so each set of card views
    // is bound separately.
    target.isCarPayIv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_car_shop_ispay, "field 'isCarPayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_car_shop_name, "field 'tvCarShopName' and method 'onViewClicked'");
    target.tvCarShopName = Utils.castView(view, R.id.activity_search_by_map_layout_car_shop_name, "field 'tvCarShopName'", TextView.class);
    carShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_car_shop_address, "field 'tvCarShopAddress' and method 'onViewClicked'");
    target.tvCarShopAddress = Utils.castView(view, R.id.activity_search_by_map_layout_car_shop_address, "field 'tvCarShopAddress'", TextView.class);
    carShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_car_shop_phone_call, "field 'tvCarCallShop' and method 'onViewClicked'");
    target.tvCarCallShop = Utils.castView(view, R.id.activity_search_by_map_layout_car_shop_phone_call, "field 'tvCarCallShop'", TextView.class);
    carShopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarShopCarNum = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_car_shop_salecar_num, "field 'tvCarShopCarNum'", TextView.class);
    target.scrollIv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_car_scroll_iv, "field 'scrollIv'", ImageView.class);
    // Both the scroll layout and the ContentRecyclerView inside it are bound as their custom
    // types, so a layout that uses a stock class at these ids fails the cast.
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_list_view, "field 'carRecyclerView'", ContentRecyclerView.class);
    target.normalTitleLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_normal_title, "field 'normalTitleLayout'", LinearLayout.class);
    target.tvTitleShop = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_title_shop_name_tv, "field 'tvTitleShop'", TextView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.activity_search_by_map_layout_title_group, "field 'groupTitle'", RadioGroup.class);
    // The refresh layout is only stored; its refresh and load listeners are not wired by this
    // binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is bound for its click alone, with no activity field, so the activity sees it only
    // as the v passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_shop_enter_detail, "method 'onViewClicked'");
    shopEnterDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if it throws, all earlier fields and listeners stay set with no
    // Unbinder returned to clear them.
    view = Utils.findRequiredView(source, R.id.activity_search_by_map_layout_car_shop_enter_detail, "method 'onViewClicked'");
    carShopEnterDetailView = view;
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
    // Reads the activity into a local and nulls the field before any clearing. A repeated call
    // therefore hits the check and throws instead of clearing twice.
    SearchByMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these activity fields lets the views be collected once the activity drops its view
    // tree.
    target.backLayout = null;
    target.titleLayout = null;
    target.conditionLayout = null;
    target.areaLayout = null;
    target.brandLayout = null;
    target.priceLayout = null;
    target.seniorLayout = null;
    target.mMapView = null;
    target.tvCarTitle = null;
    target.tvShopTitle = null;
    target.tvAreaCon = null;
    target.tvBrandModelCon = null;
    target.tvPriceCon = null;
    target.tvSeniorCon = null;
    target.tvCarView = null;
    target.tvShopView = null;
    target.rvShopPhoto = null;
    target.shopInfoLayout = null;
    target.isPayIv = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvCallShop = null;
    target.tvShopCarNum = null;
    target.tvEnterShop = null;
    target.isCarPayIv = null;
    target.tvCarShopName = null;
    target.tvCarShopAddress = null;
    target.tvCarCallShop = null;
    target.tvCarShopCarNum = null;
    target.scrollIv = null;
    target.mScrollLayout = null;
    target.carRecyclerView = null;
    target.normalTitleLayout = null;
    target.tvTitleShop = null;
    target.groupTitle = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the final target parameter. Removing the listener breaks
    // the path from a still-live view back to the activity, which nulling this.target alone would
    // not do.
    backLayoutView.setOnClickListener(null);
    // Nulling the stored view after its listener is removed leaves this binding holding no views.
    backLayoutView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    seniorLayoutView.setOnClickListener(null);
    seniorLayoutView = null;
    carTitleView.setOnClickListener(null);
    carTitleView = null;
    shopTitleView.setOnClickListener(null);
    shopTitleView = null;
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    shopCallView.setOnClickListener(null);
    shopCallView = null;
    shopEnterView.setOnClickListener(null);
    shopEnterView = null;
    carShopNameView.setOnClickListener(null);
    carShopNameView = null;
    carShopAddressView.setOnClickListener(null);
    carShopAddressView = null;
    carShopCallView.setOnClickListener(null);
    carShopCallView = null;
    shopEnterDetailView.setOnClickListener(null);
    shopEnterDetailView = null;
    // Last of the sixteen listener removals, matching the sixteen click registrations in the
    // constructor one for one.
    carShopEnterDetailView.setOnClickListener(null);
    carShopEnterDetailView = null;
  }
}
