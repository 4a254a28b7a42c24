/*
 * Declares the two standard constructors and nothing else, so it behaves exactly like a
 * RecyclerView.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 行内可左滑出删除菜单的列表（行布局用LeftSlideView，菜单开关由Adapter管理）
 */
public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
