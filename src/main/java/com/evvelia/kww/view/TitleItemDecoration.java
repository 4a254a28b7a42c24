/*
 * Draws letter group headers for a RecyclerView whose items are described by mData at the same
 * positions. getItemOffsets reserves mTitleHeight above each item whose initial differs from the
 * previous item's, and onDraw paints the strip and letter into that gap. onDrawOver paints a
 * header pinned to the top for the first visible item's group, pushed up as the next group's
 * header arrives. The list must use a LinearLayoutManager, and mData must match the adapter's
 * items whenever the list draws or lays out.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.evvelia.kww.data.source.entity.GetBrand;

import java.util.List;

/**
 * item分割
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";

    private static int TITLE_BG_COLOR = Color.parseColor("#F3F4F6");
    private static int TITLE_TEXT_COLOR = android.graphics.Color.parseColor("#4D4F5A");
    private static int mTitleTextSize;

    private int mTitleHeight;
    private Paint mPaint;
    private Rect mBounds;
    private List<GetBrand.DataBean.SortBean> mData;

    /**
     * mData is read on every offset and draw pass, so it must be replaced here whenever the
     * adapter's data changes.
     */
    public void setmData(List<GetBrand.DataBean.SortBean> mData) {
        this.mData = mData;
    }


    public TitleItemDecoration(Context context, List<GetBrand.DataBean.SortBean> mData) {
        this.mData = mData;
        mPaint = new Paint();
        mBounds = new Rect();

        // The header height of 26dp and text size of 15sp are converted to px for this display.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
    }

    /**
     * 通过Canvas绘制分组标题
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        //列表显示区域内的子view的个数
        final int childCount = parent.getChildCount();

        for (int index = 0; index < childCount; index++) {
            final View childView = parent.getChildAt(index);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Views without a layout position report -1 and get no header.
            if (position > -1) {
                if (position == 0 && mData.get(position).getInitial() != null) {
                    drawTitle(c, left, right, childView, params, position);
                } else {
                    // A header starts only where the initial differs from the previous item's; a
                    // null initial never starts a group, not even at position 0. getItemOffsets
                    // must use the same test.
                    if (mData.get(position).getInitial() != null && !mData.get(position).getInitial().equals(mData.get(position - 1).getInitial())) {
                        drawTitle(c, left, right, childView, params, position);
                    }
                }
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View childView, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(TITLE_BG_COLOR);
        // The strip fills exactly the gap getItemOffsets left above the child, from its top margin
        // up by mTitleHeight.
        c.drawRect(left, childView.getTop() - params.topMargin - mTitleHeight, right, childView.getTop()
                - params.topMargin, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(mData.get(position).getInitial(), 0, mData.get(position).getInitial().length(), mBounds);
        // The text sits 30 px right of the child's left padding. With mTitleHeight 78 and text
        // bounds 30 high, the baseline is 78/2-30/2=24 px above the strip's bottom, which roughly
        // centres the glyphs vertically.
        c.drawText(mData.get(position).getInitial(), childView.getPaddingLeft() + 30, childView.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    /**
     * 在canvas上画悬停条目bar
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; -1 means nothing is visible.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == -1) {
            return;
        }
        // No sticky header is drawn while the first visible item has a null initial.
        String tag = mData.get(pos).getInitial();
        if (tag == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        View view = holder.itemView;

        boolean flag = false;
        //进行判断，当前第一个全部View 是否悬浮的下一个View，
        //如果是，则进行位移处理
        int pos2 = pos + 1;
        if (pos2 < mData.size() &&
                tag != null && !tag.equals(mData.get(pos2).getInitial())) {
            // When the next item starts a new group and the first item's bottom is above
            // mTitleHeight, the header moves up with it. With mTitleHeight 78, top -50 and height
            // 100, the bottom is 50, so the canvas shifts by 50-78=-28.
            if (view.getHeight() + view.getTop() < mTitleHeight) {
                c.save();
                flag = true;
                //将“悬浮导航条”绘制在这里
                c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(TITLE_BG_COLOR);
        // Drawn after the items so it covers them, aligned to the list's top padding.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, view.getPaddingLeft() + 30,
                parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

        // Restoring only when save was called keeps the canvas save and restore calls balanced.
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }

    /**
     * 设置itemView的偏移，分组首项顶部留出标题高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (position > -1) {
            // This test must match onDraw's, or headers get drawn over item content or the
            // reserved gaps stay blank.
            if (position == 0 && mData.get(position).getInitial() != null) {
                //第一个key
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (mData.get(position).getInitial() != null &&
                        !mData.get(position).getInitial().equals(mData.get(position - 1).getInitial())) {
                    //首字母变化时需要留出标题
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

}
