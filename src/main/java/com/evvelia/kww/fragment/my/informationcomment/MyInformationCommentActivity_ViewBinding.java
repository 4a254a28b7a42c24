/*
 * ButterKnife binding for MyInformationCommentActivity: it fills the three view fields by id and
 * attaches a click listener to the back container that calls onViewClicked. The back view is kept
 * in a field so unbind can remove that listener, and unbind also nulls the activity's fields.
 */
package com.evvelia.kww.fragment.my.informationcomment;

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

public class MyInformationCommentActivity_ViewBinding implements Unbinder {
  private MyInformationCommentActivity target;

  private View llBackView;

  @UiThread
  public MyInformationCommentActivity_ViewBinding(MyInformationCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationCommentActivity_ViewBinding(final MyInformationCommentActivity target,
      View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // processed, so a rapid double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationCommentActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.tab = null;
    target.viewPage = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
