/*
 * Connects BMyFragment's annotated fields and click handler to its layout. The constructor looks
 * up each required view under the given root and stores eight views into the fragment's fields. It
 * also gives eight clickable views a debouncing listener that forwards to onViewClicked. Those
 * clickable views are kept here so unbind can remove their listeners. unbind then nulls every
 * field and marks the binding as used, so it works only once.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

public class BMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private BMyFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View viewIvSetting;
  private View viewIvShare;
  private View viewIvEditInfo;
  private View viewBtnLookComment;
  private View viewBtnAttentionUser;
  private View viewBtnPlatformSelectCar;
  private View viewBtnPlatformDealer;
  private View viewBtnSwitchUser;

  @UiThread
  public BMyFragment_ViewBinding(final BMyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.eivUserAvatar = Utils.findRequiredViewAsType(source, R.id.eiv_user_avatar, "field 'eivUserAvatar'", EaseImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.srbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'srbStar'", SimpleRatingBar.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    // All eight listeners call the same onViewClicked, which switches on the clicked view's id.
    // DebouncingOnClickListener drops clicks that arrive before the last accepted click has been
    // handled on the main thread.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_info, "method 'onViewClicked'");
    viewIvEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_comment, "method 'onViewClicked'");
    viewBtnLookComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention_user, "method 'onViewClicked'");
    viewBtnAttentionUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_platform_select_car, "method 'onViewClicked'");
    viewBtnPlatformSelectCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_platform_dealer, "method 'onViewClicked'");
    viewBtnPlatformDealer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_user, "method 'onViewClicked'");
    viewBtnSwitchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second call hits the null
    // check and throws IllegalStateException.
    BMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the fragment holds no views after its view is destroyed.
    target.eivUserAvatar = null;
    target.tvUserName = null;
    target.tvDuty = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.tvCompanyName = null;
    target.srbStar = null;
    target.tvServiceNum = null;

    // Each listener holds a reference to the fragment, so it is removed before the stored view is
    // dropped.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvEditInfo.setOnClickListener(null);
    viewIvEditInfo = null;
    viewBtnLookComment.setOnClickListener(null);
    viewBtnLookComment = null;
    viewBtnAttentionUser.setOnClickListener(null);
    viewBtnAttentionUser = null;
    viewBtnPlatformSelectCar.setOnClickListener(null);
    viewBtnPlatformSelectCar = null;
    viewBtnPlatformDealer.setOnClickListener(null);
    viewBtnPlatformDealer = null;
    viewBtnSwitchUser.setOnClickListener(null);
    viewBtnSwitchUser = null;
  }
}
