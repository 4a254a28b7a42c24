/*
 * Fills the activity's two view fields from the views with the ids price_return and
 * main_price_list, and clears those fields again on unbind.
 */
package com.evvelia.kww.fragment.my.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;

public class PriceActivity_ViewBinding implements Unbinder {
  private PriceActivity target;

  @UiThread
  public PriceActivity_ViewBinding(PriceActivity target) {
    // With no explicit root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceActivity_ViewBinding(PriceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.priceReturn = Utils.findRequiredViewAsType(source, R.id.price_return, "field 'priceReturn'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_price_list, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceReturn = null;
    target.mRecyclerView = null;
  }
}
