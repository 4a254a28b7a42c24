/*
 * setAdapter tears the table down and rebuilds it from the adapter: first a header row, then a
 * ListView whose RowAdapter builds each row from a fixed title view and a SyncScrollView of cells.
 * Every horizontal strip, the header's included, is made by newScrollView and registered in
 * mScrollViews. A scroll of any strip calls onScrolled, which records the offset in mScrollX and
 * moves all the other strips. mSyncing keeps those programmatic scrolls from echoing back, and
 * rows that the ListView recycles are moved to mScrollX after layout.
 */
package com.evvelia.kww.fragment.home.compare.vhtableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横竖都能滚动的表格：第0列是行标题，固定在左侧；第0行是列标题，固定在顶部；
 * 其余列与列标题一起横向滚动，所有行同步横向位置。内容由 VHBaseAdapter 提供，
 * getContentColumn() 含第0列。
 */
public class VHTableView extends LinearLayout {

    /**
     * Both widths are in dp and go through dp(). Each cell gets a fixed 120 dp, so three car
     * columns need 360 dp of scrollable width.
     */
    private static final int ROW_TITLE_WIDTH_DP = 90;
    private static final int CELL_WIDTH_DP = 120;

    private VHBaseAdapter mAdapter;
    private ListView lvTableRowTitle;
    /**
     * Grows only when the ListView creates a new row view, since recycled rows keep their strip;
     * it is cleared together with the views on each setAdapter.
     */
    private final List<SyncScrollView> mScrollViews = new ArrayList<>();
    private int mScrollX;
    /**
     * True while this class moves strips itself, so the onScrollChanged calls those moves trigger
     * return early instead of broadcasting again.
     */
    private boolean mSyncing;

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(VHBaseAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mScrollViews.clear();
        mScrollX = 0;
        if (adapter == null) {
            return;
        }
        //列标题
        LinearLayout titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(HORIZONTAL);
        titleRow.addView(adapter.getTitleView(0, titleRow), new LayoutParams(dp(ROW_TITLE_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout titleCells = new LinearLayout(getContext());
        titleCells.setOrientation(HORIZONTAL);
        // Column 0 is placed outside the strip, so only columns 1 to getContentColumn() - 1
        // scroll; a count of 4 gives three title cells.
        for (int column = 1; column < adapter.getContentColumn(); column++) {
            titleCells.addView(adapter.getTitleView(column, titleCells), new LayoutParams(dp(CELL_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Zero width with weight 1 lets the strip take whatever width the fixed title cell leaves.
        titleRow.addView(newScrollView(titleCells), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //表格主体
        lvTableRowTitle = new ListView(getContext());
        View footer = adapter.getFooterView(lvTableRowTitle);
        if (footer != null) {
            lvTableRowTitle.addFooterView(footer);
        }
        lvTableRowTitle.setAdapter(new RowAdapter());
        lvTableRowTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits at position getContentRows(). With 8 rows, a tap at position 8
                // is on the footer and is not passed on.
                if (position < mAdapter.getContentRows()) {
                    mAdapter.OnClickContentRowItem(position, view);
                }
            }
        });
        addView(lvTableRowTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private SyncScrollView newScrollView(View content) {
        SyncScrollView scrollView = new SyncScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(content);
        mScrollViews.add(scrollView);
        return scrollView;
    }

    private void onScrolled(SyncScrollView source, int x) {
        if (mSyncing) {
            return;
        }
        mSyncing = true;
        mScrollX = x;
        for (SyncScrollView scrollView : mScrollViews) {
            // The source strip already has the offset; the other strips' own onScrollChanged calls
            // stop at the mSyncing check.
            if (scrollView != source) {
                scrollView.scrollTo(x, 0);
            }
        }
        mSyncing = false;
    }

    private int dp(int value) {
        // The cast truncates: 90 dp at a density of 2.75 is 247.5 px, which is used as 247.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class SyncScrollView extends HorizontalScrollView {

        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            onScrolled(this, l);
        }
    }

    private static class RowHolder {
        LinearLayout cells;
        View rowTitle;
        SyncScrollView scrollView;
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAdapter.getContentRows();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            RowHolder holder;
            LinearLayout rowView;
            if (convertView == null) {
                rowView = new LinearLayout(getContext());
                rowView.setOrientation(HORIZONTAL);
                holder = new RowHolder();
                holder.rowTitle = mAdapter.getTableRowTitlrView(row, null);
                rowView.addView(holder.rowTitle, new LayoutParams(dp(ROW_TITLE_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
                holder.cells = new LinearLayout(getContext());
                holder.cells.setOrientation(HORIZONTAL);
                holder.scrollView = newScrollView(holder.cells);
                rowView.addView(holder.scrollView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                rowView.setTag(holder);
            } else {
                rowView = (LinearLayout) convertView;
                holder = (RowHolder) rowView.getTag();
                View title = mAdapter.getTableRowTitlrView(row, holder.rowTitle);
                // The adapter may return a new title view instead of filling the old one. In that
                // case the new view is put back at index 0, to the left of the strip.
                if (title != holder.rowTitle) {
                    rowView.removeView(holder.rowTitle);
                    rowView.addView(title, 0, new LayoutParams(dp(ROW_TITLE_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
                    holder.rowTitle = title;
                }
            }
            int columns = mAdapter.getContentColumn();
            for (int column = 1; column < columns; column++) {
                // The cell at index column - 1 is offered back for reuse; if the adapter returns a
                // different view, that view replaces the old one in the same slot.
                View old = column - 1 < holder.cells.getChildCount() ? holder.cells.getChildAt(column - 1) : null;
                View cell = mAdapter.getTableCellView(row, column, old, holder.cells);
                if (cell != old) {
                    if (old != null) {
                        holder.cells.removeViewAt(column - 1);
                    }
                    holder.cells.addView(cell, column - 1, new LayoutParams(dp(CELL_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            // Drops any cells beyond columns - 1 that a recycled row may still hold.
            while (holder.cells.getChildCount() > columns - 1) {
                holder.cells.removeViewAt(holder.cells.getChildCount() - 1);
            }
            final SyncScrollView scrollView = holder.scrollView;
            // Posted so it runs after layout, because HorizontalScrollView clamps scrollTo to its
            // child's width, which is still zero on a new row. mSyncing is set so that restoring
            // one row does not move the others.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    mSyncing = true;
                    scrollView.scrollTo(mScrollX, 0);
                    mSyncing = false;
                }
            });
            return rowView;
        }
    }
}
