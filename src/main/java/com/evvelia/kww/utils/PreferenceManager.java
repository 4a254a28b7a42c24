/*
 * Lazily created singleton over a private SharedPreferences file, with getters and setters for the
 * current user's nickname and avatar and a call that clears both.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelia.kww.other.MyApplication;

/**
 * 聊天用的当前用户昵称、头像，存于应用自己的"preferences"文件
 */
public class PreferenceManager {
    private static final String KEY_CURRENT_USER_NICK = "currentUserNick";
    private static final String KEY_CURRENT_USER_AVATAR = "currentUserAvatar";

    private static PreferenceManager mInstance;
    private SharedPreferences mSharedPreferences;

    private PreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance() {
        if (mInstance == null) {
            // Uses MyApplication's stored context, so the first call must come after
            // MyApplication.onCreate has set it.
            mInstance = new PreferenceManager(MyApplication.getContext());
        }
        return mInstance;
    }

    public void setCurrentUserNick(String nick) {
        // apply updates memory at once and writes to disk in the background; putting null removes
        // the key.
        mSharedPreferences.edit().putString(KEY_CURRENT_USER_NICK, nick).apply();
    }

    public String getCurrentUserNick() {
        // Returns null when the value was never set or after removeCurrentUserInfo.
        return mSharedPreferences.getString(KEY_CURRENT_USER_NICK, null);
    }

    public void setCurrentUserAvatar(String avatar) {
        mSharedPreferences.edit().putString(KEY_CURRENT_USER_AVATAR, avatar).apply();
    }

    public String getCurrentUserAvatar() {
        return mSharedPreferences.getString(KEY_CURRENT_USER_AVATAR, null);
    }

    public void removeCurrentUserInfo() {
        mSharedPreferences.edit().remove(KEY_CURRENT_USER_NICK).remove(KEY_CURRENT_USER_AVATAR).apply();
    }
}
