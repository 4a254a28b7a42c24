/*
 * Binds the fragment's six @BindView fields to views found by id in the layout given to
 * ButterKnife.bind, and clears them again in unbind. The constructor runs on each bind in the
 * fragment's onCreateView. unbind, called from onDestroyView, nulls the same six fields and the
 * stored target, so a second call throws.
 */
package com.evvelia.kww.fragment.my.informationcomment;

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

public class MyInformationReplyFragment_ViewBinding implements Unbinder {
  private MyInformationReplyFragment target;

  @UiThread
  public MyInformationReplyFragment_ViewBinding(MyInformationReplyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has a
    // different type, so a mismatched layout fails at bind time.
    target.rvInformationComment = Utils.findRequiredViewAsType(source, R.id.main_collect_list, "field 'rvInformationComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationReplyFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat call hits this check instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformationComment = null;
    target.refreshLayout = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;
  }
}
