/*
 * Connects ShopInfomationFragment's annotated view fields to views in its inflated layout and
 * clears them again. ButterKnife.bind in the fragment creates this object with the fragment and
 * the root view, the constructor fills every field, and the fragment calls unbind from
 * onDestroyView; unbind may run only once per binding.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class ShopInfomationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private ShopInfomationFragment target;

    @UiThread
    public ShopInfomationFragment_ViewBinding(ShopInfomationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout change fails at bind time instead of later with a null view.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.titleGroup = Utils.findRequiredViewAsType(source, R.id.fragment_shop_infomation_layout_title_group, "field 'titleGroup'", RadioGroup.class);
        target.activityBtn = Utils.findRequiredViewAsType(source, R.id.fragment_shop_infomation_layout_title_activity, "field 'activityBtn'", RadioButton.class);
        target.infoBtn = Utils.findRequiredViewAsType(source, R.id.fragment_shop_infomation_layout_title_info, "field 'infoBtn'", RadioButton.class);
        target.shopNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_information_layout_rv, "field 'shopNewsRecyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
        target.tvShowType = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tvShowType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopInfomationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so code reaching them later
        // must expect null.
        target.refreshLayout = null;
        target.titleGroup = null;
        target.activityBtn = null;
        target.infoBtn = null;
        target.shopNewsRecyclerView = null;
        target.noDataLayout = null;
        target.tvShowType = null;
    }
}
