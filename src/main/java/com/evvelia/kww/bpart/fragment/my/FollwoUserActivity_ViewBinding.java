/*
 * Binds FollwoUserActivity's two annotated views and its back-click method. The constructor looks
 * them up in a source view, which defaults to the window's decor view, and attaches a debouncing
 * listener to ll_back that calls onViewClicked. unbind clears those fields and the listener.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class FollwoUserActivity_ViewBinding implements Unbinder {
  private FollwoUserActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view2131297475;

  @UiThread
  public FollwoUserActivity_ViewBinding(FollwoUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollwoUserActivity_ViewBinding(final FollwoUserActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks the id or the view has another type.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.lvFollowUser = Utils.findRequiredViewAsType(source, R.id.lv_follow_user, "field 'lvFollowUser'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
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
    FollwoUserActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.lvFollowUser = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
