/*
 * Connects PublishKouBeiActivity to its layout: the constructor looks up six views by id, stores
 * them in the activity's annotated fields, and routes clicks on five of them to onViewClicked,
 * while unbind reverses all of this. Each clickable view is kept in its own field so that unbind
 * can detach its listener later. Binding must happen after the content view is set, because every
 * lookup is required and fails when the id is absent.
 */
package com.evvelia.kww.fragment.koubei.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class PublishKouBeiActivity_ViewBinding implements Unbinder {
  private PublishKouBeiActivity target;

  private View view2131297475;

  private View view2131298090;

  private View view2131298259;

  private View view2131298241;

  private View view2131298239;

  @UiThread
  public PublishKouBeiActivity_ViewBinding(PublishKouBeiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishKouBeiActivity_ViewBinding(final PublishKouBeiActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and cast helpers throw if the id is missing or the view has another type, and
    // they name the field in the message.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131298090 = view;
    // The debouncing listener collapses rapid repeat clicks into one, so a double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_vehicle, "field 'tvCarVehicle' and method 'onViewClicked'");
    target.tvCarVehicle = Utils.castView(view, R.id.tv_car_vehicle, "field 'tvCarVehicle'", TextView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'etCarPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_time, "field 'tvBuyTime' and method 'onViewClicked'");
    target.tvBuyTime = Utils.castView(view, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    view2131298241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_city, "field 'tvBuyCity' and method 'onViewClicked'");
    target.tvBuyCity = Utils.castView(view, R.id.tv_buy_city, "field 'tvBuyCity'", TextView.class);
    view2131298239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has no field in the activity, so only its view is kept, for removing the
    // listener.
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
    PublishKouBeiActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.sure = null;
    target.tvCarVehicle = null;
    target.etCarPrice = null;
    target.tvBuyTime = null;
    target.tvBuyCity = null;

    // Removing the listeners stops the views from referencing the activity after unbinding.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131298241.setOnClickListener(null);
    view2131298241 = null;
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
