/*
 * Binds the views of a MessageNoticeActivity's layout to its fields and later clears them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * looks up each id under the given root and casts it to the field's type. unbind may run once, and
 * it leaves every bound field null again.
 */
package com.evvelia.kww.chat.activity;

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

public class MessageNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity, and set to null by unbind. That null also marks
   * the binding as already cleared.
   */
  private MessageNoticeActivity target;

  @UiThread
  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing under source
    // or the view has another type. A layout edit that drops or retypes one of these views
    // therefore breaks construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    // viewLine is stored as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.title_line, "field 'viewLine'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.networkErrorLayout = null;
    target.noDataLayout = null;
    target.reloadNetworkBtn = null;
    target.viewLine = null;
    target.titleTv = null;
    target.backLayout = null;
  }
}
