/*
 * Generated ButterKnife binder that fills RegisterActivity's view fields from a root view and
 * clears them again. The constructor looks up each view by resource id and assigns it to the
 * activity field of the same name. unbind() later nulls those fields and the stored target, so it
 * can run only once per binder.
 */
package com.evvelia.kww.fragment.register;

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

/**
 * Holds the activity being bound until unbind() releases it. A null value marks the binder as
 * already cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so any view anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field. Any layout change must keep these seven ids and
    // types.
    target.registerToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'registerToolbar'", Toolbar.class);
    target.toolbarRegisterFlash = Utils.findRequiredViewAsType(source, R.id.toolbar_register_flash, "field 'toolbarRegisterFlash'", ImageView.class);
    target.registerEtPhone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'registerEtPhone'", EditText.class);
    target.registerEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'registerEtCode'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", Button.class);
    target.registerGetCode = Utils.findRequiredViewAsType(source, R.id.register_get_code, "field 'registerGetCode'", TextView.class);
    target.registerEtPassworde = Utils.findRequiredViewAsType(source, R.id.register_et_passworde, "field 'registerEtPassworde'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() fails here instead of silently nulling fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are reset, so the binder no longer refers to the
    // activity.
    this.target = null;

    target.registerToolbar = null;
    target.toolbarRegisterFlash = null;
    target.registerEtPhone = null;
    target.registerEtCode = null;
    target.register = null;
    target.registerGetCode = null;
    target.registerEtPassworde = null;
  }
}
