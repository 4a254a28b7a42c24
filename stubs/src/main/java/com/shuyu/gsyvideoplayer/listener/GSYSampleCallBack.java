// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player's callback, with
// a do-nothing default for each event that the app's subclass overrides. Each gets the URL and then the title
// and the player it concerns.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video is ready and has started playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The user tapped the player's own start button on a video that had not started. */
    public void onClickStartIcon(String url, Object... objects) {
    }

    /** Playing was asked for with no URL to play. */
    public void onClickStartError(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** The full-window player opened; objects[1] is that player. */
    public void onEnterFullscreen(String url, Object... objects) {
    }

    /** The full-window player closed; objects[1] is the player in the page again. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
