/*
 * Wires a PlatformSelectFragment to its layout. The constructor looks up each required view in the
 * source tree by id and stores it in the matching fragment field. It also connects the radius
 * label and the message button to the fragment's onViewClicked. The binder keeps the fragment and
 * the two clickable views so that unbind can later null those fields and detach the listeners.
 * Construction must run on the UI thread against a view tree that already contains every id, and
 * unbind can succeed only once.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the fields and click method that PlatformSelectFragment declares with @BindView and @OnClick.
 */
public class PlatformSelectFragment_ViewBinding implements Unbinder {
  private PlatformSelectFragment target;

  /**
   * These are the two views whose click listeners this binder sets. They are kept only so that
   * unbind can remove those listeners.
   */
  private View viewBtnMessage;

  private View viewTvRadius;

  @UiThread
  public PlatformSelectFragment_ViewBinding(final PlatformSelectFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type. The quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_car_xrecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnDream = Utils.findRequiredViewAsType(source, R.id.btn_dream, "field 'btnDream'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.head_search_rr, "field 'layout'", LinearLayout.class);
    target.findCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_car_recyclerView, "field 'findCarRecyclerView'", RecyclerView.class);
    target.llRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'llRecommendBrand'", LinearLayout.class);
    target.rcRecommendBrand = Utils.findRequiredViewAsType(source, R.id.rc_recommend_brand, "field 'rcRecommendBrand'", RecyclerView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.llV = Utils.findRequiredViewAsType(source, R.id.ll_v, "field 'llV'", LinearLayout.class);
    target.findCarSelectDropDownMenu = Utils.findRequiredViewAsType(source, R.id.find_car_select_dropDownMenu, "field 'findCarSelectDropDownMenu'", DropDownMenu.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.findCarAddress = Utils.findRequiredViewAsType(source, R.id.find_car_address, "field 'findCarAddress'", TextView.class);
    target.img_dingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'img_dingwei'", ImageView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    // The radius label is both a field and a click target. It is found once untyped, then cast for
    // the field and kept in viewTvRadius for unbind.
    view = Utils.findRequiredView(source, R.id.tv_radius, "field 'tvRadius' and method 'onViewClicked'");
    target.tvRadius = Utils.castView(view, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    viewTvRadius = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses rapid repeat clicks.
    // Both clickable views route into onViewClicked, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.rlDreamBtn = Utils.findRequiredViewAsType(source, R.id.rl_dream_btn, "field 'rlDreamBtn'", RelativeLayout.class);
    // The message button has no field of its own; it is looked up only so that a listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
    viewBtnMessage = view;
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
    PlatformSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes a repeat call fail at the null check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views it no longer owns once
    // unbound.
    target.mRecyclerView = null;
    target.btnDream = null;
    target.layout = null;
    target.findCarRecyclerView = null;
    target.llRecommendBrand = null;
    target.rcRecommendBrand = null;
    target.textView12 = null;
    target.textView26 = null;
    target.llV = null;
    target.findCarSelectDropDownMenu = null;
    target.refreshLayout = null;
    target.findCarAddress = null;
    target.img_dingwei = null;
    target.tipsView = null;
    target.tvRadius = null;
    target.relative = null;
    target.rlDreamBtn = null;

    // The listeners reach the fragment through target, so removing them cuts the link from these
    // views back to the fragment.
    viewTvRadius.setOnClickListener(null);
    viewTvRadius = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
  }
}
