/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): listener of the connection state; the error
 * code of onDisconnected is one of EMError.
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
