/*
 * Wraps one private SharedPreferences file, named by GLOBAL_NAME, with typed save and read
 * helpers, a logout reset, a full wipe, and two most-recent-first history lists. Each save helper
 * opens an editor, writes, and calls commit(), which writes to disk before returning. The
 * single-value saves, the map save and one reader hold a lock on the GLOBAL_NAME constant while
 * they work. The search history and the city history are each kept as one comma-joined string
 * under their own key, capped at eight entries, and rebuilt into a list on each read.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharePreferenceUtils {
    /**
     * Name of the preference file that every method here reads and writes; the same string object
     * is the lock for the synchronized blocks.
     */
    private static final String GLOBAL_NAME = "YAO_YAO_XIAN_CHE";

    /**
     * Keys inside the global file that hold the search history string and the city history string.
     */
    private static final String SEARCH_HISTORY = "linya_history";
    private static final String SEARCH_LOCATION = "Location_CityHistory";


    /**
     * Opened in MODE_PRIVATE, so only this app can read the file; each helper calls this afresh
     * rather than holding an instance.
     */
    public static SharedPreferences getGlobalSP(Context context) {
        return context.getSharedPreferences(GLOBAL_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes every entry of the map through one editor and one commit, so they are stored
     * together; an empty map commits no changes.
     */
    public static void saveToGlobalSp(Context context, HashMap<String, String> hm) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences.Editor edit = getGlobalSP(context).edit();
            Set<Map.Entry<String, String>> entries = hm.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                edit.putString(entry.getKey(), entry.getValue());
            }
            edit.commit();
        }

    }


    /**
     * 保存int值
     *
     * @param context 上下文
     * @param key
     * @param values
     */
    public static void saveToGlobalSp(Context context, String key, int values) {
        // putInt stores an int-typed value, so reading the same key through the String or boolean
        // getters here would throw ClassCastException.
        synchronized (GLOBAL_NAME) {
            SharedPreferences.Editor edit = getGlobalSP(context).edit();
            edit.putInt(key, values);
            edit.commit();
        }

    }


    /**
     * 获取int值
     *
     * @param context 上下文
     * @param key
     */
    public static int getintFromGlobaSP(Context context, String key) {
        // Missing keys read as 0, so a stored 0 and an absent key look the same to callers.
        return getGlobalSP(context).getInt(key, 0);
    }


    /**
     * 保存String值
     *
     * @param context 上下文
     * @param key
     * @param values
     */
    public static void saveToGlobalSp(Context context, String key, String values) {
        synchronized (GLOBAL_NAME) {
            SharedPreferences.Editor edit = getGlobalSP(context).edit();
            edit.putString(key, values);
            edit.commit();
        }

    }


    /**
     * 保存boolean值
     *
     * @param context 上下文
     * @param key
     * @param values
     */
    public static void saveToGlobalSp(Context context, String key, Boolean values) {
        // putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing
        // before anything is written.
        synchronized (GLOBAL_NAME) {
            SharedPreferences.Editor edit = getGlobalSP(context).edit();
            edit.putBoolean(key, values);
            edit.commit();
        }

    }


    /**
     * 清除用户信息
     *
     * @param context 上下文
     */
    public static void clearUserInfo(Context context) {
        // Blanks each user key with an empty string instead of removing it, so getFromGlobaSP
        // returns "" either way but getFromGlobalSp returns "" rather than its default. Each call
        // takes the lock and commits on its own, ten disk writes in turn.
        saveToGlobalSp(context, "loginToken", "");
        saveToGlobalSp(context, "authToken", "");
        saveToGlobalSp(context, "userid", "");
        saveToGlobalSp(context, "userName", "");
        saveToGlobalSp(context, "userImg", "");
        saveToGlobalSp(context, "UpdataSignature", "");
        saveToGlobalSp(context, "phone", "");
        saveToGlobalSp(context, "shopId", "");
        saveToGlobalSp(context, "saleId", "");
        saveToGlobalSp(context, "saleName", "");


        // userStatus is reset to 0 through PreferencesUtils, not through the helpers of this
        // class.
        PreferencesUtils.putInt(context, "userStatus", 0);


    }


    /**
     * 获取String值
     *
     * @param context 上下文
     * @param key
     */
    public static String getFromGlobaSP(Context context, String key) {
        // Absent keys come back as an empty string, never null, so callers test with isEmpty
        // rather than a null check.
        return getGlobalSP(context).getString(key, "");
    }




    /**
     * 获取boolean值
     *
     * @param context 上下文
     * @param key
     */
    public static Boolean getFromGlobaBooleanSP(Context context, String key) {
        // Absent keys read as false.
        return getGlobalSP(context).getBoolean(key, false);
    }


    /**
     * 清空全部数据
     *
     * @param context 上下文
     */
    public static Boolean getFromGlobaDeleteSP(Context context) {
        // Removes every key in the file, user data and both history lists alike; the method
        // reports true whatever commit() returns.
        getGlobalSP(context).edit().clear().commit();

        return true;
    }

    /**
     * 获取String值
     *
     * @param context 上下文
     * @param key
     * @param defValue
     */
    public static String getFromGlobalSp(Context context, String key, String defValue) {
        // Unlike getFromGlobaSP, the caller picks the fallback, and the read runs under the same
        // lock as the writes.
        synchronized (GLOBAL_NAME) {
            return getGlobalSP(context).getString(key, defValue);
        }
    }


    /**
     * 清除搜索的历史记录
     *
     * @param context
     */
    public static void clearSerachHistory(Context context) {
        // Stores an empty string instead of removing the key, which getSearchHistory turns back
        // into an empty list; apply() queues the write asynchronously instead of committing.
        SharedPreferences.Editor localethistory = getGlobalSP(context).edit();
        localethistory.putString(SEARCH_HISTORY, "");
        localethistory.apply();
    }


    /**
     * 搜索历史记录
     *
     * @param context
     * @param beanList
     */
    public static void saveSearchHistory(Context context, String beanList) {
        SharedPreferences localeHistory = getGlobalSP(context);
        // Null or empty input is ignored, so no blank entry is ever added.
        if (TextUtils.isEmpty(beanList)) {
            return;
        }
        String guids = localeHistory.getString(SEARCH_HISTORY, "");
        // The stored form ends with a comma and split drops trailing empty fields, so "a,b,c,"
        // gives [a, b, c]. An empty store gives one empty string, not an empty array.
        String[] histories = guids.split(",");
        List<String> historys = new ArrayList<String>(Arrays.asList(histories));

        // 往SharedPreferences中存值
        SharedPreferences.Editor editor = localeHistory.edit();
        if (historys.size() > 0) {

            // Move-to-front: an equal entry already in the list is removed first, so the new value
            // appears once. Example: [a, b, c] saved with b becomes [b, a, c].
            for (int i = 0; i < historys.size(); i++) {
                if (beanList.equals(historys.get(i))) {
                    historys.remove(i);
                    break;
                }
            }

            historys.add(0, beanList);
            // Caps the list at eight by dropping the last, oldest entry; one entry is added per
            // call, so removing one suffices. From an empty store the list is [x, ""], written as
            // "x,,", and the next split drops the empty field again.
            if (historys.size() > 8) {
                historys.remove(historys.size() - 1);
            }

            // Each entry gets a trailing comma, so values must not contain commas or they split
            // into separate entries on the next read.
            StringBuilder newGuids = new StringBuilder();
            for (int i = 0; i < historys.size(); i++) {
                newGuids.append(historys.get(i
                ) + ",");
            }

            editor.putString(SEARCH_HISTORY, newGuids.toString());
            editor.commit();
        } else {


            editor.putString(SEARCH_HISTORY, beanList + ",");
            editor.commit();
        }
    }


    public static List<String> getSearchHistory(Context context) {


        SharedPreferences localeHistory = getGlobalSP(context);
        String guids = localeHistory.getString(SEARCH_HISTORY, "");
        String[] histories = guids.split(",");
        List<String> historys = new ArrayList<String>(Arrays.asList(histories));


        // An empty store splits into one empty string, which is cleared so callers get an empty
        // list; a new mutable list is built on every call.
        if (historys.size() == 1 && historys.get(0).equals(""))
            historys.clear();

        return historys;
    }


    /**
     * Same move-to-front, eight-entry, comma-joined scheme as saveSearchHistory, applied to the
     * city key.
     */
    public static void saveLocationCityHistory(Context context, String beanList) {
        SharedPreferences localeHistory = getGlobalSP(context);
        if (TextUtils.isEmpty(beanList)) {
            return;
        }
        String guidCity = localeHistory.getString(SEARCH_LOCATION, "");
        String[] histories = guidCity.split(",");
        List<String> historys = new ArrayList<String>(Arrays.asList(histories));

        // 往SharedPreferences中存值
        SharedPreferences.Editor editor = localeHistory.edit();
        if (historys.size() > 0) {

            for (int i = 0; i < historys.size(); i++) {
                if (beanList.equals(historys.get(i))) {
                    historys.remove(i);
                    break;
                }
            }

            historys.add(0, beanList);
            if (historys.size() > 8) {
                historys.remove(historys.size() - 1);
            }

            StringBuilder newguidCity = new StringBuilder();
            for (int i = 0; i < historys.size(); i++) {
                newguidCity.append(historys.get(i
                ) + ",");
            }

            editor.putString(SEARCH_LOCATION, newguidCity.toString());
            editor.commit();
        } else {


            editor.putString(SEARCH_LOCATION, beanList + ",");
            editor.commit();
        }
    }

    /**
     * Mirrors getSearchHistory on the city key, including the empty-store case that yields an
     * empty list.
     */
    public static List<String> getLocationCityHistory(Context context) {


        SharedPreferences localeHistory = getGlobalSP(context);
        String guids = localeHistory.getString(SEARCH_LOCATION, "");
        String[] histories = guids.split(",");
        List<String> historys = new ArrayList<String>(Arrays.asList(histories));


        if (historys.size() == 1 && historys.get(0).equals(""))
            historys.clear();

        return historys;
    }
}
