/*
 * Looks up the three views of a similar-product price row in a source view and stores them in an
 * OtherPriceAdapter.ViewHolder. Unbind nulls them again, and it may be called only once.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class OtherPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OtherPriceAdapter.ViewHolder target;

    @UiThread
    public OtherPriceAdapter$ViewHolder_ViewBinding(OtherPriceAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field description is used in the library's error if source lacks this id or the view
        // is not a TextView.
        target.tvMonty = Utils.findRequiredViewAsType(source, R.id.tv_monty, "field 'tvMonty'", TextView.class);
        target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name1, "field 'tvShopName1'", TextView.class);
        target.btnContactShopping = Utils.findRequiredViewAsType(source, R.id.btn_contact_shopping, "field 'btnContactShopping'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherPriceAdapter.ViewHolder target = this.target;
        // A second unbind ends here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonty = null;
        target.tvShopName1 = null;
        target.btnContactShopping = null;
    }
}
