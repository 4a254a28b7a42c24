// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves. A layout around its
// content views: pulling the content down from its top starts a refresh, pulling it up from its end starts a
// load-more; each calls the listener the app set, and the app ends it with finishRefresh / finishLoadMore.
// Written from the app's calls; no header or footer art (the content follows the finger and springs back).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    /** How far (px) the content must follow the finger for a release to start a refresh or load-more. */
    private final float triggerDistance;
    private float downX, downY;
    /** +1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** With no more data, pulling up at the end starts no load-more until this is set back to false or a refresh starts. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public RefreshState getState() {
        return loading ? RefreshState.Loading : refreshing ? RefreshState.Refreshing : RefreshState.None;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        springBack();
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
    }

    /** Ends the refresh; a failed one (false) ends it the same way. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        springBack();
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    /** Ends the load-more; a failed one (false) leaves the no-more-data state as it was, like a successful one. */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    private boolean canPull(int direction) {
        if (refreshing || loading) {
            return false;
        }
        if (direction > 0) {
            return enableRefresh && refreshListener != null && !canChildScroll(this, -1, downX, downY);
        }
        return enableLoadMore && !noMoreData && loadMoreListener != null && !canChildScroll(this, 1, downX, downY);
    }

    /** Whether some view under the point (x, y of the group) can still scroll its content in the given direction. */
    private static boolean canChildScroll(ViewGroup group, int direction, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canChildScroll((ViewGroup) child, direction, cx, cy)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    int direction = dy > 0 ? 1 : -1;
                    if (canPull(direction)) {
                        dragDirection = direction;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && Math.abs(dy) > touchSlop) {
                    int direction = dy > 0 ? 1 : -1;
                    if (canPull(direction)) {
                        dragDirection = direction;
                    }
                }
                if (dragDirection != 0) {
                    // The content follows at half the finger's distance, only in the pulled direction.
                    float offset = dragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    setContentOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    float offset = (ev.getY() - downY) / 2;
                    int direction = dragDirection;
                    dragDirection = 0;
                    springBack();
                    if (Math.abs(offset) >= triggerDistance && Math.signum(offset) == direction) {
                        if (direction > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                springBack();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        // A refresh reloads from the first page, so paging may go on again afterwards.
        noMoreData = false;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void springBack() {
        if (dragDirection == 0) {
            setContentOffset(0);
        }
    }
}
