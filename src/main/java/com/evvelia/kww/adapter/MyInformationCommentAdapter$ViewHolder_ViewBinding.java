/*
 * Binds the eight view fields of MyInformationCommentAdapter.ViewHolder to views found by id in
 * the item layout, and clears them again on unbind. The constructor fills every field in one pass
 * from the source view. Unbind may run only once, and after it the holder's fields are null.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class MyInformationCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyInformationCommentAdapter.ViewHolder target;

    @UiThread
    public MyInformationCommentAdapter$ViewHolder_ViewBinding(MyInformationCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not of the given class. A layout change therefore fails at
        // bind time rather than as a null later.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", EaseImageView.class);
        target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvMyCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_my_comment_content, "field 'tvMyCommentContent'", TextView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDeleteStatus = Utils.findRequiredViewAsType(source, R.id.tv_delete_status, "field 'tvDeleteStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInformationCommentAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call. Clearing this.target
        // before the fields also drops this binding's reference to the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.btnReply = null;
        target.tvCommentContent = null;
        target.tvMyCommentContent = null;
        target.tvNewsTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvDeleteStatus = null;
    }
}
