/*
 * Moves all its content by scrolling itself to a negative Y: scrollY 0 is open and -height is
 * fully exited. A downward drag is intercepted only once no descendant can scroll up, and
 * onTouchEvent then follows the finger. On release, scrollToStatus animates through the Scroller,
 * which computeScroll advances each frame. Every scroll change reports progress as -scrollY /
 * height, and the end of each animation reports the final Status.
 */
package com.evvelia.kww.view.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 可向下拖动关闭的底部面板。内容列表（ContentRecyclerView）滚到顶部后继续下拉，面板跟随下移；
 * 松手时下移超过三分之一高度则退出（EXIT），否则弹回打开（OPENED）。
 * 进度：打开为0，完全退出为1。
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, EXIT
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Set at the start of each animation, before it finishes, so it names the target state rather
     * than the current position.
     */
    private Status mCurrentStatus = Status.OPENED;
    private OnScrollChangedListener mOnScrollChangedListener;
    private float mDownY;
    private boolean mIsDragging;
    /**
     * True from scrollToStatus until computeScroll sees the Scroller done, so onScrollFinished
     * fires once per animation.
     */
    private boolean mIsAnimating;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setToOpen() {
        scrollToStatus(Status.OPENED);
    }

    private void setToExit() {
        scrollToStatus(Status.EXIT);
    }

    /**
     * Any running animation is cancelled first, so the new one starts from the current offset.
     * With height 900 and the panel at -350, exiting animates a further -550 over 300 ms.
     */
    private void scrollToStatus(Status status) {
        mCurrentStatus = status;
        int targetY = status == Status.OPENED ? 0 : -getHeight();
        mScroller.forceFinished(true);
        mScroller.startScroll(0, getScrollY(), 0, targetY - getScrollY(), 300);
        mIsAnimating = true;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        } else if (mIsAnimating) {
            mIsAnimating = false;
            if (mOnScrollChangedListener != null) {
                // 面板本来就在目标位置时没有滚动，也要报告一次进度
                notifyProgress();
                mOnScrollChangedListener.onScrollFinished(mCurrentStatus);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyProgress();
    }

    private void notifyProgress() {
        if (mOnScrollChangedListener != null) {
            // At -450 with height 900 this reports 0.5; before layout, when the height is 0, it
            // reports 0.
            mOnScrollChangedListener.onScrollProgressChanged(getHeight() > 0 ? -getScrollY() / (float) getHeight() : 0);
        }
    }

    /**
     * 内容列表滚动时调用，top为列表已滚动的距离
     */
    public void notifyChildScroll(int top) {
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onChildScroll(top);
        }
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the view and, recursively, every descendant, so any nested list anywhere in the tree
     * that is not at its top blocks the drag.
     */
    private boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // mDownY is reset when the drag starts, so the panel moves from zero rather than
                // jumping by the touch slop.
                if (ev.getY() - mDownY > mTouchSlop && !contentCanScrollUp()) {
                    mIsDragging = true;
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming ACTION_DOWN keeps the rest of the gesture here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && ev.getY() - mDownY > mTouchSlop) {
                    mIsDragging = true;
                    mDownY = ev.getY();
                }
                if (mIsDragging) {
                    // Clamped at 0, so the panel can be pulled down but never pushed above its
                    // open position.
                    scrollTo(0, -(int) Math.max(0, ev.getY() - mDownY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    // With height 900 the threshold is 300 after integer division: a release at
                    // 350 exits, and a release at 300 springs back.
                    if (-getScrollY() > getHeight() / 3) {
                        setToExit();
                    } else {
                        setToOpen();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollChangedListener {
        /**
         * @param currentProgress 0为打开，1为完全退出
         */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }
}
