/*
 * Binds WeChatFriendActivity's title and nickname field and routes taps on the back area and the
 * search button to its onViewClicked through debounced listeners. unbind reverses this once, and a
 * second call throws IllegalStateException.
 */
package com.evvelia.kww.bpart.fragment.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class WeChatFriendActivity_ViewBinding implements Unbinder {
  private WeChatFriendActivity target;

  private View view7f0904c3;

  private View view7f090137;

  /**
   * Uses the window's decor view as the root for the lookups, so it must run after setContentView
   * has added the layout.
   */
  @UiThread
  public WeChatFriendActivity_ViewBinding(WeChatFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatFriendActivity_ViewBinding(final WeChatFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Throws if the id is absent from source or that view is not an EditText.
    target.etWeChatNick = Utils.findRequiredViewAsType(source, R.id.et_wechat_nick, "field 'etWeChatNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept so unbind can detach this listener; the field below does the same for the search
    // button.
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_friend, "method 'onViewClicked'");
    view7f090137 = view;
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
    WeChatFriendActivity target = this.target;
    // A second unbind fails here, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.etWeChatNick = null;

    // Removing the listeners means a tap after unbind no longer reaches the activity.
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
