/*
 * Plays a looping frame animation on an ImageView. The shared container holds the frame array
 * resource id and frame rate last given to getInstance; createProgressDialogAnim reads the frames
 * from that resource at call time, and FramesSequenceAnimation steps through them on the main
 * thread by reposting itself until stopped.
 */
package com.evvelia.kww.utils.animutils;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：帧图片来自一个drawable数组资源，按给定帧率在ImageView上循环播放
 */
public class AnimationsContainer {
    private static AnimationsContainer mInstance;

    /** 帧图片数组资源id */
    private int resId;
    /** 每秒帧数 */
    private int fps;

    private AnimationsContainer() {
    }

    /**
     * Each call overwrites resId and fps on the one shared instance; animations already created
     * keep their own frames and delay.
     */
    public static synchronized AnimationsContainer getInstance(int resId, int fps) {
        if (mInstance == null) {
            mInstance = new AnimationsContainer();
        }
        mInstance.resId = resId;
        mInstance.fps = fps;
        return mInstance;
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getFrames(imageView), fps);
    }

    private int[] getFrames(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(resId);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return frames;
    }

    public class FramesSequenceAnimation {
        private final ImageView mImageView;
        private final int[] mFrames;
        private final int mDelayMillis;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mIndex = -1;
        private boolean mIsRunning;

        FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mImageView = imageView;
            mFrames = frames;
            // An fps below 1 counts as 1; e.g. 12 fps gives 1000/12 = 83 ms per frame.
            mDelayMillis = 1000 / Math.max(fps, 1);
        }

        private final Runnable mNextFrame = new Runnable() {
            @Override
            public void run() {
                if (!mIsRunning || mFrames.length == 0) {
                    return;
                }
                // Starting from -1 makes the first frame shown index 0, then it wraps, e.g. 0, 1,
                // 2, 0 for three frames.
                mIndex = (mIndex + 1) % mFrames.length;
                mImageView.setImageResource(mFrames[mIndex]);
                mHandler.postDelayed(this, mDelayMillis);
            }
        };

        public synchronized void start() {
            if (mIsRunning) {
                return;
            }
            // A second start while running is ignored, so only one chain of posts exists; stop
            // keeps mIndex, so a restart resumes after the last frame shown.
            mIsRunning = true;
            mHandler.post(mNextFrame);
        }

        public synchronized void stop() {
            mIsRunning = false;
            mHandler.removeCallbacks(mNextFrame);
        }
    }
}
