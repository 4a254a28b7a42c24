// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics), which no registry serves.
// Analytics is an outside service that can't be had here: page and event records are written to the log only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    /** Callers hand in maps of String or Object values. */
    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }
}
