// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: hears the playing position.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
