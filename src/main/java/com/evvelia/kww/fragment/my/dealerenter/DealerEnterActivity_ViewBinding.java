// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.fragment.my.dealerenter;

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
 * Binds the activity's webView and progressBar fields on construction and clears them on unbind.
 */
public class DealerEnterActivity_ViewBinding implements Unbinder {
  private DealerEnterActivity target;

  @UiThread
  public DealerEnterActivity_ViewBinding(DealerEnterActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerEnterActivity_ViewBinding(DealerEnterActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws at once with the field named in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
