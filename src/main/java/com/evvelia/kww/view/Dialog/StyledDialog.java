/*
 * Builds and shows two-button alert dialogs without passing a Context. init stores a Context and
 * registers activity lifecycle callbacks at most once; they keep the static mContext pointing at
 * the most recently resumed Activity and clear it when that Activity is destroyed. buildIosAlert
 * captures the title, message and listener, setBtnText may replace the default labels, and show
 * builds an AlertDialog on the current mContext.
 */
package com.evvelia.kww.view.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.evvelia.kww.view.Dialog.interfaces.MyDialogListener;

/**
 * iOS风格的两按钮提示框。先在主页面调用init保存用于弹框的Context（之后随当前显示的页面更新），之后在任意处
 * buildIosAlert(...).setBtnText(左, 右).show()。
 */
public class StyledDialog {
    /**
     * Shared by all dialogs; show needs it non-null, so init must run first and a stored Activity
     * must not have been destroyed.
     */
    private static Context mContext;
    /**
     * Stops a repeated init from registering the lifecycle callbacks again.
     */
    private static boolean sCallbacksRegistered;

    private final String mTitle;
    private final String mMsg;
    private final MyDialogListener mListener;
    /**
     * Defaults are the cancel and confirm labels; the first text goes on the negative button, the
     * second on the positive one.
     */
    private String mFirstText = "取消";
    private String mSecondText = "确定";

    private StyledDialog(String title, String msg, MyDialogListener listener) {
        mTitle = title;
        mMsg = msg;
        mListener = listener;
    }

    public static void init(Context context) {
        mContext = context;
        Context app = context.getApplicationContext();
        // The Application is reached through getApplicationContext, so init accepts an Activity or
        // the Application itself.
        if (!sCallbacksRegistered && app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    mContext = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Cleared only when the destroyed Activity is the stored one; destroying any
                    // other Activity leaves mContext unchanged.
                    if (mContext == activity) {
                        mContext = null;
                    }
                }
            });
            sCallbacksRegistered = true;
        }
    }

    public static StyledDialog buildIosAlert(String title, String msg, MyDialogListener listener) {
        return new StyledDialog(title, msg, listener);
    }

    public StyledDialog setBtnText(String firstText, String secondText) {
        mFirstText = firstText;
        mSecondText = secondText;
        return this;
    }

    public Dialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(mMsg)
                .setNegativeButton(mFirstText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called for either button and must be non-null by then;
                        // AlertDialog dismisses the dialog afterwards.
                        mListener.onFirst();
                    }
                })
                .setPositiveButton(mSecondText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onSecond();
                    }
                });
        // A null or empty title gives a message-only dialog.
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        return builder.show();
    }
}
