/*
 * Connects SalerDetailActivity's annotated fields to views in its layout and routes clicks on four
 * of those views to its onViewClicked. The constructor finds each view by id under the source view
 * and stores it in the activity's field. For clickable views it also keeps the view in a field of
 * this class, so that unbind can later clear the activity's fields and detach those listeners.
 * Binding has to happen after setContentView, as the activity's onCreate does, because the lookups
 * search the window's decor view.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.xz.hratingbar.HrRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class SalerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind finds it null and throws.
   */
  private SalerDetailActivity target;

  /**
   * Views that received click listeners are kept here only so that unbind can remove those
   * listeners.
   */
  private View view2131298090;

  private View view2131297645;

  private View view2131296367;

  private View view2131297475;

  @UiThread
  public SalerDetailActivity_ViewBinding(SalerDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalerDetailActivity_ViewBinding(final SalerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. A
    // layout change that drops one of these ids therefore fails at bind time rather than later.
    // The description string names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'publishCommentTv' and method 'onViewClicked'");
    target.publishCommentTv = Utils.castView(view, R.id.sure, "field 'publishCommentTv'", TextView.class);
    view2131298090 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not, for example, open the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.title_line, "field 'lineView'");
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn' and method 'onViewClicked'");
    target.reloadNetworkBtn = Utils.castView(view, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_saler_detail_comment_list, "field 'commentRecyclerView'", RecyclerView.class);
    target.salerPhotoIv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_photo_iv, "field 'salerPhotoIv'", EaseImageView.class);
    target.salerNameTv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_username, "field 'salerNameTv'", TextView.class);
    target.salerPositionTv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_position, "field 'salerPositionTv'", TextView.class);
    target.salerNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_number, "field 'salerNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_saler_detail_call, "field 'callNumberTv' and method 'onViewClicked'");
    target.callNumberTv = Utils.castView(view, R.id.activity_saler_detail_call, "field 'callNumberTv'", TextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_shopname, "field 'shopNameTv'", TextView.class);
    target.salerRemarkTv = Utils.findRequiredViewAsType(source, R.id.activity_saler_detail_experience, "field 'salerRemarkTv'", TextView.class);
    target.tvNodataTip = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tvNodataTip'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.saler_comment_rating_bar, "field 'ratingBar'", HrRatingBar.class);
    // The back view has no field in the activity, so this class holds the only reference to it,
    // which unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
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
    SalerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.publishCommentTv = null;
    target.lineView = null;
    target.nodataLayout = null;
    target.networkErrorLayout = null;
    target.reloadNetworkBtn = null;
    target.refreshLayout = null;
    target.commentRecyclerView = null;
    target.salerPhotoIv = null;
    target.salerNameTv = null;
    target.salerPositionTv = null;
    target.salerNumberTv = null;
    target.callNumberTv = null;
    target.shopNameTv = null;
    target.salerRemarkTv = null;
    target.tvNodataTip = null;
    target.ratingBar = null;

    // Removing the listeners means these views no longer hold the activity through them.
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
