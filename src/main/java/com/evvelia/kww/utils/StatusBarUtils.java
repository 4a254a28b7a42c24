/*
 * Adjusts an Activity's status bar: lets content draw under it with a chosen colour, tints it,
 * switches its icons dark or light, and pushes a view down by the bar height. The three
 * transparent and translucent methods share setStatusBarColorUnderContent. Colour changes apply
 * only from Lollipop and icon shade only from Marshmallow; on older versions those calls do
 * nothing.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、着色、文字深浅，以及为顶部图片留出状态栏高度
 */
public class StatusBarUtils {
    /**
     * View tag key marking a view that has already been pushed down, so repeated calls don't add
     * the status bar height twice.
     */
    private static final int TAG_KEY_OFFSET = -123;

    public static int getStatusBarHeight(Activity activity) {
        return DensityUtil.getStatusBarHeight(activity);
    }

    /**
     * 内容延伸到状态栏下，状态栏全透明
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        setStatusBarColorUnderContent(activity, Color.TRANSPARENT);
    }

    public static void setTransparent(Activity activity) {
        setStatusBarColorUnderContent(activity, Color.TRANSPARENT);
    }

    /**
     * 顶部是图片的页面：内容延伸到状态栏下，状态栏盖一层alpha(0-255)的黑色；needOffsetView下移一个状态栏高度（只移一次）
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        // Black at the given alpha, e.g. 102 lays a 40% dark veil over the top image.
        setStatusBarColorUnderContent(activity, Color.argb(statusBarAlpha, 0, 0, 0));
        // Only views whose layout params carry margins can be offset; others stay where they are.
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_OFFSET) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(TAG_KEY_OFFSET, true);
        }
    }

    public static void setColor(Activity activity, int color) {
        // Unlike setStatusBarColorUnderContent, no layout flags are set here, so content stays
        // below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * true：状态栏文字、图标为深色
     */
    public static void setStatusBarTextColorIsDark(Activity activity, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The other system UI flags are read first and kept; only the light-status-bar bit is
            // set or cleared.
            int flags = decorView.getSystemUiVisibility();
            if (isDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置页面根布局是否为状态栏留出位置
     */
    public static void setFitSystemWindow(Activity activity, boolean fitSystemWindow) {
        ViewGroup contentFrameLayout = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the page's root layout; if none has been
        // added yet, nothing changes.
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(fitSystemWindow);
        }
    }

    private static void setStatusBarColorUnderContent(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect with translucent status cleared and system bar
            // backgrounds drawn, hence the flag changes around it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar; OR-ing
            // keeps the flags already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
