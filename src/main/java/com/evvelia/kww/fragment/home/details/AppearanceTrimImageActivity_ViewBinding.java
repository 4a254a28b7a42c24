/*
 * Finds the views that AppearanceTrimImageActivity's @BindView fields name and sends clicks on
 * "sure" and ll_back to onViewClicked(View), which switches on the view's id. reloadNetworkBtn is
 * bound only as a field, because the activity sets its listener itself. unbind nulls the fields
 * and removes both listeners, and a second call throws.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class AppearanceTrimImageActivity_ViewBinding implements Unbinder {
  private AppearanceTrimImageActivity target;

  private View view2131298090;

  private View view2131297475;

  @UiThread
  public AppearanceTrimImageActivity_ViewBinding(AppearanceTrimImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppearanceTrimImageActivity_ViewBinding(final AppearanceTrimImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainView = Utils.findRequiredView(source, R.id.title_line, "field 'mainView'");
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // "sure" is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.sure, "field 'tvSameColor' and method 'onViewClicked'");
    // castView throws if the view is not a TextView. The quoted text names the field in that
    // error.
    target.tvSameColor = Utils.castView(view, R.id.sure, "field 'tvSameColor'", TextView.class);
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell "sure" from ll_back by its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    // The same view variable is reused. Its earlier value is already stored in view2131298090, so
    // it is not lost.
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
    AppearanceTrimImageActivity target = this.target;
    // Bindings can be cleared only once. A repeat call finds target null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.mainTitle = null;
    target.tvSameColor = null;
    target.tab = null;
    target.viewPage = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;

    // Removing both listeners drops their anonymous classes' references to the activity.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
