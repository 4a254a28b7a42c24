/*
 * Binds CommitInfoActivity's views and clicks. It looks up six views into the activity's fields
 * and attaches a DebouncingOnClickListener to seven views, each forwarding to onViewClicked. The
 * clicked views are kept in the view fields so that unbind can detach each listener. unbind clears
 * the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.evvelia.kww.fragment.my.certification.commitinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CommitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses the null to detect a repeated unbind.
   */
  private CommitInfoActivity target;

  /**
   * Each of these seven fields holds a clicked view only so that unbind can remove its listener.
   */
  private View view2131297196;

  private View view2131297267;

  private View view2131297475;

  private View view2131296660;

  private View view2131296520;

  private View view2131298226;

  private View view2131296528;

  /**
   * Uses the activity's decor view as the search root, so every id below must exist in the
   * window's view hierarchy.
   */
  @UiThread
  public CommitInfoActivity_ViewBinding(CommitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when an id is missing, so the layout must contain every view
   * looked up here.
   */
  @UiThread
  public CommitInfoActivity_ViewBinding(final CommitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.etSaleName = Utils.findRequiredViewAsType(source, R.id.et_sale_name, "field 'etSaleName'", EditText.class);
    target.tvWorkShopName = Utils.findRequiredViewAsType(source, R.id.tv_work_shop_name, "field 'tvWorkShopName'", TextView.class);
    // The two photo views are stored on the activity and also take clicks, so findRequiredView is
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.iv_hand_held_work_id, "field 'ivHandHeldWorkId' and method 'onViewClicked'");
    target.ivHandHeldWorkId = Utils.castView(view, R.id.iv_hand_held_work_id, "field 'ivHandHeldWorkId'", ImageView.class);
    view2131297196 = view;
    // The debouncing listener ignores rapid repeat clicks, and onViewClicked applies its own
    // isClickable gate on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_id_card, "field 'ivWorkIdCard' and method 'onViewClicked'");
    target.ivWorkIdCard = Utils.castView(view, R.id.iv_work_id_card, "field 'ivWorkIdCard'", ImageView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views only take clicks, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tips, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'onViewClicked'");
    view2131298226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_info, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. It nulls the target before anything else, so a repeated call
   * fails at the check instead of touching cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.rlTips = null;
    target.etSaleName = null;
    target.tvWorkShopName = null;
    target.ivHandHeldWorkId = null;
    target.ivWorkIdCard = null;

    // Removing each listener drops the reference from that view back to the activity through its
    // anonymous class.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131298226.setOnClickListener(null);
    view2131298226 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
