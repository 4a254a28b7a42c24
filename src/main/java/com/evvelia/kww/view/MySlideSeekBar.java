/*
 * Sets the base bar's units to 0 and 125, then stretches any range value above 100 by a factor of
 * four.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 0-200万的价格区间滑块。滑轨按125份划分（与setRange一致）：前100份对应0-100万，
 * 后25份对应100-200万，滑到最右端即200（调用方当作"不限"）。
 */
public class MySlideSeekBar extends LuxuryPriceSeekBar {

    public MySlideSeekBar(Context context) {
        this(context, null);
    }

    public MySlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSeekbarUnit(0, 125);
    }

    @Override
    protected float computRange(float slidex) {
        float unit = super.computRange(slidex);
        // Values up to 100 pass through unchanged; above that, 110 becomes 140 and 125 becomes
        // 200.
        return unit <= 100 ? unit : 100 + (unit - 100) * 4;
    }
}
