/*
 * Binds views from a ShopInfoActivity layout into the activity's fields, wires their clicks, and
 * later undoes both. The constructor looks up each required view by resource id, casts it to the
 * field's type and assigns it to the target; for clickable views it also installs a debouncing
 * listener that forwards to the target's single onViewClicked(View) method and keeps that view in
 * a private field. unbind may run once: afterwards every target view field is null and every
 * listener installed here is removed.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.evvelia.kww.R;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.tablayout.XTabLayout;

/**
 * Keeps the target plus each clicked view so unbind can detach listeners, including those on views
 * the activity has no field for.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ShopInfoActivity target;

  /**
   * Private references used only by unbind; each is the same view that received a listener in the
   * constructor.
   */
  private View tvShopAddressView;
  private View ivBackView;
  private View ivShareView;
  private View reloadNetworkBtnView;
  private View tvVideoTimeView;
  private View ivCloseVideoView;
  private View couponLayoutView;
  private View llBackView;
  private View ivView;
  private View ivRightView;
  private View ivBackOutView;
  private View tvCallPhoneView;
  private View tvOrderServiceView;
  private View tvContactShopView;

  /**
   * Binds against the whole window by taking the decor view as root, so the activity's content
   * view must already be set or the required lookups fail.
   */
  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is found, cast, stored and given its listener before the shared local
   * variable moves on to the next lookup.
   */
  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    // Reused holder for the current clickable view between its lookup and its listener setup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string when
    // the id is absent from source or the view has a different type, which stops binding at that
    // point.
    target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Two-step form: the untyped view is needed again for setOnClickListener and for the private
    // field, so lookup and cast are split.
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so onViewClicked must tell them apart from the
        // view it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ispayIv = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_detail_ispay, "field 'ispayIv'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    // Page-state containers are required too; a layout lacking any of them fails binding even if
    // that state is never shown.
    target.shopDetailLayout = Utils.findRequiredViewAsType(source, R.id.normal_shop_detail_layout, "field 'shopDetailLayout'", FrameLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.nodataTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_header_view_title_layout, "field 'nodataTitleLayout'", RelativeLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn' and method 'onViewClicked'");
    target.reloadNetworkBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    reloadNetworkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type in the activity must be SampleCoverVideo or a supertype, otherwise the
    // assignment would not compile.
    target.productVideo = Utils.findRequiredViewAsType(source, R.id.product_video, "field 'productVideo'", SampleCoverVideo.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_video_time, "field 'tvVideoTime' and method 'onViewClicked'");
    target.tvVideoTime = Utils.castView(view, R.id.tv_product_video_time, "field 'tvVideoTime'", TextView.class);
    tvVideoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOnePic = Utils.findRequiredViewAsType(source, R.id.rl_one_pic, "field 'rlOnePic'", RelativeLayout.class);
    target.saleOutShopLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_sale_out, "field 'saleOutShopLayout'", RelativeLayout.class);
    target.rlTvVideoTime = Utils.findRequiredViewAsType(source, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = Utils.castView(view, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
    ivCloseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    target.brandRankLayout = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_layout, "field 'brandRankLayout'", RelativeLayout.class);
    target.ivBrandRank = Utils.findRequiredViewAsType(source, R.id.item_brand_rank_img, "field 'ivBrandRank'", ImageView.class);
    target.tabSort = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabSort'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.app_bar_topic = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'app_bar_topic'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // couponLayout is both a stored field and a click source, so it appears in both groups cleared
    // by unbind.
    view = Utils.findRequiredView(source, R.id.show_coupon_list_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.show_coupon_list_layout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on views are bound only for clicks: the activity gets no field for them, so the
    // private View fields are the only references used to clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_out, "method 'onViewClicked'");
    ivBackOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    tvCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_service, "method 'onViewClicked'");
    tvOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_shop, "method 'onViewClicked'");
    tvContactShopView = view;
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
    ShopInfoActivity target = this.target;
    // A second call finds target already null and fails here instead of hitting null view fields
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated call is rejected by the check above.
    this.target = null;

    // Nulling the activity's fields keeps code in the activity from reaching views of a released
    // layout through them.
    target.bannerShop = null;
    target.titleTv = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ispayIv = null;
    target.tvShopType = null;
    target.shopDetailLayout = null;
    target.nodataLayout = null;
    target.nodataTitleLayout = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;
    target.productVideo = null;
    target.tvPageNum = null;
    target.tvVideoTime = null;
    target.rlOnePic = null;
    target.saleOutShopLayout = null;
    target.rlTvVideoTime = null;
    target.ivCloseVideo = null;
    target.rlTopView = null;
    target.brandRankLayout = null;
    target.ivBrandRank = null;
    target.tabSort = null;
    target.viewPager = null;
    target.app_bar_topic = null;
    target.refreshLayout = null;
    target.couponLayout = null;

    // Each anonymous listener captures target; removing them means the views no longer hold a
    // reference to the activity.
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    reloadNetworkBtnView.setOnClickListener(null);
    reloadNetworkBtnView = null;
    tvVideoTimeView.setOnClickListener(null);
    tvVideoTimeView = null;
    ivCloseVideoView.setOnClickListener(null);
    ivCloseVideoView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackOutView.setOnClickListener(null);
    ivBackOutView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    tvOrderServiceView.setOnClickListener(null);
    tvOrderServiceView = null;
    tvContactShopView.setOnClickListener(null);
    tvContactShopView = null;
  }
}
