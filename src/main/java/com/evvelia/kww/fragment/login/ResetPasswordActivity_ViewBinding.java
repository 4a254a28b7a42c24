/*
 * Connects the reset-password screen's eight views to fields on a ResetPasswordActivity and later
 * clears them again. The constructor looks each view up by id under a root view, and unbind()
 * nulls the same fields.
 */
package com.evvelia.kww.fragment.login;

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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, so a layout change breaks binding at construction time rather than at first use.
    target.toolbarFlash = Utils.findRequiredViewAsType(source, R.id.toolbar_flash, "field 'toolbarFlash'", ImageView.class);
    target.registerToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'registerToolbar'", Toolbar.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.registEtName = Utils.findRequiredViewAsType(source, R.id.regist_et_name, "field 'registEtName'", EditText.class);
    target.pawEtYan = Utils.findRequiredViewAsType(source, R.id.paw_et_yan, "field 'pawEtYan'", EditText.class);
    target.yanBtNext = Utils.findRequiredViewAsType(source, R.id.yan_bt_next, "field 'yanBtNext'", Button.class);
    target.pawTeYan = Utils.findRequiredViewAsType(source, R.id.paw_te_yan, "field 'pawTeYan'", TextView.class);
    target.pawEtPaw = Utils.findRequiredViewAsType(source, R.id.paw_et_paw, "field 'pawEtPaw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind() call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means later access from the activity gets a NullPointerException instead
    // of a stale view.
    target.toolbarFlash = null;
    target.registerToolbar = null;
    target.textView6 = null;
    target.registEtName = null;
    target.pawEtYan = null;
    target.yanBtNext = null;
    target.pawTeYan = null;
    target.pawEtPaw = null;
  }
}
