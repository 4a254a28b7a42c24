/*
 * Connects a PraiseFragment's filter labels, arrow icons, layouts, refresh layout, list and error
 * page to its fields, and sends clicks on seven of these views to one handler. Each clickable view
 * is stored both in a fragment field and here, so unbind can clear the field, remove the listener
 * and drop the reference. The constructor needs the inflated fragment root; unbind must run only
 * once, and afterwards the fragment's view fields are null.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class PraiseFragment_ViewBinding implements Unbinder {
  private PraiseFragment target;

  /**
   * One field per clickable view, kept only so that unbind can detach its listener.
   */
  private View cartypeView;
  private View brandView;
  private View carTypeConditionView;
  private View brandConditionView;
  private View dateView;
  private View carPriceView;
  private View reloadBtnView;

  /**
   * Lookups start from source, so the fragment's layout must be inflated before this runs; any
   * missing id fails at once, naming the field.
   */
  @UiThread
  public PraiseFragment_ViewBinding(final PraiseFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast to TextView for the field, and the same instance receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_cartype, "field 'cartypeTv' and method 'onViewClicked'");
    target.cartypeTv = Utils.castView(view, R.id.fragment_praise_layout_cartype, "field 'cartypeTv'", TextView.class);
    cartypeView = view;
    // Every listener passes the clicked view p0, so onViewClicked must tell the seven sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three arrow icons are only stored and get no click handling.
    target.cartypeIv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_cartype_iv, "field 'cartypeIv'", ImageView.class);
    target.dateTypeIv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_date_iv, "field 'dateTypeIv'", ImageView.class);
    target.priceTypeIv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_carprice_iv, "field 'priceTypeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_brand, "field 'brandTv' and method 'onViewClicked'");
    target.brandTv = Utils.castView(view, R.id.fragment_praise_layout_brand, "field 'brandTv'", TextView.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_cartype_condition_tv, "field 'carTypeConditionTv' and method 'onViewClicked'");
    target.carTypeConditionTv = Utils.castView(view, R.id.fragment_praise_layout_cartype_condition_tv, "field 'carTypeConditionTv'", TextView.class);
    carTypeConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_brand_condition_tv, "field 'brandConditionTv' and method 'onViewClicked'");
    target.brandConditionTv = Utils.castView(view, R.id.fragment_praise_layout_brand_condition_tv, "field 'brandConditionTv'", TextView.class);
    brandConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_date_tv, "field 'dateTv' and method 'onViewClicked'");
    target.dateTv = Utils.castView(view, R.id.fragment_praise_layout_date_tv, "field 'dateTv'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_praise_layout_carprice, "field 'carPriceTv' and method 'onViewClicked'");
    target.carPriceTv = Utils.castView(view, R.id.fragment_praise_layout_carprice, "field 'carPriceTv'", TextView.class);
    carPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // carNumTv is a plain label bound by type with no listener, unlike the price and date labels
    // before it.
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_carnum, "field 'carNumTv'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_date_layout, "field 'dateLayout'", RelativeLayout.class);
    target.carPriceLayout = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_carprice_layout, "field 'carPriceLayout'", RelativeLayout.class);
    target.carNumLayout = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_carnum_layout, "field 'carNumLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rankingRv = Utils.findRequiredViewAsType(source, R.id.fragment_ranking_list_recyclerView, "field 'rankingRv'", RecyclerView.class);
    // The condition row, the empty-data page and the error page are only found and stored here.
    target.conditionLayout = Utils.findRequiredViewAsType(source, R.id.fragment_praise_layout_condition_layout, "field 'conditionLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.praise_layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    // The error page's reload button also routes to onViewClicked, whereas the activity handles
    // its own reload button directly.
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadBtn' and method 'onViewClicked'");
    target.reloadBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    reloadBtnView = view;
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
    // Reading target into a local lets the fields be cleared through it; a second call finds null
    // and throws.
    PraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these views will find null.
    target.cartypeTv = null;
    target.cartypeIv = null;
    target.dateTypeIv = null;
    target.priceTypeIv = null;
    target.brandTv = null;
    target.carTypeConditionTv = null;
    target.brandConditionTv = null;
    target.dateTv = null;
    target.carPriceTv = null;
    target.carNumTv = null;
    target.dateLayout = null;
    target.carPriceLayout = null;
    target.carNumLayout = null;
    target.refreshLayout = null;
    target.rankingRv = null;
    target.conditionLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call back into the fragment.
    cartypeView.setOnClickListener(null);
    cartypeView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    carTypeConditionView.setOnClickListener(null);
    carTypeConditionView = null;
    brandConditionView.setOnClickListener(null);
    brandConditionView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    carPriceView.setOnClickListener(null);
    carPriceView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
