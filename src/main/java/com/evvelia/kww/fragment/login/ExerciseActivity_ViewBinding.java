/*
 * Sets ExerciseActivity's WebView and title fields from a layout and routes taps on the back
 * container to onViewClicked, then undoes both in unbind. The one-argument constructor searches
 * the activity's decor view. The two-argument constructor looks up each id under the given root
 * and throws if a required view is missing or has the wrong type.
 */
package com.evvelia.kww.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View llBack;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The back view is kept in llBack so that unbind can detach the listener set below.
    llBack = view;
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
    ExerciseActivity target = this.target;
    // unbind sets target to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mainTitle = null;

    llBack.setOnClickListener(null);
    llBack = null;
  }
}
