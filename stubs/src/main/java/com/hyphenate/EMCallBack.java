/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate), which no registry serves: the callback of an
 * SDK call (login, logout, sending a message). This stand-in calls it on the caller's thread.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
