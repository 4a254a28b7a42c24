/*
 * Binds SelectWorkShopActivity's annotated fields to the views under a root view and routes the
 * back button's clicks to onViewClicked. unbind reverses this once.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SelectWorkShopActivity_ViewBinding implements Unbinder {
  private SelectWorkShopActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view7f0904c3;

  @UiThread
  public SelectWorkShopActivity_ViewBinding(SelectWorkShopActivity target) {
    // With no root given, the Activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWorkShopActivity_ViewBinding(final SelectWorkShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.lvShop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lvShop'", ListView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0904c3 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one rapid double tap calls finish
    // only once.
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
    SelectWorkShopActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.etShopName = null;
    target.lvShop = null;
    target.llNoResult = null;

    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
  }
}
