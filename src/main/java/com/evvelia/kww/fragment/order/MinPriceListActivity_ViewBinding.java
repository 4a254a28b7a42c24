/*
 * Wires MinPriceListActivity's views. It assigns the title, list, refresh layout, no-data and
 * network-error layouts, reload button and no-data tip text from ids under source, and sends taps
 * on the back area to onViewClicked. Only the back area gets a listener here; the activity sets
 * the reload button's listener itself in initView. unbind nulls every bound field, removes the
 * back listener, and throws if called a second time.
 */
package com.evvelia.kww.fragment.order;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class MinPriceListActivity_ViewBinding implements Unbinder {
  private MinPriceListActivity target;

  /**
   * Holds the ll_back view so unbind can take its click listener off.
   */
  private View view2131297475;

  @UiThread
  public MinPriceListActivity_ViewBinding(MinPriceListActivity target) {
    // The decor view holds the activity's content only after setContentView, which is why the
    // activity's onCreate binds after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinPriceListActivity_ViewBinding(final MinPriceListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or has the wrong view type, so the layout must
    // contain all seven ids.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no view argument because only the ll_back id is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinPriceListActivity target = this.target;
    // this.target is nulled next, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;

    // The listener is removed before the field is nulled, because after that the view can no
    // longer be reached.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
