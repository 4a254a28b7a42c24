/*
 * Binds the seven view fields of a top-level comment-row holder, including the avatar image, to
 * views found by id in an inflated row. The constructor fills every field from the source view,
 * and unbind nulls them again. Each binding object serves one holder and one unbind.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class InformationCommentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards signals that the bindings are cleared.
     */
    private InformationCommentAdapter.GroupViewHolder target;

    @UiThread
    public InformationCommentAdapter$GroupViewHolder_ViewBinding(InformationCommentAdapter.GroupViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of a different class throws here, so the comment row layout must
        // contain all seven ids.
        target.eivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'eivHead'", EaseImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        // Only existence is required for the divider, since it is read as a plain View.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationCommentAdapter.GroupViewHolder target = this.target;
        // Calling unbind twice is rejected, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eivHead = null;
        target.tvName = null;
        target.tvCommentContent = null;
        target.tvCommentTime = null;
        target.viewLine = null;
        target.llTime = null;
        target.btnReply = null;
    }
}
