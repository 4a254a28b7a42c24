/*
 * Binds the views of a DealerFragment layout to its fields and wires two buttons to its click
 * methods; unbind undoes all of it. The constructor looks up each view by resource id under
 * source. unbind may run only once, after which the fields are null and both listeners are
 * removed.
 */
package com.evvelia.kww.fragment.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.yyydjk.library.DropDownMenu;

public class DealerFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; set to null on the first unbind, which
   * marks the bindings as cleared.
   */
  private DealerFragment target;

  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view2131296542;

  private View view2131296555;

  @UiThread
  public DealerFragment_ViewBinding(final DealerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.find_car_address, "field 'address'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", EaseImageView.class);
    target.llGoSettingView = Utils.findRequiredViewAsType(source, R.id.ll_go_setting_view, "field 'llGoSettingView'", LinearLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    view2131296542 = Utils.findRequiredView(source, R.id.btn_go_setting, "method 'onGoSetting'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap calls onGoSetting once.
    view2131296542.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoSetting();
      }
    });
    view2131296555 = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    view2131296555.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerFragment target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.address = null;
    target.sousuo = null;
    target.mRecyclerView = null;
    target.tipsView = null;
    target.reloadNetworkBtn = null;
    target.parentView = null;
    target.refreshLayout = null;
    target.ivUnread = null;
    target.llGoSettingView = null;
    target.networkErrorLayout = null;
    target.noDataLayout = null;

    // The listeners are removed before the references are dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
