/*
 * Fills the fields of the newer find-car fragment with views looked up by id in its inflated
 * layout, and clears them again on unbind. Unlike the older binding, it registers no click
 * listeners, so any click handling for these views must be set up outside this class. The
 * constructor performs 34 required lookups, and unbind nulls the same 34 fields after checking
 * that it has not already run. Several field names differ from their layout ids, so the id passed
 * to each lookup is the one that counts.
 */
package com.evvelia.kww.fragment.findcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.TagContainerLayout;

/**
 * Keeps the fragment between construction and unbind. A null value marks the bindings as already
 * released.
 */
public class FindCarNewFragment_ViewBinding implements Unbinder {
    private FindCarNewFragment target;

    /**
     * Every lookup is required: a missing id or a view of an incompatible type throws
     * IllegalStateException, naming the quoted field. With no listeners to register, construction
     * only assigns fields.
     */
    @UiThread
    public FindCarNewFragment_ViewBinding(FindCarNewFragment target, View source) {
        this.target = target;

        target.img_dingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'img_dingwei'", ImageView.class);
        target.findCarAddress = Utils.findRequiredViewAsType(source, R.id.find_car_address, "field 'findCarAddress'", TextView.class);
        target.tvLoadMoreCar = Utils.findRequiredViewAsType(source, R.id.tv_change_city_load_more_car, "field 'tvLoadMoreCar'", TextView.class);
        // find_car_seek is typed as TextView here. A Button in the layout still passes the check
        // because Button extends TextView.
        target.findCarSeek = Utils.findRequiredViewAsType(source, R.id.find_car_seek, "field 'findCarSeek'", TextView.class);
        target.selectVehicleTv = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_select_vehicle_tv, "field 'selectVehicleTv'", TextView.class);
        target.selectedCarNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_selected_brandmodel_num, "field 'selectedCarNumTv'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.head_search_rr, "field 'layout'", LinearLayout.class);
        // btn_message is bound as a RelativeLayout, so the view with that id must be a
        // RelativeLayout or a subclass of it.
        target.messageLayout = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'messageLayout'", RelativeLayout.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", EaseImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.sortConditionCk = Utils.findRequiredViewAsType(source, R.id.new_find_car_sort_condition_tv, "field 'sortConditionCk'", TextView.class);
        target.brandConditionCk = Utils.findRequiredViewAsType(source, R.id.new_find_car_brandmodel_condition_tv, "field 'brandConditionCk'", TextView.class);
        target.priceConditionCk = Utils.findRequiredViewAsType(source, R.id.new_find_car_price_condition_tv, "field 'priceConditionCk'", TextView.class);
        target.seniorConditionCk = Utils.findRequiredViewAsType(source, R.id.new_find_car_senior_condition_tv, "field 'seniorConditionCk'", TextView.class);
        target.tvDreamCar = Utils.findRequiredViewAsType(source, R.id.tv_add_dream_car, "field 'tvDreamCar'", TextView.class);
        target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.find_car_condition_taglayout, "field 'tagContainerLayout'", TagContainerLayout.class);
        target.searchNoCarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_search_nocar_layout, "field 'searchNoCarLayout'", LinearLayout.class);
        target.llV = Utils.findRequiredViewAsType(source, R.id.ll_v, "field 'llV'", LinearLayout.class);
        // The field name and the id diverge here: brandDealerLayout reads ll_recommend_brand, and
        // brandDealerRv below reads rc_recommend_brand.
        target.brandDealerLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'brandDealerLayout'", LinearLayout.class);
        target.conditionTitleLayout = Utils.findRequiredViewAsType(source, R.id.find_car_condition_title_layout, "field 'conditionTitleLayout'", LinearLayout.class);
        target.rlDreamBtnBottom = Utils.findRequiredViewAsType(source, R.id.rl_dream_btn_bottom, "field 'rlDreamBtnBottom'", RelativeLayout.class);
        target.selectVehicleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_select_layout, "field 'selectVehicleLayout'", LinearLayout.class);
        target.brandDealerRv = Utils.findRequiredViewAsType(source, R.id.rc_recommend_brand, "field 'brandDealerRv'", RecyclerView.class);
        target.recommendCarsRv = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_search_recommend_cars_rv, "field 'recommendCarsRv'", RecyclerView.class);
        target.searchCarsRv = Utils.findRequiredViewAsType(source, R.id.fragment_new_find_car_search_cars_rv, "field 'searchCarsRv'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.btnDream = Utils.findRequiredViewAsType(source, R.id.btn_dream, "field 'btnDream'", TextView.class);
        target.tvFindNum = Utils.findRequiredViewAsType(source, R.id.tv_find_num, "field 'tvFindNum'", TextView.class);
        // tvChangeCity is filled from the id textView12. Renaming that id in the layout breaks
        // this lookup at runtime, not at compile time.
        target.tvChangeCity = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'tvChangeCity'", TextView.class);
        target.llGoSettingView = Utils.findRequiredViewAsType(source, R.id.ll_go_setting_view, "field 'llGoSettingView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'scrollView'", NestedScrollView.class);
        target.backTopLayout = Utils.findRequiredViewAsType(source, R.id.back_to_top_layout, "field 'backTopLayout'", RelativeLayout.class);
        target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
        target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    }

    /**
     * The target is nulled before the fields are cleared, so a second call throws instead of
     * running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        FindCarNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor set is cleared, so the fragment holds no views from a
        // released layout.
        target.img_dingwei = null;
        target.findCarAddress = null;
        target.tvLoadMoreCar = null;
        target.findCarSeek = null;
        target.selectVehicleTv = null;
        target. selectedCarNumTv = null;
        target. layout = null;
        target. messageLayout = null;
        target. ivUnread = null;
        target. refreshLayout = null;
        target. sortConditionCk = null;
        target. brandConditionCk = null;
        target. priceConditionCk = null;
        target. seniorConditionCk = null;
        target. tvDreamCar = null;
        target. tagContainerLayout = null;
        target. searchNoCarLayout = null;
        target. llV = null;
        target. brandDealerLayout = null;
        target. conditionTitleLayout = null;
        target. rlDreamBtnBottom = null;
        target. selectVehicleLayout = null;
        target. brandDealerRv = null;
        target. recommendCarsRv = null;
        target. searchCarsRv = null;
        target. llContent = null;
        target. btnDream = null;
        target. tvFindNum = null;
        target. tvChangeCity = null;
        target. llGoSettingView = null;
        target.scrollView = null;
        target.backTopLayout = null;
        target.networtErrorLayout = null;
        target.reloadBtn = null;
    }
}
