/*
 * Lazily created shared instance offering a slide-in animation for views.
 */
package com.evvelia.kww.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图的进出场动画
 */
public class AnimationUtil {
    private static AnimationUtil mInstance;

    public static synchronized AnimationUtil with() {
        if (mInstance == null) {
            mInstance = new AnimationUtil();
        }
        return mInstance;
    }

    /**
     * 显示view，并从其上方自身高度处移动到原位置
     */
    public void topMoveToViewLocation(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // RELATIVE_TO_SELF with -1f starts the view one of its own heights above its place while X
        // stays 0, so a 120px-tall view moves from y=-120 to 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        // Cancels any running animation so the new one starts from its beginning.
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
