/*
 * Wires the views of one final-price list row into a FinalPriceAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside the row's root view and stores it
 * in the holder's matching field. unbind clears those same fields and the stored holder, so the
 * views are no longer held, and a second unbind call throws instead of running again.
 */
package com.evvelia.kww.fragment.finalprice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class FinalPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FinalPriceAdapter.ViewHolder target;

  @UiThread
  public FinalPriceAdapter$ViewHolder_ViewBinding(FinalPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class; the quoted field name is what that error message reports.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_userphoto, "field 'ivUserPhoto'", EaseImageView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_vehiclename, "field 'tvVehicleName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_username, "field 'tvUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_createtime, "field 'tvCreateTime'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_value, "field 'tvFinalPrice'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_buytime, "field 'tvBuyTime'", TextView.class);
    target.tvBuyCity = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_buyplace, "field 'tvBuyCity'", TextView.class);
    target.tvSeePicture = Utils.findRequiredViewAsType(source, R.id.item_history_final_price_click_pic, "field 'tvSeePicture'", TextView.class);
    target.ivBillImg = Utils.findRequiredViewAsType(source, R.id.iv_final_price_bill_picture, "field 'ivBillImg'", EaseImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a field added there needs a
    // matching line in this list.
    target.ivUserPhoto = null;
    target.tvVehicleName = null;
    target.tvUserName = null;
    target.tvCreateTime = null;
    target.tvFinalPrice = null;
    target.tvBuyTime = null;
    target.tvBuyCity = null;
    target.tvSeePicture = null;
    target.ivBillImg = null;
  }
}
