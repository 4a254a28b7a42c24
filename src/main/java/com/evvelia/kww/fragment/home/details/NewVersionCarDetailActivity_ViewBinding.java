/*
 * Binds the car detail screen's layout to its activity: each view is looked up by resource id in a
 * root view, cast to the field's type and stored on the target activity. Many of these views also
 * get a click listener, and every such listener forwards to the activity's single onViewClicked
 * handler. The views that carry a listener are also kept in this object's own fields so that
 * unbind can later detach the listeners. unbind clears both sets of references and can succeed
 * only once per binding, because the first call drops the target it checks.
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
import com.evvelia.kww.view.MyListView;

/**
 * Implements the library's Unbinder so the activity can hold the returned object and release every
 * view reference with one unbind call, usually when it is destroyed.
 */
public class NewVersionCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it as its "still bound" flag
   * and sets it to null before clearing anything else.
   */
  private NewVersionCarDetailActivity target;

  /**
   * Views that had a listener attached, kept only so unbind can call setOnClickListener(null) on
   * them. Views that are only assigned to the activity need no slot here, because unbind reaches
   * those through the target's own fields.
   */
  private View rlFailView;
  private View tvCartypeHotRanking;
  private View tvCartypePraiseRanking;
  private View tvCartypeSalenumRanking;
  private View ivShopImgView;
  private View tvShopAddressView;
  private View tvOutLoginTextView;
  private View btnLikeView;
  private View btnAddCompareView;
  private View ivBackView;
  private View ivBackOutView;
  private View ivShareView;
  private View ivFeedbackView;
  private View tvProductVideoTimeView;
  private View rlTvProductVideoTimeView;
  private View ivCloseVideoView;
  private View ivLookMorePicView;
  private View tvTitleCarDescribeView;
  private View tvTitleCarLightView;
  private View tvTitleCarRecommondView;
  private View tvTitleCarSamecarView;
  private View networkErrorPageReloadBtnView;
  private View ivLeaveMessageView;
  private View ivPriceTipView;
  private View tvShowMoreCouponView;
  private View rlHistoryPriceView;
  private View rlDriverPraiseView;
  private View rlIvLookMorePicView;
  private View llBackView;
  private View btnGoShopView;
  private View btnAllConfigView;
  private View btnContactCustomerServiceView;
  private View btnContactShoppingView;
  private View btnGetMinPriceView;
  private View tvPriceTipView;

  /**
   * Searches the whole window decor view, so it must run after the activity has set its content
   * view; before that, the first required lookup finds nothing and throws.
   */
  @UiThread
  public NewVersionCarDetailActivity_ViewBinding(NewVersionCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written, and any lookup or cast that fails throws IllegalStateException at
   * once. For example, if the layout lacked tv_car_name, mainTitle, rnFailView and bannerCar would
   * already be set and the rl_fail_view listener attached, but no binding object would be returned
   * to unbind them.
   */
  @UiThread
  public NewVersionCarDetailActivity_ViewBinding(final NewVersionCarDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, so the same
    // found instance is cast, stored and given its listener.
    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Lookup and cast are separate steps here, unlike the plain field bindings, because the uncast
    // View is also needed for the listener and for the private field. The description string only
    // appears in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_fail_view, "field 'rnFailView' and method 'onViewClicked'");
    target.rnFailView = Utils.castView(view, R.id.rl_fail_view, "field 'rnFailView'", LinearLayout.class);
    rlFailView = view;
    // The library's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step it posts after the previous click. Its flag is shared by every such
    // listener, so a second tap on any bound view in that same pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so onViewClicked must branch on its id; a tap on the
        // fail view arrives with getId() equal to R.id.rl_fail_view.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call, and throws
    // IllegalStateException naming the field if the id is missing or the view is not a Banner.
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
    // The resource id name differs from the field name, and only the id decides which view is
    // found, so renaming the field means changing this line and its matching clear in unbind.
    target.tvOutColor = Utils.findRequiredViewAsType(source, R.id.tv_config_car_out_color, "field 'tvOutColor'", TextView.class);
    target.tvInColor = Utils.findRequiredViewAsType(source, R.id.tv_config_car_incolor, "field 'tvInColor'", TextView.class);
    target.tvPraiseBrandModel = Utils.findRequiredViewAsType(source, R.id.tv_brand_model_type, "field 'tvPraiseBrandModel'", TextView.class);
    target.tvDriverPraiseScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_praise_score, "field 'tvDriverPraiseScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cartype_hot_ranking, "field 'tvCartypeHot' and method 'onViewClicked'");
    // If the layout declared this id as something other than a TextView, castView throws before
    // the listener is attached, so neither the field nor the click handling would exist for it.
    target.tvCartypeHot = Utils.castView(view, R.id.tv_cartype_hot_ranking, "field 'tvCartypeHot'", TextView.class);
    // Stored under a name that differs from the activity field tvCartypeHot; unbind detaches the
    // listener through this private field, not through the activity's field.
    tvCartypeHotRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the ranking view above: bound to a field, given a click listener, and kept
    // privately for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cartype_praise_ranking, "field 'tvCartypePraise' and method 'onViewClicked'");
    target.tvCartypePraise = Utils.castView(view, R.id.tv_cartype_praise_ranking, "field 'tvCartypePraise'", TextView.class);
    tvCartypePraiseRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cartype_salenum_ranking, "field 'tvCartypeSalenum' and method 'onViewClicked'");
    target.tvCartypeSalenum = Utils.castView(view, R.id.tv_cartype_salenum_ranking, "field 'tvCartypeSalenum'", TextView.class);
    tvCartypeSalenumRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The plain assignments from here to the next listener view are display-only; taps on them
    // reach onViewClicked only if another view wrapping them carries a listener.
    target.tvCarLightSpot = Utils.findRequiredViewAsType(source, R.id.tv_car_light_content, "field 'tvCarLightSpot'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.priceTrendLayout = Utils.findRequiredViewAsType(source, R.id.price_trend_layout, "field 'priceTrendLayout'", LinearLayout.class);
    target.carLightLayout = Utils.findRequiredViewAsType(source, R.id.car_light_content_layout, "field 'carLightLayout'", LinearLayout.class);
    target.priceTrendRlLayout = Utils.findRequiredViewAsType(source, R.id.price_trend_rl_layout, "field 'priceTrendRlLayout'", RelativeLayout.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    target.labelHeightVersion = Utils.findRequiredViewAsType(source, R.id.label_height_version, "field 'labelHeightVersion'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'tvCurrentPrice'", TextView.class);
    target.tvSmallFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_small_final_price, "field 'tvSmallFinalPrice'", TextView.class);
    target.tvLargeFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_large_final_price, "field 'tvLargeFinalPrice'", TextView.class);
    // The shop image, shop address and logged-out text views all report taps to the same
    // onViewClicked; the handler tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg' and method 'onViewClicked'");
    target.ivShopImg = Utils.castView(view, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    ivShopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCurrentPrice = Utils.findRequiredViewAsType(source, R.id.current_price_iv, "field 'ivCurrentPrice'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login_text, "field 'tvOutLoginText' and method 'onViewClicked'");
    target.tvOutLoginText = Utils.castView(view, R.id.tv_out_login_text, "field 'tvOutLoginText'", TextView.class);
    tvOutLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvConfigCarType = Utils.findRequiredViewAsType(source, R.id.tv_config_car_type, "field 'tvConfigCarType'", TextView.class);
    target.tvConfigCarConstruction = Utils.findRequiredViewAsType(source, R.id.tv_config_car_construction, "field 'tvConfigCarConstruction'", TextView.class);
    target.tvConfigCarDriveMode = Utils.findRequiredViewAsType(source, R.id.tv_config_car_drive_mode, "field 'tvConfigCarDriveMode'", TextView.class);
    target.tvConfigCarEngine = Utils.findRequiredViewAsType(source, R.id.tv_config_car_engine, "field 'tvConfigCarEngine'", TextView.class);
    target.tvConfigCarTransmission = Utils.findRequiredViewAsType(source, R.id.tv_config_car_transmission, "field 'tvConfigCarTransmission'", TextView.class);
    target.tvConfigCarOilWear = Utils.findRequiredViewAsType(source, R.id.tv_config_car_oil_wear, "field 'tvConfigCarOilWear'", TextView.class);
    // The cast checks the support-library RecyclerView class, so the layout must declare this id
    // as that class or a subclass of it.
    target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
    target.tvConfigDescription = Utils.findRequiredViewAsType(source, R.id.tv_config_description, "field 'tvConfigDescription'", TextView.class);
    // Resolved as the support-library NestedScrollView; a framework ScrollView under this id would
    // fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", TextView.class);
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_add_compare is cast to TextView, not Button, so the activity field must be declared as
    // TextView or a supertype for this assignment to compile.
    view = Utils.findRequiredView(source, R.id.btn_add_compare, "field 'btnAddCompare' and method 'onViewClicked'");
    target.btnAddCompare = Utils.castView(view, R.id.btn_add_compare, "field 'btnAddCompare'", TextView.class);
    btnAddCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBrandRank = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_img, "field 'ivBrandRank'", ImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    // A second back control; both iv_back and iv_back_out route to onViewClicked, which has to
    // treat either id as back if both are meant to behave the same.
    view = Utils.findRequiredView(source, R.id.iv_back_out, "field 'ivBackOut' and method 'onViewClicked'");
    target.ivBackOut = Utils.castView(view, R.id.iv_back_out, "field 'ivBackOut'", ImageView.class);
    ivBackOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback' and method 'onViewClicked'");
    target.ivFeedback = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    ivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView is used without a cast, so any View type under rv_line satisfies this
    // binding, and the activity field gets a plain View.
    target.rvLine = Utils.findRequiredView(source, R.id.rv_line, "field 'rvLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvSimilarCar = Utils.findRequiredViewAsType(source, R.id.rv_similar_car, "field 'rvSimilarCar'", RecyclerView.class);
    target.brandRankLayout = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_layout, "field 'brandRankLayout'", RelativeLayout.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    target.shopNameLayout = Utils.findRequiredViewAsType(source, R.id.shop_name_layout, "field 'shopNameLayout'", LinearLayout.class);
    target.llSimilarCar = Utils.findRequiredViewAsType(source, R.id.ll_similar_car, "field 'llSimilarCar'", LinearLayout.class);
    target.rvRelatedInformation = Utils.findRequiredViewAsType(source, R.id.rv_related_information, "field 'rvRelatedInformation'", RecyclerView.class);
    // The cast is to the app's own SampleCoverVideo class, so replacing that widget in the layout
    // with any other player view fails here at bind time rather than later on use.
    target.productVideo = Utils.findRequiredViewAsType(source, R.id.product_video, "field 'productVideo'", SampleCoverVideo.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_video_time, "field 'tvVideoTime' and method 'onViewClicked'");
    target.tvVideoTime = Utils.castView(view, R.id.tv_product_video_time, "field 'tvVideoTime'", TextView.class);
    tvProductVideoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_tv_product_video_time is cast to TextView, so whatever the layout places under this id
    // must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime' and method 'onViewClicked'");
    target.rlTvVideoTime = Utils.castView(view, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime'", TextView.class);
    rlTvProductVideoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = Utils.castView(view, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
    ivCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_more_pic, "field 'ivLookMorePic' and method 'onViewClicked'");
    // iv_look_more_pic is cast to TextView, not ImageView; the activity field's declared type has
    // to match that cast.
    target.ivLookMorePic = Utils.castView(view, R.id.iv_look_more_pic, "field 'ivLookMorePic'", TextView.class);
    ivLookMorePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The section title views from here down route to onViewClicked by id, for example
    // R.id.tv_title_car_light for the light-spot title.
    view = Utils.findRequiredView(source, R.id.tv_title_car_describe, "field 'tvTitleDesc' and method 'onViewClicked'");
    target.tvTitleDesc = Utils.castView(view, R.id.tv_title_car_describe, "field 'tvTitleDesc'", TextView.class);
    tvTitleCarDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_car_light, "field 'tvTitleLight' and method 'onViewClicked'");
    target.tvTitleLight = Utils.castView(view, R.id.tv_title_car_light, "field 'tvTitleLight'", TextView.class);
    tvTitleCarLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_car_recommond, "field 'tvTitleRecommond' and method 'onViewClicked'");
    target.tvTitleRecommond = Utils.castView(view, R.id.tv_title_car_recommond, "field 'tvTitleRecommond'", TextView.class);
    tvTitleCarRecommondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_car_samecar, "field 'tvTitleSimilar' and method 'onViewClicked'");
    target.tvTitleSimilar = Utils.castView(view, R.id.tv_title_car_samecar, "field 'tvTitleSimilar'", TextView.class);
    tvTitleCarSamecarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These section views are bound without a cast, like rv_line, so only their presence in the
    // layout is checked.
    target.descView = Utils.findRequiredView(source, R.id.title_car_describe_view, "field 'descView'");
    target.lightView = Utils.findRequiredView(source, R.id.title_car_light_view, "field 'lightView'");
    target.recommondView = Utils.findRequiredView(source, R.id.title_car_recommond_view, "field 'recommondView'");
    target.similarView = Utils.findRequiredView(source, R.id.title_car_samecar_view, "field 'similarView'");
    target.similarCarRvView = Utils.findRequiredView(source, R.id.view_similar_car_rv, "field 'similarCarRvView'");
    // The reload control inside the network error layout is cast to Button and also routes to
    // onViewClicked, the same handler the fail view uses.
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'tvRefreshData' and method 'onViewClicked'");
    target.tvRefreshData = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'tvRefreshData'", Button.class);
    networkErrorPageReloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadFailedView = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'loadFailedView'", RelativeLayout.class);
    target.rlOnePic = Utils.findRequiredViewAsType(source, R.id.rl_one_pic, "field 'rlOnePic'", RelativeLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'llParent'", LinearLayout.class);
    target.carConfigLayout = Utils.findRequiredViewAsType(source, R.id.car_config_layout, "field 'carConfigLayout'", LinearLayout.class);
    target.carTitleLayout = Utils.findRequiredViewAsType(source, R.id.car_title_layout, "field 'carTitleLayout'", LinearLayout.class);
    target.carLightTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_car_light_layout, "field 'carLightTitleLayout'", RelativeLayout.class);
    target.sameCarTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_car_samecar_layout, "field 'sameCarTitleLayout'", RelativeLayout.class);
    target.saleOutCarLayout = Utils.findRequiredViewAsType(source, R.id.layout_car_sale_out, "field 'saleOutCarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_leave_message, "field 'ivLeaveMessage' and method 'onViewClicked'");
    target.ivLeaveMessage = Utils.castView(view, R.id.iv_leave_message, "field 'ivLeaveMessage'", ImageView.class);
    ivLeaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHasCoupon = Utils.findRequiredViewAsType(source, R.id.iv_show_shop_has_coupon, "field 'ivHasCoupon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_price_tip, "field 'ivPriceTip' and method 'onViewClicked'");
    target.ivPriceTip = Utils.castView(view, R.id.iv_price_tip, "field 'ivPriceTip'", ImageView.class);
    ivPriceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The coupon list is cast to the app's MyListView, so the layout must use that class under
    // car_coupon_lv.
    target.coupntLv = Utils.findRequiredViewAsType(source, R.id.car_coupon_lv, "field 'coupntLv'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more_coupon, "field 'tvMoreCoupon' and method 'onViewClicked'");
    target.tvMoreCoupon = Utils.castView(view, R.id.tv_show_more_coupon, "field 'tvMoreCoupon'", TextView.class);
    tvShowMoreCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    // Method-only binding: there is no activity field for this view, so the private field is the
    // only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_history_price, "method 'onViewClicked'");
    rlHistoryPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driver_praise, "method 'onViewClicked'");
    rlDriverPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_iv_look_more_pic, "method 'onViewClicked'");
    rlIvLookMorePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_back is a third view that reports a back-style id to the shared handler, alongside
    // iv_back and iv_back_out.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'onViewClicked'");
    btnGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining action view is found only to attach the shared listener; if its id is missing
    // from the layout, binding stops here with every earlier field and listener already in place.
    view = Utils.findRequiredView(source, R.id.btn_all_config, "method 'onViewClicked'");
    btnAllConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_customer_service, "method 'onViewClicked'");
    btnContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_shopping, "method 'onViewClicked'");
    btnContactShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_min_price, "method 'onViewClicked'");
    btnGetMinPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last binding; once the constructor returns, every required id was found and cast, and
    // each listener view is held in its private field.
    view = Utils.findRequiredView(source, R.id.tv_price_tip, "method 'onViewClicked'");
    tvPriceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionCarDetailActivity target = this.target;
    // A second unbind, or one after construction threw, never gets past this check. Because target
    // is cleared before the fields, two calls always end with the second one throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that if a later line throws, the binding still counts as cleared,
    // and a retry throws instead of clearing again.
    this.target = null;

    // Nulls every view field on the activity so it no longer holds the view tree; any activity
    // code that touches these fields after unbind gets a NullPointerException.
    target.mainTitle = null;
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
    target.tvOutColor = null;
    target.tvInColor = null;
    target.tvPraiseBrandModel = null;
    target.tvDriverPraiseScore = null;
    target.tvCartypeHot = null;
    target.tvCartypePraise = null;
    target.tvCartypeSalenum = null;
    target.tvCarLightSpot = null;
    target.llView = null;
    target.priceTrendLayout = null;
    target.carLightLayout = null;
    target.priceTrendRlLayout = null;
    target.rlTopView = null;
    target.labelHeightVersion = null;
    target.tvCurrentPrice = null;
    target.tvSmallFinalPrice = null;
    target.tvLargeFinalPrice = null;
    target.ivShopImg = null;
    target.ivCurrentPrice = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvOutLoginText = null;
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
    target.shopNameLayout = null;
    target.llSimilarCar = null;
    target.rvRelatedInformation = null;
    target.productVideo = null;
    target.tvPageNum = null;
    target.tvVideoTime = null;
    target.rlTvVideoTime = null;
    target.ivCloseVideo = null;
    target.ivLookMorePic = null;
    target.tvTitleDesc = null;
    target.tvTitleLight = null;
    target.tvTitleRecommond = null;
    target.tvTitleSimilar = null;
    target.descView = null;
    target.lightView = null;
    target.recommondView = null;
    target.similarView = null;
    target.similarCarRvView = null;
    target.tvRefreshData = null;
    target.loadFailedView = null;
    target.rlOnePic = null;
    target.llParent = null;
    target.carConfigLayout = null;
    target.carTitleLayout = null;
    target.carLightTitleLayout = null;
    target.sameCarTitleLayout = null;
    target.saleOutCarLayout = null;
    target.ivLeaveMessage = null;
    target.ivHasCoupon = null;
    target.ivPriceTip = null;
    target.coupntLv = null;
    target.tvMoreCoupon = null;
    target.tvShopType = null;

    // Each anonymous listener captures the final target, so a view keeps the activity reachable
    // until its listener is removed. Every listener view is detached and then its private slot is
    // nulled, in the same order they were bound.
    rlFailView.setOnClickListener(null);
    rlFailView = null;
    tvCartypeHotRanking.setOnClickListener(null);
    tvCartypeHotRanking = null;
    tvCartypePraiseRanking.setOnClickListener(null);
    tvCartypePraiseRanking = null;
    tvCartypeSalenumRanking.setOnClickListener(null);
    tvCartypeSalenumRanking = null;
    ivShopImgView.setOnClickListener(null);
    ivShopImgView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    tvOutLoginTextView.setOnClickListener(null);
    tvOutLoginTextView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnAddCompareView.setOnClickListener(null);
    btnAddCompareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackOutView.setOnClickListener(null);
    ivBackOutView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
    tvProductVideoTimeView.setOnClickListener(null);
    tvProductVideoTimeView = null;
    rlTvProductVideoTimeView.setOnClickListener(null);
    rlTvProductVideoTimeView = null;
    ivCloseVideoView.setOnClickListener(null);
    ivCloseVideoView = null;
    ivLookMorePicView.setOnClickListener(null);
    ivLookMorePicView = null;
    tvTitleCarDescribeView.setOnClickListener(null);
    tvTitleCarDescribeView = null;
    tvTitleCarLightView.setOnClickListener(null);
    tvTitleCarLightView = null;
    tvTitleCarRecommondView.setOnClickListener(null);
    tvTitleCarRecommondView = null;
    tvTitleCarSamecarView.setOnClickListener(null);
    tvTitleCarSamecarView = null;
    networkErrorPageReloadBtnView.setOnClickListener(null);
    networkErrorPageReloadBtnView = null;
    ivLeaveMessageView.setOnClickListener(null);
    ivLeaveMessageView = null;
    ivPriceTipView.setOnClickListener(null);
    ivPriceTipView = null;
    tvShowMoreCouponView.setOnClickListener(null);
    tvShowMoreCouponView = null;
    // The method-only views can be detached only through these private fields, because the
    // activity never had a field for them.
    rlHistoryPriceView.setOnClickListener(null);
    rlHistoryPriceView = null;
    rlDriverPraiseView.setOnClickListener(null);
    rlDriverPraiseView = null;
    rlIvLookMorePicView.setOnClickListener(null);
    rlIvLookMorePicView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGoShopView.setOnClickListener(null);
    btnGoShopView = null;
    btnAllConfigView.setOnClickListener(null);
    btnAllConfigView = null;
    btnContactCustomerServiceView.setOnClickListener(null);
    btnContactCustomerServiceView = null;
    btnContactShoppingView.setOnClickListener(null);
    btnContactShoppingView = null;
    btnGetMinPriceView.setOnClickListener(null);
    btnGetMinPriceView = null;
    // The last view bound; after this line nothing in the binding refers to the activity or to any
    // view.
    tvPriceTipView.setOnClickListener(null);
    tvPriceTipView = null;
  }
}
