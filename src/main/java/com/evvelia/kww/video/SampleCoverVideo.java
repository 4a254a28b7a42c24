package com.evvelia.kww.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Video view with a cover image, used by the video detail, car detail and shop screens. The cover is the
 * ImageView each screen passes to GSYVideoOptionBuilder.setThumbImageView; it shows until playback starts.
 * The (Context) constructor is also what the full-window copy of the player is built with.
 */
public class SampleCoverVideo extends GSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
