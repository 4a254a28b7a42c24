/*
 * Runs the app's self-update check and a promotional pop-up, plus assorted device and package
 * helpers. checkVersionc configures HTTPCaller and requests version info through updateApp. The
 * reply leads to one of three outcomes: a non-cancellable forced-update dialog, an optional update
 * dialog, or, when neither flag is set, an ad fetched through activityShowing. The update dialogs
 * pass the download URL to the caller's CheckPermission. startUpload downloads the APK into the
 * external Download folder with a megabyte progress bar, then hands off to installProcess, which
 * may route through Install4ApiO before openAPK launches the system installer. Dialogs and the
 * downloading flag are instance fields, so dialog reuse and the download guard apply only within
 * one AppUtils instance.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ansen.http.entity.HttpConfig;
import com.ansen.http.net.HTTPCaller;
import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.Version;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.comment.EventBean;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.ui.dialog.CommonDialog;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：功能函数APP工具类  包括自动更新功能
 */
public class AppUtils {
    /**
     * Becomes true when the first download progress callback arrives and false after the finished
     * file is passed to installProcess; while true, checkVersionc returns before showing any
     * dialog or ad.
     */
    private boolean mIsDowloading = false;
    /**
     * Created on the first startUpload only and reused afterwards, so later downloads keep the
     * Context passed on that first call.
     */
    private ProgressDialog mProgressDialog = null;
    /**
     * Built once from the first forced-update reply; later checks only re-show it, so its message
     * and button keep that first reply's description and download URL.
     */
    private AlertDialog forceDialog = null;//强制更新dialog
    private AlertDialog mUpdateDialog = null;
    /**
     * Reused the same way as forceDialog, but for the optional update dialog, so its texts and URL
     * also come from the first reply that created it.
     */
    private AlertDialog mDialog = null;//版本弹框
    /**
     * Overwritten on every call: updateApp stores the DataServiceBrand service here and
     * activityShowing stores the HttpUtlis service.
     */
    private WARetrofitService mRemoteService;
    /**
     * Holds the most recent pop-up ad dialog so the image and close listeners can dismiss it;
     * unlike the update dialogs it is rebuilt for every ad reply.
     */
    private AlertDialog activityDialog = null;//红包dialog
    /**
     * City name last read from global preferences; cityId is the id looked up for it and keeps its
     * previous value, initially null, when no city name is stored.
     */
    private String locationCity;
    private String cityId;


    /**
     * The static helpers use this application-wide Context instead of an Activity, so they work
     * without a UI reference.
     */
    public static Context getCotext() {
        return MyApplication.getContext();
    }

    /**
     * Requests run on the IO scheduler and results are delivered on the main thread, so the
     * observer may update UI directly.
     */
    public void updateApp(String oldCode, Observer<Version> observer) {//调用接口传的是当前版本的版本号
            mRemoteService = DataServiceBrand.getService();
            mRemoteService.getVersionCode(oldCode)//获取最新版本信息
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

    }

    /******************************************************弹窗活动广告****************************************************/

    public void activityShowing(Observer<ActivityInfoBean> observer) {
        // The stored city name is mapped to an id through SplashActivity's city map, and that id
        // is sent as the request's city parameter.
        locationCity = SharePreferenceUtils.getFromGlobaSP(getCotext(), "locationCity");
        if (locationCity != null) {
            cityId = SplashActivity.pCityListMap.get(locationCity);
        }
            // Uses the HttpUtlis service rather than the DataServiceBrand one used for version
            // checks; results again arrive on the main thread.
            mRemoteService = HttpUtlis.getService();
        mRemoteService.getActivityInfo(cityId)//获取红包
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取当前版本名
     *
     * @return
     */
    public static String getVersionName() {
        // Starts empty so a failed package lookup returns an empty name instead of throwing.
        String versionName = "";
        try {
            PackageInfo packageInfo = AppUtils.getCotext().getPackageManager().getPackageInfo(AppUtils.getCotext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Returns 0 when the lookup fails; otherwise the integer build number from this app's
     * manifest.
     */
    public static int getVersionCode() {//当前版本号
        int versionCode = 0;
        try {
            versionCode = AppUtils.getCotext().getPackageManager().getPackageInfo(AppUtils.getCotext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }



    /**
     * @param isAutoNotify 是否自动检测 true是
     */
    public void checkVersionc(final Context context, final boolean isAutoNotify, final Install4ApiO install4ApiO, final CheckPermission permission) {
        // Applies the HTTPCaller configuration before any dialog can lead to a download through
        // that client.
        config();
        // The installed version name, not the integer version code, is sent as the current
        // version.
        updateApp(AppUtils.getVersionName(), new Observer<Version>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final Version version) {
                // Only a reply with code 0, data present and a non-null downloadUrl is acted on;
                // any other reply, including a null one, is ignored without a message, even on a
                // manual check.
                if (version != null && version.code == 0 && version.data != null && version.data.downloadUrl != null) {
                    final Version.DataBean tbApkVersion = version.data;
                    final boolean forceUpdate = version.data.forceUpdate;
                    final boolean update = version.data.update;
                    // Also rejects an empty URL, which the null check above lets through.
                    if (TextUtils.isEmpty(tbApkVersion.downloadUrl)) {
                        return;
                    }

                    // While a download runs, this reply is dropped entirely, including the ad
                    // branch below.
                    if (mIsDowloading) {
                        return;
                    }
                    // Same path startUpload saves to; for example, a URL ending in /app-2.1.apk
                    // maps to Download/app-2.1.apk under external storage.
                    String folder = getSaveFilePath(tbApkVersion.downloadUrl);
                    File file = new File(folder);
                    long lastModifiedTime = file.lastModified();

                    String apkPkgName = getApkPkgName(context, folder);
                    String apkVersion = AppUtils.getApkVersionName(context, folder);


                    // forceUpdate takes priority: when both flags are true, only the forced dialog
                    // appears.
                    if (forceUpdate) {     //强制更新
                        AlertDialog.Builder updateDialog = new AlertDialog.Builder(context);
                        // Not cancellable and with no negative button, so the download button is
                        // the only way to leave it.
                        updateDialog.setCancelable(false);
                        updateDialog.setTitle("发现新版本");
                        updateDialog.setMessage(tbApkVersion.updateDescription)
                                .setPositiveButton("马上下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Checking permissions and starting the download are left
                                        // to the caller's CheckPermission; with a null callback
                                        // the button only closes the dialog.
                                        if (permission != null) {//这里判断权限
                                            permission.onCheckListener(tbApkVersion.downloadUrl, install4ApiO);
                                        }
                                    }
                                });
                        if (forceDialog == null) {
                            forceDialog = updateDialog.create();
                        }
                        if (!forceDialog.isShowing()) {
                            forceDialog.show();
                        }
                    } else if (!forceUpdate && update) {
                        // On automatic checks, a download URL the user chose to ignore is skipped.
                        // The key includes the URL, so a new URL shows the dialog again, and
                        // manual checks show it regardless.
                        if (isAutoNotify && SharePreferenceUtils.getFromGlobaBooleanSP(context, "ignoreUpdate_" + tbApkVersion.downloadUrl)) {
                            return;
                        }
                        AlertDialog.Builder updateDialog = new AlertDialog.Builder(context);
                        updateDialog.setCancelable(false);
                        updateDialog.setTitle("发现新版本")
                                .setMessage(tbApkVersion.updateDescription)
                                .setPositiveButton("马上升级", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (permission != null) {//这里判断权限
                                            permission.onCheckListener(tbApkVersion.downloadUrl, install4ApiO);
                                        }
                                    }
                                })
                                .setNegativeButton(isAutoNotify ? "不再提醒" : "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only automatic checks store the ignore flag; on manual
                                        // checks the button reads Cancel and just dismisses.
                                        if (isAutoNotify) {
                                            SharePreferenceUtils.saveToGlobalSp(context, "ignoreUpdate_" + tbApkVersion.downloadUrl, true);
                                        }
                                        dialog.dismiss();
                                    }
                                });

                        // Reused like forceDialog, so later optional updates keep the first
                        // dialog's texts and URL.
                        if (mDialog == null) {
                            mDialog = updateDialog.create();
                        }
                        if (!mDialog.isShowing()) {
                            mDialog.show();
                        }
                    } else {
                        // Reached when neither flag is set. Once the user has tapped the ad
                        // picture, the addActivity flag stops every later pop-up; closing with the
                        // close icon leaves the flag unset, so the ad can appear on the next
                        // check.
                        if (!SharePreferenceUtils.getFromGlobaBooleanSP(context, "addActivity")
                                ) {//没有更新或不强制更新 判断展示弹窗广告
                            activityShowing(new Observer<ActivityInfoBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(final ActivityInfoBean activityInfoBean) {
                                    // Only code 0 builds the dialog; the id, URLs, title and
                                    // content read here are captured for the Intent extras in the
                                    // picture's click handler.
                                    if (activityInfoBean.getCode() == 0) {
                                        long adId = activityInfoBean.getData().getActivities().getId();
                                        String adUrl = activityInfoBean.getData().getActivities().getUrl();
                                        String shareUrl = activityInfoBean.getData().getActivities().getShareUrl();
                                        String title = activityInfoBean.getData().getActivities().getTitle();
                                        String des = activityInfoBean.getData().getActivities().getContent();
                                        // Uses the TransparentDialog style with the red_package
                                        // layout and is not cancellable, so only the two image
                                        // views close it.
                                        final AlertDialog.Builder activityDialog = new AlertDialog.Builder(context, R.style.TransparentDialog);
                                        activityDialog.setCancelable(false);
                                        final View activityView = LayoutInflater.from(context).inflate(R.layout.red_package, null, false);
                                        activityDialog.setView(activityView);
                                        // Stored in the field so the click listeners below, which
                                        // run later, can dismiss this instance.
                                        AppUtils.this.activityDialog = activityDialog.create();
                                        if (AppUtils.this.activityDialog != null && !AppUtils.this.activityDialog.isShowing()) {
                                            AppUtils.this.activityDialog.show();
                                        }
                                        ImageView img = (ImageView) activityView.findViewById(R.id.iv_activity);
                                        ImageView closeImg = (ImageView) activityView.findViewById(R.id.iv_close);
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //展示dialog图片
                                                Glide.with(context).load(activityInfoBean.getData().getActivities().getPicUrl()).into(img);
                                            }
                                        });

                                        // Tapping the picture opens AdActivity with the ad id as a
                                        // string, the ad URL, share URL, title and content, and
                                        // tags the launch as a dialog ad.
                                        img.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                //打开广告界面
                                                context.startActivity(new Intent(context, AdActivity.class)
                                                        .putExtra("adId", adId + "")
                                                        .putExtra("adType", "dialog_ad")
                                                        .putExtra("ad_url", adUrl)
                                                        .putExtra("shareUrl", shareUrl)
                                                        .putExtra("title", title)
                                                        .putExtra("description", des));
                                                // Saving addActivity here is what stops
                                                // checkVersionc from showing any pop-up ad again.
                                                SharePreferenceUtils.saveToGlobalSp(context, "addActivity", true);
                                                AppUtils.this.activityDialog.dismiss();
                                            }
                                        });
                                        closeImg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //消失dialog
                                                AppUtils.this.activityDialog.dismiss();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    
                                }

                                @Override
                                public void onComplete() {
                                    
                                }
                            });

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are reported only on manual checks; automatic checks fail without a
                // message.
                if (!isAutoNotify) {
                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Replaces HTTPCaller's global configuration on every call with agent and debug enabled and a
     * fixed logcat tag.
     */
    public static void config() {
        HttpConfig config = new HttpConfig();
        // 配置是否有代理
        config.setAgent(true);
        // debug模式
        config.setDebug(true);
        // 设置tag标签 过滤使用logcat
        config.setTagName("ansen");

        HTTPCaller.getInstance().setHttpConfig(config);
    }

    /**
     * @param type   记录类型
     * @param search 搜索内容
     * @param id     记录id
     */
    public static void getSaveRecords(String type, String search, String id) {
        // Builds a new Retrofit client on every call, with RxJava2 call adapters and Gson
        // conversion, instead of using the shared services.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.11autos.com")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService mWARetrofitService = retrofit.create(WARetrofitService.class);
        // Sends the token, cid and user id from global preferences, each an empty string when
        // absent, plus the device IMEI, along with the record type, search text and id.
        mWARetrofitService.saveRecords(SharePreferenceUtils.getFromGlobalSp(getCotext(), "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(getCotext(), "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(getCotext(), "userid", ""),
                EquipmentUtil.getIMEI(),
                type,
                search,
                id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveRecords>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(final SaveRecords value) {
                        // The reply is only printed; no caller receives it.
                        System.out.println("===" + value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        // The disconnected toast appears only when no network is found at error
                        // time; other errors produce only a blank stdout line.
                        if (!NetUtil.isNetConnected(getCotext())) {
                            Toast.makeText(getCotext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * @param id     要删除的记录id
     * @param search 搜索内容
     */

    public static void clearRecords(Long id, String search) {
        // Same per-call client and stored credentials as getSaveRecords, with the record id and
        // search text as the remaining parameters.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.11autos.com")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService mWARetrofitService = retrofit.create(WARetrofitService.class);
        mWARetrofitService.clearRecords(SharePreferenceUtils.getFromGlobalSp(getCotext(), "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(getCotext(), "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(getCotext(), "userid", ""),
                EquipmentUtil.getIMEI(), id, search)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveRecords>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(final SaveRecords value) {
                        System.out.println("===" + value.toString());
                        // Posting a sticky event means subscribers that register after this reply
                        // still receive the clearRecord notice.
                        EventBus.getDefault().postSticky(new EventBean("clearRecord"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        if (!NetUtil.isNetConnected(getCotext())) {
                            Toast.makeText(getCotext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }

                });
    }

    /**
     * 开始下载并安装
     *
     * @param url
     */
    public void startUpload(Context context, String url, Install4ApiO install4ApiO) {
        // Created only on the first call, using the Context passed then; later calls reconfigure
        // the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        }
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage("正在下载新版本");
        mProgressDialog.setCancelable(false);
        // Progress is shown in whole megabytes, matching the divisions in the callbacks below.
        mProgressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        final String fileSavePath = getSaveFilePath(url);
        try {
            // The dialog is shown and the downloading flag set only once the first progress
            // callback arrives, not when the request is issued.
            HTTPCaller.getInstance().downloadFile(url, fileSavePath, null, new ProgressUIListener() {
                @Override
                public void onUIProgressStart(long totalBytes) {
                    // Integer division truncates: a 25,165,824-byte file gives a maximum of 24,
                    // and a file under 1 MB gives 0.
                    mProgressDialog.setMax((int) (totalBytes / (1024 * 1024)));
                    mProgressDialog.show();
                    mIsDowloading = true;
                }

                @Override
                public void onUIProgressChanged(long downloadBytes, long totalBytes, float percent, float speed) {
                    // Same truncation as the maximum, so the bar moves in 1 MB steps.
                    mProgressDialog.setProgress((int) (downloadBytes / (1024 * 1024)));

                }

                @Override
                public void onUIProgressFinish() {
                    mProgressDialog.dismiss();
                    // The install step starts before the flag is cleared, so the flag covers the
                    // whole download up to the install prompt.
                    installProcess(context, fileSavePath, install4ApiO);
                    mIsDowloading = false;
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the download are caught here; the flag stays
            // false because no start callback ran.
            Log.e("error", "下载安装包错误");
            Toast.makeText(context, "下载安装包错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The file name is everything after the last slash; for example, a URL ending in
     * /files/app.apk gives app.apk in external storage's Download folder, and a URL ending in a
     * slash gives an empty name.
     */
    public static String getSaveFilePath(String url) {
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        return Environment.getExternalStorageDirectory() + "/Download/" + filename;
    }

    //判断安装权限 ************************************************************************************************
    private static void installProcess(final Context context, final String fileSavePath, final Install4ApiO install4ApiO) {
        // 在Android 8.0手机上运行的时候
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and later, if the app may not request package installs, a notice is shown
            // and its confirm button passes the path to Install4ApiO instead of installing; the
            // install is then up to that callback.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                CommonDialog dialog = new CommonDialog(context, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", "确定");
                dialog.setConfirmListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        if (install4ApiO != null)
                            install4ApiO.onApiO(fileSavePath);

                    }
                });
                dialog.show();
                return;
            }
        }
        // Reached on older systems or when install permission is already granted, and goes
        // straight to the system installer.
        openAPK(context, fileSavePath);
    }

    /**
     * Launches the system installer with an ACTION_VIEW intent typed as an Android package archive
     * for the saved file.
     */
    public static void openAPK(Context context, String fileSavePath) {
        Uri uri = null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(fileSavePath);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, file URIs cannot be shared with other apps, so a content URI from the
            // app's FileProvider authority is used and read permission is granted to the
            // installer.
            uri = FileProvider.getUriForFile(context, "com.evvelia.kww.fileProvider", file);
            // NEW_TASK allows starting the installer from a non-Activity Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    //=****************************************************************************************

    private String getApkPkgName(Context ctx, String file) {
        // Parses the APK at the given path without installing it; returns an empty string when the
        // file is missing or cannot be parsed.
        String result = "";
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            result = appInfo.packageName;
        }
        return result;
    }

    /**
     * Returns the versionCode stored inside an APK file, or 0 when the archive cannot be parsed.
     */
    private int getApkVersionCode(Context ctx, String file) {
        int result = 0;
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            result = info.versionCode;
        }
        return result;
    }

    /**
     * Returns the versionName stored inside an APK file, or an empty string when the archive
     * cannot be parsed.
     */
    public static String getApkVersionName(Context ctx, String file) {
        String result = "";
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            result = info.versionName;
        }
        return result;
    }

    /*******************************判断软件前台后台**********************************************************************/


    public static boolean isAppOnForeground(Context context) {
        // Looks for a running process named exactly like this app's package with foreground
        // importance; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        // Only a process named exactly like the package counts, so extra processes whose names add
        // a colon suffix are not matched.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;
            }
        }
        return false;
    }

    /***********************************************************************************************************/
    public static int getScreenWidth(Context activity) {
        // Reads the default display's metrics, which can leave out system decorations such as the
        // navigation bar.
        WindowManager manager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height counterpart of getScreenWidth, using the same display metrics.
     */
    public static int getScreenHeight(Context activity) {
        WindowManager manager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /****************************************
     * 处理OnClick事件接口
     *************************************/
    public interface Install4ApiO {
        /**
         * Receives the saved APK path when, on API 26 and later, the user must first allow
         * installs from unknown sources.
         */
        void onApiO(String filePath);
    }

    public interface CheckPermission {
        /**
         * Called from both update dialogs with the download URL and the Install4ApiO passed to
         * checkVersionc, so the implementer can check permissions before starting the download.
         */
        void onCheckListener(String downloadUrl, Install4ApiO install4ApiO);
    }
}
