/*
 * Connects CarFeedbackActivity's seven view fields to their views by id and disconnects them in
 * unbind. Each lookup fails with the field's description if the id is missing from the layout, and
 * the typed lookups also fail if the view has another type.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarFeedbackActivity_ViewBinding implements Unbinder {
  private CarFeedbackActivity target;

  @UiThread
  public CarFeedbackActivity_ViewBinding(CarFeedbackActivity target) {
    // Uses the window's decor view, so setContentView must already have run, as
    // CarFeedbackActivity.onCreate ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFeedbackActivity_ViewBinding(CarFeedbackActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
    // lineView needs no cast, so the untyped lookup is used.
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.ckCarSource = Utils.findRequiredViewAsType(source, R.id.tv_car_source_realize, "field 'ckCarSource'", CheckBox.class);
    target.ckCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price_realize, "field 'ckCarPrice'", CheckBox.class);
    target.ckNoProblem = Utils.findRequiredViewAsType(source, R.id.tv_no_problem, "field 'ckNoProblem'", CheckBox.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit_feedback, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFeedbackActivity target = this.target;
    // After the first unbind target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to these seven views.
    target.mainTitle = null;
    target.backLayout = null;
    target.lineView = null;
    target.ckCarSource = null;
    target.ckCarPrice = null;
    target.ckNoProblem = null;
    target.tvSubmit = null;
  }
}
