/*
 * Reserves and paints a title strip above the first item of each group in a RecyclerView.
 * getItemOffsets adds the strip height above a group's first item, and onDraw fills that gap with
 * a background and the title; both decide through isGroupStart, which compares a position's title
 * with the previous one in the shared data list.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 分组标题：列表中每组第一项（标题与上一项不同）的上方画一条标题栏。
 * 数据列表与Adapter共用同一个对象，位置一一对应。
 */
abstract class GroupTitleDecoration<T> extends RecyclerView.ItemDecoration {
    private static final int TITLE_BG_COLOR = Color.parseColor("#F3F4F6");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#4D4F5A");

    private final List<T> mData;
    private final int mTitleHeight;
    private final int mTextLeft;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    GroupTitleDecoration(Context context, List<T> data) {
        mData = data;
        // The strip is 26dp high, the text is inset 12dp and sized 14sp; e.g. at density 3 the
        // strip is 78 px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
        mTextLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /** 该项所在分组的标题 */
    abstract String getTitle(T item);

    private String getTitleAt(int position) {
        // Out-of-range positions, such as NO_POSITION (-1) for a view being removed, give null,
        // which isGroupStart treats as no group start.
        return position >= 0 && position < mData.size() ? getTitle(mData.get(position)) : null;
    }

    private boolean isGroupStart(int position) {
        String title = getTitleAt(position);
        // Empty titles never start a group. Example: titles A, A, B, B give strips above positions
        // 0 and 2 only.
        return !TextUtils.isEmpty(title) && (position == 0 || !title.equals(getTitleAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip fills the offset space just above the child's top margin.
            int bottom = child.getTop() - params.topMargin;
            mPaint.setColor(TITLE_BG_COLOR);
            c.drawRect(left, bottom - mTitleHeight, right, bottom, mPaint);
            String title = getTitleAt(position);
            mPaint.setColor(TITLE_TEXT_COLOR);
            mPaint.getTextBounds(title, 0, title.length(), mBounds);
            // The baseline sits half the leftover height above the strip bottom, e.g. a 78 px
            // strip and 30 px text bounds put it 24 px up.
            c.drawText(title, left + mTextLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
        }
    }
}
