/*
 * Finds the find-car fragment's views in an inflated layout, stores them in the fragment's fields,
 * and routes clicks on five views to the fragment's single onViewClicked handler. The constructor
 * does every lookup and registers every listener. unbind undoes both: it clears the fragment's
 * view fields, then detaches the listeners. The five clickable views are also kept in this
 * object's own fields so that unbind can reach them, including the two that have no field on the
 * fragment. The null target acts as a one-shot flag, so unbind works once and throws on a second
 * call.
 */
package com.evvelia.kww.fragment.findcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.TagContainerLayout;
import com.yyydjk.library.DropDownMenu;

/**
 * Holds the fragment only between construction and unbind. A null target means the bindings have
 * already been cleared.
 */
public class FindCarFragment_ViewBinding implements Unbinder {
    private FindCarFragment target;

    /**
     * These five views are stored here only so unbind can remove their listeners. btn_message and
     * btn_go_setting are not stored anywhere else.
     */
    private View tvRadiusView;
    private View btnGoCompareView;
    private View rlDreamBtnBottomView;
    private View btnMessageView;
    private View btnGoSettingView;

    /**
     * Each required lookup throws IllegalStateException if the id is absent from source or the
     * view has the wrong type. The quoted description string is what names the failing field or
     * method in that error. The layout must therefore contain every id below before this is
     * constructed on the UI thread.
     */
    @UiThread
    public FindCarFragment_ViewBinding(final FindCarFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.head_search_rr, "field 'layout'", LinearLayout.class);
        target.findCarHeadView = Utils.findRequiredViewAsType(source, R.id.find_car_s_head_ll, "field 'findCarHeadView'", ConstraintLayout.class);
        target.findCarSeek = Utils.findRequiredViewAsType(source, R.id.find_car_seek, "field 'findCarSeek'", Button.class);
        target.findCarSelectDropDownMenu = Utils.findRequiredViewAsType(source, R.id.find_car_select_dropDownMenu, "field 'findCarSelectDropDownMenu'", DropDownMenu.class);
        // A single lookup serves both the tvRadius field and its click listener. The description
        // names both, so a missing view is reported against each of them.
        View view = Utils.findRequiredView(source, R.id.tv_radius, "field 'tvRadius' and method 'onViewClicked'");
        target.tvRadius = Utils.castView(view, R.id.tv_radius, "field 'tvRadius'", TextView.class);
        tvRadiusView = view;
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart by the view's id. The debouncing base class drops a repeated click
        // while an earlier one is still pending, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.findCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_car_recyclerView, "field 'findCarRecyclerView'", RecyclerView.class);
        // The field name and the id differ here: mRecyclerView is filled from
        // find_car_xrecyclerView, not from find_car_recyclerView, which goes to
        // findCarRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.find_car_xrecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.searchCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_car_xrecyclerView, "field 'searchCarRecyclerView'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.rcRecommendBrand = Utils.findRequiredViewAsType(source, R.id.rc_recommend_brand, "field 'rcRecommendBrand'", RecyclerView.class);
        target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
        target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
        target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
        target.llV = Utils.findRequiredViewAsType(source, R.id.ll_v, "field 'llV'", LinearLayout.class);
        target.llRecommendBrand = Utils.findRequiredViewAsType(source, R.id.ll_recommend_brand, "field 'llRecommendBrand'", LinearLayout.class);
        target.rlDreamBtn = Utils.findRequiredViewAsType(source, R.id.rl_dream_btn, "field 'rlDreamBtn'", RelativeLayout.class);
        target.btnDream = Utils.findRequiredViewAsType(source, R.id.btn_dream, "field 'btnDream'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_compare, "field 'btnGoCompare' and method 'onViewClicked'");
        target.btnGoCompare = Utils.castView(view, R.id.btn_go_compare, "field 'btnGoCompare'", ImageView.class);
        btnGoCompareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", EaseImageView.class);
        target.conditionTagLayout = Utils.findRequiredViewAsType(source, R.id.find_car_condition_taglayout, "field 'conditionTagLayout'", TagContainerLayout.class);
        target.img_dingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'img_dingwei'", ImageView.class);
        target.findCarAddress = Utils.findRequiredViewAsType(source, R.id.find_car_address, "field 'findCarAddress'", TextView.class);
        target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_dream_btn_bottom, "field 'rlDreamBtnBottom' and method 'onViewClicked'");
        target.rlDreamBtnBottom = Utils.castView(view, R.id.rl_dream_btn_bottom, "field 'rlDreamBtnBottom'", RelativeLayout.class);
        rlDreamBtnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFindNum = Utils.findRequiredViewAsType(source, R.id.tv_find_num, "field 'tvFindNum'", TextView.class);
        target.llGoSettingView = Utils.findRequiredViewAsType(source, R.id.ll_go_setting_view, "field 'llGoSettingView'", LinearLayout.class);
        // Only a listener is attached here; the description mentions no field, and the fragment
        // gets no reference to this view.
        view = Utils.findRequiredView(source, R.id.btn_message, "method 'onViewClicked'");
        btnMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_setting, "method 'onViewClicked'");
        btnGoSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulling this.target before clearing anything else means a second call fails fast with the
     * exception instead of clearing fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        FindCarFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's view fields are cleared so it stops pointing at views it no longer owns
        // after its layout is torn down.
        target.layout = null;
        target.findCarHeadView = null;
        target.findCarSeek = null;
        target.findCarSelectDropDownMenu = null;
        target.tvRadius = null;
        target.refreshLayout = null;
        target.findCarRecyclerView = null;
        target.mRecyclerView = null;
        target.searchCarRecyclerView = null;
        target.llContent = null;
        target.rcRecommendBrand = null;
        target.textView12 = null;
        target.imageView14 = null;
        target.textView26 = null;
        target.llV = null;
        target.llRecommendBrand = null;
        target.rlDreamBtn = null;
        target.btnDream = null;
        target.btnGoCompare = null;
        target.ivRedDot = null;
        target.ivUnread = null;
        target.conditionTagLayout = null;
        target.img_dingwei = null;
        target.findCarAddress = null;
        target.relative = null;
        target.tipsView = null;
        target.rlDreamBtnBottom = null;
        target.tvFindNum = null;
        target.llGoSettingView = null;

        // Each listener captures the fragment, so removing it also drops the view's path back to
        // the fragment. These five fields are non-null from the constructor until here, which is
        // why they can be dereferenced without checks.
        tvRadiusView.setOnClickListener(null);
        tvRadiusView = null;
        btnGoCompareView.setOnClickListener(null);
        btnGoCompareView = null;
        rlDreamBtnBottomView.setOnClickListener(null);
        rlDreamBtnBottomView = null;
        btnMessageView.setOnClickListener(null);
        btnMessageView = null;
        btnGoSettingView.setOnClickListener(null);
        btnGoSettingView = null;
    }
}
