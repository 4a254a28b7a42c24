/*
 * Wires the views and clicks of ExanchgeCouponActivity. The constructor looks up each bound view
 * by id, casts it to the field's type and assigns it. It attaches debouncing click listeners to
 * the submit button and ll_back, and both forward to onViewClicked. unbind clears the fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ExanchgeCouponActivity_ViewBinding implements Unbinder {
  private ExanchgeCouponActivity target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131296351;

  private View view2131297475;

  @UiThread
  public ExanchgeCouponActivity_ViewBinding(ExanchgeCouponActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExanchgeCouponActivity_ViewBinding(final ExanchgeCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_line, "field 'titleView'");
    target.editCouponCode = Utils.findRequiredViewAsType(source, R.id.activity_exanchge_coupon_layout_code_number, "field 'editCouponCode'", EditText.class);
    // This is a required view, so a missing id fails during binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.activity_exanchge_coupon_layout_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.activity_exanchge_coupon_layout_submit, "field 'tvSubmit'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExanchgeCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mainTitle = null;
    target.titleView = null;
    target.editCouponCode = null;
    target.tvSubmit = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
