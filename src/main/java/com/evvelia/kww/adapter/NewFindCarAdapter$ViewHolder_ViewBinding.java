/*
 * Binds the twenty views of one car-list row from a source view into the matching fields of a
 * NewFindCarAdapter.ViewHolder, and clears them again on unbind. The constructor does every lookup
 * at once, so a missing or wrongly typed view fails while the row is being built, not later when
 * it is drawn. Unbinding works only once: the held target is dropped first, so a second call finds
 * nothing and throws. The holder's own ButterKnife.bind call creates this object.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class NewFindCarAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; the null is how a repeated unbind is
     * detected.
     */
    private NewFindCarAdapter.ViewHolder target;

    /**
     * Must run on the UI thread, because it walks the view tree of source, the row's inflated
     * layout.
     */
    @UiThread
    public NewFindCarAdapter$ViewHolder_ViewBinding(NewFindCarAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field description goes into the library's error message when source has no
        // view with this id or the view is not of the given class.
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.ivCarSaleOut = Utils.findRequiredViewAsType(source, R.id.iv_car_sale_out, "field 'ivCarSaleOut'", ImageView.class);
        target.ivCarSaleOutBg = Utils.findRequiredViewAsType(source, R.id.iv_car_sale_out_bg, "field 'ivCarSaleOutBg'", ImageView.class);
        target.ivHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'ivHasVideo'", ImageView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
        target.tvBrandModelVehicle = Utils.findRequiredViewAsType(source, R.id.tv_brand_model_vehicle, "field 'tvBrandModelVehicle'", TextView.class);
        target.tvGaopei = Utils.findRequiredViewAsType(source, R.id.tv_gaopei, "field 'tvGaopei'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        // The two color swatches are plain View fields, so they use the untyped lookup and only
        // need to exist.
        target.viewOutColor = Utils.findRequiredView(source, R.id.view_out_color, "field 'viewOutColor'");
        target.tvCarOutColor = Utils.findRequiredViewAsType(source, R.id.tv_car_out_color, "field 'tvCarOutColor'", TextView.class);
        target.viewInnerColor = Utils.findRequiredView(source, R.id.view_inner_color, "field 'viewInnerColor'");
        target.tvCarInnerColor = Utils.findRequiredViewAsType(source, R.id.tv_car_inner_color, "field 'tvCarInnerColor'", TextView.class);
        // This field is filled from the view with id flag, not from an id named after the field.
        // Renaming or moving that id changes which view shows the configuration text.
        target.tvCarConfig = Utils.findRequiredViewAsType(source, R.id.flag, "field 'tvCarConfig'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.isSpecialCar = Utils.findRequiredViewAsType(source, R.id.iv_isspecial_car, "field 'isSpecialCar'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_car_coupon, "field 'tvCoupon'", TextView.class);
        target.ivCollectCar = Utils.findRequiredViewAsType(source, R.id.iv_car_collect, "field 'ivCollectCar'", ImageView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.layout_contact_customer, "field 'contactLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFindCarAdapter.ViewHolder target = this.target;
        // A second unbind call ends here with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding counts as released even while the
        // lines below run.
        this.target = null;

        target.ivCar = null;
        target.ivCarSaleOut = null;
        target.ivCarSaleOutBg = null;
        target.ivHasVideo = null;
        target.tvCarPrice = null;
        target.tvReducePrice = null;
        target.tvBrandModelVehicle = null;
        target.tvGaopei = null;
        target.tvCarType = null;
        target.viewOutColor = null;
        target.tvCarOutColor = null;
        target.viewInnerColor = null;
        target.tvCarInnerColor = null;
        target.tvCarConfig = null;
        target.tvShopName = null;
        target.tvShopType = null;
        target.isSpecialCar = null;
        target.tvCoupon = null;
        target.ivCollectCar = null;
        target.contactLayout = null;
    }
}
