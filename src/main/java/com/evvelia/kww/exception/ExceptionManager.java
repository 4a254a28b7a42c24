/*
 * Builds ServerException instances and turns a Throwable into text for the user. Only a
 * ServerException's own message is shown; any other failure gets one fixed string resource.
 */
package com.evvelia.kww.exception;

import android.content.Context;

import com.evvelia.kww.R;

public class ExceptionManager {

    public static Throwable buildServerErrorMessage(int code, String message) {
        return new ServerException(code, message);
    }

    /**
     * A ServerException built with a null message returns null here. Every other throwable type
     * maps to R.string.text_net_error_retry, whatever its message.
     */
    public static String getMsgFromThrowable(Context context, Throwable throwable) {
        if (throwable instanceof ServerException) {
            return throwable.getMessage();
        } else {
            return context.getString(R.string.text_net_error_retry);
        }
    }

}
