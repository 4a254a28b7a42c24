/*
 * Application subclass that, on process start, publishes itself and the application context
 * through statics, registers with the WeChat SDK, initialises the chat helper and registers for
 * push. It also keeps its own list of open activities: addActivity prunes finishing ones, and
 * removeToTop or exit finish activities and drop them.
 */
package com.evvelia.kww.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局Context，注册微信、初始化环信和友盟推送，并管理Activity栈
 */
public class MyApplication extends Application {
    /** 微信开放平台的 appID（本应用自己的，发布时换成开放平台分配的值） */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Set in onCreate before any SDK setup, so later code such as the push callback can use it; it
     * is null until then.
     */
    public static Context mContext;
    public static IWXAPI mWxApi;
    private static MyApplication mInstance;
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        registerToWX();
        YaoyaoHelper.getInstance().init(this);
        initPush();
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    /**
     * 注册友盟推送，拿到的deviceToken供登录、注册接口使用
     */
    private void initPush() {
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                MyLog.i("deviceToken", deviceToken);
                // Each successful registration saves the token under the key deviceToken through
                // SharePreferenceUtils; a failure only logs, so nothing is saved.
                SharePreferenceUtils.saveToGlobalSp(mContext, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                MyLog.e("deviceToken", "register failed: " + s + " " + s1);
            }
        });
    }

    /**
     * 添加Activity到栈中，同时去掉已经结束的
     */
    public void addActivity(Activity activity) {
        // Walks backwards so that removing by index does not shift entries that have not been
        // checked yet.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).isFinishing() || activityList.get(i).isDestroyed()) {
                activityList.remove(i);
            }
        }
        activityList.add(activity);
    }

    /**
     * 关闭主页面之上的所有页面，回到MainActivity
     */
    public void removeToTop() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            // Every MainActivity instance stays in the list; every other activity is finished and
            // removed, again iterating from the end.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                activityList.remove(i);
            }
        }
    }

    /**
     * 关闭所有页面，退出应用
     */
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // The list is cleared after the loop instead of inside it, because removing from an
        // ArrayList during a for-each throws ConcurrentModificationException.
        activityList.clear();
    }
}
