/*
 * Looks up the activity's tab layout, pager, error page and reload button, stores them in its
 * fields, and routes clicks on the back view to onViewClicked. Unbind reverses both steps and may
 * run only once.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.tablayout.XTabLayout;

public class CrazePraiseActivity_ViewBinding implements Unbinder {
  private CrazePraiseActivity target;

  /**
   * Holds the back view so that unbind can remove its listener.
   */
  private View view2131297475;

  @UiThread
  public CrazePraiseActivity_ViewBinding(CrazePraiseActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrazePraiseActivity_ViewBinding(final CrazePraiseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTab = Utils.findRequiredViewAsType(source, R.id.activity_craze_praise_layout_title_tab, "field 'titleTab'", XTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    // A missing view makes the lookup fail at once, with the field or method name in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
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
    CrazePraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTab = null;
    target.viewPage = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into
    // the released activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
