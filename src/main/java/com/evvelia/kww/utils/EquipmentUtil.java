/*
 * Static lookups of telephony identifiers, ANDROID_ID and network interface addresses. Each method
 * maps a null result to an empty string, and all except getIdfa and getOpenUDID also catch
 * exceptions, so callers get a string rather than null. getIMEI and getOpenUDID read the context
 * stored by MyApplication instead of taking one.
 */
package com.evvelia.kww.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evvelia.kww.other.MyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：IMEI、IP、MAC、设备id等。取不到（无权限、无此硬件）时返回空字符串。
 */
public class EquipmentUtil {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            // Uses MyApplication's stored context, so it must run after MyApplication.onCreate;
            // without the phone permission, the SecurityException is caught and "" is returned.
            TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本机手机号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDevicePhoneNum(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 广告标识：用系统的ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getIdfa(Context context) {
        // ANDROID_ID can be null, which is mapped here to an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOpenUDID() {
        return getIdfa(MyApplication.getContext());
    }

    /**
     * 本机第一个非回环IPv4地址
     */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and addresses are checked in enumeration order and the first non-loopback
            // IPv4 address wins, so which network's address is returned depends on that order.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 上报用的IP，在子线程调用。没有外网回显服务可问，取本机地址
     */
    public static String getOutNetIP(Context context, int index) {
        // Returns exactly what getIPAddress returns for the same context.
        return getIPAddress(context);
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces without a hardware address, and loopback interfaces, are skipped.
                if (mac == null || mac.length == 0 || ni.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02X prints a Byte as unsigned two-digit upper-case hex, so the bytes 0x0A
                    // and -1 are joined as "0A:FF".
                    sb.append(String.format("%02X", b));
                }
                if (!TextUtils.isEmpty(sb)) {
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
