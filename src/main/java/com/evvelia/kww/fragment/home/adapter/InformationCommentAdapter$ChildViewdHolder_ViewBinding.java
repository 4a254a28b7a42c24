/*
 * Binds the six view fields of a reply-row holder to views found by id in an inflated row, and
 * clears them again on unbind. The constructor fills each field from the source view, and unbind
 * nulls the same fields, so the holder's views can be released with the row.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class InformationCommentAdapter$ChildViewdHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private InformationCommentAdapter.ChildViewdHolder target;

    @UiThread
    public InformationCommentAdapter$ChildViewdHolder_ViewBinding(InformationCommentAdapter.ChildViewdHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not of the
        // requested class.
        target.replyItemUser = Utils.findRequiredViewAsType(source, R.id.reply_item_user, "field 'replyItemUser'", TextView.class);
        target.replyItemContent = Utils.findRequiredViewAsType(source, R.id.reply_item_content, "field 'replyItemContent'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        // Fetched as a plain View, so only its presence is checked, not its class.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationCommentAdapter.ChildViewdHolder target = this.target;
        // The target is dropped before its fields are cleared, so a second unbind call fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.replyItemUser = null;
        target.replyItemContent = null;
        target.tvCommentTime = null;
        target.viewLine = null;
        target.llTime = null;
        target.btnReply = null;
    }
}
