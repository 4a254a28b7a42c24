/*
 * Shows a splash advertisement whose picture, links, text and jump settings come from global
 * shared preferences, then opens MainActivity after a three-second countdown. The launching
 * intent's extras are copied to MainActivity. A timer ticks once a second on a background thread
 * and posts each tick to the UI thread, which updates the skip label and navigates when the count
 * reaches zero. The skip label navigates immediately. Tapping the picture can open AdActivity or
 * pass parsed parameters to MainActivity. onPause and onResume toggle a flag that holds back the
 * automatic navigation while the screen is not in front, and onDestroy cancels the timer.
 */
package com.evvelia.kww.fragment.login.welcomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页广告
 *
 */
public class StartPageAdActivity extends Activity {
    private TextView skipTv;
    private Runnable runnable;
    private ImageView adImageView;
    /**
     * Seconds left in the countdown; the UI-thread tick decrements it and it keeps falling below
     * zero while navigation is held back.
     */
    private int recLen = 3;
    private Handler handler;
    /**
     * Timer runs the task on its own background thread, which is why each tick is posted with
     * runOnUiThread.
     */
    Timer timer = new Timer();
    /**
     * True between onPause and onResume; while set, a tick that reaches zero does not navigate.
     */
    private boolean isExit = false;
    /**
     * Stays null unless a non-empty parameter string was stored; the image click checks for null
     * before using it.
     */
    private ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean paramsBean = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page_ad_layout);
        adImageView = (ImageView) findViewById(R.id.activity_start_page_ad_layout_iv);
        skipTv = (TextView) findViewById(R.id.activity_start_page_ad_layout_skip);
        final String adId = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_ad_id", "");
        final String adUrl = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_ad_url", "");
        String picUrl = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_pic_url", "");
        final String shareUrl = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_share_url", "");
        final String title = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_title", "");
        final String des = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_des", "");
        String paramsStr = SharePreferenceUtils.getFromGlobalSp(StartPageAdActivity.this,"start_page_params_str", "");
        final int isJump = SharePreferenceUtils.getintFromGlobaSP(StartPageAdActivity.this,"start_page_isjump");
        final int jumpType = SharePreferenceUtils.getintFromGlobaSP(StartPageAdActivity.this,"start_page_jump_type");

        // With no stored picture URL, no image is loaded and the view keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(getApplicationContext()).load(picUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.car)).into(adImageView);
        }
        // First tick after one second, then every second: labels read 2, 1, 0 and navigation
        // happens on the third tick.
        timer.schedule(task, 1000, 1000);
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartPageAdActivity.this, MainActivity.class);
                // Copies the launching intent's extras so MainActivity receives whatever this
                // activity was started with.
                intent.putExtras(getIntent());
                startActivity(intent);
                finish();
            }
        });
        if(!TextUtils.isEmpty(paramsStr)){
            Gson gson = new Gson();
            paramsBean = gson.fromJson(paramsStr, ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean.class);
        }
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jumpType 1 opens the ad page, and 2 to 5 hand the parameters to MainActivity.
                // Any other type, or 2 to 5 without stored parameters, does nothing on click.
                if (isJump == 0) {
                    if (jumpType == 1) {
                        // Records the click through Utils.setAdClickData, passing the stored ad
                        // id, before leaving for the ad page.
                        Utils.setAdClickData(adId + "", "ad_detail", adId + "", 1, StartPageAdActivity.this);
                        startActivity(new Intent(StartPageAdActivity.this, AdActivity.class)
                                .putExtra("adId", adId)
                                .putExtra("adType", "dialog_ad")
                                .putExtra("ad_url", adUrl)
                                .putExtra("shareUrl", shareUrl)
                                .putExtra("title", title)
                                .putExtra("description", des)
                                .putExtra("type", 1));
                        finish();
                    } else if ((jumpType == 2 || jumpType == 3 || jumpType == 4 || jumpType == 5) && paramsBean != null) {
                        // Stamps the stored ad id onto the parsed bean before it is sent as an
                        // extra; putExtra with an object requires it to be Serializable or
                        // Parcelable.
                        paramsBean.setAdId(adId);
                        Intent intent = new Intent(StartPageAdActivity.this,MainActivity.class);
                        intent.putExtra("enterType",1);
                        intent.putExtra("jumpType",jumpType);
                        intent.putExtra("paramsBean",paramsBean);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    // Trace: recLen 3 becomes 2 on the first tick, then 1, then 0, when the label
                    // shows "0 跳过" and the check below navigates.
                    recLen--;
                    if (recLen >= 0) {
                        skipTv.setText(recLen + " 跳过");

                    }
                    // If the screen was paused when the count reached zero, recLen keeps dropping
                    // without updating the label, and the first tick after onResume navigates.
                    if (recLen < 1) {
                        if (!isExit) {
                            Intent intent = new Intent(StartPageAdActivity.this, MainActivity.class);
                            intent.putExtras(getIntent());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-allows automatic navigation once the screen is back in front.
        isExit = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isExit = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks after the activity is destroyed, including after the skip or image
        // click calls finish.
        if (timer != null) {
            timer.cancel();
        }
    }
}
