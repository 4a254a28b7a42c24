/*
 * Converts dp to pixels using the display density, and reads the screen width and the status bar
 * height.
 */
package com.evvelia.kww.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getWidth(Context context) {
        return AppUtils.getScreenWidth(context);
    }

    /**
     * 系统状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimen.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
