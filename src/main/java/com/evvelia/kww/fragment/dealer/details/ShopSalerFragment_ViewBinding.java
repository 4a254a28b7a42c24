/*
 * Assigns salerLv and noDataLayout of ShopSalerFragment from its root view when ButterKnife.bind
 * runs, and sets both back to null in unbind. Lookups throw for a missing or mistyped view, and a
 * second unbind throws because target is already null.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ShopSalerFragment_ViewBinding implements Unbinder {
    private ShopSalerFragment target;

    @UiThread
    public ShopSalerFragment_ViewBinding(ShopSalerFragment target, View source) {
        this.target = target;

        target.salerLv = Utils.findRequiredViewAsType(source, R.id.fragment_shop_saler_lv, "field 'salerLv'", ListView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSalerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.salerLv = null;
        target.noDataLayout = null;
    }
}
