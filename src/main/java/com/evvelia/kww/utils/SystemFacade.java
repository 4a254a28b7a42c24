/*
 * Returns the screen width by delegating to AppUtils.getScreenWidth.
 */
package com.evvelia.kww.utils;

import android.content.Context;

/**
 * 屏幕信息
 */
public class SystemFacade {

    public static int getScreenWidth(Context context) {
        return AppUtils.getScreenWidth(context);
    }
}
