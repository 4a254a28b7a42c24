// Stand-in for the carrier one-key login SDK's NetworkManager (com.mobile.auth.utils). The real one asks Android for
// the carrier's mobile data network so the gateway can tell the number; no carrier login is possible here, so the
// request is refused at once and there is nothing to release.
package com.mobile.auth.utils;

import android.content.Context;
import android.net.Network;

public class NetworkManager {

    public interface NetworkCallback {
        void onNetworkResult(boolean isSuccess, Network network);
    }

    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void requestMobileNetwork(Context context, String url, NetworkCallback callback) {
        callback.onNetworkResult(false, null);
    }

    public void release() {
    }
}
