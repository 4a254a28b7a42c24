/*
 * Looks up the views of NewCarDetailActivity's window by resource id, casts each to its expected
 * widget type and stores it in the activity's fields, then attaches debouncing click listeners
 * that all forward to the activity's single onViewClicked(View) method. The activity's fields and
 * this object's own listener-holding references are filled in the two-argument constructor and
 * emptied in unbind, so binding must come first and unbind may run only once. Views that are
 * clicked but never read by the activity are kept only here, so that unbind can still reach them
 * to detach their listeners.
 */
package com.evvelia.kww.fragment.home.details;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.evvelia.kww.R;
import com.evvelia.kww.video.SampleCoverVideo;

/**
 * Implementing Unbinder lets the owner keep this object as a plain Unbinder and release every
 * binding with one unbind() call during teardown, without knowing the field list.
 */
public class NewCarDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; non-null from construction until unbind, and its being null is
     * what unbind uses to detect a repeated call.
     */
    private NewCarDetailActivity target;

    /**
     * Each of these holds a view that got a click listener in the constructor. They are needed
     * because unbind nulls the activity's fields before detaching listeners, and because the
     * clickable views from btnKoubei onward have no activity field at all.
     */
    private View rlFailView;
    private View tvShopAddress;
    private View btnLike;
    private View btnAddCompare;
    private View tvSeeShop;
    private View tvToLogin;
    private View ivBack;
    private View ivBackOut;
    private View ivShare;
    private View ivFeedback;
    private View tvVideoTime;
    private View rlTvVideoTime;
    private View ivCloseVideo;
    private View ivLookMorePic;
    private View tvRefreshData;
    private View ivLeaveMessage;
    private View btnKoubei;
    private View btnFinalPrice;
    private View btnHistoryBuyPrice;
    private View rlIvLookMorePic;
    private View rlLeaveMessage;
    private View llBack;
    private View btnGoShop;
    private View btnAllConfig;
    private View btnContactCustomerService;
    private View btnContactShopping;
    private View btnGetMinPrice;

    /**
     * Binds against the activity's own window: the decor view is the root of the whole window
     * hierarchy, so every id below is searched there. The activity's content view must already be
     * set, or the required lookups fail.
     */
    @UiThread
    public NewCarDetailActivity_ViewBinding(NewCarDetailActivity target) {
        // Delegates to the two-argument constructor, so both entry points run the same lookups and
        // listener wiring.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCarDetailActivity_ViewBinding(final NewCarDetailActivity target, View source) {
        this.target = target;

        // Finds and casts in one step; the quoted text is only used in the error message when the
        // id is missing or the type does not match.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.rnParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rnParent'", RelativeLayout.class);
        // Clickable views that the activity also reads follow one pattern: find the view once,
        // cast it into the activity field, keep the uncast reference in this object, then attach
        // the listener. The description mentions both the field and the method so a failure says
        // which binding broke.
        View mRlFailView = Utils.findRequiredView(source, R.id.rl_fail_view, "field 'rnFailView' and method 'onViewClicked'");
        target.rnFailView = Utils.castView(mRlFailView, R.id.rl_fail_view, "field 'rnFailView'", LinearLayout.class);
        // Kept here, not read back from target.rnFailView, because unbind clears the activity
        // fields first and would then have nothing left to detach the listener from.
        rlFailView = mRlFailView;
        // DebouncingOnClickListener lets one click through and ignores further clicks from any
        // debouncing listener until the main thread re-enables it on a later post, so a fast
        // double tap across two of these views runs only the first handler.
        mRlFailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onViewClicked must tell the
                // views apart by id; adding a clickable id here means the handler needs a matching
                // branch.
                target.onViewClicked(p0);
            }
        });
        target.bannerCar = Utils.findRequiredViewAsType(source, R.id.banner_car, "field 'bannerCar'", Banner.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvReducePrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvMsrpPrice = Utils.findRequiredViewAsType(source, R.id.tv_msrp_price, "field 'tvMsrpPrice'", TextView.class);
        target.tvSaleDays = Utils.findRequiredViewAsType(source, R.id.tv_sale_days, "field 'tvSaleDays'", TextView.class);
        target.tvSaleScope = Utils.findRequiredViewAsType(source, R.id.tv_sale_scope, "field 'tvSaleScope'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvSaleYear = Utils.findRequiredViewAsType(source, R.id.tv_sale_year, "field 'tvSaleYear'", TextView.class);
        target.tvSaleWay = Utils.findRequiredViewAsType(source, R.id.tv_sale_way, "field 'tvSaleWay'", TextView.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
        target.labelHeightVersion = Utils.findRequiredViewAsType(source, R.id.label_height_version, "field 'labelHeightVersion'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopNameVague = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_vague, "field 'tvShopNameVague'", TextView.class);
        target.tvShopNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_end, "field 'tvShopNameEnd'", TextView.class);
        // The shop address is both filled in by the activity and clickable, hence a field plus a
        // listener, unlike the plain text views above.
        View mTvShopAddress = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
        target.tvShopAddress = Utils.castView(mTvShopAddress, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        tvShopAddress = mTvShopAddress;
        mTvShopAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvConfigCarType = Utils.findRequiredViewAsType(source, R.id.tv_config_car_type, "field 'tvConfigCarType'", TextView.class);
        target.tvConfigCarConstruction = Utils.findRequiredViewAsType(source, R.id.tv_config_car_construction, "field 'tvConfigCarConstruction'", TextView.class);
        target.tvConfigCarDriveMode = Utils.findRequiredViewAsType(source, R.id.tv_config_car_drive_mode, "field 'tvConfigCarDriveMode'", TextView.class);
        target.tvConfigCarEngine = Utils.findRequiredViewAsType(source, R.id.tv_config_car_engine, "field 'tvConfigCarEngine'", TextView.class);
        target.tvConfigCarTransmission = Utils.findRequiredViewAsType(source, R.id.tv_config_car_transmission, "field 'tvConfigCarTransmission'", TextView.class);
        target.tvConfigCarOilWear = Utils.findRequiredViewAsType(source, R.id.tv_config_car_oil_wear, "field 'tvConfigCarOilWear'", TextView.class);
        target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
        target.tvConfigDescription = Utils.findRequiredViewAsType(source, R.id.tv_config_description, "field 'tvConfigDescription'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        View mBtnLike = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(mBtnLike, R.id.btn_like, "field 'btnLike'", TextView.class);
        btnLike = mBtnLike;
        mBtnLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View mBtnAddCompare = Utils.findRequiredView(source, R.id.btn_add_compare, "field 'btnAddCompare' and method 'onViewClicked'");
        target.btnAddCompare = Utils.castView(mBtnAddCompare, R.id.btn_add_compare, "field 'btnAddCompare'", TextView.class);
        btnAddCompare = mBtnAddCompare;
        mBtnAddCompare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mTvSeeShop = Utils.findRequiredView(source, R.id.tv_see_shop, "field 'tvSeeShop' and method 'onViewClicked'");
        target.tvSeeShop = Utils.castView(mTvSeeShop, R.id.tv_see_shop, "field 'tvSeeShop'", TextView.class);
        tvSeeShop = mTvSeeShop;
        mTvSeeShop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mTvToLogin = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onViewClicked'");
        target.tvToLogin = Utils.castView(mTvToLogin, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
        tvToLogin = mTvToLogin;
        mTvToLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(mIvBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBack = mIvBack;
        mIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name does not follow the id (item_brand_rank_img), so renaming either side
        // needs this line updated; brandRankLayout below uses item_brand_rank_layout the same way.
        target.ivBrandRank = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_img, "field 'ivBrandRank'", ImageView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        View mIvBackOut = Utils.findRequiredView(source, R.id.iv_back_out, "field 'ivBackOut' and method 'onViewClicked'");
        target.ivBackOut = Utils.castView(mIvBackOut, R.id.iv_back_out, "field 'ivBackOut'", ImageView.class);
        ivBackOut = mIvBackOut;
        mIvBackOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mIvShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(mIvShare, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShare = mIvShare;
        mIvShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mIvFeedback = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback' and method 'onViewClicked'");
        target.ivFeedback = Utils.castView(mIvFeedback, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
        ivFeedback = mIvFeedback;
        mIvFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type under rv_line satisfies it.
        target.rvLine = Utils.findRequiredView(source, R.id.rv_line, "field 'rvLine'");
        // SmartRefreshLayout comes from the com.scwang library; as with Banner at bannerCar, the
        // layout element must be that library class or a subclass for the cast to pass.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rvSimilarCar = Utils.findRequiredViewAsType(source, R.id.rv_similar_car, "field 'rvSimilarCar'", RecyclerView.class);
        target.brandRankLayout = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_layout, "field 'brandRankLayout'", RelativeLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.rvRelatedInformation = Utils.findRequiredViewAsType(source, R.id.rv_related_information, "field 'rvRelatedInformation'", RecyclerView.class);
        // Cast to the app's own SampleCoverVideo class; the layout must declare that class or a
        // subclass at product_video, or the cast check throws.
        target.productVideo = Utils.findRequiredViewAsType(source, R.id.product_video, "field 'productVideo'", SampleCoverVideo.class);
        target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
        View mTvVideoTime = Utils.findRequiredView(source, R.id.tv_product_video_time, "field 'tvVideoTime' and method 'onViewClicked'");
        target.tvVideoTime = Utils.castView(mTvVideoTime, R.id.tv_product_video_time, "field 'tvVideoTime'", TextView.class);
        tvVideoTime = mTvVideoTime;
        mTvVideoTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mRlTvVideoTime = Utils.findRequiredView(source, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime' and method 'onViewClicked'");
        target.rlTvVideoTime = Utils.castView(mRlTvVideoTime, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime'", TextView.class);
        rlTvVideoTime = mRlTvVideoTime;
        mRlTvVideoTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mIvCloseVideo = Utils.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
        target.ivCloseVideo = Utils.castView(mIvCloseVideo, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
        ivCloseVideo = mIvCloseVideo;
        mIvCloseVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View mIvLookMorePic = Utils.findRequiredView(source, R.id.iv_look_more_pic, "field 'ivLookMorePic' and method 'onViewClicked'");
        target.ivLookMorePic = Utils.castView(mIvLookMorePic, R.id.iv_look_more_pic, "field 'ivLookMorePic'", TextView.class);
        ivLookMorePic = mIvLookMorePic;
        mIvLookMorePic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The reload button lives under the network-error layout bound as loadFailedView below;
        // both ids must exist in the window even while that page is hidden, since lookups find
        // views regardless of visibility.
        View mTvRefreshData = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'tvRefreshData' and method 'onViewClicked'");
        target.tvRefreshData = Utils.castView(mTvRefreshData, R.id.network_error_page_reload_btn, "field 'tvRefreshData'", Button.class);
        tvRefreshData = mTvRefreshData;
        mTvRefreshData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found directly from source because the search covers all descendants, so this container
        // and its reload button above can be bound in either order.
        target.loadFailedView = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'loadFailedView'", RelativeLayout.class);
        target.rlOnePic = Utils.findRequiredViewAsType(source, R.id.rl_one_pic, "field 'rlOnePic'", RelativeLayout.class);
        target.saleOutCarLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_sale_out, "field 'saleOutCarLayout'", RelativeLayout.class);
        View mIvLeaveMessage = Utils.findRequiredView(source, R.id.iv_leave_message, "field 'ivLeaveMessage' and method 'onViewClicked'");
        target.ivLeaveMessage = Utils.castView(mIvLeaveMessage, R.id.iv_leave_message, "field 'ivLeaveMessage'", ImageView.class);
        ivLeaveMessage = mIvLeaveMessage;
        mIvLeaveMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last view with an activity field; everything after this is listener-only.
        target.ivHasCoupon = Utils.findRequiredViewAsType(source, R.id.iv_show_shop_has_coupon, "field 'ivHasCoupon'", ImageView.class);
        // From here on the views are only clicked, never read by the activity, so they get no
        // target field; one local variable is reused for each, and the reference is stored only in
        // this object's fields for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_koubei, "method 'onViewClicked'");
        btnKoubei= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_final_price, "method 'onViewClicked'");
        btnFinalPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history_buy_price, "method 'onViewClicked'");
        btnHistoryBuyPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv_look_more_pic, "method 'onViewClicked'");
        rlIvLookMorePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_leave_message, "method 'onViewClicked'");
        rlLeaveMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'onViewClicked'");
        btnGoShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_config, "method 'onViewClicked'");
        btnAllConfig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "method 'onViewClicked'");
        btnContactCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact_shopping, "method 'onViewClicked'");
        btnContactShopping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any lookup above throws, listeners already attached stay on their views and no
        // binding object is returned, so unbind can never run for that partial bind.
        view = Utils.findRequiredView(source, R.id.btn_get_min_price, "method 'onViewClicked'");
        btnGetMinPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes the guard work: a second
        // call sees null and throws IllegalStateException("Bindings already cleared.") instead of
        // nulling fields again.
        NewCarDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else so that, even if a later line throws, a retry is refused
        // rather than run against half-cleared state.
        this.target = null;

        // Clearing every view field means the activity no longer references its views after
        // unbind; any activity code that runs afterwards sees these fields as null and must check
        // before use.
        target.mainTitle = null;
        target.rnParent = null;
        target.rnFailView = null;
        target.bannerCar = null;
        target.tvCarName = null;
        target.tvProductPrice = null;
        target.tvReducePrice = null;
        target.rl = null;
        target.tvMsrpPrice = null;
        target.tvSaleDays = null;
        target.tvSaleScope = null;
        target.tvCarType = null;
        target.tvSaleYear = null;
        target.tvSaleWay = null;
        target.llView = null;
        target.rlTopView = null;
        target.labelHeightVersion = null;
        target.ivShopImg = null;
        target.tvShopName = null;
        target.tvShopNameVague = null;
        target.tvShopNameEnd = null;
        target.tvShopAddress = null;
        target.tvCarNum = null;
        target.tvConfigCarType = null;
        target.tvConfigCarConstruction = null;
        target.tvConfigCarDriveMode = null;
        target.tvConfigCarEngine = null;
        target.tvConfigCarTransmission = null;
        target.tvConfigCarOilWear = null;
        target.rvConfig = null;
        target.tvConfigDescription = null;
        target.scrollView = null;
        target.btnLike = null;
        target.tvTitle = null;
        target.btnAddCompare = null;
        target.tvSeeShop = null;
        target.tvToLogin = null;
        target.ivBack = null;
        target.ivBrandRank = null;
        target.ivAddress = null;
        target.ivBackOut = null;
        target.ivShare = null;
        target.ivFeedback = null;
        target.rvLine = null;
        target.mRefreshLayout = null;
        target.rvSimilarCar = null;
        target.brandRankLayout = null;
        target.llRelated = null;
        target.rvRelatedInformation = null;
        target.productVideo = null;
        target.tvPageNum = null;
        target.tvVideoTime = null;
        target.rlTvVideoTime = null;
        target.ivCloseVideo = null;
        target.ivLookMorePic = null;
        target.tvRefreshData = null;
        target.loadFailedView = null;
        target.rlOnePic = null;
        target.saleOutCarLayout = null;
        target.ivLeaveMessage = null;
        target.ivHasCoupon = null;

        // Each anonymous listener captured target, so a view still holding one would keep the
        // activity reachable; setting the listener to null cuts that link before the reference
        // here is dropped. Detaching uses the stored views because the activity fields were nulled
        // above.
        rlFailView.setOnClickListener(null);
        rlFailView = null;
        tvShopAddress.setOnClickListener(null);
        tvShopAddress = null;
        btnLike.setOnClickListener(null);
        btnLike = null;
        btnAddCompare.setOnClickListener(null);
        btnAddCompare = null;
        tvSeeShop.setOnClickListener(null);
        tvSeeShop = null;
        tvToLogin.setOnClickListener(null);
        tvToLogin = null;
        ivBack.setOnClickListener(null);
        ivBack = null;
        ivBackOut.setOnClickListener(null);
        ivBackOut = null;
        ivShare.setOnClickListener(null);
        ivShare = null;
        ivFeedback.setOnClickListener(null);
        ivFeedback = null;
        tvVideoTime.setOnClickListener(null);
        tvVideoTime = null;
        rlTvVideoTime.setOnClickListener(null);
        rlTvVideoTime = null;
        ivCloseVideo.setOnClickListener(null);
        ivCloseVideo = null;
        ivLookMorePic.setOnClickListener(null);
        ivLookMorePic = null;
        tvRefreshData.setOnClickListener(null);
        tvRefreshData = null;
        ivLeaveMessage.setOnClickListener(null);
        ivLeaveMessage = null;
        // The listener-only views from btnKoubei onward are released the same way; their
        // references exist nowhere else, so these lines are the only way to detach them.
        btnKoubei.setOnClickListener(null);
        btnKoubei=null;
        btnFinalPrice.setOnClickListener(null);
        btnFinalPrice=null;
        btnHistoryBuyPrice.setOnClickListener(null);
        btnHistoryBuyPrice=null;
        rlIvLookMorePic.setOnClickListener(null);
        rlIvLookMorePic=null;
        rlLeaveMessage.setOnClickListener(null);
        rlLeaveMessage=null;
        llBack.setOnClickListener(null);
        llBack=null;
        btnGoShop.setOnClickListener(null);
        btnGoShop=null;
        btnAllConfig.setOnClickListener(null);
        btnAllConfig=null;
        btnContactCustomerService.setOnClickListener(null);
        btnContactCustomerService=null;
        btnContactShopping.setOnClickListener(null);
        btnContactShopping=null;
        btnGetMinPrice.setOnClickListener(null);
        btnGetMinPrice=null;
    }
}
