/*
 * Assigns the description TextView and the list RecyclerView of ShopIntroductionFragment from its
 * root view, and clears both on unbind. Each lookup throws if the view is missing or of another
 * type, and unbind throws when called a second time.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ShopIntroductionFragment_ViewBinding implements Unbinder {
    private ShopIntroductionFragment target;

    @UiThread
    public ShopIntroductionFragment_ViewBinding(ShopIntroductionFragment target, View source) {
        this.target = target;

        target.tvDes = Utils.findRequiredViewAsType(source, R.id.fragment_shop_introduction_detail_layout_des, "field 'tvDes'", TextView.class);
        target.desRv = Utils.findRequiredViewAsType(source, R.id.rv_car_detail_des_list, "field 'desRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopIntroductionFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDes = null;
        target.desRv = null;
    }
}
