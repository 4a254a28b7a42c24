/*
 * Full-screen status overlay that switches between a frame-animated loading state and an error
 * state with a message, a wifi icon and a reload button. Child views are looked up once inflation
 * finishes, and the loading state starts right away, so the animation exists before onError or
 * detachment stop it. The reload button forwards clicks to whichever callback the latest onError
 * call stored.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.utils.animutils.AnimationsContainer;

/**
 * 各种载入提示界面(加载中,数据有误,网络错误)
 */

public class LoadingPage extends ConstraintLayout {
    /*只显示加载栏*/
    public final static int TYPE_ONLY_SHOW_LOGING = 1;
    /**
     * Mode that shows the loading image on a white background while keeping the button and message
     * hidden.
     */
    public final static int TYPE_SHOW_BUTTON_AND_TEXT = 2;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private Button mButton;
    private OnReloadCallBack mOnReloadCallBack;
    private ImageView mWifiView, loadingIv;
    private AnimationsContainer.FramesSequenceAnimation animation;

    private RelativeLayout pageLayout;


    public LoadingPage(Context context) {
        super(context);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mProgressBar = (ProgressBar) findViewById(R.id.loading_pb_loading_view);
        mButton = (Button) findViewById(R.id.loading_btn_reload);
        mTextView = (TextView) findViewById(R.id.loading_tv_msg);
        mWifiView = (ImageView) findViewById(R.id.loading_wifi_logo);
        loadingIv = (ImageView) findViewById(R.id.loading_pb_loading_iv);
        pageLayout = (RelativeLayout) findViewById(R.id.layout_loading_page_layout);

        pageLayout.setAlpha(0.8f);

        // The callback is read at click time, so one stored later by onError takes effect without
        // re-registering; with none stored a click does nothing.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnReloadCallBack != null) mOnReloadCallBack.reload();
            }
        });

        // Starting here creates the animation object before any onError or onDetachedFromWindow
        // call uses it.
        startLoading();

    }

    /*加载页面，默认只显示加载动画*/
    public void startLoading() {
        startLoading(TYPE_ONLY_SHOW_LOGING);
    }

    /*显示加载页面*/
    public void startLoading(int type) {
        if (type == TYPE_ONLY_SHOW_LOGING) {
            mButton.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            mWifiView.setVisibility(View.GONE);
            // The frame animation is built once and reused by later calls.
            if (animation == null) {
                animation = AnimationsContainer.getInstance(R.array.dialog_loading_anim, 58).createProgressDialogAnim(loadingIv);
            }
            loadingIv.setVisibility(View.VISIBLE);
            animation.start();
            setBackgroundColor(Color.TRANSPARENT);
        }

        // This mode shows the loading image but does not start the frame animation; a type
        // matching neither constant changes nothing.
        if (type == TYPE_SHOW_BUTTON_AND_TEXT) {
            mButton.setVisibility(View.GONE);
            mWifiView.setVisibility(View.GONE);
            loadingIv.setVisibility(View.VISIBLE);
            mTextView.setVisibility(View.GONE);
            mTextView.setText(R.string.text_loading_loading);
            setBackgroundColor(Color.WHITE);
        }


    }


    /*显示错误页面*/
    public void onError() {
        onError("网络不给力，请重新试试哦");
    }

    /*显示错误页面*/
    public void onError(String msg) {
        // Passing null clears any earlier callback, so the reload button then does nothing.
        onError(null, msg);
    }

    /*显示错误页面*/
    public void onError(OnReloadCallBack onReloadCallBack, String msg) {

        mTextView.setText(msg);

        mTextView.setVisibility(View.VISIBLE);
        mButton.setVisibility(View.VISIBLE);
        mWifiView.setVisibility(View.VISIBLE);

        // Stops the frames before hiding the image; the button, text and icon stay visible until
        // startLoading hides them again.
        animation.stop();
        loadingIv.clearAnimation();
        loadingIv.setVisibility(View.GONE);

        this.mOnReloadCallBack = onReloadCallBack;
    }


    /*重新加载回调*/
    public interface OnReloadCallBack {
        /*重试*/
        void reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame sequence so it does not keep running after the view leaves the window.
        animation.stop();
        loadingIv.clearAnimation();
    }
}
