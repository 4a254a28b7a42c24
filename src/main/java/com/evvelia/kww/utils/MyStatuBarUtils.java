/*
 * Switches an Activity to dark status bar icons on Android M and later, and sets the status bar
 * colour from a resource.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏亮色模式（深色文字）与状态栏颜色
 */
public class MyStatuBarUtils {
    /** 系统支持亮色状态栏（Android 6.0及以上） */
    private static final int TYPE_ANDROID_M = 3;

    /**
     * 设置亮色状态栏，返回支持的方式：3为Android 6.0原生方式，0为不支持
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reports 3 only after applying the flag, so a caller can later reapply the same mode
            // through the two-argument overload.
            StatusBarLightMode(activity, TYPE_ANDROID_M);
            return TYPE_ANDROID_M;
        }
        return 0;
    }

    /**
     * 按已知的方式设置亮色状态栏
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_ANDROID_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag into the current visibility so that flags already set on the decor view
            // are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * @param colorId 颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        StatusBarUtils.setColor(activity, activity.getResources().getColor(colorId));
    }
}
