/*
 * Wires the video detail screen's views to fields of a VideoDetailActivity and routes their clicks
 * to it, using ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * in a source view, casts it and stores it on the activity. Eleven clickable views get a
 * debouncing listener that forwards to the activity's single onViewClicked handler, and the
 * binding keeps its own reference to each one. unbind must run once, after which it nulls the 38
 * activity fields and detaches and drops the eleven listeners.
 */
package com.evvelia.kww.fragment.home.information.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.CommentExpandableListView;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.VerticalScrollView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is also how a repeated unbind is
   * detected.
   */
  private VideoDetailActivity target;

  /**
   * Each of these eleven fields keeps the exact view that received a click listener, so unbind can
   * detach it even when the activity has no field for that view.
   */
  private View btnMoreVideoView;
  private View btnLoadMoreView;
  private View rlCloseMoreVideoView;
  private View btnCollectView;
  private View tvFirstLabelView;
  private View tvSecondLabelView;
  private View tvThirdLabelView;
  private View llBackView;
  private View llAddCommentView;
  private View btnShareView;
  private View btnToCommentView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity activity) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups will find nothing.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // Reused scratch reference for views that need both a field assignment and a click listener.
    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'detailPlayer'", SampleCoverVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.video_detail_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", EaseImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // Fetched untyped first so that one reference can be cast into the activity field and also
    // kept for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.btn_more_video, "field 'btnMoreVideo' and method 'onViewClicked'");
    target.btnMoreVideo = Utils.castView(view, R.id.btn_more_video, "field 'btnMoreVideo'", TextView.class);
    btnMoreVideoView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same handler and passes the clicked view, so the handler must
        // tell the eleven sources apart itself, for example by id.
        target.onViewClicked(v);
      }
    });
    target.tvRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.tv_related_recommend, "field 'tvRelatedRecommend'", TextView.class);
    target.rvRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.rv_related_recommend, "field 'rvRelatedRecommend'", RecyclerView.class);
    target.tvAdvertisingTitle = Utils.findRequiredViewAsType(source, R.id.tv_advertising_title, "field 'tvAdvertisingTitle'", TextView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.llAdvertising = Utils.findRequiredViewAsType(source, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    target.rvGuessULike = Utils.findRequiredViewAsType(source, R.id.rv_guess_u_like, "field 'rvGuessULike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onViewClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", TextView.class);
    btnLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_total, "field 'tvCommentNumTotal'", TextView.class);
    target.elvComment = Utils.findRequiredViewAsType(source, R.id.elv_comment, "field 'elvComment'", CommentExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.rl_close_more_video, "field 'rlCloseMoreVideo' and method 'onViewClicked'");
    target.rlCloseMoreVideo = Utils.castView(view, R.id.rl_close_more_video, "field 'rlCloseMoreVideo'", RelativeLayout.class);
    rlCloseMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMoreVideo = Utils.findRequiredViewAsType(source, R.id.rv_more_video, "field 'rvMoreVideo'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llMoreVideo = Utils.findRequiredViewAsType(source, R.id.ll_more_video, "field 'llMoreVideo'", LinearLayout.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.moreVideoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.more_video_refresh_layout, "field 'moreVideoRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoCommentTips = Utils.findRequiredViewAsType(source, R.id.rl_no_comment_tips, "field 'rlNoCommentTips'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", VerticalScrollView.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_label_layout, "field 'labelLayout'", LinearLayout.class);
    // The three label views follow the same pattern as the buttons: a typed field on the activity
    // plus a click listener into the shared handler.
    view = Utils.findRequiredView(source, R.id.video_detail_first_label, "field 'tvFirstLabel' and method 'onViewClicked'");
    target.tvFirstLabel = Utils.castView(view, R.id.video_detail_first_label, "field 'tvFirstLabel'", TextView.class);
    tvFirstLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_second_label, "field 'tvSecondLabel' and method 'onViewClicked'");
    target.tvSecondLabel = Utils.castView(view, R.id.video_detail_second_label, "field 'tvSecondLabel'", TextView.class);
    tvSecondLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_third_label, "field 'tvThirdLabel' and method 'onViewClicked'");
    target.tvThirdLabel = Utils.castView(view, R.id.video_detail_third_label, "field 'tvThirdLabel'", TextView.class);
    tvThirdLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoLabelGroup = Utils.findRequiredViewAsType(source, R.id.activity_video_label_list, "field 'videoLabelGroup'", FlowViewGroup.class);
    // From here on, the views only get a click listener; the activity has no field for them, so
    // the binding's own field is the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "method 'onViewClicked'");
    llAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "method 'onViewClicked'");
    btnToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the activity fields and listeners stay bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    VideoDetailActivity target = this.target;
    // A second call finds the field already null and fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an exception later in this method still leaves the binding marked as
    // unbound.
    this.target = null;

    // Each activity field set in the constructor is nulled here, including the typed fields of
    // clickable views; views stay alive only through other references.
    target.detailPlayer = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.tvCommentNum = null;
    target.ivHead = null;
    target.tvName = null;
    target.rvVideo = null;
    target.btnMoreVideo = null;
    target.tvRelatedRecommend = null;
    target.rvRelatedRecommend = null;
    target.tvAdvertisingTitle = null;
    target.ivAdvertising = null;
    target.llAdvertising = null;
    target.rvGuessULike = null;
    target.btnLoadMore = null;
    target.tvCommentNumTotal = null;
    target.elvComment = null;
    target.rlCloseMoreVideo = null;
    target.rvMoreVideo = null;
    target.llDetail = null;
    target.llMoreVideo = null;
    target.rlBottomView = null;
    target.refreshLayout = null;
    target.moreVideoRefreshLayout = null;
    target.btnCollect = null;
    target.rlNoCommentTips = null;
    target.tvComment = null;
    target.rlSuccess = null;
    target.headView = null;
    target.rlVideo = null;
    target.scrollview = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;
    target.labelLayout = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
    target.tvThirdLabel = null;
    target.videoLabelGroup = null;

    // The listeners close over the constructor's target parameter, not this.target, so nulling the
    // field alone would not stop clicks reaching the activity; removing each listener does.
    btnMoreVideoView.setOnClickListener(null);
    btnMoreVideoView = null;
    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
    rlCloseMoreVideoView.setOnClickListener(null);
    rlCloseMoreVideoView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    tvFirstLabelView.setOnClickListener(null);
    tvFirstLabelView = null;
    tvSecondLabelView.setOnClickListener(null);
    tvSecondLabelView = null;
    tvThirdLabelView.setOnClickListener(null);
    tvThirdLabelView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddCommentView.setOnClickListener(null);
    llAddCommentView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    // After this last view, every listener attached in the constructor has been removed and all
    // binding references are null.
    btnToCommentView.setOnClickListener(null);
    btnToCommentView = null;
  }
}
