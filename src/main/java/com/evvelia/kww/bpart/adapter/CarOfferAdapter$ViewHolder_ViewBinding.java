/*
 * Connects the two text fields of a CarOfferAdapter.ViewHolder to tv_offer_name and tv_offer_date
 * inside the row view, and nulls them in unbind. Each lookup throws if its id is absent or the
 * view is not a TextView.
 */
package com.evvelia.kww.bpart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarOfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarOfferAdapter.ViewHolder target;

  @UiThread
  public CarOfferAdapter$ViewHolder_ViewBinding(CarOfferAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tv_offer_name, "field 'tvOfferName'", TextView.class);
    target.tvOfferDate = Utils.findRequiredViewAsType(source, R.id.tv_offer_date, "field 'tvOfferDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOfferAdapter.ViewHolder target = this.target;
    // unbind works once. After that, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfferName = null;
    target.tvOfferDate = null;
  }
}
