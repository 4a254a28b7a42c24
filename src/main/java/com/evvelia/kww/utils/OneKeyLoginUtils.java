/*
 * Runs the operator pre-check and, from its callback, opens LoginActivity with the isClose flag;
 * the result code and message are only logged.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mobile.auth.precheck.PreCheckCallback;
import com.mobile.auth.precheck.PreCheckManager;
import com.evvelia.kww.fragment.login.LoginActivity;

/**
 * 一键登录入口：先向运营商网关做本机号码预校验（需要移动数据网络），然后进入账号登录页。
 * 预校验通过后本应由运营商授权页取号登录，该授权页不在本工程中，所以结果如何都进入登录页。
 */
public class OneKeyLoginUtils {

    /**
     * @param isClose 登录成功后是否打开首页（LoginActivity的isClose）
     * @param type    交给运营商预校验的type
     */
    public static void oneKeyLogin(final Context context, final boolean isClose, int type) {
        // 本应用没有在运营商注册，没有预校验用的key
        PreCheckManager.getInstance().requestPreCheck(context, type, "", new PreCheckCallback() {
            @Override
            public void onResult(int code, String msg) {
                MyLog.i("oneKeyLogin", "precheck code=" + code + " msg=" + msg);
                // The code is never branched on, so success and failure lead to the same screen.
                startLogin(context, isClose);
            }
        });
    }

    private static void startLogin(Context context, boolean isClose) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isClose", isClose);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // otherwise startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
