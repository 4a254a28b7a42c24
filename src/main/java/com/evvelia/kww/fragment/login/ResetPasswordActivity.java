/*
 * Resets a password using the phone number, an SMS code and a new password. A presenter over the
 * shared ResetPasswordRepository handles both requests, and its callbacks come back into this
 * activity. A single text watcher keeps the submit button disabled and dimmed until all three
 * fields have acceptable lengths. Tapping the code link checks the phone and asks for a code; a
 * successful reply starts a 60-second countdown on that link, and a successful reset closes the
 * screen. The countdown is cancelled in onDestroy.
 */
package com.evvelia.kww.fragment.login;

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
import com.evvelia.kww.data.source.entity.ResetPassword;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.fragment.login.resetPassword.ResetPasswordContract;
import com.evvelia.kww.fragment.login.resetPassword.ResetPasswordPresenter;
import com.evvelia.kww.fragment.login.resetPassword.ResetPasswordRepository;
import com.evvelia.kww.utils.ToastUtils;

/**
 * 忘记密码：手机号、短信验证码和新密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, ResetPasswordContract.IResetPasswordView {

    @BindView(R.id.toolbar_flash)
    ImageView toolbarFlash;
    @BindView(R.id.register_toolbar)
    Toolbar registerToolbar;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.regist_et_name)
    EditText registEtName;
    @BindView(R.id.paw_et_yan)
    EditText pawEtYan;
    @BindView(R.id.yan_bt_next)
    Button yanBtNext;
    @BindView(R.id.paw_te_yan)
    TextView pawTeYan;
    @BindView(R.id.paw_et_paw)
    EditText pawEtPaw;

    /**
     * This presenter instance handles both requests, because setPresenter below keeps nothing.
     */
    private ResetPasswordPresenter resetPasswordPresenter;
    /**
     * Created once in initView and started again from registerSuccess. onDestroy cancels it so its
     * ticks stop writing to the views.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Phone captured when a code is requested; registerSuccess reads it, so it has to be set
     * before that request is sent.
     */
    private String mPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_reset_password);
        ButterKnife.bind(this);
        // The repository is a process-wide singleton, while the presenter is new for each screen.
        resetPasswordPresenter = new ResetPasswordPresenter(ResetPasswordRepository.getInstance(this));
        // Attached before any request, so callbacks have a view to report to.
        resetPasswordPresenter.attachView(this);
        setPresenter(resetPasswordPresenter);
        initView();
    }

    private void initView() {
        textView6.setText("忘记密码");
        // Starts disabled and at 0.4 alpha; only the watcher below enables it.
        yanBtNext.setEnabled(false);
        yanBtNext.setAlpha(0.4f);
        // 60 000 ms in total with a tick every 1 000 ms, which gives the one-second resend
        // countdown.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // All three fields are read again on every change, so editing any one of them
            // re-checks the whole form. For example, an 11-character phone, a 6-character code and
            // an 8-character password enable the button, while a 5-character password dims it
            // again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机号11位，验证码6位，密码6-20位
                if (registEtName.getText().length() == 11 && pawEtYan.getText().length() == 6
                        && pawEtPaw.getText().length() >= 6 && pawEtPaw.getText().length() <= 20) {
                    yanBtNext.setEnabled(true);
                    yanBtNext.setAlpha(1.0f);
                } else {
                    yanBtNext.setEnabled(false);
                    yanBtNext.setAlpha(0.4f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher instance is registered on all three fields.
        registEtName.addTextChangedListener(watcher);
        pawEtYan.addTextChangedListener(watcher);
        pawEtPaw.addTextChangedListener(watcher);

        toolbarFlash.setOnClickListener(this);
        pawTeYan.setOnClickListener(this);
        yanBtNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_flash:
                finish();
                break;
            case R.id.paw_te_yan:
                // Only the length and the leading 1 are checked before asking for a code, so
                // non-digit characters are not rejected here.
                mPhone = registEtName.getText().toString().trim();
                if (mPhone.length() == 11 && mPhone.startsWith("1")) {
                    resetPasswordPresenter.registerGetCodeP(mPhone);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
            case R.id.yan_bt_next:
                // Values are trimmed here, while the enable check counts the raw text lengths.
                resetPasswordPresenter.resetPasswordP(registEtName.getText().toString().trim(),
                        pawEtYan.getText().toString().trim(), pawEtPaw.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setPresenter(ResetPasswordContract.IResetPasswordPresenter presenter) {

    }

    @Override
    public void resetPasswordSuccess(ResetPassword resetPassword) {
        // A code of 0 means success and closes the screen. Any other code keeps the user here and
        // shows the server's message.
        if (resetPassword.getCode() == 0) {
            Toast.makeText(this, "密码重置成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, resetPassword.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void resetPasswordFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerSuccess(SendMsg sendMsg) {
        // Starts the countdown whenever the stored phone is 11 digits beginning with 1, whatever
        // code the reply carries; the message is shown in both cases.
        if (mPhone.matches("[1][0-9]{10}")) {
            myCountDownTimer.start();
        }
        Toast.makeText(this, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, which would otherwise keep updating the link after the screen is
        // gone.
        myCountDownTimer.cancel();
    }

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
            // Disabling the link on each tick blocks repeat code requests while the countdown
            // runs. Integer division shows whole seconds, so 45 300 ms left shows 45.
            pawTeYan.setClickable(false);
            pawTeYan.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Puts back the original label and makes the link clickable, so a new code can be
            // requested.
            pawTeYan.setText("获取验证码");
            pawTeYan.setClickable(true);
        }
    }
}
