// Stand-in for the carrier one-key login SDK's CommonUtils2 (com.mobile.auth.utils): device facts for the precheck
// request, read from Android.
package com.mobile.auth.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.mobile.auth.crypto.DigestUtils;

import java.nio.charset.Charset;

public class CommonUtils2 {

    /**
     * 0: data goes over the mobile network; 1: over Wi-Fi, so the mobile network must be asked for; 2: no data
     * connection (or it can't be read).
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 2;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (SecurityException e) {
            return 2;
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The digest of the package's first signing certificate, or "" when it has none. */
    public static String getAppSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures == null || signatures.length == 0 ? "" : DigestUtils.digest(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getFingerprintSource(Context context) {
        return Build.FINGERPRINT + getDeviceId(context);
    }

    public static String generateSign(String unsigned) {
        return DigestUtils.digest(unsigned.getBytes(Charset.forName("UTF-8")));
    }

    public static String normalizeKey(String key) {
        return key == null ? "" : key.trim();
    }
}
