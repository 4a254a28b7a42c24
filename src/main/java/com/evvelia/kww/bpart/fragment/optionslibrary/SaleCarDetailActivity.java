/*
 * Shows a car's details in a WebView page that gets the car id from the launching intent as a
 * query parameter. The page's load progress drives a progress bar. The back key walks the page
 * history before closing the screen. A finished page whose URL contains "#ToBack" closes the
 * activity, which lets the web page itself return to the app.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

/**
 * @describe h5 选装库详情
 */

public class SaleCarDetailActivity extends BaseActivity{
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar;

    private String carId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_car_detail);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView(){
        // The "carId" intent extra is appended to the page address as the id parameter; if the
        // extra is absent, string concatenation appends the text "null".
        carId = getIntent().getStringExtra("carId");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar is hidden once the page reports 100 and
                // shown again with the current value while a load is under way.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String cacahe_path;
        cacahe_path = getFilesDir().getAbsolutePath() + "web_cacahe";
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDatabasePath(cacahe_path);
        webView.getSettings().setAppCachePath(cacahe_path);
        webView.getSettings().setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.loadUrl("http://www.cars.example/newixuncarProvider/html/saleCardetails.html?id="+carId);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("url", "onCreate: "+url );
                super.onPageFinished(view, url);
                // A URL containing the fragment "#ToBack" is the page's signal to leave, so the
                // activity finishes instead of staying on it.
                if(url.contains("#ToBack")){
                    SaleCarDetailActivity.this.finish();
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history; only when there is nothing to go
        // back to does it close the activity, and both back paths consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed first so the WebView is torn down empty.
        webView.removeAllViews();
        webView.destroy();
    }
}
