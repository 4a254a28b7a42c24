/*
 * Binds the five view fields of a video-list row holder, the cover image, title, duration, play
 * count and clickable container, to views found by id. The constructor fills the fields from the
 * inflated row, and unbind nulls them once.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class MoreVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, which is what makes a second unbind
     * fail.
     */
    private MoreVideoListAdapter.ViewHolder target;

    @UiThread
    public MoreVideoListAdapter$ViewHolder_ViewBinding(MoreVideoListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view is not of the requested class; the
        // other lookups follow the same rule.
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreVideoListAdapter.ViewHolder target = this.target;
        // A cleared binding cannot be unbound again; the repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCar = null;
        target.tvTitle = null;
        target.tvVideoTime = null;
        target.tvPlayNum = null;
        target.itemOnePicView = null;
    }
}
