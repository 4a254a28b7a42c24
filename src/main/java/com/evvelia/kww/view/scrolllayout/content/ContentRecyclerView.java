/*
 * After each scroll, walks up the parent chain to the nearest ScrollLayout and passes it this
 * list's total vertical scroll offset, not the per-event delta. The views in between can be any
 * ViewParent, and outside a ScrollLayout nothing is reported.
 */
package com.evvelia.kww.view.scrolllayout.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.evvelia.kww.view.scrolllayout.ScrollLayout;

/**
 * ScrollLayout面板里的列表：滚到顶部时面板才能被下拉，滚动时把已滚动距离告诉面板
 */
public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((ScrollLayout) parent).notifyChildScroll(computeVerticalScrollOffset());
        }
    }
}
