// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player's play states.
// A plain stand-in for a video renderer: it decodes and draws no video, but goes through the states a player
// does (preparing, then playing with onPrepared; paused; back to normal on reset or release) and tells the
// app's callback. With no media decoded it knows no length, so it never reports an end.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    int currentState = CURRENT_STATE_NORMAL;
    String url;
    String title;
    GSYSampleCallBack videoAllCallBack;

    final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PREPAREING) {
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title, GSYVideoView.this);
                }
            }
        }
    };

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return currentState;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Plays the URL set up from the start: preparing now, playing (and onPrepared) once the main thread runs on. */
    public void startPlayLogic() {
        removeCallbacks(prepared);
        if (TextUtils.isEmpty(url)) {
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStartError(url, title, this);
            }
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        post(prepared);
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Plays on from where it was paused (seek: whether to seek there; without decoding there is nothing to seek). */
    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Back to the state before playing: the cover shows again. */
    public void onVideoReset() {
        removeCallbacks(prepared);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        removeCallbacks(prepared);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    void setStateAndUi(int state) {
        currentState = state;
        onStateChanged(state);
    }

    /** Lets the player's controls follow the state. */
    abstract void onStateChanged(int state);
}
