/*
 * Binds the detail screen's views for the activity in the Butter Knife style. The constructor
 * looks up each view by id under a source view and stores it in one of the activity's fields. It
 * also routes clicks on eleven views to the single handler onViewClicked, passing it the clicked
 * view. Views that get a listener are also kept in this object's own fields so unbind can detach
 * them later. unbind clears everything and may run only once.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.CommentExpandableListView;
import com.evvelia.kww.view.FlowViewGroup;

public class InformationTextDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private InformationTextDetailActivity target;

  /**
   * This field and the ten View fields after it exist only so unbind can remove their click
   * listeners. Some of these views are also held, cast, in an activity field.
   */
  private View commentNumView;

  private View btnLoadMoreView;

  private View btnCollectView;

  private View btnLookAllView;

  private View firstLabelView;

  private View secondLabelView;

  private View thirdLabelView;

  /**
   * The back, add-comment, share and to-comment views have no activity field, so these four fields
   * are the only references this object keeps to them.
   */
  private View llBackView;

  private View llAddCommentView;

  private View btnShareView;

  private View btnToCommentView;

  @UiThread
  public InformationTextDetailActivity_ViewBinding(InformationTextDetailActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the entire window.
    // The activity's layout must already be set when this runs, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationTextDetailActivity_ViewBinding(final InformationTextDetailActivity target,
      View source) {
    this.target = target;

    // Each clickable view reuses this variable. It is found as a plain View, cast into the
    // activity field if there is one, stored in this object's field, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type. The quoted description only appears in that error message.
    target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'tvInformationTitle'", TextView.class);
    target.tvLookCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_look_comment_num, "field 'tvLookCommentNum'", TextView.class);
    // The view is found once and then cast separately, so the same instance goes into both the
    // activity field and commentNumView.
    view = Utils.findRequiredView(source, R.id.information_detail_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.information_detail_comment_num, "field 'tvCommentNum'", TextView.class);
    commentNumView = view;
    // Butter Knife's debouncing listener ignores a click while an earlier click from any
    // debouncing listener is still pending reset. A quick double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls this same handler with itself, so onViewClicked has to
        // tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", EaseImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInformationContent = Utils.findRequiredViewAsType(source, R.id.tv_information_content, "field 'tvInformationContent'", TextView.class);
    target.tvInformationAllContent = Utils.findRequiredViewAsType(source, R.id.tv_information_all_content, "field 'tvInformationAllContent'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.tv_related_recommend, "field 'tvRelatedRecommend'", TextView.class);
    target.rvRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.rv_related_recommend, "field 'rvRelatedRecommend'", RecyclerView.class);
    target.rvGuessULike = Utils.findRequiredViewAsType(source, R.id.rv_guess_u_like, "field 'rvGuessULike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onViewClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", TextView.class);
    btnLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_total, "field 'tvCommentNumTotal'", TextView.class);
    target.elvComment = Utils.findRequiredViewAsType(source, R.id.elv_comment, "field 'elvComment'", CommentExpandableListView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    // Unlike the other clickable fields, which are TextViews, btnCollect is cast to ImageView. The
    // layout element with this id must be an ImageView or a subclass, or castView throws.
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoCommentTips = Utils.findRequiredViewAsType(source, R.id.rl_no_comment_tips, "field 'rlNoCommentTips'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_look_all, "field 'btnLookAll' and method 'onViewClicked'");
    target.btnLookAll = Utils.castView(view, R.id.btn_look_all, "field 'btnLookAll'", TextView.class);
    btnLookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    // Only the button is bound here. No listener is attached to it in this class.
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_detail_label_layout, "field 'labelLayout'", LinearLayout.class);
    // The first, second and third label views each get their own field and listener, but all three
    // lead to the same handler.
    view = Utils.findRequiredView(source, R.id.information_detail_first_label, "field 'tvFirstLabel' and method 'onViewClicked'");
    target.tvFirstLabel = Utils.castView(view, R.id.information_detail_first_label, "field 'tvFirstLabel'", TextView.class);
    firstLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_detail_second_label, "field 'tvSecondLabel' and method 'onViewClicked'");
    target.tvSecondLabel = Utils.castView(view, R.id.information_detail_second_label, "field 'tvSecondLabel'", TextView.class);
    secondLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_detail_third_label, "field 'tvThirdLabel' and method 'onViewClicked'");
    target.tvThirdLabel = Utils.castView(view, R.id.information_detail_third_label, "field 'tvThirdLabel'", TextView.class);
    thirdLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FlowViewGroup is a project view type, and the lookup fails unless the element with this id
    // is that type or a subclass.
    target.infoLabelGroup = Utils.findRequiredViewAsType(source, R.id.activity_information_label_list, "field 'infoLabelGroup'", FlowViewGroup.class);
    // No activity field is assigned here. The view is looked up only to receive a listener, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_comment, "method 'onViewClicked'");
    llAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in this order. A missing id throws at that point and the constructor does not
    // finish.
    view = Utils.findRequiredView(source, R.id.btn_to_comment, "method 'onViewClicked'");
    btnToCommentView = view;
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
    // The target is copied to a local first so this.target can be cleared before the activity's
    // fields are reset through the local.
    InformationTextDetailActivity target = this.target;
    // After the first unbind, target is null, so any second call ends here with an exception
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the layout's views. Activity code
    // that reads these fields after unbind will see null.
    target.tvInformationTitle = null;
    target.tvLookCommentNum = null;
    target.tvCommentNum = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.tvAttentionNum = null;
    target.tvTime = null;
    target.tvInformationContent = null;
    target.tvInformationAllContent = null;
    target.rvVideo = null;
    target.tvRelatedRecommend = null;
    target.rvRelatedRecommend = null;
    target.rvGuessULike = null;
    target.btnLoadMore = null;
    target.tvCommentNumTotal = null;
    target.elvComment = null;
    target.mainTitle = null;
    target.refreshLayout = null;
    target.btnCollect = null;
    target.rlNoCommentTips = null;
    target.tvComment = null;
    target.rlSuccess = null;
    target.btnLookAll = null;
    target.scrollView = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;
    target.labelLayout = null;
    target.tvFirstLabel = null;
    target.tvSecondLabel = null;
    target.tvThirdLabel = null;
    target.infoLabelGroup = null;

    // Each listener is an anonymous class that captures the activity, so a view still holding one
    // would keep the activity reachable. The listener is removed before the reference is dropped.
    // These views were all set by the constructor, so no null check comes first.
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnLookAllView.setOnClickListener(null);
    btnLookAllView = null;
    firstLabelView.setOnClickListener(null);
    firstLabelView = null;
    secondLabelView.setOnClickListener(null);
    secondLabelView = null;
    thirdLabelView.setOnClickListener(null);
    thirdLabelView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAddCommentView.setOnClickListener(null);
    llAddCommentView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    // This is the last of the eleven listener views. After this line the binding holds no views
    // and no activity.
    btnToCommentView.setOnClickListener(null);
    btnToCommentView = null;
  }
}
