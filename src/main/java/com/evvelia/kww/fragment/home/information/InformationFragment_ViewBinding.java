/*
 * Assigns the six views that InformationFragment marks with BindView, looking each up by id in the
 * inflated root, and clears them again on unbind. ButterKnife.bind in the fragment's onCreateView
 * creates this binding, and onDestroyView calls unbind. A missing id or a wrong view type makes
 * construction throw, so the layout must keep all six. No click listeners are attached here; the
 * fragment sets its own on the reload button.
 */
package com.evvelia.kww.fragment.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.home_strictly_recyclerView, "field 'mListView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its network callbacks
    // null-check them.
    target.refreshLayout = null;
    target.mListView = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
  }
}
