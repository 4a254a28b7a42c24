/*
 * Wires CommitSuccessActivity's views. It finds the title text view and makes taps on the back
 * area and the go-to-order button both call onViewClicked with the tapped view. The one-argument
 * constructor searches the window's decor view. unbind clears the title, removes both listeners
 * and drops the stored views, and throws if called twice.
 */
package com.evvelia.kww.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CommitSuccessActivity_ViewBinding implements Unbinder {
  private CommitSuccessActivity target;

  /**
   * Holds the ll_back view so unbind can take its click listener off.
   */
  private View view2131297475;

  /**
   * Holds the btn_go_order view so unbind can take its click listener off.
   */
  private View view2131296541;

  @UiThread
  public CommitSuccessActivity_ViewBinding(CommitSuccessActivity target) {
    // Searching the decor view needs the content view in place, so binding must follow
    // setContentView, as the activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitSuccessActivity_ViewBinding(final CommitSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick. The activity's
    // isClickable check then applies a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_order, "method 'onViewClicked'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitSuccessActivity target = this.target;
    // this.target is nulled right after the check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
