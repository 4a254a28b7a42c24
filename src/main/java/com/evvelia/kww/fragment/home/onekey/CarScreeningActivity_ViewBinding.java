/*
 * Binds CarScreeningActivity's views and click handlers for ButterKnife. The constructor looks up
 * each id under the source view and stores it in the activity's fields. It also routes clicks on
 * tv_brand, btn_commit and ll_back to onViewClicked through DebouncingOnClickListener. unbind
 * nulls those fields and removes the three listeners, using the view references kept in this
 * object.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.MyGridView;

public class CarScreeningActivity_ViewBinding implements Unbinder {
  private CarScreeningActivity target;

  /**
   * These three hold the click-bound views only so unbind can remove their listeners.
   */
  private View view2131297475;
  private View view2131298230;
  private View view2131296526;

  @UiThread
  public CarScreeningActivity_ViewBinding(CarScreeningActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set. onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarScreeningActivity_ViewBinding(final CarScreeningActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing or has the
    // wrong type, so a layout change surfaces here at bind time.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.gridViewColor = Utils.findRequiredViewAsType(source, R.id.gridViewColor, "field 'gridViewColor'", MyGridView.class);
    target.rgPlus = Utils.findRequiredViewAsType(source, R.id.rg_plus, "field 'rgPlus'", RadioGroup.class);
    target.rgBuyCar = Utils.findRequiredViewAsType(source, R.id.rg_buy_car, "field 'rgBuyCar'", RadioGroup.class);
    target.rbAgreePlus = Utils.findRequiredViewAsType(source, R.id.rb_agree_plus, "field 'rbAgreePlus'", RadioButton.class);
    target.rbNoCare = Utils.findRequiredViewAsType(source, R.id.rb_no_care, "field 'rbNoCare'", RadioButton.class);
    target.rbNotAgreePlus = Utils.findRequiredViewAsType(source, R.id.rb_not_agree_plus, "field 'rbNotAgreePlus'", RadioButton.class);
    target.rbAgreeDifBuy = Utils.findRequiredViewAsType(source, R.id.rb_agree_dif_buy, "field 'rbAgreeDifBuy'", RadioButton.class);
    target.rbNotAgreeDifBuy = Utils.findRequiredViewAsType(source, R.id.rb_not_agree_dif_buy, "field 'rbNotAgreeDifBuy'", RadioButton.class);
    // tv_brand is both a field and a click target. It is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view2131298230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back gets a listener but no field in the activity.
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
    CarScreeningActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.gridViewColor = null;
    target.rgPlus = null;
    target.rgBuyCar = null;
    target.rbAgreePlus = null;
    target.rbNoCare = null;
    target.rbNotAgreePlus = null;
    target.rbAgreeDifBuy = null;
    target.rbNotAgreeDifBuy = null;
    target.tvBrand = null;
    target.llContent = null;
    target.btnCommit = null;

    // Removing the listeners drops the anonymous classes that still reference the old target.
    view2131298230.setOnClickListener(null);
    view2131298230 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
