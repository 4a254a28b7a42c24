/*
 * Binds the password screen's seven views into the activity's fields by resource id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. Each lookup fails if a view is missing or has the wrong
 * type.
 */
package com.evvelia.kww.fragment.my.setting.settingpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target, View source) {
    this.target = target;

    // The field description string is used only to describe a failed lookup.
    target.settingPasswordTvReturn = Utils.findRequiredViewAsType(source, R.id.setting_password_tv_return, "field 'settingPasswordTvReturn'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settingPasswordEtName = Utils.findRequiredViewAsType(source, R.id.setting_password_et_name, "field 'settingPasswordEtName'", EditText.class);
    target.settingPasswordCode = Utils.findRequiredViewAsType(source, R.id.setting_password_code, "field 'settingPasswordCode'", EditText.class);
    target.settingPassword = Utils.findRequiredViewAsType(source, R.id.setting_password, "field 'settingPassword'", EditText.class);
    target.settingPasswordGetCode = Utils.findRequiredViewAsType(source, R.id.setting_password_get_code, "field 'settingPasswordGetCode'", TextView.class);
    target.settingPasswordNext = Utils.findRequiredViewAsType(source, R.id.setting_password_next, "field 'settingPasswordNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // A second unbind throws instead of running again, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once bindings are cleared.
    target.settingPasswordTvReturn = null;
    target.toolbar = null;
    target.settingPasswordEtName = null;
    target.settingPasswordCode = null;
    target.settingPassword = null;
    target.settingPasswordGetCode = null;
    target.settingPasswordNext = null;
  }
}
