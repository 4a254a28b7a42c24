/*
 * Binds the comment list activity's title, list, tips text and refresh layout to its fields, and
 * routes clicks on the back row to onViewClicked. Lookups start at the given root view, or at the
 * window decor view when the one-argument constructor is used. unbind clears the fields and the
 * click listener, and it may run only once.
 */
package com.evvelia.kww.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class SaleCommentListActivity_ViewBinding implements Unbinder {
  private SaleCommentListActivity target;

  /**
   * Holds the back-row view so unbind can detach the listener set on it.
   */
  private View view2131297475;

  @UiThread
  public SaleCommentListActivity_ViewBinding(SaleCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleCommentListActivity_ViewBinding(final SaleCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'tipsView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCommentListActivity target = this.target;
    // target was set to null by the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.lvComment = null;
    target.tipsView = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so the back row stops calling into
    // the unbound activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
