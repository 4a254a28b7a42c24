/*
 * Turns off nested scrolling in both constructors, so this list does not cooperate with an
 * enclosing scrolling parent, which does the scrolling instead.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在外层滚动布局里的RecyclerView：不参与嵌套滚动，由外层统一滚动
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
