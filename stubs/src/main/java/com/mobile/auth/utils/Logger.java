// Stand-in for the carrier one-key login SDK's Logger (com.mobile.auth.utils): writes to Android's log.
package com.mobile.auth.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "mobile.auth";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
