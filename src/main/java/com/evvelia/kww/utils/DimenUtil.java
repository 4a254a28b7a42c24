/*
 * Reads the app's display metrics through AppUtils.getCotext() to report the screen size in pixels
 * and to convert between dp and px using the display density.
 */
package com.evvelia.kww.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimenUtil {
    //获取屏幕的宽度(单位:px)
    public static int getScreenWidth() {
        Resources resources = AppUtils.getCotext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    //获取屏幕的高度(单位:px)
    public static int getScreenHeight() {
        Resources resources = AppUtils.getCotext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    //dp值转换为px值
    public static int dp2px(float value) {
        final float scale = AppUtils.getCotext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 5dp gives 7.5 +
        // 0.5 = 8.
        return (int) (value * scale + 0.5f);
    }

    //px值转换为dp值
    public static int px2dp(float value) {
        final float scale = AppUtils.getCotext().getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 8px at density 1.5 gives 5.33 + 0.5, which is cast to 5.
        return (int) (value / scale + 0.5f);
    }
}
