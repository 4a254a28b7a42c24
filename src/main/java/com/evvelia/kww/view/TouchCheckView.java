/*
 * Records the vertical finger position of each gesture without taking the gesture:
 * onInterceptTouchEvent stores the down Y and the latest move Y and always returns false, so
 * children still receive every event. getScrollDirection and scrollChangeUp compare the two stored
 * values to tell which way the finger moved.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchCheckView extends RelativeLayout {
    private float originY;
    private float currentY;

    public TouchCheckView(Context context) {
        this(context, null);
    }

    public TouchCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                originY = ev.getY();
                currentY = originY;
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = ev.getY();
                break;
        }
        return false;
    }

    //1表示scrollview内容向下，-1表示向上
    public int getScrollDirection(){
        // No movement counts as 1. currentY is reset to the down position, so a gesture without a
        // move counts as no movement.
        if (currentY > originY){
            return -1;
        }else {
            return 1;
        }
    }

    public boolean scrollChangeUp(){
        // Returns true exactly when getScrollDirection returns -1, that is when the finger has
        // moved down since the down event.
        if (currentY > originY){
            return true;
        }else {
            return false;
        }
    }
}
