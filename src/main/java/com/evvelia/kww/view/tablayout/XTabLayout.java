/*
 * Before each measure pass, gives every tab view a minimum width equal to the measured width
 * divided by xTabDisplayNum, then lets TabLayout measure as usual.
 */
package com.evvelia.kww.view.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 在TabLayout上加了setxTabDisplayNum：一屏显示几个Tab，每个Tab宽度为控件宽度的几分之一
 */
public class XTabLayout extends TabLayout {
    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
        // Requests layout so the new count applies on the next measure pass; a value of 0 or less
        // turns this sizing off.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (xTabDisplayNum > 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            // A width of 1080 with 4 tabs per screen gives each tab at least 270; tabs that need
            // more keep their wider width.
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / xTabDisplayNum;
            ViewGroup tabStrip = (ViewGroup) getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
