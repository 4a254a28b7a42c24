/*
 * Connects a MyWishListAdapter.ViewHolder to the four text views of one wish-list row, and later
 * detaches them. The constructor looks up each view by id under source and stores it in the
 * holder's matching field. unbind nulls those same fields and may run only once per binding
 * object.
 */
package com.evvelia.kww.fragment.my.wishlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class MyWishListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWishListAdapter.ViewHolder target;

  @UiThread
  public MyWishListAdapter$ViewHolder_ViewBinding(MyWishListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not a TextView, so a
    // row layout missing any of these ids fails when the holder is created.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWishListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.name = null;
    target.colorName = null;
    target.city = null;
  }
}
