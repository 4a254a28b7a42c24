/*
 * Binds the series activity's title text and list fields to their views and sends clicks on the
 * back view and the all-series view to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the search root. Any required view missing from the layout makes
 * construction throw. unbind clears the fields and click listeners and can run only once.
 */
package com.evvelia.kww.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class HomeSeriesActivity_ViewBinding implements Unbinder {
  private HomeSeriesActivity target;

  /**
   * Each clicked view is kept so unbind can remove the listener set on it.
   */
  private View view2131297475;

  private View view2131296439;

  @UiThread
  public HomeSeriesActivity_ViewBinding(HomeSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSeriesActivity_ViewBinding(final HomeSeriesActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.seriesList = Utils.findRequiredViewAsType(source, R.id.series_list, "field 'seriesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice for one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_car, "method 'onViewClicked'");
    view2131296439 = view;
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
    HomeSeriesActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.seriesList = null;

    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
