/*
 * Stand-in for the Hyphenate chat SDK's EMClient (com.hyphenate.chat), whose chat server can't be had.
 * There is no account server: login checks nothing remote, it keeps the logged-in user (in
 * SharedPreferences, so it survives a restart) until logout. Messages are kept on this device (see
 * EMMessageStore). There is no other device, so no conflict, migration or multi-device event ever
 * happens here. Callbacks and listeners run on the caller's thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMultiDeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final String KEY_CURRENT_USER = "current_user";
    private static final EMClient instance = new EMClient();

    private SharedPreferences state;
    private EMMessageStore store;
    private EMChatManager chatManager;
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Opens the client's state and message store; the app calls it once at start (again only for another
     * app's data, when the store opened before is closed).
     */
    public synchronized void init(Context context) {
        SharedPreferences opened = context.getSharedPreferences("hyphenate_client", Context.MODE_PRIVATE);
        if (chatManager != null && opened == state) {
            return;
        }
        state = opened;
        if (store != null) {
            store.close();
        }
        store = new EMMessageStore(context.getApplicationContext());
        chatManager = new EMChatManager(store);
    }

    /**
     * The password is not checked (there is no account server). Logging in as another user while one
     * is logged in fails with USER_ALREADY_LOGIN; logging in again as the same user succeeds.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            callback.onError(EMError.INVALID_USER_NAME, "username is empty");
            return;
        }
        String current = getCurrentUser();
        if (current != null && !current.equals(username)) {
            callback.onError(EMError.USER_ALREADY_LOGIN, current + " is already logged in");
            return;
        }
        state.edit().putString(KEY_CURRENT_USER, username).apply();
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    public void logout(boolean unbindToken) {
        logout(unbindToken, null);
    }

    /** unbindToken concerns push tokens, which this stand-in has none of. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        state.edit().remove(KEY_CURRENT_USER).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return getCurrentUser() != null;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public String getCurrentUser() {
        return state == null ? null : state.getString(KEY_CURRENT_USER, null);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** Client events come only from migrating 2.x data, which this stand-in never has. */
    public void addClientListener(EMClientListener listener) {
    }

    public void removeClientListener(EMClientListener listener) {
    }

    /** Multi-device events need another device, which this stand-in never has. */
    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
    }

    public void removeMultiDeviceListener(EMMultiDeviceListener listener) {
    }
}
