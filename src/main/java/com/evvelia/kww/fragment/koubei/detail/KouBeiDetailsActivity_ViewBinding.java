/*
 * Binds the views of KouBeiDetailsActivity's layout to that activity's fields with Butterknife,
 * and wires the back control to the activity's no-argument onViewClicked(). The constructor looks
 * up every view by resource id under a root view and stores each on the activity. unbind() later
 * nulls those fields and detaches the click listener. The activity's content must already be in
 * place when the constructor runs, and unbind() may be called only once per binding.
 */
package com.evvelia.kww.fragment.koubei.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

public class KouBeiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind() sets it to null, and that null is how a
     * second unbind() is detected.
     */
    private KouBeiDetailsActivity target;

    /**
     * The back view is kept here only so unbind() can remove its click listener; it is not stored
     * on the activity.
     */
    private View view7f0900d8;

    @UiThread
    public KouBeiDetailsActivity_ViewBinding(KouBeiDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id is found anywhere in the
        // activity's hierarchy, provided the layout has been set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KouBeiDetailsActivity_ViewBinding(final KouBeiDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error; one missing view aborts the whole binding.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", EaseImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvBuyTimeCity = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_city, "field 'tvBuyTimeCity'", TextView.class);
        target.tvBrandSeriesVName = Utils.findRequiredViewAsType(source, R.id.tv_brand_series_v_name, "field 'tvBrandSeriesVName'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
        target.tvBuyCity = Utils.findRequiredViewAsType(source, R.id.tv_buy_city, "field 'tvBuyCity'", TextView.class);
        // The four rating bars are only found and stored here; their values are set by the
        // activity.
        target.srbPerformance = Utils.findRequiredViewAsType(source, R.id.srb_performance, "field 'srbPerformance'", SimpleRatingBar.class);
        target.srbComfort = Utils.findRequiredViewAsType(source, R.id.srb_comfort, "field 'srbComfort'", SimpleRatingBar.class);
        target.srbPractical = Utils.findRequiredViewAsType(source, R.id.srb_practical, "field 'srbPractical'", SimpleRatingBar.class);
        target.srbDesignFeels = Utils.findRequiredViewAsType(source, R.id.srb_design_feels, "field 'srbDesignFeels'", SimpleRatingBar.class);
        target.tvChooseCause = Utils.findRequiredViewAsType(source, R.id.tv_choose_cause, "field 'tvChooseCause'", TextView.class);
        target.tvMostSatisfatory = Utils.findRequiredViewAsType(source, R.id.tv_mostSatisfatory, "field 'tvMostSatisfatory'", TextView.class);
        target.tvMostDissatisfied = Utils.findRequiredViewAsType(source, R.id.tv_mostDissatisfied, "field 'tvMostDissatisfied'", TextView.class);

        target.tvOuter = Utils.findRequiredViewAsType(source, R.id.tv_outer, "field 'tvOuter'", TextView.class);
        target.tvInner = Utils.findRequiredViewAsType(source, R.id.tv_inner, "field 'tvInner'", TextView.class);
        target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);

        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvCombined = Utils.findRequiredViewAsType(source, R.id.tv_combined, "field 'tvCombined'", TextView.class);
        target.tvComfort = Utils.findRequiredViewAsType(source, R.id.tv_comfort, "field 'tvComfort'", TextView.class);

        target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_img, "field 'lvImage'", ListView.class);

        // findRequiredView is used without a cast because the view is needed only as a click
        // source; its description names the method instead of a field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0900d8 = view;
        // Butterknife's debouncing listener drops further clicks that arrive before the current
        // one has been handled, so a quick double tap on back calls onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the content screen's handler, this one takes no View, because only one
                // control is routed to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KouBeiDetailsActivity target = this.target;
        // The target is copied to a local before the field is cleared, so the assignments below
        // still reach the activity while this binding already reads as unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity stop holding the old hierarchy after
        // unbinding.
        target.mainTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvLookNum = null;
        target.tvBuyTimeCity = null;
        target.tvBrandSeriesVName = null;
        target.tvCarPrice = null;
        target.tvOil = null;
        target.tvBuyCity = null;
        target.srbPerformance = null;
        target.srbComfort = null;
        target.srbPractical = null;
        target.srbDesignFeels = null;
        target.tvChooseCause = null;
        target.tvMostSatisfatory = null;
        target.tvMostDissatisfied = null;
        target.tvOuter = null;
        target.tvInner = null;
        target.tvControl = null;
        target.tvPower = null;
        target.tvCombined = null;
        target.tvComfort = null;
        target.tvSpace = null;
        target.tvPublishTime = null;
        target.lvImage = null;

        // The anonymous listener captures the activity, so it must be detached; otherwise the back
        // view would keep the activity reachable.
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
    }
}
