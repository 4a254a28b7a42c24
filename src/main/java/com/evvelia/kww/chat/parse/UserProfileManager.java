/*
 * Keeps the logged-in user's profile and the contact-info fetch state, on top of ParseManager and
 * PreferenceManager. init must run first: it starts ParseManager once and creates the listener
 * list that the add, remove and notify methods use. The current user is built lazily from the
 * EMClient user name plus the nickname and avatar saved in preferences. Nickname and avatar
 * changes go through two setters that write both that cached EaseUser and preferences. Contact
 * fetches run one at a time, guarded by a flag that both ParseManager callbacks and reset clear.
 */
package com.evvelia.kww.chat.parse;

import android.content.Context;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class UserProfileManager {
    protected Context appContext = null;

    /**
     * Lazily built by getCurrentUserInfo and cleared by reset; null means the next read rebuilds
     * it from EMClient and preferences.
     */
    private EaseUser currentUser;

    /**
     * Makes init idempotent: once true, later calls return true without re-initialising
     * ParseManager or replacing the listener list.
     */
    private boolean sdkInited = false;

    /**
     * True while a ParseManager contact fetch is in flight; set before the request and cleared in
     * both callbacks and in reset.
     */
    private boolean isSyncingContactInfosWithServer = false;

    /**
     * Null until init runs, so registering, removing or notifying listeners requires init to have
     * been called.
     */
    private List<YaoyaoHelper.DataSyncListener> syncContactInfosListeners;

    public synchronized boolean init(Context context) {
        if (sdkInited) {
            return true;
        }

        ParseManager.getInstance().onInit(context);

        syncContactInfosListeners = new ArrayList<YaoyaoHelper.DataSyncListener>();
        sdkInited = true;
        return true;
    }

    public void addSyncContactInfoListener(YaoyaoHelper.DataSyncListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored, so a listener registered twice is still notified once per notify
        // call.
        if (!syncContactInfosListeners.contains(listener)) {
            syncContactInfosListeners.add(listener);
        }
    }

    public void removeSyncContactInfoListener(YaoyaoHelper.DataSyncListener listener) {
        if (listener == null) {
            return;
        }
        if (syncContactInfosListeners.contains(listener)) {
            syncContactInfosListeners.remove(listener);
        }
    }


    public void asyncFetchContactInfosFromServer(List<String> usernames, final EMValueCallBack<List<EaseUser>> callback) {
        // A call made while another fetch is pending returns here without ever invoking its
        // callback, so that caller gets neither success nor error.
        if (isSyncingContactInfosWithServer) {
            return;
        }
        isSyncingContactInfosWithServer = true;
        ParseManager.getInstance().getContactInfos(usernames, new EMValueCallBack<List<EaseUser>>() {

            @Override
            public void onSuccess(List<EaseUser> uList) {
                // Cleared before the logout check so that a reply arriving after logout does not
                // block later fetches.
                isSyncingContactInfosWithServer = false;

                // in case that logout already before server returns, we should
                // return immediately
                if (!YaoyaoHelper.getInstance().isLoggedIn()) {
                    return;
                }

                // Results go only to the caller's callback; nothing here caches them or calls
                // notifyContactInfosSyncListener.
                if (callback != null) {
                    callback.onSuccess(uList);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                isSyncingContactInfosWithServer = false;
                if (callback != null) {
                    callback.onError(error, errorMsg);
                }
            }

        });
    }

    public void notifyContactInfosSyncListener(boolean success) {
        // Listeners run on the caller's thread in registration order; a listener that adds or
        // removes itself during this loop makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (YaoyaoHelper.DataSyncListener listener : syncContactInfosListeners) {
            listener.onSyncComplete(success);
        }
    }

    public boolean isSyncingContactInfoWithServer() {
        return isSyncingContactInfosWithServer;
    }

    public synchronized void reset() {
        isSyncingContactInfosWithServer = false;
        currentUser = null;
        PreferenceManager.getInstance().removeCurrentUserInfo();
    }

    public synchronized EaseUser getCurrentUserInfo() {
        if (currentUser == null) {
            String username = EMClient.getInstance().getCurrentUser();
            currentUser = new EaseUser(username);
            String nick = getCurrentUserNick();
            // Example: user name alice with no saved nickname gives an EaseUser whose nickname is
            // alice; the avatar is whatever was saved, possibly null.
            currentUser.setNickname((nick != null) ? nick : username);
            currentUser.setAvatar(getCurrentUserAvatar());
        }
        return currentUser;
    }

    public boolean updateCurrentUserNickName(final String nickname) {
        // The server update comes first; the cache and preferences change only when it reports
        // true, so a failed update keeps the old nickname.
        boolean updatenick = ParseManager.getInstance().updateParseNickName(nickname);
        if (updatenick) {
            setCurrentUserNick(nickname);
        }
        return updatenick;
    }

    public String uploadUserAvatar(byte[] data) {
        String avatarUrl = ParseManager.getInstance().uploadParseAvatar(data);
        // A null URL counts as failure and leaves the stored avatar unchanged; the URL is returned
        // to the caller either way.
        if (avatarUrl != null) {
            setCurrentUserAvatar(avatarUrl);
        }
        return avatarUrl;
    }


    //异步获取当前登陆用户信息
    public void asyncGetCurrentUserInfo() {
        ParseManager.getInstance().asyncGetCurrentUserInfo(new EMValueCallBack<EaseUser>() {

            @Override
            public void onSuccess(final EaseUser user) {
                // Errors and a null user are ignored, so the cached profile keeps its previous
                // values.
                if (user != null) {
                    setCurrentUserNick(user.getNickname());
                    setCurrentUserAvatar(user.getAvatar());
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
            }

        });
    }

    /**
     * 获取用户信息
     * @param username 用户名
     * @param callback 回调方法
     */
    public void asyncGetUserInfo(final String username, final EMValueCallBack<EaseUser> callback) {
        // Passes the callback straight through, so unlike the contact fetch there is no in-flight
        // guard or logged-in check.
        ParseManager.getInstance().asyncGetUserInfo(username, callback);
    }

    private void setCurrentUserNick(String nickname) {
        // Going through getCurrentUserInfo builds the cached user first if needed, so the new
        // value lands on the instance later reads return.
        getCurrentUserInfo().setNickname(nickname);
        PreferenceManager.getInstance().setCurrentUserNick(nickname);
    }

    public void setCurrentUserAvatar(String avatar) {
        getCurrentUserInfo().setAvatar(avatar);
        PreferenceManager.getInstance().setCurrentUserAvatar(avatar);
    }

    private String getCurrentUserNick() {
        return PreferenceManager.getInstance().getCurrentUserNick();
    }

    private String getCurrentUserAvatar() {
        return PreferenceManager.getInstance().getCurrentUserAvatar();
    }
}
