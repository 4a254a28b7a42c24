/*
 * Lays out one square ImageView per URL in a three-column grid with a fixed gap and loads each
 * image through Glide. setList rebuilds the children. onMeasure sizes every cell and sets the
 * total height from the row count, and onLayout places each cell by its index using the same size
 * from getCellSize. Taps reach the listener with the image's index.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格图片：每行3张正方形图片，点击回调图片下标
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int mGap;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels, truncated to whole pixels; at a density of 2 the gap is
        // 8.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Old children are removed first, so each call replaces the grid; a null list leaves it empty.
     */
    public void setList(List<String> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The click handler captures this copy, so each image reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(list.get(i)).into(imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private int getCellSize(int width) {
        // Two gaps sit between three columns: width 330 with no padding and gap 8 gives (330 - 16)
        // / 3 = 104. A width too small for the gaps yields 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = getCellSize(width);
        int count = getChildCount();
        // Rounds up, so 4 images make 2 rows and a height of 2 * 104 + 8 = 216 plus vertical
        // padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 falls in column 1, row 1, so with cell 104 and gap 8 its top-left corner is
            // at (112, 112) past the padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
