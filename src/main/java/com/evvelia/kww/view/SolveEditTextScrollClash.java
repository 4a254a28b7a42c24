/*
 * Touch listener for a multi-line EditText. While the field's text can scroll in either direction,
 * the parent is told not to intercept, and that request is lifted on ACTION_UP.
 */
package com.evvelia.kww.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 解决ScrollView中多行EditText无法滚动自身内容的冲突：EditText内容可滚动时，触摸期间不让父布局拦截
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the EditText's own handling.
        return false;
    }
}
