/*
 * Registers a user with a phone number, SMS code and password, then logs in automatically. Three
 * text watchers apply one length rule to enable the register button, and onClick sends code and
 * register requests to RegisterPresenter. Results return through sendMsgSuccess, registerSuccess
 * or registerFail. A successful register calls aotuLogin with the returned mobile and token. A
 * successful login stores the user data in shared preferences, binds a push alias, starts a
 * chat-service login and closes the screen. A 60-second countdown on the code button starts after
 * a code is sent and is cancelled in onDestroy.
 */
package com.evvelia.kww.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.RegisterEntity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

/**
 * 注册页面：手机号、验证码、密码注册，成功后自动登录。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterContract.IRegisterView {

    @BindView(R.id.register_et_phone)
    EditText registerEtPhone;
    @BindView(R.id.register_et_code)
    EditText registerEtCode;
    @BindView(R.id.register_et_passworde)
    EditText registerEtPassworde;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.register_get_code)
    TextView registerGetCode;
    @BindView(R.id.toolbar_register_flash)
    ImageView toolbarRegisterFlash;
    @BindView(R.id.register_toolbar)
    Toolbar registerToolbar;
    private RegisterPresenter registerPresenter;
    /**
     * These three values are captured when register is clicked, and registerSuccess checks them
     * again when the response arrives.
     */
    private String registerPhone;
    private String registerCode;
    private String registerPassworde;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set by the get-code click and read later in sendMsgSuccess to decide whether to start the
     * countdown.
     */
    private String mPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_register);
        registerPresenter = new RegisterPresenter(RegisterRepository.getInstance(this));
        // The view is attached before any request can be issued, because results are delivered
        // back through this activity.
        registerPresenter.attachView(this);
        setPresenter(registerPresenter);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The button stays disabled until one of the text watchers finds every field valid.
        register.setEnabled(false);
        // Runs 60000 ms in total and ticks every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        registerEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only when the phone has exactly 11 characters, the code exactly 6 and
                // the password 6 to 20. For example, an 11-character phone with a 5-character code
                // stays disabled at 0.4 alpha. The raw text is measured here, while the click
                // handler trims it.
                if (registerEtPhone.getText().length() != 11
                        || registerEtCode.getText().length() != 6
                        || registerEtPassworde.getText().length() < 6
                        || registerEtPassworde.getText().length() > 20) {
                    register.setEnabled(false);
                    register.setAlpha((float) 0.4);
                } else {
                    register.setEnabled(true);
                    register.setAlpha(1);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher; all three watchers must be kept in step or the
                // button state would depend on which field changed last.
                if (registerEtPhone.getText().length() != 11
                        || registerEtCode.getText().length() != 6
                        || registerEtPassworde.getText().length() < 6
                        || registerEtPassworde.getText().length() > 20) {
                    register.setEnabled(false);
                    register.setAlpha((float) 0.4);
                } else {
                    register.setEnabled(true);
                    register.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerEtPassworde.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again, so that edits to the password also re-evaluate the button.
                if (registerEtPhone.getText().length() != 11
                        || registerEtCode.getText().length() != 6
                        || registerEtPassworde.getText().length() < 6
                        || registerEtPassworde.getText().length() > 20) {
                    register.setEnabled(false);
                    register.setAlpha((float) 0.4);
                } else {
                    register.setEnabled(true);
                    register.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听事件
        toolbarRegisterFlash.setOnClickListener(this);
        register.setOnClickListener(this);
        registerGetCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks that CommonUtils.isClickable rejects are ignored entirely, including back.
        if (!CommonUtils.isClickable()) return;
        switch (view.getId()) {
            case R.id.register_get_code://获取验证码
                mPhone = registerEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // Accepts only 11 characters starting with "1"; for example, "21234567890" shows
                // the invalid-number toast and sends nothing.
                if (mPhone.startsWith("1") && mPhone.length() == 11) {
                    registerPresenter.registerGetCodeP(mPhone);
                    showLoadingPage(1);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
            //返回
            case R.id.toolbar_register_flash:
                finish();
                break;
            //注册
            case R.id.register:
                registerPhone = registerEtPhone.getText().toString().trim();
                registerCode = registerEtCode.getText().toString().trim();
                registerPassworde = registerEtPassworde.getText().toString().trim();
                showLoadingPage(1);
                // The device token defaults to "" when none is stored. The button is disabled
                // until registerSuccess or registerFail enables it again, so a second tap cannot
                // submit twice.
                registerPresenter.registerp(registerPhone, registerPassworde, registerCode, SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", ""));
                register.setEnabled(false);
                break;
        }
    }

    @Override
    public void sendMsgSuccess(SendMsg sendMsg) {
        // A code of 0 is treated as sent. The countdown and toast then need mPhone to match "1"
        // followed by ten digits, which is stricter than the click check because it also requires
        // every character to be a digit.
        if (sendMsg.getCode() == 0) {
            removeLoadingPage();
            if (mPhone.matches("[1][0-9]{10}")) {
                myCountDownTimer.start();
                Toast.makeText(RegisterActivity.this, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            removeLoadingPage();
            Toast.makeText(RegisterActivity.this, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {
        register.setEnabled(true);
        removeLoadingPage();
        if (registerEntity.getCode() == 0) {
            // Auto-login needs the saved inputs to pass stricter patterns: a password of 6 to 20
            // letters or digits only and a six-digit code. For example, the password "abc_123"
            // fails, so only the server message is shown even though the code is 0.
            if (registerPhone.matches("[1][0-9]{10}") && registerPassworde.matches("[\\da-zA-Z]{6,20}") && registerCode.matches("[0-9]{6}")) {
                // The login uses the mobile and token from the response but the password the user
                // typed.
                registerPresenter.aotuLogin(registerEntity.getData().getMobile(), registerPassworde, registerEntity.getData().getToken(), SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", ""));
            } else {
                Toast.makeText(RegisterActivity.this, registerEntity.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(RegisterActivity.this, registerEntity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registerFail(String s) {
        removeLoadingPage();
        register.setEnabled(true);
        // Connectivity is checked when the failure arrives, so an offline device gets a fixed
        // message instead of the server text.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        } else {
            Toast.makeText(RegisterActivity.this, s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void aotuLoginSuccess(LoginEntity loginEntity) {
        // A non-zero code does nothing: no toast, and the screen stays open.
        if (loginEntity.getCode() == 0) {
            final LoginEntity.DataBean data = loginEntity.getData();
            String username = data.getUsername();
            String token = data.getToken();
            long id = data.getId();
            String userImg = data.getUserImg();
            String loginName;
            // A userStatus of 0 logs into chat with the numeric user id; any other status uses
            // getEasemobId.
            if (data.getUserStatus() == 0) {
                loginName = String.valueOf(data.getId());
            } else {
                loginName = data.getEasemobId();
            }
            //绑定消息推送 （用userid作为别名绑定，推送）
            PushAgent mPushAgent = PushAgent.getInstance(this);
            // The push alias is the user id with type "SALE"; the callback ignores the result.
            mPushAgent.setAlias(String.valueOf(data.getId()), "SALE", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {

                }
            });
            // userStatus goes through PreferencesUtils, while the other fields below go to the
            // global store.
            PreferencesUtils.putInt(this, "userStatus", data.getUserStatus());

            SharePreferenceUtils.saveToGlobalSp(this, "phone", data.getMobile());//手机号，便于登录用的
            SharePreferenceUtils.saveToGlobalSp(this, "loginToken", token);
            SharePreferenceUtils.saveToGlobalSp(this, "userid", id + "");
            SharePreferenceUtils.saveToGlobalSp(this, "userName", username);
            SharePreferenceUtils.saveToGlobalSp(this, "userImg", userImg);
            SharePreferenceUtils.saveToGlobalSp(this, "saleId", data.getSaleId());
            SharePreferenceUtils.saveToGlobalSp(this, "saleName", data.getName());
            SharePreferenceUtils.saveToGlobalSp(this, "shopId", data.getShopId());
            // A null or empty remark is stored as "".
            SharePreferenceUtils.saveToGlobalSp(this, "UpdataSignature", (TextUtils.isEmpty(data.getRemark())) ? "" : data.getRemark());
            Toast.makeText(RegisterActivity.this, loginEntity.getMsg(), Toast.LENGTH_SHORT).show();
            // An empty or literal "null" name skips the chat login and also the finish below, so
            // the screen stays open.
            if (TextUtils.isEmpty(loginName) || loginName.equals("null")) {
                return;
            }
            //环信登录
            EMClient.getInstance().login(loginName, loginName, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // On chat login success, the profile nickname and avatar are updated from the
                    // captured data, and the groups and conversations are loaded.
                    YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getUsername());
                    YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(data.getUserImg());
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int i, String s) {
                }

                @Override
                public void onError(int i, final String message) {
                    // Wrapped in runOnUiThread so the toast is shown on the main thread whichever
                    // thread delivers the callback.
                    runOnUiThread(() -> ToastUtils.show("环信登录失败" + message));
                }
            });
            // The screen closes without waiting for the chat login; its callbacks still run
            // afterwards.
            finish();
        }
    }

    @Override
    public void aotuLoginFail(String errString) {
        // Like registerFail, this checks connectivity first.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        } else {
            ToastUtils.show(errString);
        }
    }

    @Override
    public void setPresenter(RegisterContract.IRegisterPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views and showing a toast after
        // the activity is destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
    }


    //验证码倒计时
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on each tick so a new code cannot be requested while the countdown runs.
            registerGetCode.setClickable(false);
            // Integer division drops the fraction; for example, 45500 ms shows "45s".
            registerGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            registerGetCode.setText("获取验证码");
            // When the 60 seconds end, the user is told the code has expired and the button
            // becomes clickable again.
            Toast.makeText(RegisterActivity.this, "验证码已过期", Toast.LENGTH_SHORT).show();
            registerGetCode.setClickable(true);
        }
    }
}
