/*
 * Connects SignatureActivity's view fields to the views with the matching ids under a root view,
 * and sets those fields back to null on unbind.
 */
package com.evvelia.kww.fragment.my.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is of another type.
    target.signatureEtName = Utils.findRequiredViewAsType(source, R.id.signature_et_name, "field 'signatureEtName'", EditText.class);
    target.signatureImgDelete = Utils.findRequiredViewAsType(source, R.id.signature_img_delete, "field 'signatureImgDelete'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'tvTitle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.sure, "field 'tvSubmit'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // Unbinding is allowed once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureEtName = null;
    target.signatureImgDelete = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.llBack = null;
  }
}
