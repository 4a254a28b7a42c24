/*
 * ButterKnife binding for MyHistoryPriceActivity: the constructor looks up each annotated view by
 * id under the given root and writes it straight into the activity's package-private fields, and
 * unbind clears those fields again. The one-argument constructor uses the window's decor view as
 * that root, so it must run after setContentView has created the views.
 */
package com.evvelia.kww.fragment.my.historyprice;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class MyHistoryPriceActivity_ViewBinding implements Unbinder {
  private MyHistoryPriceActivity target;

  @UiThread
  public MyHistoryPriceActivity_ViewBinding(MyHistoryPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryPriceActivity_ViewBinding(MyHistoryPriceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.historyPirceRv = Utils.findRequiredViewAsType(source, R.id.rv_koubei_list, "field 'historyPirceRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata_show, "field 'rlNoData'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.llBackLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBackLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryPriceActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.titleLine = null;
    target.historyPirceRv = null;
    target.refreshLayout = null;
    target.rlNoData = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.llBackLayout = null;
  }
}
