/*
 * Fills the view fields of HistoryPriceActivity from a view tree and clears them again. The
 * constructors look up each widget by resource id and store it straight into the activity's
 * fields, checking its type along the way. unbind later sets every one of those fields back to
 * null. Binding must happen after the activity's layout is in place, and unbind may run only once
 * per binding, because the stored target is the shared state both paths use and unbind clears it.
 */
package com.evvelia.kww.fragment.finalprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.RectChartView;

public class HistoryPriceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private HistoryPriceActivity target;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public HistoryPriceActivity_ViewBinding(HistoryPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root view that contains the listed ids, for example a layout inflated
   * separately. Each lookup is required: a missing id or a view of another class makes the library
   * throw an exception naming the field, and fields assigned before that point stay set.
   */
  @UiThread
  public HistoryPriceActivity_ViewBinding(HistoryPriceActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvAllBrand = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvAllBrand'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_selected_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvfillPrice = Utils.findRequiredViewAsType(source, R.id.tv_fill_order_price, "field 'tvfillPrice'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_all_cities, "field 'tvCityName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_history_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_order_price, "field 'tvMinPrice'", TextView.class);
    target.tvSuggestPrice = Utils.findRequiredViewAsType(source, R.id.tv_suggest_order_price, "field 'tvSuggestPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_order_price, "field 'tvMaxPrice'", TextView.class);
    target.tvLostPriceScope = Utils.findRequiredViewAsType(source, R.id.tv_lost_order_price_scope, "field 'tvLostPriceScope'", TextView.class);
    target.tvAxis1 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv1, "field 'tvAxis1'", TextView.class);
    target.tvAxis2 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv2, "field 'tvAxis2'", TextView.class);
    target.tvAxis3 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv3, "field 'tvAxis3'", TextView.class);
    target.tvAxis4 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv4, "field 'tvAxis4'", TextView.class);
    target.tvAxis5 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv5, "field 'tvAxis5'", TextView.class);
    target.tvAxis6 = Utils.findRequiredViewAsType(source, R.id.yaxis_tv6, "field 'tvAxis6'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_price_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_price_tip2, "field 'tvTip2'", TextView.class);
    // Bound with findRequiredView and no class, so titleLine is held as a plain View and only its
    // presence is checked.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.historyPirceRv = Utils.findRequiredViewAsType(source, R.id.rv_history_price, "field 'historyPirceRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
    target.hasPriceLayout = Utils.findRequiredViewAsType(source, R.id.has_price_chart_layout, "field 'hasPriceLayout'", LinearLayout.class);
    target.flHasData = Utils.findRequiredViewAsType(source, R.id.fl_has_data_show, "field 'flHasData'", FrameLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata_show, "field 'rlNoData'", RelativeLayout.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartview_price_and_personnum, "field 'chartView'", RectChartView.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this version so the activity's fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryPriceActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Each widget field goes back to null, so code that touches these fields after unbind gets a
    // NullPointerException rather than a stale view.
    target.mainTitle = null;
    target.tvAllBrand = null;
    target.tvVehicleName = null;
    target.tvfillPrice = null;
    target.tvCityName = null;
    target.tvOrderNumber = null;
    target.tvMinPrice = null;
    target.tvSuggestPrice = null;
    target.tvMaxPrice = null;
    target.tvLostPriceScope = null;
    target.tvAxis1 = null;
    target.tvAxis2 = null;
    target.tvAxis3 = null;
    target.tvAxis4 = null;
    target.tvAxis5 = null;
    target.tvAxis6 = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.titleLine = null;
    target.historyPirceRv = null;
    target.refreshLayout = null;
    target.backLayout = null;
    target.hasPriceLayout = null;
    target.flHasData = null;
    target.rlNoData = null;
    target.chartView = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
