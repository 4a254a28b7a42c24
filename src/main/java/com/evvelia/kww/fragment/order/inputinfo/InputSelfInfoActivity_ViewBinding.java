/*
 * Connects InputSelfInfoActivity's annotated fields to views found under a root view and sends
 * clicks on iv_sex, btn_code, ll_back and btn_commit to onViewClicked. The constructor does all
 * the lookups and listener setup. unbind reverses it: it clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class InputSelfInfoActivity_ViewBinding implements Unbinder {
  private InputSelfInfoActivity target;

  /**
   * These fields keep the four clickable views only so that unbind can remove their listeners.
   */
  private View view2131297475;

  private View view2131297249;

  private View view2131296523;

  private View view2131296526;

  @UiThread
  public InputSelfInfoActivity_ViewBinding(InputSelfInfoActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSelfInfoActivity_ViewBinding(final InputSelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing or the view has a different type,
    // so layout changes must keep these ids.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // ivSex is both a field and a click target, so it is looked up once, cast into the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onViewClicked'");
    target.ivSex = Utils.castView(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view2131297249 = view;
    // The debouncing wrapper filters rapid repeated clicks before onViewClicked sees them, on top
    // of the activity's own isClickable check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // ll_back and btn_commit have no fields; they are looked up only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSelfInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.etName = null;
    target.ivSex = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.llTips = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
  }
}
