/*
 * Binds SettingActivity's views for ButterKnife. The constructor finds eleven required views in a
 * source view and assigns them to the activity's fields. It also gives the certification-switch
 * view a debounced listener that calls onViewClicked. unbind nulls those fields, detaches that
 * listener and clears the target, so a second unbind throws. Only btn_switch_certification gets a
 * listener here; the activity attaches its other click handlers itself in initView.
 */
package com.evvelia.kww.fragment.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so that unbind can remove the listener attached to it.
   */
  private View btnSwitchCertificationView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be set first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    target.settingTvReturn = Utils.findRequiredViewAsType(source, R.id.setting_tv_return, "field 'settingTvReturn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myFragmentMySettingPasswordItem = Utils.findRequiredViewAsType(source, R.id.my_fragment_my_setting_password_item, "field 'myFragmentMySettingPasswordItem'", RelativeLayout.class);
    target.settingNoAndOffReceiveMessage = Utils.findRequiredViewAsType(source, R.id.setting_no_and_off_receive_message, "field 'settingNoAndOffReceiveMessage'", Switch.class);
    target.settingNoAndOffClearCache = Utils.findRequiredViewAsType(source, R.id.setting_no_and_off_clear_cache, "field 'settingNoAndOffClearCache'", RelativeLayout.class);
    target.settingActivityBindingSdk = Utils.findRequiredViewAsType(source, R.id.setting_activity_binding_sdk, "field 'settingActivityBindingSdk'", RelativeLayout.class);
    target.settingActivityUserAgreement = Utils.findRequiredViewAsType(source, R.id.setting_activity_user_agreement, "field 'settingActivityUserAgreement'", RelativeLayout.class);
    target.settingActivityAbout = Utils.findRequiredViewAsType(source, R.id.setting_activity_about, "field 'settingActivityAbout'", RelativeLayout.class);
    target.settingActivityExitLogin = Utils.findRequiredViewAsType(source, R.id.setting_activity_exit_login, "field 'settingActivityExitLogin'", Button.class);
    target.settingActivityShareApp = Utils.findRequiredViewAsType(source, R.id.setting_activity_share_app, "field 'settingActivityShareApp'", RelativeLayout.class);
    View view;
    // The quoted method name is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_switch_certification, "method 'onViewClicked'");
    btnSwitchCertificationView = view;
    // Debounced clicks are dropped here, on top of the isClickable check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target works as a once-only flag: it is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheSize = null;
    target.settingTvReturn = null;
    target.toolbar = null;
    target.myFragmentMySettingPasswordItem = null;
    target.settingNoAndOffReceiveMessage = null;
    target.settingNoAndOffClearCache = null;
    target.settingActivityBindingSdk = null;
    target.settingActivityUserAgreement = null;
    target.settingActivityAbout = null;
    target.settingActivityExitLogin = null;
    target.settingActivityShareApp = null;

    // Detaching the listener drops its reference to the activity along with the view reference.
    btnSwitchCertificationView.setOnClickListener(null);
    btnSwitchCertificationView = null;
  }
}
