/*
 * Wires AboutActivity's views for ButterKnife. The constructor finds the version TextView and the
 * close view in a source view, assigns the TextView to the activity, and gives the close view a
 * debounced listener that calls click(). unbind clears both references and detaches the listener,
 * and it can run only once per binding.
 */
package com.evvelia.kww.fragment.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View aboutCloseView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.mVerison = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'mVerison'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.about_close, "method 'click'");
    aboutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerison = null;

    aboutCloseView.setOnClickListener(null);
    aboutCloseView = null;
  }
}
