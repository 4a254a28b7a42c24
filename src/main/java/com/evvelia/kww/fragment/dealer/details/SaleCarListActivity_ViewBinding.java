/*
 * Connects SaleCarListActivity's annotated view fields and click handler to views found in its
 * layout, and undoes that on unbind. The one-argument constructor searches the activity's window
 * decor view. The two-argument constructor fills each field, failing with the quoted description
 * if a view is missing or has the wrong type, and attaches listeners that forward clicks to
 * onViewClicked. unbind nulls the fields and detaches the listeners, and may run only once.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class SaleCarListActivity_ViewBinding implements Unbinder {
    private SaleCarListActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131297475;
    private View view2131298235;

    @UiThread
    public SaleCarListActivity_ViewBinding(SaleCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleCarListActivity_ViewBinding(final SaleCarListActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The brand label is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_brand_series, "field 'tvBrandSeries' and method 'onViewClicked'");
        target.tvBrandSeries = Utils.castView(view, R.id.tv_brand_series, "field 'tvBrandSeries'", TextView.class);
        view2131298235 = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSaleCarList = Utils.findRequiredViewAsType(source, R.id.rv_sale_car_list, "field 'rvSaleCarList'", RecyclerView.class);
        target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
        target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
        target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
        // The back container has no field; it is looked up only to receive a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleCarListActivity target = this.target;
        // target is nulled below, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.refreshLayout = null;
        target.tvBrandSeries = null;
        target.rvSaleCarList = null;
        target.nodataLayout = null;
        target.networkErrorLayout = null;
        target.reloadNetworkBtn = null;

        view2131298235.setOnClickListener(null);
        view2131298235 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
    }
}
