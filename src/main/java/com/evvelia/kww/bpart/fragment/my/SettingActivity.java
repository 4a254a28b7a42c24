/*
 * Settings screen for the sales side, with an auto-reply entry and an unbind action. onCreate
 * reads the login token, attaches this view to a SettingPresenter and sets this activity as the
 * click listener for the back, auto-reply and unbind views. Unbinding shows a loading page and
 * passes the token to the presenter. The presenter answers through unBindServiceSuccess or fail,
 * and both remove the loading page. A reply with code 0 resets userStatus to 0, blanks shopId and
 * opens MainActivity.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.fragment.my.setting.SettingContract;
import com.evvelia.kww.bpart.fragment.my.setting.SettingPresenter;
import com.evvelia.kww.bpart.fragment.my.setting.SettingRepository;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

/**
 * 销售端设置：自动回复内容、解除销售绑定
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingContract.ISettingView {

    private SettingPresenter mPresenter;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_setting);
        // The token is read once here, with an empty string as the fallback when none is stored.
        // That value is sent unchanged when unbinding.
        token = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        mPresenter = new SettingPresenter(SettingRepository.getInstance(this));
        // The view is attached before the click listeners are set, so a click cannot reach the
        // presenter before it has this view.
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        ((TextView) findViewById(R.id.main_title)).setText("设置");
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_auto_reply).setOnClickListener(this);
        findViewById(R.id.tv_unbind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps rejected by CommonUtils.isClickable() are dropped before any branch runs.
        if (!CommonUtils.isClickable()) return;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_auto_reply:  //自动回复
                startActivity(new Intent(this, ChangeAutoReplyContentActivity.class));
                break;
            case R.id.tv_unbind:  //解除绑定
                showLoadingPage(1);
                mPresenter.unBindServicePresenter(token);
                break;
        }
    }

    @Override
    public void unBindServiceSuccess(AuthStateBean bean) {
        removeLoadingPage();
        // The server message is shown whatever the code; only code 0 is treated as a completed
        // unbind.
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 0) {
            // 解除绑定后回到买家端
            PreferencesUtils.putInt(this, "userStatus", 0);
            // The stored shopId is blanked alongside userStatus. ChatActivity reads userStatus to
            // decide whether to add its car and user menu items.
            SharePreferenceUtils.saveToGlobalSp(this, "shopId", "");
            startActivity(new Intent(this, MainActivity.class));
            // Finishing after starting MainActivity removes this screen from the back stack.
            finish();
        }
    }

    @Override
    public void fail(String errorInfo) {
        removeLoadingPage();
        ToastUtils.show(errorInfo);
    }

    @Override
    public void setPresenter(SettingContract.ISettingPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context so that holders of it do not keep this activity alive.
        return getApplicationContext();
    }
}
