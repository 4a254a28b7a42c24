/*
 * Keeps the parent's width spec but replaces the height with AT_MOST and a value near the largest
 * size a MeasureSpec can carry. The grid therefore measures every row and reports its full height
 * to an enclosing scroll container instead of scrolling itself.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView、ListView里时展开全部内容、不自己滚动的GridView
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
