/*
 * Binds views of the one-key car list screen to fields of an OneKeyCarListActivity, routes taps on
 * two of them to its onViewClicked, and undoes all of it in unbind. The constructor looks each
 * view up by resource id under a source view. The two clickable views are also kept in fields so
 * unbind can detach their listeners. A binding is meant to be unbound once: a second unbind finds
 * the target cleared and throws.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class OneKeyCarListActivity_ViewBinding implements Unbinder {
  private OneKeyCarListActivity target;

  private View view2131296536;

  private View view2131296676;

  @UiThread
  public OneKeyCarListActivity_ViewBinding(OneKeyCarListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyCarListActivity_ViewBinding(final OneKeyCarListActivity target, View source) {
    this.target = target;

    View view;
    target.carListView = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carListView'", RecyclerView.class);
    target. tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click listener, and the description names both so a
    // missing view points at each use.
    view = Utils.findRequiredView(source, R.id.btn_get_min_price, "field 'btnGetMinPrice' and method 'onViewClicked'");
    target.btnGetMinPrice = Utils.castView(view, R.id.btn_get_min_price, "field 'btnGetMinPrice'", TextView.class);
    view2131296536 = view;
    // DebouncingOnClickListener ignores a tap that follows one just handled, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_return, "method 'onViewClicked'");
    view2131296676 = view;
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
    OneKeyCarListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carListView = null;
    target. tips = null;
    target.refreshLayout = null;
    target.btnGetMinPrice = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
