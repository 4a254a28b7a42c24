// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: turns the player's activity
// between portrait and landscape, on a tap (resolveByClick), back to portrait (backToProtVideo), and, while
// enabled, as the device is turned (read through Android's OrientationEventListener).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean enabled;
    /** The orientation the device was last sensed in, or -1 before the first reading. */
    private int sensed = -1;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enabled || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int now;
                if (degrees < 30 || degrees > 330) {
                    now = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees > 240 && degrees < 300) {
                    now = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees > 60 && degrees < 120) {
                    now = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                // Only a turn of the device turns the screen, so a tap's choice stands until the device moves.
                if (sensed != -1 && now != sensed) {
                    turn(now);
                }
                sensed = now;
            }
        };
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        sensed = -1;
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** The full-screen button: landscape from portrait, portrait from landscape. */
    public void resolveByClick() {
        turn(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        if (isLandscape()) {
            turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        enabled = false;
        listener.disable();
    }

    private boolean isLandscape() {
        int requested = activity.getRequestedOrientation();
        return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    private void turn(int orientation) {
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
