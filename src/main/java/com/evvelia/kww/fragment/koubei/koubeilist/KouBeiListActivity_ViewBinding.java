/*
 * Connects KouBeiListActivity to its layout. The constructor looks up each required view in the
 * source view, assigns it to the matching activity field and puts a debouncing click listener on
 * four views, each forwarding to onViewClicked. Views that carry listeners are also kept in fields
 * here so that unbind can detach them. unbind sets every activity field and listener to null and
 * may run only once. The one-argument constructor takes the window's decor view as the source, so
 * setContentView must have run first.
 */
package com.evvelia.kww.fragment.koubei.koubeilist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class KouBeiListActivity_ViewBinding implements Unbinder {
  private KouBeiListActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View btnAllVehicleView;
  private View reloadBtnView;
  private View llBackView;
  private View btnWriteKoubeiView;

  @UiThread
  public KouBeiListActivity_ViewBinding(KouBeiListActivity target) {
    // Looks the views up from the whole window, so it only works after the layout has been
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouBeiListActivity_ViewBinding(final KouBeiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvModelScore = Utils.findRequiredViewAsType(source, R.id.tv_model_score, "field 'tvModelScore'", TextView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.rvHotModelKoubeiSort = Utils.findRequiredViewAsType(source, R.id.rv_hot_model_koubei_sort, "field 'rvHotModelKoubeiSort'", RecyclerView.class);
    target.rvKoubeiList = Utils.findRequiredViewAsType(source, R.id.rv_koubei_list, "field 'rvKoubeiList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
    // One view is both the tvVehicleName field and a click source, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_all_vehicle, "field 'tvVehicleName' and method 'onViewClicked'");
    target.tvVehicleName = Utils.castView(view, R.id.btn_all_vehicle, "field 'tvVehicleName'", TextView.class);
    btnAllVehicleView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadBtn' and method 'onViewClicked'");
    target.reloadBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    reloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back and btn_write_koubei have no field in the activity; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_koubei, "method 'onViewClicked'");
    btnWriteKoubeiView = view;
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
    KouBeiListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.tvModelScore = null;
    target.tvModelName = null;
    target.tvCommentNum = null;
    target.ivCar = null;
    target.rvHotModelKoubeiSort = null;
    target.rvKoubeiList = null;
    target.refreshLayout = null;
    target.tipsView = null;
    target.tvVehicleName = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    btnAllVehicleView.setOnClickListener(null);
    btnAllVehicleView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnWriteKoubeiView.setOnClickListener(null);
    btnWriteKoubeiView = null;
  }
}
