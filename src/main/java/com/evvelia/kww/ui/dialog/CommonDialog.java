/*
 * AlertDialog built in its constructor with a title, a message and one positive button whose
 * handler calls an optional no-argument listener.
 */
package com.evvelia.kww.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 只有一个确认按钮的提示框，点击确认后关闭并回调
 */
public class CommonDialog extends AlertDialog {
    private OnClickListener mConfirmListener;

    public CommonDialog(Context context, String title, String message, String confirmText) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The field is read at click time, so a listener set after construction still
                // applies; without one, the click only closes the dialog.
                if (mConfirmListener != null) {
                    mConfirmListener.onClick();
                }
            }
        });
    }

    public void setConfirmListener(OnClickListener listener) {
        mConfirmListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
