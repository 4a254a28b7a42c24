// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvelia.kww.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the WebView and progress bar fields of SaleCarDetailActivity and clears them on unbind.
 */
public class SaleCarDetailActivity_ViewBinding implements Unbinder {
  private SaleCarDetailActivity target;

  @UiThread
  public SaleCarDetailActivity_ViewBinding(SaleCarDetailActivity target) {
    // An activity binding searches its window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCarDetailActivity_ViewBinding(SaleCarDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if R.id.webView or R.id.progressBar1 is missing or
    // has another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    // Only the field references are dropped; the WebView itself is not stopped or destroyed here.
    target.webView = null;
    target.mProgressBar = null;
  }
}
