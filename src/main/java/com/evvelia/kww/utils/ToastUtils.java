/*
 * Shows short or long toasts from any thread, using the Context from MyApplication.getContext() so
 * no Activity is needed.
 */
package com.evvelia.kww.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evvelia.kww.other.MyApplication;

/**
 * 全局Toast，用Application的Context；在子线程调用时切到主线程显示
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so toasts requested from other threads are posted to the UI thread
     * and shown there.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, duration).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, duration).show();
                }
            });
        }
    }
}
