/*
 * Connects CompareListActivity to its views. Three fields are filled by id from the given root,
 * and the back row and start-compare button are routed to onViewClicked. unbind releases those
 * fields and detaches both click listeners, and it can run only once.
 */
package com.evvelia.kww.fragment.home.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.SlideRecyclerView;

public class CompareListActivity_ViewBinding implements Unbinder {
  private CompareListActivity target;

  private View llBackView;
  private View btnStartCompareView;

  @UiThread
  public CompareListActivity_ViewBinding(CompareListActivity target) {
    // The one-argument form searches the whole window, so it works only after setContentView, as
    // CompareListActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareListActivity_ViewBinding(final CompareListActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", SlideRecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // No field receives this view; it is kept in llBackView only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
    // posts to the main thread has run, so a quick repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_compare, "method 'onViewClicked'");
    btnStartCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.carList = null;
    target.llBottom = null;

    // Removing the listeners ends the views' reference to target held through the anonymous
    // listeners.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnStartCompareView.setOnClickListener(null);
    btnStartCompareView = null;
  }
}
