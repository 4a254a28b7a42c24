/*
 * Records the down point and, on each move, declines to intercept when the horizontal distance
 * from that point exceeds the vertical one. All other cases fall through to ScrollView's own
 * interception.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只拦截竖直方向滑动的ScrollView，横向滑动留给里面的横向列表、视频进度条等
 */
public class VerticalScrollView extends ScrollView {
    private float mDownX;
    private float mDownY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of 30 across and 10 down stays with the child; a tie or a mostly vertical
                // move goes on to the normal check.
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
