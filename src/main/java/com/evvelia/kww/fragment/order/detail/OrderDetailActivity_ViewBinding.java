/*
 * Wires OrderDetailActivity's view fields and click handlers and later undoes it. The constructor
 * looks up fourteen fields by id, then finds three clickable views. It keeps each one and gives it
 * a debouncing listener that forwards to onViewClicked. unbind nulls the fields, removes the three
 * listeners and clears the target, and a second unbind throws IllegalStateException.
 */
package com.evvelia.kww.fragment.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of these three fields keeps a view that received a click listener, so unbind can remove
   * it.
   */
  private View view2131297475;

  private View view2131297104;

  private View view2131296532;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the content set by
    // setContentView can be found. This is why binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before being stored in its own field.
    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.labelMinPrice = Utils.findRequiredViewAsType(source, R.id.label_min_price, "field 'labelMinPrice'", TextView.class);
    target.labelLookCar = Utils.findRequiredViewAsType(source, R.id.label_look_car, "field 'labelLookCar'", TextView.class);
    target.labelDriveCar = Utils.findRequiredViewAsType(source, R.id.label_drive_car, "field 'labelDriveCar'", TextView.class);
    target.labelOthers = Utils.findRequiredViewAsType(source, R.id.label_others, "field 'labelOthers'", TextView.class);
    target.tvMonty = Utils.findRequiredViewAsType(source, R.id.tv_monty, "field 'tvMonty'", TextView.class);
    target.lvOtherShopPrice = Utils.findRequiredViewAsType(source, R.id.lv_other_shop_price, "field 'lvOtherShopPrice'", ListView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    // The two colour swatches are plain View fields, so they are looked up without a type cast.
    target.viewOutColor = Utils.findRequiredView(source, R.id.view_out_color, "field 'viewOutColor'");
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
    target.viewInColor = Utils.findRequiredView(source, R.id.view_in_color, "field 'viewInColor'");
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item, "method 'onViewClicked'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_shopping, "method 'onViewClicked'");
    view2131296532 = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.labelMinPrice = null;
    target.labelLookCar = null;
    target.labelDriveCar = null;
    target.labelOthers = null;
    target.tvMonty = null;
    target.lvOtherShopPrice = null;
    target.ivCar = null;
    target.tvCarName = null;
    target.viewOutColor = null;
    target.tvOutColor = null;
    target.viewInColor = null;
    target.tvInColor = null;
    target.tvShopName = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
