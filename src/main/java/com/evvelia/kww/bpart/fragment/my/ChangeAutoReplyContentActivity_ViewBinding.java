/*
 * Binds ChangeAutoReplyContentActivity's title and input fields and routes clicks on the back area
 * and the confirm button to its onViewClicked through debouncing listeners. Both clickable views
 * are kept so unbind can remove their listeners. unbind also nulls the activity's fields and
 * throws IllegalStateException on a second call.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ChangeAutoReplyContentActivity_ViewBinding implements Unbinder {
  private ChangeAutoReplyContentActivity target;

  private View viewLlBack;

  private View viewBtnSure;

  @UiThread
  public ChangeAutoReplyContentActivity_ViewBinding(ChangeAutoReplyContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAutoReplyContentActivity_ViewBinding(final ChangeAutoReplyContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types make these lookups throw, so the layout set in onCreate must
    // contain main_title and et_auto_reply_content.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.etAutoReplyContent = Utils.findRequiredViewAsType(source, R.id.et_auto_reply_content, "field 'etAutoReplyContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // Both listeners call onViewClicked, which chooses between finishing and saving by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewBtnSure = view;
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
    // target is cleared before the fields, so a repeated unbind throws instead of touching an
    // already cleared binding.
    ChangeAutoReplyContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.etAutoReplyContent = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
