/*
 * Callback run once storage permission has been granted.
 */
package com.evvelia.kww.callback;

public interface OnStoragePermissionListener {
    void onSuccess();
}
