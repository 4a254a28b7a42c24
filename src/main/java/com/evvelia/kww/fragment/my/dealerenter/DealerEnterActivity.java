/*
 * Shows a web page inside the app, but only after a remote service supplies the page address.
 * onCreate reads the stored login token and calls getWebUrl. On a reply with code 0 and a
 * non-empty address, getWebUrl appends status and login query parameters and calls initViews.
 * initViews configures the WebView and a progress bar, then loads the page. The page's script can
 * close the activity through finishPage, the back key walks the web history first, and onDestroy
 * cancels a request that is still running.
 */
package com.evvelia.kww.fragment.my.dealerenter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.FindGeneralize;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.SharePreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DealerEnterActivity extends BaseActivity {
    //官网地址
    private String mUrl = "http://192.168.0.112:8080/?status=1&loginid=";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Read once in onCreate, empty when nothing is stored, and appended unencoded to the page
     * query.
     */
    private String loginToken;
    /**
     * Captured in onSubscribe so onDestroy can cancel the request, which stops a late reply from
     * calling initViews on a destroyed activity.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_enter_web_layout);
        ButterKnife.bind(this);
        // Must be read before getWebUrl, because onNext concatenates it into the address.
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        getWebUrl();
    }

    /**
     * Builds a new Retrofit client on every call; the request runs on the io scheduler and results
     * come back on the main thread, which lets onNext touch the WebView.
     */
    private void getWebUrl() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://sso.autoportal.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .addConverterFactory(GsonConverterFactory.create())   //Gson解析
                .build();

        WARetrofitService api = retrofit.create(WARetrofitService.class);

        Observable<FindGeneralize> observable = api.findShopEnterUrl();

        //采用RxJava异步请求数据
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindGeneralize>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(FindGeneralize data) {
                        if (data.getCode() == 0 && !TextUtils.isEmpty(data.getData())) {
                            mUrl = data.getData() + "?status=1&loginid=" + loginToken;
                            initViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                        Toast.makeText(DealerEnterActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                    }
                });
    }

    @SuppressLint("JavascriptInterface")
    private void initViews() {
        WebSettings settings = webView.getSettings();
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //使用默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启dom存储
        webView.getSettings().setDomStorageEnabled(true);
        //设置支持数据库存储
        webView.getSettings().setDatabaseEnabled(true);
        //设置路径
        String cacheDir = this.getFilesDir().getAbsolutePath() + "web_cacahe";
        //设置浏览器页面展示
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置数据库路径
        webView.getSettings().setDatabasePath(cacheDir);
        //设置应用缓存路径
        webView.getSettings().setAppCachePath(cacheDir);
        //启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //添加协议接口，供H5调用
        webView.addJavascriptInterface(this, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, a secure page may not pull in plain-http resources; older
            // versions keep the platform default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // settings is the same object getSettings() returns, so this applies to the same WebView
        // as the lines above.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar, and any lower value shows it again, so each new
                // navigation makes the bar visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        if (mUrl != null && !mUrl.contains("http://") && !mUrl.contains("https://")) {
            webView.loadUrl("http://" + mUrl);
        } else {
            webView.loadUrl(mUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the page has history, the back key goes back one page and consumes the event;
        // otherwise the activity's default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before the subscription started.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reached from page script through the object registered as "android" in initViews; the
     * annotation is what exposes this method to that script.
     */
    @JavascriptInterface
    public void finishPage() {
        this.finish();
    }

}
