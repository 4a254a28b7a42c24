/*
 * Looks up every view of one koubei list row by id and stores it in the matching
 * KouBeiListAdapter.ViewHolder field, then sets those fields back to null on unbind.
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name, which is the
 * holder's class name with "_ViewBinding" added, so renaming either side breaks the lookup.
 */
package com.evvelia.kww.fragment.koubei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.view.MultiImageView;

public class KouBeiListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KouBeiListAdapter.ViewHolder target;

    @UiThread
    public KouBeiListAdapter$ViewHolder_ViewBinding(KouBeiListAdapter.ViewHolder target, View view) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", EaseImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_koubei_statuse, "field 'tvStatus'", TextView.class);
        target.tvBrandSeriesVName = Utils.findRequiredViewAsType(view, R.id.tv_brand_series_v_name, "field 'tvBrandSeriesVName'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(view, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvOil = Utils.findRequiredViewAsType(view, R.id.tv_oil, "field 'tvOil'", TextView.class);
        target.tvBuyCity = Utils.findRequiredViewAsType(view, R.id.tv_buy_city, "field 'tvBuyCity'", TextView.class);
        // These four rating bars receive the four scores set in onBindViewHolder.
        target.srbPerformance = Utils.findRequiredViewAsType(view, R.id.srb_performance, "field 'srbPerformance'", SimpleRatingBar.class);
        target.srbComfort = Utils.findRequiredViewAsType(view, R.id.srb_comfort, "field 'srbComfort'", SimpleRatingBar.class);
        target.srbPractical = Utils.findRequiredViewAsType(view, R.id.srb_practical, "field 'srbPractical'", SimpleRatingBar.class);
        target.srbDesignFeels = Utils.findRequiredViewAsType(view, R.id.srb_design_feels, "field 'srbDesignFeels'", SimpleRatingBar.class);
        target.tvReason = Utils.findRequiredViewAsType(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // miv is the image strip that onBindViewHolder fills with at most three images, or hides
        // when the entry has none.
        target.miv = Utils.findRequiredViewAsType(view, R.id.miv, "field 'miv'", MultiImageView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(view, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KouBeiListAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.ivHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvBrandSeriesVName = null;
        target.tvCarPrice = null;
        target.tvOil = null;
        target.tvBuyCity = null;
        target.srbPerformance = null;
        target.srbComfort = null;
        target.srbPractical = null;
        target.srbDesignFeels = null;
        target.tvReason = null;
        target.miv = null;
        target.tvLookNum = null;
    }
}
