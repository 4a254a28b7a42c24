/*
 * Horizontal scroll row that snaps fully open, showing the trailing menu, or fully closed when the
 * finger lifts. The menu width is read from the last child of the single inner layout, and the
 * listener is the Adapter of the nearest enclosing RecyclerView, looked up again on every touch
 * event.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * 左滑出菜单的列表行：唯一的子布局里先放行内容（宽度设为屏幕宽），再放菜单（如删除按钮）。
 * 松手时滑过菜单一半就展开，否则收起。所在RecyclerView的Adapter实现IonSlidingButtonListener时收到回调。
 */
public class LeftSlideView extends HorizontalScrollView {

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 菜单宽度：内层布局最后一个子View的宽度
     */
    private int getMenuWidth() {
        // Without an inner ViewGroup holding at least content and menu, the width is 0 and the row
        // always snaps closed.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup inner = (ViewGroup) getChildAt(0);
        return inner.getChildCount() < 2 ? 0 : inner.getChildAt(inner.getChildCount() - 1).getWidth();
    }

    private IonSlidingButtonListener getListener() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null && ((RecyclerView) parent).getAdapter() instanceof IonSlidingButtonListener) {
            return (IonSlidingButtonListener) ((RecyclerView) parent).getAdapter();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IonSlidingButtonListener listener = getListener();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move are reported to the listener and then still handled by
                // HorizontalScrollView, which does the dragging.
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int menuWidth = getMenuWidth();
                // Opens once at least half the menu is revealed, e.g. with a 200 px menu a release
                // at 100 opens and at 99 closes.
                if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
                    smoothScrollTo(menuWidth, 0);
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                // Consuming the release skips HorizontalScrollView's own fling, so only the snap
                // scroll runs.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView slideView);
    }
}
