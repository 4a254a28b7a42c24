/*
 * Static helpers that read and write int and boolean values in the app-private "preferences"
 * SharedPreferences file; each call reopens the file through getSP, so callers only pass a Context
 * and a key.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用自己的配置（用户身份userStatus、首次启动、底部Tab位置等），存于"preferences"文件，
 * 与SharePreferenceUtils的全局文件分开。
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "preferences";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        // commit() writes to disk before returning, so a value put here can be read right after
        // the call; putBoolean works the same way.
        getSP(context).edit().putInt(key, value).commit();
    }

    /**
     * 未保存过时返回0（userStatus 0 即普通用户）
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSP(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSP(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSP(context).getBoolean(key, defaultValue);
    }
}
