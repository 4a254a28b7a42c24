/*
 * Runs the phone-check step of sales certification: the user asks for an SMS code, enters it, and
 * the presenter checks the phone and code together before a shop is picked. Taps go to a
 * CertificationPresenter built on the CertificationRepository singleton, and results come back
 * through getCodeSuccess, checkPhoneCode or fail. A passed check opens SelectWorkShopActivity for
 * a result. When it returns OK, the shop name and id plus mPhone go to CommitInfoActivity and this
 * screen closes.
 */
package com.evvelia.kww.fragment.my.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.fragment.my.certification.certificationstate.CertificationContract;
import com.evvelia.kww.fragment.my.certification.certificationstate.CertificationPresenter;
import com.evvelia.kww.fragment.my.certification.certificationstate.CertificationRepository;
import com.evvelia.kww.fragment.my.certification.commitinfo.CommitInfoActivity;
import com.evvelia.kww.fragment.my.certification.selectshop.SelectWorkShopActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

/**
 * 销售认证第一步：验证手机号，然后选择所在4S店，再进入信息录入
 */
public class CertificationPhoneActivity extends BaseActivity implements View.OnClickListener, CertificationContract.ICertificationView {

    /**
     * Lets onActivityResult recognise the reply from the shop picker.
     */
    private static final int REQUEST_SELECT_SHOP = 100;

    private TextView mainTitle;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private Button btnNext;
    private CertificationPresenter mPresenter;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Set from the field on each code request and each next tap, then forwarded to
     * CommitInfoActivity, so the phone passed on is the one that was checked.
     */
    private String mPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_phone);
        // attachView makes this activity the receiver of the presenter's result callbacks.
        mPresenter = new CertificationPresenter(CertificationRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
    }

    private void initView() {
        mainTitle = findViewById(R.id.main_title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnNext = findViewById(R.id.btn_next);
        mainTitle.setText("手机号验证");
        // Prefills the phone from the global preference key "phone", or leaves it empty if none is
        // stored.
        etPhone.setText(SharePreferenceUtils.getFromGlobalSp(this, "phone", ""));
        // The timer runs 60 000 ms with 1 000 ms ticks, and the label shows whole seconds by
        // integer division, so 42 500 ms left shows 42.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        findViewById(R.id.ll_back).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When CommonUtils.isClickable returns false, the click is ignored for every control here,
        // the back row included.
        if (!CommonUtils.isClickable()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:  //获取验证码
                mPhone = etPhone.getText().toString().trim();
                // matches needs the whole string to be a 1 followed by exactly ten digits: an
                // 11-digit number starting with 1 passes, while 10 digits or a leading 2 fail.
                if (mPhone.matches("[1][0-9]{10}")) {
                    // The countdown starts only in getCodeSuccess, so a failed send leaves the
                    // button usable.
                    mPresenter.registerGetCodePresenter(mPhone);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
            case R.id.btn_next:  //校验手机号和验证码
                mPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!mPhone.matches("[1][0-9]{10}")) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // Only emptiness is checked here; the code's length and value are left to the
                // server.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // checkPhoneCode and fail each remove this loading page.
                showLoadingPage(1);
                mPresenter.checkPhoneCodePresenter(mPhone, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选好4S店后带着店名、店id和手机号进入信息录入
        if (requestCode == REQUEST_SELECT_SHOP && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = new Intent(this, CommitInfoActivity.class);
            intent.putExtra("shopName", data.getStringExtra("shopName"));
            intent.putExtra("shopId", data.getStringExtra("shopId"));
            intent.putExtra("phone", mPhone);
            startActivity(intent);
            // Finishing takes this step off the back stack once info entry starts.
            finish();
        }
    }

    @Override
    public void getCodeSuccess(SendMsg sendMsg) {
        // The timer starts only after the server confirms the send, and the toast shows the
        // server's message.
        myCountDownTimer.start();
        ToastUtils.show(sendMsg.getMsg());
    }

    @Override
    public void checkPhoneCode(BaseBean baseBean) {
        removeLoadingPage();
        // Code 0 is the only pass; any other code shows the server's message and keeps the user on
        // this screen.
        if (baseBean.getCode() == 0) {
            startActivityForResult(new Intent(this, SelectWorkShopActivity.class), REQUEST_SELECT_SHOP);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    /**
     * Not used by this screen.
     */
    @Override
    public void changeUserStateSuccess(UserStateBean userStateBean) {

    }

    /**
     * Not used by this screen.
     */
    @Override
    public void authStateSuccess(AuthStateBean authStateBean) {

    }

    @Override
    public void fail(String message) {
        removeLoadingPage();
        ToastUtils.show(message);
    }

    /**
     * Empty body: the presenter is already held in mPresenter and attached in onCreate.
     */
    @Override
    public void setPresenter(CertificationContract.ICertificationPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context, not the activity, so callers get no activity reference
        // through this method.
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching tvGetCode after the activity is gone.
        myCountDownTimer.cancel();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled again on each tick; onFinish is the only place in this class that turns it
            // back on.
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    }
}
