/*
 * Stores app settings, login details and two recent-entry lists in one private SharedPreferences
 * file, opened through getGlobalSP. The typed saveToGlobalSp overloads write either one key or a
 * map of strings. They commit synchronously while holding a lock on the file-name constant; the
 * getters read with fixed defaults and, except one, take no lock. Each history list is kept under
 * a single key as one comma-joined string, newest first and capped at eight entries. The list is
 * rebuilt in full on every save and split back into a list on read.
 */
package com.hyphenate.easeui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存储类型SharePreference存储
 * <p>
 */

@SuppressLint("ApplySharedPref")
public class EaseSharePreferenceUtils {
    /**
     * Name of the preferences file that every method here reads and writes; the same string object
     * also serves as the writers' lock.
     */
    private static final String GLOBAL_NAME = "YAO_YAO_XIAN_CHE";
    /**
     * Key under which the search history is kept as one comma-separated string.
     */
    private static final String SEARCH_HISTORY = "linya_history";
    /**
     * Key for the location and city history, kept in the same comma-separated format as the search
     * history.
     */
    private static final String SEARCH_LOCATION = "Location_CityHistory";

    public static SharedPreferences getGlobalSP(Context context) {
        return context.getSharedPreferences(GLOBAL_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Puts every map entry into one editor and commits once, so the whole map lands in a single
     * synchronous write.
     */
    public static void saveToGlobalSp(Context context, HashMap<String, String> saveOne) {
        // Every writer here locks on this same interned constant, so writes within the process run
        // one at a time; most readers do not take the lock.
        synchronized (GLOBAL_NAME) {
            SharedPreferences tmpSp = getGlobalSP(context);
            SharedPreferences.Editor tmpEditor = tmpSp.edit();
            for (Map.Entry<String, String> stringStringEntry : saveOne.entrySet()) {
                tmpEditor.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
            tmpEditor.commit();
        }
    }

    public static void saveToGlobalSp(Context context, String key, int value) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences tmpSp = getGlobalSP(context);
            SharedPreferences.Editor tmpEditor = tmpSp.edit();
            tmpEditor.putInt(key, value);
            tmpEditor.commit();
        }
    }

    /**
     * Returns 0 when the key is missing, so a stored 0 and an absent key look the same.
     */
    public static int getintFromGlobaSP(Context context, String key) {
        SharedPreferences tmpSp = getGlobalSP(context);
        return tmpSp.getInt(key, 0);
    }

    public static void saveToGlobalSp(Context context, String key, String value) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences tmpSp = getGlobalSP(context);
            SharedPreferences.Editor tmpEditor = tmpSp.edit();
            tmpEditor.putString(key, value);
            tmpEditor.commit();
        }
    }

    /**
     * The Boolean is unboxed when passed to putBoolean, so the value must not be null.
     */
    public static void saveToGlobalSp(Context context, String key, Boolean value) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences tmpSp = getGlobalSP(context);
            SharedPreferences.Editor tmpEditor = tmpSp.edit();
            tmpEditor.putBoolean(key, value);
            tmpEditor.commit();
        }
    }

    /**
     * 清空用户sp
     */
    public static void clearUserInfo(Context context) {
        // Each line writes an empty string rather than removing the key, and each call commits on
        // its own, giving nine synchronous writes. Afterwards getFromGlobalSp returns "" for these
        // keys, not the caller's default.
        saveToGlobalSp(context, "loginToken", "");
        saveToGlobalSp(context, "userid", "");
        saveToGlobalSp(context, "userName", "");//清除用户名字
        saveToGlobalSp(context, "userImg", "");//清除用户头像
        saveToGlobalSp(context, "UpdataSignature", "");
        saveToGlobalSp(context, "phone", "");
        saveToGlobalSp(context, "shopId", "");
        saveToGlobalSp(context, "saleId", "");
        saveToGlobalSp(context, "saleName", "");

    }

    /**
     * A missing key yields an empty string.
     */
    public static String getFromGlobaSP(Context context, String key) {
        SharedPreferences tmpSp = getGlobalSP(context);
        return tmpSp.getString(key, "");
    }

    /**
     * A missing key yields false.
     */
    public static Boolean getFromGlobaBooleanSP(Context context, String key) {
        SharedPreferences tmpSp = getGlobalSP(context);
        return tmpSp.getBoolean(key, false);
    }

    /**
     * Clears every key in the file, including login data and both history lists, with a
     * synchronous commit, and returns true whatever the commit reports.
     */
    public static Boolean getFromGlobaDeleteSP(Context context) {
        SharedPreferences tmpSp = getGlobalSP(context);
        tmpSp.edit().clear().commit();
        return true;
    }

    /**
     * Unlike getFromGlobaSP, the caller picks the default here, and the read runs under the
     * writers' lock, so it waits for any saveToGlobalSp call already in progress.
     */
    public static String getFromGlobalSp(Context context, String key, String defaultValue) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences tmpSp = getGlobalSP(context);
            return tmpSp.getString(key, defaultValue);
        }
    }


    /**
     * Stores an empty string, which getSearchHistory turns into an empty list; apply writes
     * asynchronously, unlike the commit used by the save methods.
     */
    public static void clearSerachHistory(Context context) {
        SharedPreferences sp = getGlobalSP(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(SEARCH_HISTORY, "");
        edit.apply();

    }

    /**
     * 存储进SP中
     *
     * @param value 具体内容
     */
    public static void saveSearchHistory(Context context, String value) {
        SharedPreferences sp = getGlobalSP(context);
        // Null or empty input is ignored, and the stored history stays as it was.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        // String.split drops trailing empty strings, so the comma after the last entry adds no
        // extra element: "b,a," splits to [b, a].
        String[] tmpHistory = longhistory.split(",");
        List<String> historylist = new ArrayList<>(Arrays.asList(tmpHistory));
        SharedPreferences.Editor edit = sp.edit();
        if (historylist.size() > 0) {


            // Removes the first earlier copy of the value, so a repeated search moves to the front
            // instead of appearing twice.
            for (int i = 0; i < historylist.size(); i++) {
                if (value.equals(historylist.get(i))) {
                    historylist.remove(i);
                    break;
                }
            }
            historylist.add(0, value);
            // Each save adds one entry, so dropping only the last keeps the list at eight: eight
            // stored entries plus a new value make nine, and the oldest goes.
            if (historylist.size() > 8) {
                historylist.remove(historylist.size() - 1);
            }
            // Every entry, the last included, is followed by a comma: [a, b] is stored as "a,b,".
            // A value that itself contains a comma will read back as separate entries.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < historylist.size(); i++) {

                stringBuilder.append(historylist.get(i) + ",");
            }
            edit.putString(SEARCH_HISTORY, stringBuilder.toString());
            edit.commit();
        } else {
            edit.putString(SEARCH_HISTORY, value + ",");
            edit.commit();
        }
    }

    /**
     * 获得搜索历史记录
     *
     * @return 历史页面list
     */
    public static List<String> getSearchHistory(Context context) {
        SharedPreferences sp = getGlobalSP(context);
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        // An empty stored string splits into a single empty element, which the check below turns
        // into an empty list.
        String[] tmpHistory = longhistory.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(tmpHistory));

        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }
        return historyList;
    }

    /**
     * 存储地址以及城市
     */
    public static void saveLocationCityHistory(Context context, String value) {
        // Uses the same move-to-front, capped-at-eight scheme as saveSearchHistory, but under the
        // location key.
        SharedPreferences sp = getGlobalSP(context);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String longhistory = sp.getString(SEARCH_LOCATION, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> historylist = new ArrayList<>(Arrays.asList(tmpHistory));
        SharedPreferences.Editor edit = sp.edit();
        if (historylist.size() > 0) {
            for (int i = 0; i < historylist.size(); i++) {
                if (value.equals(historylist.get(i))) {
                    historylist.remove(i);
                    break;
                }
            }
            historylist.add(0, value);
            if (historylist.size() > 8) {
                historylist.remove(historylist.size() - 1);
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < historylist.size(); i++) {

                stringBuilder.append(historylist.get(i) + ",");
            }
            edit.putString(SEARCH_LOCATION, stringBuilder.toString());
            edit.commit();
        } else {
            edit.putString(SEARCH_LOCATION, value + ",");
            edit.commit();
        }
    }

    /**
     * 获取地址以及城市
     */
    public static List<String> getLocationCityHistory(Context context) {
        // Reads the location list the same way getSearchHistory reads searches, and returns an
        // empty list when nothing is stored.
        SharedPreferences sp = getGlobalSP(context);
        String longhistory = sp.getString(SEARCH_LOCATION, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> historyList = new ArrayList<>(Arrays.asList(tmpHistory));
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }
        return historyList;
    }
}
