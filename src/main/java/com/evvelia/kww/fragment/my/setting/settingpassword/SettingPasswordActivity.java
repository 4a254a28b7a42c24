/*
 * Screen for setting a password by phone verification: the user enters an 11-character phone
 * number, a 6-character code and a 6 to 20 character password, requests the code, then submits.
 * Three identical text watchers enable the submit button and make it opaque only while all three
 * lengths fit. Clicks go to SettingPasswordPresenter, whose results come back through the view
 * methods: a successful code request starts a 60-second countdown on the code button, and a
 * successful password change closes the screen. The stored login token, read once in onCreate, is
 * sent with the submit request.
 */
package com.evvelia.kww.fragment.my.setting.settingpassword;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.SettingPassword;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

public class SettingPasswordActivity extends BaseActivity implements View.OnClickListener, SettingPasswordContract.ISettingPasswordView {

    @BindView(R.id.setting_password_tv_return)
    ImageView settingPasswordTvReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.setting_password_et_name)
    EditText settingPasswordEtName;
    @BindView(R.id.setting_password_code)
    EditText settingPasswordCode;
    @BindView(R.id.setting_password)
    EditText settingPassword;
    @BindView(R.id.setting_password_get_code)
    TextView settingPasswordGetCode;
    @BindView(R.id.setting_password_next)
    Button settingPasswordNext;
    /**
     * Counts down after a code is sent; it is cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Trimmed field values captured at submit time and handed to the presenter.
     */
    private String settingPasswordName, settingPasswordcode, settingpassword;
    /**
     * Phone of the last code request; sendMsgSuccess checks it again, so it is set before the
     * request goes out.
     */
    private String mPhone;
    private SettingPasswordPresenter settingPasswordPresenter;
    private String loginToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_setting_password);
        ButterKnife.bind(this);
        // Token read from shared preferences under the key loginToken and forwarded unchanged with
        // the submit request.
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        settingPasswordPresenter = new SettingPasswordPresenter(SettingPasswordRepository.getInstance(this));
        // The view is attached before any click can start a request, because presenter callbacks
        // call straight into this activity.
        settingPasswordPresenter.attachView(this);
        setPresenter(settingPasswordPresenter);
        initView();
    }

    private void initView() {
        // Starts disabled; only the watchers below enable it, so an untouched form cannot be
        // submitted.
        settingPasswordNext.setEnabled(false);
        // 60 000 ms in total with 1 000 ms ticks, so the code button label counts down from about
        // 60 seconds.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        settingPasswordEtName.addTextChangedListener(new TextWatcher() {  //文本监听
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: an 11-character phone, a 6-character code and an 8-character password
                // enable the button; a 5 or 21 character password, or a 10-character phone,
                // disables it and dims it to 40% opacity. Lengths count the raw, untrimmed text.
                if (settingPasswordEtName.getText().length() == 11 && settingPasswordCode.getText().length() == 6 && settingPassword.getText().length() >= 6 && settingPassword.getText().length() <= 20) {
                    settingPasswordNext.setEnabled(true);
                    settingPasswordNext.setAlpha(1.0f);

                } else {
                    settingPasswordNext.setEnabled(false);
                    settingPasswordNext.setAlpha(0.4f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        settingPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same check as the phone watcher, so editing any of the three fields re-evaluates
                // the whole form.
                if (settingPasswordEtName.getText().length() == 11 && settingPasswordCode.getText().length() == 6 && settingPassword.getText().length() >= 6 && settingPassword.getText().length() <= 20) {
                    settingPasswordNext.setEnabled(true);
                    settingPasswordNext.setAlpha(1.0f);

                } else {
                    settingPasswordNext.setEnabled(false);
                    settingPasswordNext.setAlpha(0.4f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        settingPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Third copy of the check; all three copies must change together if the length
                // rules change.
                if (settingPasswordEtName.getText().length() == 11 && settingPasswordCode.getText().length() == 6 && settingPassword.getText().length() >= 6 && settingPassword.getText().length() <= 20) {
                    settingPasswordNext.setEnabled(true);
                    settingPasswordNext.setAlpha(1.0f);

                } else {
                    settingPasswordNext.setEnabled(false);
                    settingPasswordNext.setAlpha(0.4f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        settingPasswordTvReturn.setOnClickListener(this);
        settingPasswordNext.setOnClickListener(this);
        settingPasswordGetCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_password_tv_return:
                finish();
                break;
            case R.id.setting_password_get_code:
                mPhone = settingPasswordEtName.getText().toString().trim();
                // The code request needs 11 characters starting with 1; for example 13800000000
                // passes and 23800000000 shows a toast instead.
                if (mPhone.length() == 11 && mPhone.startsWith("1")) {
                    settingPasswordPresenter.SettingPasswordGetCodeP(mPhone);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                break;
            case R.id.setting_password_next:
                // Submit values are trimmed, while the enabling check counted untrimmed lengths.
                settingPasswordName = settingPasswordEtName.getText().toString().trim();
                settingPasswordcode = settingPasswordCode.getText().toString().trim();
                settingpassword = settingPassword.getText().toString().trim();
                // Beyond the button state nothing is validated here; the server response decides
                // the outcome.
                settingPasswordPresenter.SettingPasswordP(settingPasswordName, settingPasswordcode, settingpassword, loginToken);
                break;
        }
    }

    @Override
    public void setPresenter(SettingPasswordContract.ISettingPasswordPresenter presenter) {

    }

    /**
     * Blocks the code button while counting and restores its label and clickability when time runs
     * out.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            settingPasswordGetCode.setClickable(false);
            // Integer division: 59 500 ms remaining shows 59.
            settingPasswordGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            settingPasswordGetCode.setText("获取验证码");
            settingPasswordGetCode.setClickable(true);
        }
    }

    @Override
    public void sendMsgSuccess(SendMsg msg) {
        // Code 0 means the message was sent; any other code only shows the server message.
        if (msg.getCode() == 0) {
            // The countdown and toast run only when the phone is a 1 followed by ten digits; an
            // 11-character value starting with 1 but containing a letter passes the click check
            // yet starts no countdown.
            if (mPhone.matches("[1][0-9]{10}")) {
                myCountDownTimer.start();
                Toast.makeText(SettingPasswordActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SettingPasswordActivity.this, msg.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SettingPasswordSuccess(SettingPassword password) {
        // Code 0 shows a confirmation toast and closes the screen; otherwise the server message is
        // shown and the form stays open.
        if (password.getCode() == 0) {
            Toast.makeText(SettingPasswordActivity.this, "设置密码成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(SettingPasswordActivity.this, password.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void SettingPasswordFail(String message) {
        // Receives the throwable message from either request, which may be null.
        Toast.makeText(SettingPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContextObject() {
        // Hands out the application context rather than the activity itself.
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
