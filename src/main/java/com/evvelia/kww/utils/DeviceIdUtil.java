/*
 * Returns the IMEI when EquipmentUtil yields a non-empty one, otherwise the ANDROID_ID, which is
 * itself empty when unavailable.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 埋点用的设备id：优先IMEI，取不到时用ANDROID_ID
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String imei = EquipmentUtil.getIMEI();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return EquipmentUtil.getIdfa(context);
    }
}
