// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvelia.kww.R;
import com.hyphenate.easeui.widget.EaseImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fifteen views of a MyFragment to its fields, routes clicks on sixteen views to
 * target.click, and undoes both in unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private MyFragment target;

  /**
   * Each viewNNN field keeps one view that got a click listener, so unbind can remove that
   * listener later; views bound only to fragment fields are not kept here.
   */
  private View view2131299872;

  private View view2131299874;

  private View view2131299876;

  private View view2131299879;

  private View view2131299882;

  private View view2131299883;

  private View view2131299884;

  private View view2131299885;

  private View view2131299886;

  private View view2131299887;

  private View view2131299888;

  private View view2131299889;

  private View view2131299890;

  private View view2131299891;

  private View view2131299892;

  private View view2131299893;

  /**
   * Every lookup is required: if an id is missing from source, or the view there has the wrong
   * class, the Utils call throws instead of returning null. The layout must therefore contain all
   * of these ids.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup and is assigned before its viewNNN field, so the
    // field and the listener refer to the same view.
    View view;
    // settingBtn is bound to R.id.constraintLayout, and the view at that id must be a
    // RelativeLayout for the cast to succeed.
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'settingBtn'", RelativeLayout.class);
    target.myFragmentImgIcon = Utils.findRequiredViewAsType(source, R.id.my_fragment_img_icon, "field 'myFragmentImgIcon'", ImageView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView, which is why the description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'click'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view2131299872 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so click is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same target.click with the tapped view as p0, so click
        // has to tell the views apart itself.
        target.click(p0);
      }
    });
    target.myFragmentTvName = Utils.findRequiredViewAsType(source, R.id.my_fragment_tv_name, "field 'myFragmentTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_fragment_comment_item, "field 'myFragmentCommentItem' and method 'click'");
    target.myFragmentCommentItem = Utils.castView(view, R.id.my_fragment_comment_item, "field 'myFragmentCommentItem'", RelativeLayout.class);
    view2131299874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // myFragmentCollectItem is bound as a field only and gets no listener; the listener for
    // collecting sits on the separate id R.id.ll_collect further down.
    target.myFragmentCollectItem = Utils.findRequiredViewAsType(source, R.id.my_fragment_collect_item, "field 'myFragmentCollectItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_fragment_record_item, "field 'myFragmentRecordItem' and method 'click'");
    target.myFragmentRecordItem = Utils.castView(view, R.id.my_fragment_record_item, "field 'myFragmentRecordItem'", RelativeLayout.class);
    view2131299876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'llUnLogin'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // The view at iv_unread must be an EaseImageView from easeui, not a plain ImageView, or the
    // cast fails.
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", EaseImageView.class);
    view = Utils.findRequiredView(source, R.id.my_icon_setting, "field 'myIconSetting' and method 'click'");
    target.myIconSetting = Utils.castView(view, R.id.my_icon_setting, "field 'myIconSetting'", ImageView.class);
    view2131299879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvWishListNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_num, "field 'tvWishListNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // From here on the views are click targets only: each gets a listener and a viewNNN field but
    // no field on MyFragment.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    view2131299882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_icon_message, "method 'click'");
    view2131299883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cooperate_layout, "method 'click'");
    view2131299884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'click'");
    view2131299885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_min_price_list, "method 'click'");
    view2131299886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'click'");
    view2131299887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'click'");
    view2131299888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wish_list, "method 'click'");
    view2131299889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'click'");
    view2131299890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_price_layout, "method 'click'");
    view2131299891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_praise_layout, "method 'click'");
    view2131299892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fragment_card_item, "method 'click'");
    view2131299893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call to unbind throws here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to the old view hierarchy after its
    // view is gone.
    target.settingBtn = null;
    target.myFragmentImgIcon = null;
    target.ivEdit = null;
    target.myFragmentTvName = null;
    target.myFragmentCommentItem = null;
    target.myFragmentCollectItem = null;
    target.myFragmentRecordItem = null;
    target.llUnLogin = null;
    target.llLogin = null;
    target.ivUnread = null;
    target.myIconSetting = null;
    target.tvCollectNum = null;
    target.tvCommentNum = null;
    target.tvWishListNum = null;
    target.tvOrderNum = null;

    // Removing each listener drops the anonymous class that holds the fragment as target, so the
    // view no longer references the fragment; the field is then cleared as well.
    view2131299872.setOnClickListener(null);
    view2131299872 = null;
    view2131299874.setOnClickListener(null);
    view2131299874 = null;
    view2131299876.setOnClickListener(null);
    view2131299876 = null;
    view2131299879.setOnClickListener(null);
    view2131299879 = null;
    view2131299882.setOnClickListener(null);
    view2131299882 = null;
    view2131299883.setOnClickListener(null);
    view2131299883 = null;
    view2131299884.setOnClickListener(null);
    view2131299884 = null;
    view2131299885.setOnClickListener(null);
    view2131299885 = null;
    view2131299886.setOnClickListener(null);
    view2131299886 = null;
    view2131299887.setOnClickListener(null);
    view2131299887 = null;
    view2131299888.setOnClickListener(null);
    view2131299888 = null;
    view2131299889.setOnClickListener(null);
    view2131299889 = null;
    view2131299890.setOnClickListener(null);
    view2131299890 = null;
    view2131299891.setOnClickListener(null);
    view2131299891 = null;
    view2131299892.setOnClickListener(null);
    view2131299892 = null;
    view2131299893.setOnClickListener(null);
    view2131299893 = null;
  }
}
