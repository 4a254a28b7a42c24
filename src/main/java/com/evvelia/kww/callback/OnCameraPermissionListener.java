/*
 * Callback run once camera permission has been granted.
 */
package com.evvelia.kww.callback;

public interface OnCameraPermissionListener {
    void onSuccess();
}
