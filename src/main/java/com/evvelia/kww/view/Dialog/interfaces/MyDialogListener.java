/*
 * Callback pair that StyledDialog invokes for its two buttons.
 */
package com.evvelia.kww.view.Dialog.interfaces;

/**
 * 两个按钮的对话框回调：onFirst左边按钮，onSecond右边按钮
 */
public interface MyDialogListener {
    void onFirst();

    void onSecond();
}
