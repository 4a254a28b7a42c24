// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player view with its
// controls, built in code. The cover view set up for it shows until the video plays and again after a reset; a
// back button and the title sit on top, a start button in the middle (play, pause, play on), a full-screen
// button at the foot. startWindowFullscreen lays a second player of the same class over the whole activity,
// which carries on the play state and closes with its back or full-screen button, on back (GSYVideoManager
// .backFromWindowFull) or on turning to portrait; its lock button hides its controls. No video is decoded or
// drawn: see GSYVideoView.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends GSYVideoView {

    private static final int FULLSCREEN_ID = View.generateViewId();

    private final FrameLayout thumbContainer;
    private final LinearLayout topBar;
    private final ImageView backButton;
    private final TextView titleView;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView lockButton;
    private boolean needLockFull;
    private boolean locked;
    private LockClickListener lockClickListener;
    /** In a full-window player: the player in the page that it was opened from; null otherwise. */
    private GSYVideoPlayer inlinePlayer;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        topBar.addView(backButton, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = controlButton(context, dp);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = controlButton(context, dp);
        fullscreenButton.setText("全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockButton = controlButton(context, dp);
        lockButton.setText("锁定");
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onVideoResume(false);
                } else if (currentState == CURRENT_STATE_NORMAL) {
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onClickStartIcon(url, title, GSYVideoPlayer.this);
                    }
                    startPlayLogic();
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inlinePlayer != null) {
                    quitWindowFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inlinePlayer != null) {
                    quitWindowFullscreen();
                }
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setText(locked ? "解锁" : "锁定");
                int controls = locked ? GONE : VISIBLE;
                topBar.setVisibility(controls);
                startButton.setVisibility(controls);
                fullscreenButton.setVisibility(controls);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
        onStateChanged(currentState);
    }

    private static TextView controlButton(Context context, int dp) {
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setBackgroundColor(Color.argb(0x99, 0x33, 0x33, 0x33));
        button.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        return button;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getStartButton() {
        return startButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** The view shown as the video's cover (the player takes it out of any other parent). */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    /** The video to play and its title; the player goes back to its cover. */
    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        onVideoReset();
    }

    @Override
    void onStateChanged(int state) {
        thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING ? VISIBLE : GONE);
        startButton.setText(state == CURRENT_STATE_PLAYING ? "暂停" : state == CURRENT_STATE_PREPAREING ? "加载中" : "播放");
    }

    /** The full-window player open over this player's activity, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return findFullWindowPlayer(getContext());
    }

    public static GSYVideoPlayer findFullWindowPlayer(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        View full = activity.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Opens a player of this class over the whole activity, playing on from this one's state.
     *
     * @param actionBar whether to hide the activity's action bar meanwhile
     * @param statusBar whether to hide the status bar meanwhile
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        GSYVideoPlayer existing = findFullWindowPlayer(activity);
        if (activity == null || existing != null) {
            return existing;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context) constructor", e);
        }
        full.setId(FULLSCREEN_ID);
        full.inlinePlayer = this;
        full.url = url;
        full.title = title;
        full.titleView.setText(title);
        full.videoAllCallBack = videoAllCallBack;
        full.lockClickListener = lockClickListener;
        full.needLockFull = needLockFull;
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        full.fullscreenButton.setText("退出全屏");
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handOver(this, full);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    /** In a full-window player: closes it, and the player in the page plays on from its state. */
    public void quitWindowFullscreen() {
        GSYVideoPlayer inline = inlinePlayer;
        if (inline == null) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null && hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof AppCompatActivity && hidActionBar) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        inlinePlayer = null;
        handOver(this, inline);
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, inline);
        }
    }

    /** The receiving player takes on the giving one's state; a video still preparing gets ready in the receiver. */
    private static void handOver(GSYVideoPlayer from, GSYVideoPlayer to) {
        from.removeCallbacks(from.prepared);
        to.setStateAndUi(from.currentState);
        if (from.currentState == CURRENT_STATE_PREPAREING) {
            to.post(to.prepared);
        }
    }

    /** Turning to landscape opens the full-window player, turning back to portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            GSYVideoPlayer full = findFullWindowPlayer(activity);
            if (full != null) {
                full.quitWindowFullscreen();
            }
        }
    }
}
