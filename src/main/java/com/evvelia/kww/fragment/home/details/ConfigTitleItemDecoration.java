/*
 * Adds group headers to a RecyclerView of parameters in three passes. getItemOffsets reserves a
 * header-height gap above each row that starts a group. onDraw paints a header into that gap,
 * under the rows. onDrawOver paints a pinned copy for the topmost visible row's group, on top of
 * the rows. All three passes use isGroupStart on mList, so the positions they get must match that
 * list. Sizes are fixed in dp when the object is built.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvelia.kww.data.source.entity.ConfigBean;

import java.util.List;

/**
 * Draws each parameter group's name above its first row, and keeps the name of the group at the
 * top of the list pinned while it scrolls. The list is the adapter's own, read at every draw.
 */
public class ConfigTitleItemDecoration extends RecyclerView.ItemDecoration {
    private List<ConfigBean.DataBean.ParamListBean> mList;
    private Paint mPaint;
    private int mTitleHeight;
    private int mPaddingLeft;
    private Rect mBounds = new Rect();

    public ConfigTitleItemDecoration(Context context, List<ConfigBean.DataBean.ParamListBean> list) {
        this.mList = list;
        float density = context.getResources().getDisplayMetrics().density;
        // The casts truncate: at density 2.0 the header is 60px and the indent 30px, and at 1.33
        // the header is 39.9, which becomes 39px.
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (15 * density);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(14 * density);
    }

    /**
     * A row starts a group when it is the first row or its group differs from the row above.
     */
    private boolean isGroupStart(int position) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position,
        // such as one being removed, so that view gets no gap and no header.
        if (position < 0 || position >= mList.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String groupName = mList.get(position).getGroupName();
        // A row with a null group name never starts a group after position 0. A named row that
        // follows a null-named row does start one.
        return groupName != null && !groupName.equals(mList.get(position - 1).getGroupName());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The header's bottom edge sits just above the child's top margin, inside the gap
                // that getItemOffsets reserved.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mList.get(position).getGroupName());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= mList.size()) {
            return;
        }
        int top = parent.getPaddingTop();
        // The pinned title is pushed up by the next group's title as it arrives.
        if (isGroupStart(position + 1) && first.getBottom() < top + mTitleHeight) {
            // Example: with a 60px header, no top padding and the first child's bottom at 40px,
            // top becomes -20, so the header spans -20 to 40 and slides up as the next group's
            // header arrives.
            top = first.getBottom() - mTitleHeight;
        }
        // Drawn after the children, so it covers the header onDraw painted for the same row.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + mTitleHeight, mList.get(position).getGroupName());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String title) {
        // The background is filled even when the title is null, so a null group name still leaves
        // a blank bar.
        mPaint.setColor(Color.parseColor("#F5F5F5"));
        c.drawRect(left, top, right, bottom, mPaint);
        if (title == null) {
            return;
        }
        mPaint.setColor(Color.parseColor("#333333"));
        // mBounds is reused on every call, so drawing creates no new Rect.
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        // The baseline sits at top + (header height + text height) / 2; for a 60px header and
        // 20px-high text it falls 40px below top, which centres the text vertically.
        c.drawText(title, left + mPaddingLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
