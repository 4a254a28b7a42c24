/*
 * Sets LoginActivity's fourteen view fields from a layout root and clears them again in unbind. No
 * listeners are registered here; LoginActivity attaches its own click, text and checkbox listeners
 * in initView.
 */
package com.evvelia.kww.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. A null value marks the binding as already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The activity's decor view is the search root, so the lookups succeed only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted description names the field in that error.
    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'loginToolbar'", Toolbar.class);
    target.loginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'loginEdPhone'", EditText.class);
    target.loginEdPassword = Utils.findRequiredViewAsType(source, R.id.login_ed_password, "field 'loginEdPassword'", EditText.class);
    target.registerFragmentRegister = Utils.findRequiredViewAsType(source, R.id.login_fragment_register, "field 'registerFragmentRegister'", Button.class);
    target.loginTvResetPassword = Utils.findRequiredViewAsType(source, R.id.login_tv_forget_password, "field 'loginTvResetPassword'", TextView.class);
    target.loginWeixin = Utils.findRequiredViewAsType(source, R.id.login_weixin, "field 'loginWeixin'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.quickAccountLoginRegister = Utils.findRequiredViewAsType(source, R.id.quick_account_login_register, "field 'quickAccountLoginRegister'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.loginToolbarImg = Utils.findRequiredViewAsType(source, R.id.login_toolbar_img, "field 'loginToolbarImg'", ImageView.class);
    target.loginEtPasswordDelete = Utils.findRequiredViewAsType(source, R.id.login_et_password_delete, "field 'loginEtPasswordDelete'", ImageView.class);
    target.loginEtPhoneDelete = Utils.findRequiredViewAsType(source, R.id.login_et_phone_delete, "field 'loginEtPhoneDelete'", ImageView.class);
    target.cbXieYi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieYi'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of running twice.
    this.target = null;

    // Nulling every field drops the activity's references to the bound views. Any later use of
    // these fields on the activity would meet null.
    target.loginToolbar = null;
    target.loginEdPhone = null;
    target.loginEdPassword = null;
    target.registerFragmentRegister = null;
    target.loginTvResetPassword = null;
    target.loginWeixin = null;
    target.xieyi = null;
    target.quickAccountLoginRegister = null;
    target.register = null;
    target.loginToolbarImg = null;
    target.loginEtPasswordDelete = null;
    target.loginEtPhoneDelete = null;
    target.cbXieYi = null;
    target.ivIcon = null;
  }
}
