// Stand-in for the carrier one-key login SDK's RequestClient (com.mobile.auth.precheck), which no registry serves.
// Carrier login is a sign-in service and its gateway can't be had: this client opens no connection and answers every
// request, on the main thread, with the empty reply of a gateway that gave none, so PreCheckManager reports code 2 and
// the app falls back to its own login screen.
package com.mobile.auth.precheck;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RequestClient {

    public interface ResponseCallback {
        void onResponse(String response);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void sendRequest(String url, HashMap<String, String> deviceInfo, Network network, ResponseCallback callback) {
        answerEmpty(callback);
    }

    public void postLog(String url, String params, ResponseCallback callback) {
        answerEmpty(callback);
    }

    private void answerEmpty(final ResponseCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse("");
            }
        });
    }
}
