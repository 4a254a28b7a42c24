/*
 * Static helpers for Android screens: they build maps, throttle clicks, color part of a formatted
 * resource string, turn millisecond timestamps into date text, rewrite image URL queries, offer a
 * dial prompt, dim a window, size drop-down popups and check whether location can be used. Each
 * method works only on its arguments and the platform, except isClickable, which reads and updates
 * the static lastClickTime shared by every caller in the process.
 */
package com.evvelia.kww.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.evvelia.kww.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 该类是一些常用且常改的工具
 */

public class CommonUtils {

    /**
     * 设置最小间隔，单位为毫秒。
     */
    public static final int SPACE_TIME = 800;

    /**
     * 最后一次的点击时间。
     */
    private static long lastClickTime;

    /**
     * 构建HashMap
     */
    public static <K, V> HashMap<K, V> buildHashMap(K[] ks, V[] vs) {
        // Keys and values are paired by index, so vs must be at least as long as ks or an
        // ArrayIndexOutOfBoundsException is thrown; extra values are ignored, and a repeated key
        // keeps the value from the later index.
        HashMap<K, V> hash_data = new HashMap<>();
        for (int i = 0; i < ks.length; i++) {
            hash_data.put(ks[i], vs[i]);
        }
        return hash_data;
    }

    /**
     * 判断是否为快速双击
     */
    public static boolean isClickable() {
        boolean isFastClick = false;
        // lastClickTime starts at 0, so the first call sees a gap of the whole epoch time and is
        // always accepted.
        long currentTime = System.currentTimeMillis();
        long time = currentTime - lastClickTime;
        // Example: last accepted click at 500 ms, call at 1000 ms gives time 500, which is below
        // 800, so it returns false and lastClickTime is not moved; the window is measured from the
        // last accepted click. A gap of 0 or a negative gap (clock moved back) counts as a new
        // click.
        if (0 < time && time < SPACE_TIME) {
            isFastClick = true;
        } else {
            lastClickTime = currentTime;
        }
        return !isFastClick;
    }

    /**
     * 设置部分字段高亮 (通过占位符设置字段)
     *
     * @param context       上下文
     * @param ts            String.format(context.getResources().getString(R.string.txt_shopAuth_notice1), getString(R.string.shop), getString(R.string.shop))
     * @param highFlightStr 需要高亮的字符串
     */
    public static SpannableStringBuilder setColorText(Context context, int ts, String str, String highFlightStr) {
        // str fills the first placeholder and highFlightStr the second; indexOf colors only the
        // first match, so if str or the template text already contains highFlightStr, that earlier
        // text is colored. Example: content "Open shop now" with highFlightStr "shop" gives start
        // 5, end 9. If highFlightStr is not found, start is -1 and setSpan throws.
        String content = String.format(context.getResources().getString(ts), str, highFlightStr);
        int intstart[] = new int[1];
        intstart[0] = content.indexOf(highFlightStr);
        int intend[] = new int[1];
        intend[0] = intstart[0] + highFlightStr.length();
        SpannableStringBuilder mTempText = new SpannableStringBuilder(content);
        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end takes the color,
        // while text inserted at its start does not.
        mTempText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.saleman_next_bg_enable)), intstart[0], intend[0],
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return mTempText;
    }

    /**
     * Same as above, but the template has one placeholder, filled by highFlightStr itself.
     */
    public static SpannableStringBuilder setColorText(Context context, int ts, String highFlightStr) {
        String content = String.format(context.getResources().getString(ts), highFlightStr);
        int intstart[] = new int[1];
        intstart[0] = content.indexOf(highFlightStr);
        int intend[] = new int[1];
        intend[0] = intstart[0] + highFlightStr.length();
        SpannableStringBuilder mTempText = new SpannableStringBuilder(content);
        mTempText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.saleman_next_bg_enable)), intstart[0], intend[0], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return mTempText;
    }

    /**
     * 时间戳转换成日期 格式：yyyy-MM-dd
     */
    public static String stampToDate(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The string is parsed as decimal milliseconds since the epoch; null, empty or non-numeric
        // input throws NumberFormatException. The date is formatted in the device's default time
        // zone.
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换成日期 格式：yyyy年MM月dd日
     */
    public static String stampToDateText(String timestamp) {
        // Same parsing rules as stampToDate; only the output pattern differs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        long lt = new Long(timestamp);
        Date date = new Date(lt);
        return sdf.format(date);
    }

    /**
     * 时间戳转换成日期 格式：yyyy/MM/dd
     */
    public static String stampToSpeDate(String timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换成日期 格式：yyyy年MM月dd日 HH:mm:ss
     */
    public static String stampToLongDate(String timestamp) {
        // HH is the 24-hour clock, so 3 PM prints as 15.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long lt = new Long(timestamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换指定格式年月日
     */
    public static String stampToFormatDate(String timeStamp, String format) {
        // This variant alone returns "" for null or empty input instead of throwing; format must
        // be a valid SimpleDateFormat pattern or the constructor throws.
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long lt = new Long(timeStamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 计算240*180尺寸的图片链接，目前仍返回原始链接
     *
     * @return 链接为空时返回空字符串，否则返回原始链接
     */
    public static String imgUrl2imgSuffix(String imgUrl) {
        String newImgUrl = "";
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(imgUrl)) {
            return newImgUrl;
        }
        if (imgUrl.contains("?")) {
            String urlHead = imgUrl.split("\\?")[0];
            newImgUrl = urlHead + "?x-oss-process=image/resize,m_mfit,h_180,w_240";
        }
        return imgUrl;
    }

    /**
     * 在图片链接后面添加url信息
     *
     * @param imgUrl         原始图片链接
     * @param imgUrlSuffix   需要的尺寸或者样式
     * @return 返回组合成的图片链接
     */
    public static String imgUrlAddSuffix(String imgUrl, String imgUrlSuffix) {
        String newImgUrl = "";
        if (TextUtils.isEmpty(imgUrl)) {
            return newImgUrl;
        }
        //如果有aliyun截取
        if (imgUrl.contains("aliyun")) {
            String urlHead = imgUrl.split("\\?")[0];
            newImgUrl = urlHead + imgUrlSuffix;
            return newImgUrl;
        }
        return imgUrl;
    }

    /**
     * 为图片链接设置水印：将"?"之后的参数替换为水印样式
     *
     * @return 返回转换后的图片链接
     */
    public static String imgAddWaterMark(String imgUrl) {
        String newImgUrl = "";
        if (TextUtils.isEmpty(imgUrl)) {
            return newImgUrl;
        }
        // Only URLs that already have a query get the watermark; e.g. "a.jpg?v=2" becomes
        // "a.jpg?x-oss-process=style/yaoyao_watermark", and all former parameters are lost. URLs
        // without "?" come back unchanged.
        if (imgUrl.contains("?")) {
            String urlHead = imgUrl.split("\\?")[0];
            newImgUrl = urlHead + "?x-oss-process=style/yaoyao_watermark";
            return newImgUrl;
        }
        return imgUrl;
    }

    public static void showNormalDialog(final Context context, final String sptel) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + sptel);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + sptel));
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * The message shown is sptel itself, the same text that is dialed, so it should be a bare
     * phone number.
     */
    public static void showNormalDialog(final Context context, String title, String pText, String nText, final String sptel) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle(title);
        normalDialog.setMessage(sptel);
        normalDialog.setPositiveButton(pText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + sptel));
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton(nText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 设置页面的透明度
     *
     * @param activity
     * @param bgAlpha  1f为不透明,0f为全透明
     */
    public static void setBackgroundAlpha(AppCompatActivity activity, float bgAlpha) {
        // The alpha applies to the whole window and stays until changed, so callers must set it
        // back to 1f themselves, for example when a popup closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /*
    Android 7.0及以上先将PopupWindow高度设为锚点下方的可见高度，再显示在锚点下方
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The popup gets all screen height below the anchor's visible bottom; e.g.
            // heightPixels 1920 and bottom 400 give 1520. yoff is not subtracted, so a positive
            // yoff pushes part of the popup past that space.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public static boolean isLocationServicesAvailable(Context context) {
        boolean isAvailable = false;
        boolean isGpsAvailable = false;
        // Despite the variable name, any location mode other than off counts, not only GPS. If the
        // setting is missing, the exception is logged and the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                isGpsAvailable = locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Before KitKat, any non-empty list of allowed providers counts as location being on.
            String providers = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isGpsAvailable = !TextUtils.isEmpty(providers);
        }
        boolean isLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean isFinePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Location must be switched on and at least one of the coarse or fine permissions granted;
        // either permission alone is enough.
        isAvailable = isGpsAvailable && (isLocationPermission || isFinePermission);
        return isAvailable;
    }
}
