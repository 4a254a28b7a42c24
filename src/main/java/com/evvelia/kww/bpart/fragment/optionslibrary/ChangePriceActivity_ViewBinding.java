/*
 * Wires ChangePriceActivity's view fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id and stores it in the activity's field. It also
 * sets debouncing click listeners on the share button, back area and car card, and each listener
 * calls onViewClicked with the clicked view so the handler can switch on its id. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ChangePriceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private ChangePriceActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View btnSureShareView;
    private View llBackView;
    private View llCarInfoView;

    @UiThread
    public ChangePriceActivity_ViewBinding(ChangePriceActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePriceActivity_ViewBinding(final ChangePriceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view type; the quoted text
        // names the field in that error.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvAveragePrice = Utils.findRequiredViewAsType(source, R.id.tv_average_price, "field 'tvAveragePrice'", TextView.class);
        target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_out_color, "field 'tvOutColor'", TextView.class);
        target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_in_color, "field 'tvInColor'", TextView.class);
        target.tvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree, "field 'tvHotDegree'", TextView.class);
        // The share button is both a field and a click source: the found view is kept for the
        // listener and cast to TextView for the field.
        target.btnSureShare = Utils.castView(btnSureShareView = Utils.findRequiredView(source, R.id.btn_sure_share, "field 'btnSureShare' and method 'onViewClicked'"), R.id.btn_sure_share, "field 'btnSureShare'", TextView.class);
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        btnSureShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });


        // The back and car-card areas are only click sources, not fields, so only their View is
        // kept.
        llBackView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });

        llCarInfoView = Utils.findRequiredView(source, R.id.ll_car_info, "method 'onViewClicked'");
        llCarInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePriceActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.etPrice = null;
        target.ivCar = null;
        target.tvCarName = null;
        target.tvCarPrice = null;
        target.tvAveragePrice = null;
        target.tvOutColor = null;
        target.tvInColor = null;
        target.tvHotDegree = null;
        target.btnSureShare = null;

        // Removing the listeners drops their references to the activity along with the views.
        btnSureShareView.setOnClickListener(null);
        btnSureShareView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llCarInfoView.setOnClickListener(null);
        llCarInfoView = null;
    }
}
