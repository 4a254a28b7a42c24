/*
 * Connects a NewShopDetailActivity to the views in its layout and sends their taps back to it,
 * using Butterknife helpers. The constructor finds each view by resource id under a root view and
 * writes most of them into the activity's fields. It also puts a debouncing click listener on
 * sixteen views, and each listener calls the activity's single onViewClicked method with the
 * tapped view. Those sixteen views are also kept in this object's private fields, so that unbind
 * can later detach the listeners and null the activity's fields. Build it on the UI thread once
 * the activity's content is in place, and call unbind at most once.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evvelia.kww.R;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.MultiImageView;

public class NewShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Once unbind sets it to null, it also marks the bindings
   * as cleared, so a second unbind call fails instead of running twice.
   */
  private NewShopDetailActivity target;

  /**
   * Each view field from here on holds one view that got a click listener. Its only use is to let
   * unbind remove that listener again. A view bound only as a field, with no click handling, gets
   * no entry here.
   */
  private View view2131298435;

  private View view2131297166;

  private View view2131297250;

  private View view2131297862;

  private View view2131298337;

  private View view2131296568;

  private View view2131297645;

  private View view2131298400;

  private View view2131297181;

  private View view2131297475;

  private View view2131296508;

  private View view2131297147;

  private View view2131297240;

  private View view2131297828;

  private View view2131297167;

  private View view2131297832;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content before this runs; otherwise the lookup fails.
   */
  @UiThread
  public NewShopDetailActivity_ViewBinding(NewShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each lookup is required: a missing id or a view of the wrong
   * class throws at once, and the activity keeps whatever fields were assigned before that point.
   */
  @UiThread
  public NewShopDetailActivity_ViewBinding(final NewShopDetailActivity target, View source) {
    // Stored so that unbind can reach the same activity and clear its fields.
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the view found once
    // can be cast into the field and then passed to setOnClickListener.
    View view;
    target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Fields that also take clicks follow a three-step pattern: find the view without a type
    // check, cast it into the activity's field, then keep the raw view here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view2131298435 = view;
    // The debouncing base class drops rapid repeat taps before doClick runs. The tapped view is
    // passed through unchanged, so onViewClicked has to tell its callers apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields with no click handling need only a single typed lookup, and unbind only sets them to
    // null.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvSaleCarNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_car_num, "field 'tvSaleCarNum'", TextView.class);
    target.tvSaleCarNumTip = Utils.findRequiredViewAsType(source, R.id.tv_sale_car_num_tip, "field 'tvSaleCarNumTip'", TextView.class);
    target.tvIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.store_details__img_head_portrait, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.store_details_tv_username, "field 'tvUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.store_details_tv_usertime, "field 'tvCommentTime'", TextView.class);
    target.storeDetailsTvUserInfo = Utils.findRequiredViewAsType(source, R.id.store_details_tv_userinfo, "field 'storeDetailsTvUserInfo'", TextView.class);
    target.storeDetailsUserStarOne = Utils.findRequiredViewAsType(source, R.id.store_details_userstar_one, "field 'storeDetailsUserStarOne'", RatingBar.class);
    target.storeDetailsTvUserBusin = Utils.findRequiredViewAsType(source, R.id.store_details_tv_userbusin, "field 'storeDetailsTvUserBusin'", TextView.class);
    target.storeDetailsUserStarTwo = Utils.findRequiredViewAsType(source, R.id.store_details_userstar_two, "field 'storeDetailsUserStarTwo'", RatingBar.class);
    target.storeDetailsTvUserMainTain = Utils.findRequiredViewAsType(source, R.id.store_details_tv_usermaintain, "field 'storeDetailsTvUserMainTain'", TextView.class);
    target.storeDetailsUserStarThree = Utils.findRequiredViewAsType(source, R.id.store_details_userstar_three, "field 'storeDetailsUserStarThree'", RatingBar.class);
    target.storeDetailsTvUserFacil = Utils.findRequiredViewAsType(source, R.id.store_details_tv_userfacil, "field 'storeDetailsTvUserFacil'", TextView.class);
    target.storeDetailsUserStarFour = Utils.findRequiredViewAsType(source, R.id.store_details_userstar_four, "field 'storeDetailsUserStarFour'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.store_details_usercontent, "field 'tvCommentContent'", TextView.class);
    target.storeDetailsImgLayout = Utils.findRequiredViewAsType(source, R.id.store_details_img_layout, "field 'storeDetailsImgLayout'", MultiImageView.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    // All sixteen listeners share the same handler. For example, a tap on the back image reaches
    // target.onViewClicked with that ImageView as its argument, exactly as a tap on the share
    // image does with its own view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a TextView. Code that uses this field must treat it as text, whatever its name
    // suggests.
    target.ispayIv = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_detail_ispay, "field 'ispayIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_all_comment, "field 'rlSeeAllComment' and method 'onViewClicked'");
    target.rlSeeAllComment = Utils.castView(view, R.id.rl_see_all_comment, "field 'rlSeeAllComment'", RelativeLayout.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field and id keep this spelling. The activity's field must be declared with the same
    // name for this assignment to compile.
    view = Utils.findRequiredView(source, R.id.tv_intorduce_more, "field 'tv_intorduce_more' and method 'onViewClicked'");
    target.tv_intorduce_more = Utils.castView(view, R.id.tv_intorduce_more, "field 'tv_intorduce_more'", TextView.class);
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_all, "field 'btnSeeAll' and method 'onViewClicked'");
    target.btnSeeAll = Utils.castView(view, R.id.btn_see_all, "field 'btnSeeAll'", TextView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These layouts are plain fields with no listener. Only the reload button inside the
    // network-error layout takes taps.
    target.shopDetailLayout = Utils.findRequiredViewAsType(source, R.id.normal_shop_detail_layout, "field 'shopDetailLayout'", FrameLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.nodataTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_header_view_title_layout, "field 'nodataTitleLayout'", RelativeLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    // Declared as a Button, so a view with this id that is not a Button makes the cast fail during
    // binding.
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn' and method 'onViewClicked'");
    target.reloadNetworkBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.productVideo = Utils.findRequiredViewAsType(source, R.id.product_video, "field 'productVideo'", SampleCoverVideo.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_video_time, "field 'tvVideoTime' and method 'onViewClicked'");
    target.tvVideoTime = Utils.castView(view, R.id.tv_product_video_time, "field 'tvVideoTime'", TextView.class);
    view2131298400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlOnePic = Utils.findRequiredViewAsType(source, R.id.rl_one_pic, "field 'rlOnePic'", RelativeLayout.class);
    target.saleOutShopLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_sale_out, "field 'saleOutShopLayout'", RelativeLayout.class);
    // Bound as a TextView even though its name starts like the RelativeLayout fields above it.
    target.rlTvVideoTime = Utils.findRequiredViewAsType(source, R.id.rl_tv_product_video_time, "field 'rlTvVideoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_video, "field 'ivCloseVideo' and method 'onViewClicked'");
    target.ivCloseVideo = Utils.castView(view, R.id.iv_close_video, "field 'ivCloseVideo'", ImageView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views take clicks only. The activity gets no field for them, so the private
    // field is the only reference kept, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_comment, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same click-only pattern as the views around it. The id must still exist in the layout, or
    // binding throws here.
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onViewClicked'");
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_out, "method 'onViewClicked'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_shop, "method 'onViewClicked'");
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields first, then detaches every
   * listener this object attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewShopDetailActivity target = this.target;
    // A second call finds target already null and throws. For example, bind once and unbind once,
    // and the next unbind raises IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so that an exception later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Each view field the constructor assigned is set to null here in the same order, so the
    // activity no longer refers to its views after unbinding.
    target.bannerShop = null;
    target.titleTv = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.ivCar = null;
    target.tvSaleCarNum = null;
    target.tvSaleCarNumTip = null;
    target.tvIntroduceContent = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentTime = null;
    target.storeDetailsTvUserInfo = null;
    target.storeDetailsUserStarOne = null;
    target.storeDetailsTvUserBusin = null;
    target.storeDetailsUserStarTwo = null;
    target.storeDetailsTvUserMainTain = null;
    target.storeDetailsUserStarThree = null;
    target.storeDetailsTvUserFacil = null;
    target.storeDetailsUserStarFour = null;
    target.tvCommentContent = null;
    target.storeDetailsImgLayout = null;
    target.rlTopView = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ispayIv = null;
    target.rlSeeAllComment = null;
    target.tv_intorduce_more = null;
    target.btnSeeAll = null;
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

    // Each anonymous listener captures the target activity, so a view that outlives the activity
    // would keep it reachable until its listener is removed. Each saved view reference is dropped
    // right after its listener is removed.
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    // The click-only views are detached the same way. Without the saved reference, there would be
    // no handle left to reach them.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
  }
}
