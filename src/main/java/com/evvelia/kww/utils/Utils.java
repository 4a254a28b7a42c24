/*
 * Small stateless helpers; the ad-click helper fills a bean, stores it in the shared
 * AppConstact.hashMap under a timestamp key, then asks ExposureLogUtil to update its exposure
 * count.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.other.AppConstact;

import java.util.regex.Pattern;

/**
 * 杂项工具：dp换算、状态栏高度、版本名、邮箱校验、广告点击埋点
 */
public class Utils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static float dp2px(Context context, float dp) {
        // Result is fractional, e.g. 10dp at density 2.5 gives 25.0 px; callers cast or round it.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtil.getStatusBarHeight(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * 记录一次广告点击（事件类型2），与曝光数据一起由ExposureLogUtil上传
     *
     * @param adId         广告id
     * @param purpose      广告目的：ad_detail、car_list、shop_detail、car_detail、info_detail
     * @param purposeId    目的页的数据id
     * @param exposureType 广告位置：1开屏 2弹窗 3banner 4资讯 5登录页
     */
    public static void setAdClickData(String adId, String purpose, String purposeId, int exposureType, Context context) {
        FindCarEntity.DataBean.ProductListBean bean = new FindCarEntity.DataBean.ProductListBean();
        bean.setEventType(2);
        bean.setId(adId);
        bean.setPurpose(purpose);
        bean.setPurpose_id(purposeId);
        bean.setExposureType(exposureType);
        // ett is the click time in milliseconds as a string; the map key is also a millisecond
        // timestamp.
        bean.setEtt(System.currentTimeMillis() + "");
        AppConstact.hashMap.put(System.currentTimeMillis() + "", bean);
        ExposureLogUtil.updateExposureCount(context);
    }
}
