/*
 * Wires a WholeSearchActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. For eight
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked(View) handler, and keeps the view in this object's own fields. unbind() must run
 * once, after binding and on the UI thread: it nulls every activity field, detaches those
 * listeners and drops the target, so a second call fails.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.FlowViewGroup;

public class WholeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and cleared by unbind(), which is how a
   * repeated unbind is detected.
   */
  private WholeSearchActivity target;

  /**
   * Views that carry click listeners, kept here so unbind() can still reach them and clear their
   * listeners after the activity's own fields have been nulled.
   */
  private View ivClearContentView;
  private View tvSearchBackView;
  private View ivClearHistoryView;
  private View tvMoreBrandView;
  private View tvMoreBrandModelView;
  private View brandLayoutView;
  private View modelLayoutView;
  private View reloadBtnView;

  @UiThread
  public WholeSearchActivity_ViewBinding(WholeSearchActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // whole hierarchy; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSearchActivity_ViewBinding(final WholeSearchActivity target, View source) {
    this.target = target;

    // Reused temporary: each clickable view is found once as a plain View, cast into the activity
    // field, remembered for unbind, then given its listener.
    View view;
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'ivClearContent' and method 'onViewClicked'");
    target.ivClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'ivClearContent'", ImageView.class);
    ivClearContentView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous debounced click, so a fast double tap calls onViewClicked once. The
    // activity must tell the sources apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_back, "field 'tvSearchBack' and method 'onViewClicked'");
    target.tvSearchBack = Utils.castView(view, R.id.tv_search_back, "field 'tvSearchBack'", TextView.class);
    tvSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound and cast as TextView, so the layout element with this id must be a TextView or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.clear_history_search_content, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.clear_history_search_content, "field 'ivClearHistory'", TextView.class);
    ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; they are only assigned to activity fields.
    target.historySearchGroup = Utils.findRequiredViewAsType(source, R.id.flow_view_group_history_content, "field 'historySearchGroup'", FlowViewGroup.class);
    target.hotSearchGroup = Utils.findRequiredViewAsType(source, R.id.flow_view_group_current_hot_search, "field 'hotSearchGroup'", FlowViewGroup.class);
    target.recommendMenuGroup = Utils.findRequiredViewAsType(source, R.id.flow_view_group_recommend_menu, "field 'recommendMenuGroup'", FlowViewGroup.class);
    target.keywordConnectionRv = Utils.findRequiredViewAsType(source, R.id.activity_keywords_search_connection_rv, "field 'keywordConnectionRv'", XRecyclerView.class);
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.activity_home_whole_search_layout_news_rv, "field 'rvInformation'", RecyclerView.class);
    target.rvSearchShop = Utils.findRequiredViewAsType(source, R.id.activity_home_whole_search_layout_shop_rv, "field 'rvSearchShop'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_search_brand, "field 'ivBrand'", ImageView.class);
    target.ivBrandModel = Utils.findRequiredViewAsType(source, R.id.iv_search_brand_model, "field 'ivBrandModel'", ImageView.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_search_cartype, "field 'ivCarType'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_search_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_more_brand, "field 'tvMoreBrand' and method 'onViewClicked'");
    target.tvMoreBrand = Utils.castView(view, R.id.tv_search_more_brand, "field 'tvMoreBrand'", TextView.class);
    tvMoreBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandModel = Utils.findRequiredViewAsType(source, R.id.tv_search_brand_model, "field 'tvBrandModel'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_search_brand_model_code, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_more_brand_model, "field 'tvMoreBrandModel' and method 'onViewClicked'");
    target.tvMoreBrandModel = Utils.castView(view, R.id.tv_search_more_brand_model, "field 'tvMoreBrandModel'", TextView.class);
    tvMoreBrandModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both containers are clickable as a whole, so a tap inside them reaches onViewClicked with
    // the RelativeLayout as the argument, unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.search_brand_layout, "field 'brandLayout' and method 'onViewClicked'");
    target.brandLayout = Utils.castView(view, R.id.search_brand_layout, "field 'brandLayout'", RelativeLayout.class);
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_model_layout, "field 'modelLayout' and method 'onViewClicked'");
    target.modelLayout = Utils.castView(view, R.id.search_model_layout, "field 'modelLayout'", RelativeLayout.class);
    modelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandModelLayout = Utils.findRequiredViewAsType(source, R.id.search_brand_model_layout, "field 'brandModelLayout'", LinearLayout.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_whole_search_layout_shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    // The reload button on the network-error page shares the same onViewClicked handler as the
    // search controls.
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadBtn' and method 'onViewClicked'");
    target.reloadBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    reloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNodataPage = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_iv, "field 'ivNodataPage'", ImageView.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first. The nulling below works on the
    // local, and a second unbind() throws IllegalStateException instead of running twice.
    WholeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object lives on.
    // Any later access to them fails with a NullPointerException.
    target.mSearchButton = null;
    target.ivClearContent = null;
    target.tvSearchBack = null;
    target.ivClearHistory = null;
    target.historySearchGroup = null;
    target.hotSearchGroup = null;
    target.recommendMenuGroup = null;
    target.keywordConnectionRv = null;
    target.rvInformation = null;
    target.rvSearchShop = null;
    target.refreshLayout = null;
    target.ivBrand = null;
    target.ivBrandModel = null;
    target.ivCarType = null;
    target.tvBrand = null;
    target.tvMoreBrand = null;
    target.tvBrandModel = null;
    target.tvCarType = null;
    target.tvMoreBrandModel = null;
    target.brandLayout = null;
    target.modelLayout = null;
    target.brandModelLayout = null;
    target.shopLayout = null;
    target.ll_history = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.ivNodataPage = null;
    target.tipTypeTv = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. Otherwise the view tree would keep the activity reachable.
    ivClearContentView.setOnClickListener(null);
    ivClearContentView = null;
    tvSearchBackView.setOnClickListener(null);
    tvSearchBackView = null;
    ivClearHistoryView.setOnClickListener(null);
    ivClearHistoryView = null;
    tvMoreBrandView.setOnClickListener(null);
    tvMoreBrandView = null;
    tvMoreBrandModelView.setOnClickListener(null);
    tvMoreBrandModelView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    modelLayoutView.setOnClickListener(null);
    modelLayoutView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
