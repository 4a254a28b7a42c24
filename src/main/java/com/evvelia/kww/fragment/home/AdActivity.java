/*
 * Shows the page from the ad_url extra in a WebView titled by the title extra, with a share button
 * only when a shareUrl is given. Links open inside the same WebView, and back walks the WebView
 * history before leaving the screen. When type is 1, leaving also starts MainActivity. Sharing
 * builds a web card from shareUrl, title, description and an app image, then opens a share board
 * with the two WeChat targets. Results are routed through onActivityResult to the share SDK.
 */
package com.evvelia.kww.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.other.MainActivity;

/**
 * 广告网页：启动页、弹窗、登录页和资讯里的广告点开后显示 ad_url，可分享 shareUrl
 */
public class AdActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private String shareUrl;
    private String title;
    private String description;
    /**
     * 1 表示从启动页广告进入，启动页已关闭，返回时进入首页
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        String adUrl = getIntent().getStringExtra("ad_url");
        shareUrl = getIntent().getStringExtra("shareUrl");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        type = getIntent().getIntExtra("type", 0);

        ((TextView) findViewById(R.id.main_title)).setText(title);
        ImageView ivShare = findViewById(R.id.iv_share);
        // Hiding the button when shareUrl is null or empty means the share branch of onClick only
        // runs with a URL.
        ivShare.setVisibility(TextUtils.isEmpty(shareUrl) ? View.GONE : View.VISIBLE);
        ivShare.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);

        webView = findViewById(R.id.webView);
        // JavaScript is enabled so that scripted ad pages run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                return true;
            }
        });
        // Without ad_url nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(adUrl)) {
            webView.loadUrl(adUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Declared final so the board listener below can share the same card.
                final UMWeb web = new UMWeb(shareUrl);
                web.setTitle(title);
                web.setThumb(new UMImage(this, R.mipmap.share_app));
                web.setDescription(description);
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                new ShareAction(AdActivity.this).setPlatform(share_media).withMedia(web).share();
                            }
                        }).open();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Launch from the splash ad has no screen beneath it, so the home screen is started before
        // finishing.
        if (type == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK so it can complete a share started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy releases the activity.
        webView.destroy();
        super.onDestroy();
    }
}
