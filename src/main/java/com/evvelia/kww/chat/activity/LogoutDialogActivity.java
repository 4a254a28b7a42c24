/*
 * Presents a modal logout prompt that the back key and stray touches cannot dismiss. Only cancel,
 * which just closes it, or ok, which starts the one-key login flow and then closes it, leave the
 * screen.
 */
package com.evvelia.kww.chat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evvelia.kww.R;
import com.evvelia.kww.utils.OneKeyLoginUtils;

/**
 * 登出Dialog
 *
 */
public class LogoutDialogActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_logout_dialog);
    }

    /**
     * Takes a View so it matches the signature Android requires for click handlers named in a
     * layout.
     */
    public void cancel(View view){
        finish();
    }

    public void ok(View view){
        OneKeyLoginUtils.oneKeyLogin(this, true, 0);
        finish();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed here and never reaches the activity's default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //do nothing
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returning true without calling super skips the default handling that can finish a
     * dialog-styled activity on an outside touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
