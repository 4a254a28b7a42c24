/*
 * Binds the chat-settings screen's views into ChatSettingActivity fields and sends clicks on five
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id
 * in a source view and fails if one is missing. It keeps the clickable views in fields. unbind
 * later clears the activity's fields and detaches every listener. Binding is meant to be undone
 * once, because a second unbind throws.
 */
package com.evvelia.kww.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a non-null value marks the binding as still
   * live.
   */
  private ChatSettingActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners. This one is also exposed
   * to the activity as tvIsTop.
   */
  private View viewSetChatOnTop;

  private View viewBack;

  private View viewGoShop;

  private View viewCommentSalesman;

  private View viewClearChatRecord;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's inflated window.
   */
  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", EaseImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.duty = Utils.findRequiredViewAsType(source, R.id.duty, "field 'duty'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // This view is both a field and a click target. It is found once and then cast, instead of
    // being looked up a second time.
    view = Utils.findRequiredView(source, R.id.btn_set_chat_on_top, "field 'tvIsTop' and method 'onViewClicked'");
    target.tvIsTop = Utils.castView(view, R.id.btn_set_chat_on_top, "field 'tvIsTop'", TextView.class);
    viewSetChatOnTop = view;
    // The debouncing listener suppresses rapid repeat taps. Each handler passes the clicked view
    // so the one shared onViewClicked can tell by id which of the five was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'onViewClicked'");
    viewGoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_salesman, "method 'onViewClicked'");
    viewCommentSalesman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_chat_record, "method 'onViewClicked'");
    viewClearChatRecord = view;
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
    ChatSettingActivity target = this.target;
    // Target is read and cleared first, so a second unbind fails fast with IllegalStateException
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.avatar = null;
    target.name = null;
    target.duty = null;
    target.address = null;
    target.tvIsTop = null;
    target.ratingbar = null;

    // Listeners are detached before the references are dropped, so no click can reach the activity
    // after unbinding.
    viewSetChatOnTop.setOnClickListener(null);
    viewSetChatOnTop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoShop.setOnClickListener(null);
    viewGoShop = null;
    viewCommentSalesman.setOnClickListener(null);
    viewCommentSalesman = null;
    viewClearChatRecord.setOnClickListener(null);
    viewClearChatRecord = null;
  }
}
