// Stand-in for the carrier one-key login SDK's ExceptionLogger (com.mobile.auth.gatewayauth): writes to Android's log.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionLogger {

    public static void log(Throwable throwable) {
        Log.e("mobile.auth", "exception", throwable);
    }
}
