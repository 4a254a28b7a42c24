/*
 * Adds a fixed pixel gap below each RecyclerView item.
 */
package com.evvelia.kww.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes all four offsets, so only the bottom gap applies.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mSpace;

    }

    public SpaceItemDecoration(int space) {
        mSpace = space;

    }
}
