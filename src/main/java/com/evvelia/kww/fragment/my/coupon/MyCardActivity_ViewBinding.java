/*
 * Binds MyCardActivity's title, header button, tab strip and pager by id. It attaches debouncing
 * click listeners to the header button (sure) and ll_back, both calling onViewClicked. unbind
 * releases the fields and listeners once; calling it again throws IllegalStateException.
 */
package com.evvelia.kww.fragment.my.coupon;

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

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Holds the sure button so unbind can detach its click listener.
   */
  private View view2131298090;

  private View view2131297475;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Looks up views under the window's decor view, which holds the content set in onCreate before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Found once, then both cast into the tvExchange field and given the click listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.sure, "field 'tvExchange'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredView(source, R.id.title_line, "field 'titleView'");
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // findRequiredViewAsType throws if the id is absent or the view is not a ViewPager.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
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
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later unbind fails at the check instead of touching views
    // that are already null.
    this.target = null;

    target.mainTitle = null;
    target.tvExchange = null;
    target.titleView = null;
    target.tab = null;
    target.viewPage = null;

    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
