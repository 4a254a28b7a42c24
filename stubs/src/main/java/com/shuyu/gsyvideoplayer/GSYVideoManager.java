// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the players' shared manager.
// It closes a full-window player on back, and says which decoding engine is in use (none: the stand-in player
// decodes no video).
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The decoding engine in use: null, as this stand-in plays no media. */
    public Object getPlayer() {
        return null;
    }

    /** Closes the full-window player open over this activity, if any; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer full = GSYVideoPlayer.findFullWindowPlayer(context);
        if (full == null) {
            return false;
        }
        full.quitWindowFullscreen();
        return true;
    }
}
