/*
 * Finds the five views of an activity-style notice row by resource id and stores them in the
 * fields of a MessageNoticeAdapter.ActivityViewHolder. unbind later sets those fields back to
 * null. The constructor runs on the UI thread with the row's root view as source, and unbind may
 * be called only once per instance.
 */
package com.evvelia.kww.bpart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class MessageNoticeAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.ActivityViewHolder target;

  @UiThread
  public MessageNoticeAdapter$ActivityViewHolder_ViewBinding(MessageNoticeAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class. It
    // throws if the view is missing or has another type, and it puts the quoted field name into
    // that error message.
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.layout_message_notice_item_createtime, "field 'createTimeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.layout_message_notice_item_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.layout_message_notice_item_activity_content, "field 'contentTv'", TextView.class);
    target.enterDetailTv = Utils.findRequiredViewAsType(source, R.id.layout_message_notice_item_enter_detail, "field 'enterDetailTv'", TextView.class);
    target.activityImgIv = Utils.findRequiredViewAsType(source, R.id.layout_message_notice_item_activity_img, "field 'activityImgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeAdapter.ActivityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails the null check
    // above and throws instead of running again.
    this.target = null;

    target.createTimeTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.enterDetailTv = null;
    target.activityImgIv = null;
  }
}
