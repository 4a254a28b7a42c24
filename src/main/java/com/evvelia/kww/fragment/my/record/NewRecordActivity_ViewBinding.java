/*
 * Wires NewRecordActivity to its layout. The constructor looks up the title text, tab strip and
 * pager by id and stores them in the activity's fields, then attaches a click handler to the back
 * button that calls onViewClicked; unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, so it must run after setContentView.
 */
package com.evvelia.kww.fragment.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class NewRecordActivity_ViewBinding implements Unbinder {
  private NewRecordActivity target;

  /**
   * The back-button view is kept so unbind can detach its listener.
   */
  private View view7f0904c3;

  @UiThread
  public NewRecordActivity_ViewBinding(NewRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRecordActivity_ViewBinding(final NewRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated type, so the layout
    // must contain all three views.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0904c3 = view;
    // A debouncing listener ignores a click that arrives too soon after the previous one.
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
    NewRecordActivity target = this.target;
    // A second call throws; target is nulled first so this binding no longer reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.tab = null;
    target.viewPage = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
