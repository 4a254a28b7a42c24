/*
 * Reserves a gap after each list item except the one the adapter reports as last, and paints a
 * filled rectangle of the chosen color into that gap. getItemOffsets and onDraw both consult
 * isLast, so the space reserved and the rectangles painted stay in step. The orientation only
 * decides whether the gap sits below the item or to its right.
 */
package com.evvelia.kww.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：orientation为LinearLayoutManager.VERTICAL时画在每项下方，HORIZONTAL时画在每项右侧，
 * 最后一项后面不画。
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Uses a fixed light gray when no color is given.
     */
    public LinearDividerDecoration(int orientation, int dividerSize) {
        this(orientation, dividerSize, Color.parseColor("#F2F2F2"));
    }

    public LinearDividerDecoration(int orientation, int dividerSize, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * With no adapter every child counts as last, so nothing is reserved or drawn.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The rectangle starts past the bottom margin, inside the space added by
                // getItemOffsets. A child with bottom 100, bottom margin 8 and divider size 2 gets
                // a rectangle from y 108 to 110, spanning the parent's width minus its horizontal
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
