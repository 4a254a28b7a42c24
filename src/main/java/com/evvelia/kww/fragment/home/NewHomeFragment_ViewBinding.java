/*
 * Links the home fragment's fields to views found under a given root and sends clicks on ten views
 * to the fragment's single onViewClicked handler. Some views are both fields and click targets.
 * Each of these is looked up once, cast to its field type, and kept in a private field so unbind
 * can remove its listener. Every lookup is required, so a layout missing any of these ids makes
 * construction fail. unbind sets all fields and listeners to null, and a second call throws.
 */
package com.evvelia.kww.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.evvelia.kww.view.MyGridView;
import com.evvelia.kww.view.NoAnimationViewPager;
import com.evvelia.kww.view.tablayout.XTabLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private NewHomeFragment target;

  /**
   * Each private View field holds one click target so its listener can be removed in unbind;
   * display-only views get no such field.
   */
  private View view2131297870;

  private View view2131297938;

  private View view2131298268;

  private View view2131297280;

  private View view2131297286;

  private View view2131297284;

  private View view2131297288;

  private View view2131297282;

  private View view2131296555;

  private View view2131296542;

  /**
   * There is only this constructor, which takes the root explicitly, so the caller must pass in
   * the view whose subtree contains every id below.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabSort = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabSort'", XTabLayout.class);
    // The description names both the field and the method, so the error thrown for a missing view
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.rl_title_view, "field 'rlTitleView' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if a different type sits
    // under this id.
    target.rlTitleView = Utils.castView(view, R.id.rl_title_view, "field 'rlTitleView'", RelativeLayout.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named button but is bound as a TextView, and that is the type the cast checks.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.search_view, "field 'button'", TextView.class);
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are bound without listeners, so none of them needs a private
    // field for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoAnimationViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", EaseImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // Found without a type, so these fields stay plain View and no cast check is made.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.app_bar_topic = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'app_bar_topic'", AppBarLayout.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.rlViewPage = Utils.findRequiredViewAsType(source, R.id.rl_view_page, "field 'rlViewPage'", RelativeLayout.class);
    target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", MyGridView.class);
    target.gvCarType = Utils.findRequiredViewAsType(source, R.id.gv_car_type, "field 'gvCarType'", MyGridView.class);
    target.llGoSettingView = Utils.findRequiredViewAsType(source, R.id.ll_go_setting_view, "field 'llGoSettingView'", LinearLayout.class);
    // The error page and its reload button are bound as fields, but this binding sets no click
    // listener on the reload button.
    target.loadFialedView = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'loadFialedView'", RelativeLayout.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'refreshTv'", Button.class);
    // The five menu layouts from here on follow the same pattern: one lookup gives the field, the
    // cast and the listener. Their icons are bound separately further down.
    view = Utils.findRequiredView(source, R.id.layout_activity_home_heart_menu_new_energy_layout, "field 'newEnergyLayout' and method 'onViewClicked'");
    target.newEnergyLayout = Utils.castView(view, R.id.layout_activity_home_heart_menu_new_energy_layout, "field 'newEnergyLayout'", RelativeLayout.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_home_heart_menu_sale_car_layout, "field 'saleCarLayout' and method 'onViewClicked'");
    target.saleCarLayout = Utils.castView(view, R.id.layout_activity_home_heart_menu_sale_car_layout, "field 'saleCarLayout'", RelativeLayout.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_home_heart_menu_ranking_layout, "field 'rankingLayout' and method 'onViewClicked'");
    target.rankingLayout = Utils.castView(view, R.id.layout_activity_home_heart_menu_ranking_layout, "field 'rankingLayout'", RelativeLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_home_heart_menu_whole_city_layout, "field 'wholeCityLayout' and method 'onViewClicked'");
    target.wholeCityLayout = Utils.castView(view, R.id.layout_activity_home_heart_menu_whole_city_layout, "field 'wholeCityLayout'", RelativeLayout.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_home_heart_menu_pk_layout, "field 'pkLayout' and method 'onViewClicked'");
    target.pkLayout = Utils.castView(view, R.id.layout_activity_home_heart_menu_pk_layout, "field 'pkLayout'", RelativeLayout.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These icons are bound only as fields; clicks are set up on the five layouts above, not on
    // these image views.
    target.ivNewEnergy = Utils.findRequiredViewAsType(source, R.id.layout_activity_home_heart_menu_new_energy_iv, "field 'ivNewEnergy'", ImageView.class);
    target.ivSaleCar = Utils.findRequiredViewAsType(source, R.id.layout_activity_home_heart_menu_sale_car_iv, "field 'ivSaleCar'", ImageView.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.layout_activity_home_heart_menu_ranking_iv, "field 'ivRanking'", ImageView.class);
    target.ivWholeCity = Utils.findRequiredViewAsType(source, R.id.layout_activity_home_heart_menu_whole_city_iv, "field 'ivWholeCity'", ImageView.class);
    target.ivCarPk = Utils.findRequiredViewAsType(source, R.id.layout_activity_home_heart_menu_pk_iv, "field 'ivCarPk'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cusom_swipe_view, "field 'mRecyclerView'", RecyclerView.class);
    // The indicator and circle views are bound as plain View fields with no type check.
    target.mIndicatorLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mIndicatorLayout'");
    target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
    target.firstView = Utils.findRequiredView(source, R.id.home_first_circle_view, "field 'firstView'");
    target.secondView = Utils.findRequiredView(source, R.id.home_second_circle_view, "field 'secondView'");
    target.binding = Utils.findRequiredViewAsType(source, R.id.home_fragment_binding, "field 'binding'", CoordinatorLayout.class);
    // These last two click targets have no field on the fragment, so the private View field is the
    // binding's only reference to them.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_setting, "method 'onViewClicked'");
    view2131296542 = view;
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
    NewHomeFragment target = this.target;
    // Setting target to null below makes a repeated unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to its views; any field used after
    // unbind is null.
    target.tabSort = null;
    target.rlTitleView = null;
    target.button = null;
    target.tvCity = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.ivUnread = null;
    target.ivMessage = null;
    target.topLine = null;
    target.app_bar_topic = null;
    target.llTopView = null;
    target.rlViewPage = null;
    target.gvBrand = null;
    target.gvCarType = null;
    target.llGoSettingView = null;
    target.loadFialedView = null;
    target.refreshTv = null;
    target.newEnergyLayout = null;
    target.saleCarLayout = null;
    target.rankingLayout = null;
    target.wholeCityLayout = null;
    target.pkLayout = null;
    target.ivNewEnergy = null;
    target.ivSaleCar = null;
    target.ivRanking = null;
    target.ivWholeCity = null;
    target.ivCarPk = null;
    target.mRecyclerView = null;
    target.mIndicatorLayout = null;
    target.mIndicatorView = null;
    target.firstView = null;
    target.secondView = null;
    target.binding = null;

    // Each anonymous listener holds the fragment as target, so removing the listeners stops the
    // views from holding the fragment.
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
