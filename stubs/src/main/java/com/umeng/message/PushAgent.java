// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which no registry serves.
// A push service can't be reached here, so this is a plain stand-in: it never receives a message. It keeps on the
// device what the app sets (the device token, made once per install as a random id; the on/off switch; the aliases)
// and answers every call at once, on the caller's thread.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final SharedPreferences prefs;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Hands back this install's device token, made the first time it is asked for. */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("deviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceToken", token).apply();
        }
        callback.onSuccess(token);
    }

    public void onAppStart() {
        Log.d(TAG, "app start");
    }

    /** No message ever arrives here, so there is no notification to show or hide. */
    public void setNotificaitonOnForeground(boolean show) {
    }

    public void enable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        callback.onSuccess();
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        prefs.edit().putString("alias_" + type, alias).apply();
        callback.onMessage(true, "alias set: " + type + "=" + alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean had = alias != null && alias.equals(prefs.getString("alias_" + type, null));
        if (had) {
            prefs.edit().remove("alias_" + type).apply();
        }
        callback.onMessage(had, had ? "alias deleted: " + type + "=" + alias : "no such alias: " + type + "=" + alias);
    }
}
