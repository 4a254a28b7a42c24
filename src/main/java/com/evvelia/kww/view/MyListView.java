/*
 * Keeps the parent's width spec but replaces the height with AT_MOST and a value near the largest
 * size a MeasureSpec can carry. The list therefore measures every item and reports its full height
 * to an enclosing scroll container instead of scrolling itself.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView、对话框里时展开全部内容、不自己滚动的ListView
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
