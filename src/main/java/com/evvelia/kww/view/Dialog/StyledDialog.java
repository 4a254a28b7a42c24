package com.evvelia.kww.view.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.evvelia.kww.view.Dialog.interfaces.MyDialogListener;

/**
 * iOS风格的两按钮提示框。先在主页面调用init保存用于弹框的Context，之后在任意处
 * buildIosAlert(...).setBtnText(左, 右).show()。
 */
public class StyledDialog {
    private static Context mContext;

    private final String mTitle;
    private final String mMsg;
    private final MyDialogListener mListener;
    private String mFirstText = "取消";
    private String mSecondText = "确定";

    private StyledDialog(String title, String msg, MyDialogListener listener) {
        mTitle = title;
        mMsg = msg;
        mListener = listener;
    }

    public static void init(Context context) {
        mContext = context;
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
                        mListener.onFirst();
                    }
                })
                .setPositiveButton(mSecondText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onSecond();
                    }
                });
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        return builder.show();
    }
}
