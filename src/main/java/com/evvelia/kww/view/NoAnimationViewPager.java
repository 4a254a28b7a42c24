/*
 * Makes the one-argument setCurrentItem jump pages without smooth scrolling. The two-argument form
 * is not overridden and still follows the caller's flag.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * setCurrentItem时直接切页，没有滑动动画
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context) {
        super(context);
    }

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
