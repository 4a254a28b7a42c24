/*
 * Shows the user service agreement and privacy policy page in a WebView under a fixed title, and
 * closes when the back control is tapped. onCreate must inflate the layout and bind the views
 * before initView uses webView.
 */
package com.evvelia.kww.fragment.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

public class ExerciseActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_exercise_activity);
        // The bound fields stay null until this call, so it must come before the title is set and
        // before initView runs.
        ButterKnife.bind(this);
        mainTitle.setText("用户服务协议及隐私政策");
        initView();
    }

    private void initView() {
        // JavaScript is turned on before the page loads so that the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //在当前的webview中跳转到新的url
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl("http://www.agreement-host.example/newixuncarProvider/html/agreement.html");
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
