/*
 * Confirmation dialog built on AlertDialog: setText fills in the title, message and both button
 * labels and routes the clicks to the subclass's sureClick and cancelClick, and showDialog
 * displays it.
 */
package com.evvelia.kww.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用确认对话框：标题、内容和"确定""取消"两个按钮，不能点外部或返回键关闭。
 * 子类实现sureClick/cancelClick，点击任一按钮后对话框关闭。
 */
public abstract class AbstractCommonDialog extends AlertDialog {

    public AbstractCommonDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String title, String content, String sureText, String cancelText) {
        setTitle(title);
        setMessage(content);
        // The dismissal after a click comes from AlertDialog's own button handling, not from this
        // class, so subclasses need not call dismiss.
        setButton(BUTTON_POSITIVE, sureText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sureClick();
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelClick();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public abstract void sureClick();

    public abstract void cancelClick();
}
