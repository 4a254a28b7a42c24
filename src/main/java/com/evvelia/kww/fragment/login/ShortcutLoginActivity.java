/*
 * Logs a user in with phone plus SMS code or phone plus password, and also offers WeChat login and
 * a promotional image that can open an ad page. One presenter over the shared
 * ShortcutLoginRepository handles code requests, both kinds of login and the auth-state query, and
 * reports back into this activity. After a successful login, loginDone stores the user's data in
 * preferences, sets a push alias and logs in to the chat service. It then either closes the screen
 * or, for a sales user, queries the auth state and routes to the main or a certification screen.
 * isPwdLogin decides which input block is shown and which login call is made.
 */
package com.evvelia.kww.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.CelerityLogin;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.login.shortcutLogin.ShortcutLoginContract;
import com.evvelia.kww.fragment.login.shortcutLogin.ShortcutLoginPresenter;
import com.evvelia.kww.fragment.login.shortcutLogin.ShortcutLoginRepository;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 快捷登录：短信验证码登录，可切换为密码登录
 */
public class ShortcutLoginActivity extends BaseActivity implements ShortcutLoginContract.IRegisterView {

    @BindView(R.id.shortcut_login_et_phone)
    EditText shortcutLoginEtPhone;
    @BindView(R.id.shortcut_login_et_code)
    EditText shortcutLoginEtCode;
    @BindView(R.id.shortcut_login_get_code)
    TextView shortcutLoginGetCode;
    @BindView(R.id.shortcut_login_login)
    Button shortcutLoginLogin;
    @BindView(R.id.shortcut_login_text)
    TextView shortcutLoginText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.login_ed_password)
    EditText loginEdPassword;
    @BindView(R.id.ll_pwd_et)
    LinearLayout llPwdEt;
    @BindView(R.id.ll_short_code)
    LinearLayout llShortCode;
    @BindView(R.id.login_tv_forget_password)
    TextView loginTvForgetPassword;
    @BindView(R.id.short_code_line)
    View shortCodeLine;
    @BindView(R.id.title_line)
    View titleLine;

    /**
     * This presenter serves every request on the screen; setPresenter keeps nothing.
     */
    private ShortcutLoginPresenter mPresenter;
    /**
     * 60-second resend countdown for the code link, started only by a successful code reply.
     */
    private MyCountDownTimer myCountDownTimer;
    private boolean isPwdLogin = false;  //false 验证码登录, true 密码登录
    private boolean isCheck = true;     //用户协议
    /**
     * Phone last read from the input; both the code request and login set it before use.
     */
    private String mPhone;
    /**
     * Token from an earlier login, read once in onCreate and sent with both kinds of login.
     * loginDone saves a new token to preferences, but this field keeps the old one.
     */
    private String loginToken;
    /**
     * adId, adUrl, shareUrl, title, des and isJump are filled by activityShowing only when the
     * server returns an activity. Otherwise the image stays hidden and cannot be tapped.
     */
    private long adId;
    private String adUrl;
    private String shareUrl;
    private String title;
    private String des;
    /**
     * A value of 1 makes a tap on the ad image do nothing; any other value opens AdActivity.
     */
    private int isJump;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_shortcut_login);
        ButterKnife.bind(this);
        // The repository is shared across the process, while the presenter belongs to this screen.
        mPresenter = new ShortcutLoginPresenter(ShortcutLoginRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // Read before any login call, so both kinds of login send the same stored token.
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // The agreement toggle starts checked, and its selected state mirrors isCheck from the
        // start.
        sure.setSelected(isCheck);
        // Hidden until activityShowing receives an activity to show.
        ivIcon.setVisibility(View.GONE);
        // Applies the default code-login layout before the first frame.
        showLoginType();
        activityShowing();
    }

    /**
     * 根据登录方式显示验证码或密码输入
     */
    private void showLoginType() {
        if (isPwdLogin) {
            tvTitle.setText("密码登录");
            shortcutLoginText.setText("验证码登录");
            llShortCode.setVisibility(View.GONE);
            shortCodeLine.setVisibility(View.GONE);
            llPwdEt.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            loginTvForgetPassword.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("验证码登录");
            shortcutLoginText.setText("密码登录");
            llShortCode.setVisibility(View.VISIBLE);
            shortCodeLine.setVisibility(View.VISIBLE);
            llPwdEt.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
            loginTvForgetPassword.setVisibility(View.GONE);
        }
    }

    //登录页活动广告位
    private void activityShowing() {
        // The stored city name is mapped to an id through SplashActivity's static map. A name
        // missing from the map gives a null id, which is sent as is.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        String cityId = SplashActivity.pCityListMap.get(locationCity);
        // A failed request leaves the ad image hidden, because onError does nothing.
        HttpUtlis.getService().getLoginActivityInfo(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActivityInfoBean bean) {
                        // All three checks run before any field is read. A non-zero code or a
                        // missing activity leaves the image hidden.
                        if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getActivities() != null) {
                            ActivityInfoBean.DataBean.ActivitiesBean activities = bean.getData().getActivities();
                            adId = activities.getId();
                            adUrl = activities.getUrl();
                            shareUrl = activities.getShareUrl();
                            title = activities.getTitle();
                            des = activities.getContent();
                            isJump = activities.getIsJump();
                            // Loads with the application context so the request is not tied to
                            // this activity. The car image shows while loading and if the load
                            // fails.
                            Glide.with(getApplicationContext()).load(activities.getPicUrl()).apply(new RequestOptions().placeholder(R.mipmap.car).error(R.mipmap.car)).into(ivIcon);
                            ivIcon.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onViewClicked(View view) {
        // Taps that CommonUtils.isClickable rejects are dropped before any action runs.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.shortcut_login_get_code:
                mPhone = shortcutLoginEtPhone.getText().toString().trim();
                // Only length and the leading 1 are checked before requesting a code; the login
                // branch below applies the stricter all-digit pattern.
                if (mPhone.length() == 11 && mPhone.startsWith("1")) {
                    mPresenter.registerGetCodeP(mPhone);
                } else {
                    ToastUtils.show("请输入正确的手机号");
                }
                break;
            case R.id.shortcut_login_text:
                // Flipping the flag and calling showLoginType swaps the visible input block. The
                // next login tap then uses the matching call.
                isPwdLogin = !isPwdLogin;
                showLoginType();
                break;
            case R.id.sure:
                isCheck = !isCheck;
                sure.setSelected(isCheck);
                break;
            case R.id.exercise_login:
                startActivity(new Intent(this, ExerciseActivity.class));
                break;
            case R.id.login_tv_forget_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.iv_icon://活动广告位
                // Checked before building the intent, so nothing opens when isJump is 1.
                if (isJump == 1) {
                    return;
                }
                // adId goes as a string, and the adType value labels this as the login-page ad.
                startActivity(new Intent(this, AdActivity.class).putExtra("adId", adId + "").putExtra("adType", "login_ad").putExtra("ad_url", adUrl)
                        .putExtra("shareUrl", shareUrl).putExtra("title", title).putExtra("description", des));
                break;
            case R.id.shortcut_login_login:
                // The agreement is checked first, then the phone format, then the password or
                // code. Each failure shows a toast and returns before the loading page appears.
                if (!isCheck) {
                    ToastUtils.show("请先同意用户服务协议及隐私政策");
                    return;
                }
                mPhone = shortcutLoginEtPhone.getText().toString().trim();
                // Exactly 11 digits starting with 1: 12345678901 passes, and 1234567890a fails.
                if (!mPhone.matches("[1][0-9]{10}")) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // Both kinds of login send the stored push device token.
                String deviceToken = SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", "");
                if (isPwdLogin) {
                    String password = loginEdPassword.getText().toString().trim();
                    // Digits and ASCII letters only, 6 to 20 characters long. For example, abc123
                    // passes, while abc_12 and abc12 fail.
                    if (!password.matches("[\\da-zA-Z]{6,20}")) {
                        ToastUtils.show("账号密码有误！请确认后重试！");
                        return;
                    }
                    // loginDone removes this loading page on a reply, and registerFail removes it
                    // on failure.
                    showLoadingPage(1);
                    mPresenter.login(mPhone, loginToken, password, deviceToken);
                } else {
                    String code = shortcutLoginEtCode.getText().toString().trim();
                    // Only emptiness is checked here; the code's length is left to the server.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    showLoadingPage(1);
                    // Sends phone, code, stored token and device token, in that order.
                    mPresenter.shortcutLogin(mPhone, code, loginToken, deviceToken);
                }
                break;
            case R.id.shortcut_login_wx:
                // WeChat must be installed and the agreement accepted before an auth request is
                // sent.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isCheck) {
                    ToastUtils.show("请先同意用户协议");
                    return;
                }
                // Asks for the user-info scope and sends this state string with the request. The
                // screen finishes right after sending, without waiting for a WeChat reply.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                MyApplication.mWxApi.sendReq(req);
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(ShortcutLoginContract.IRegisterPresenter presenter) {

    }

    @Override
    public void registerSuccess(SendMsg sendMsg) {
        // The countdown starts only when the reply code is 0, but the server message is shown
        // either way.
        if (sendMsg.getCode() == 0) {
            myCountDownTimer.start();
        }
        Toast.makeText(this, sendMsg.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerFail(String mag) {
        // Removes the loading page in case a login started it.
        removeLoadingPage();
        // With no connection a fixed offline message is shown instead of the error text.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        } else {
            ToastUtils.show(mag);
        }
    }

    @Override
    public void loginSuccess(LoginEntity loginEntity) {
        // Both login replies carry the same LoginEntity.DataBean, so they share loginDone.
        loginDone(loginEntity.getCode(), loginEntity.getMsg(), loginEntity.getData());
    }

    @Override
    public void shortcutLoginSuccess(CelerityLogin celerityBean) {
        loginDone(celerityBean.getCode(), celerityBean.getMsg(), celerityBean.getData());
    }

    /**
     * 两种登录返回同样的用户信息，保存后登录环信；销售用户再查询认证状态
     */
    private void loginDone(int code, String msg, final LoginEntity.DataBean data) {
        removeLoadingPage();
        // A non-zero code or missing data shows the server message and keeps the screen open.
        if (code != 0 || data == null) {
            ToastUtils.show(msg);
            return;
        }
        final String token = data.getToken();
        String userId = String.valueOf(data.getId());
        String easemobId;
        // A userStatus of 0 uses the numeric user id as the chat account. Any other status uses
        // the easemobId the server gives.
        if (data.getUserStatus() == 0) {
            easemobId = userId;
        } else {
            easemobId = data.getEasemobId();
        }
        // The push alias is the user id under the type SALE, and the result is ignored.
        PushAgent.getInstance(this).setAlias(userId, "SALE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
        PreferencesUtils.putInt(this, "userStatus", data.getUserStatus());
        SharePreferenceUtils.saveToGlobalSp(this, "phone", data.getMobile());
        // These values are read later by the repositories; for example, authToken and userid go
        // with every save-records request.
        SharePreferenceUtils.saveToGlobalSp(this, "loginToken", token);
        SharePreferenceUtils.saveToGlobalSp(this, "authToken", data.getAuthToken());
        SharePreferenceUtils.saveToGlobalSp(this, "userid", userId);
        SharePreferenceUtils.saveToGlobalSp(this, "userName", data.getUsername());
        SharePreferenceUtils.saveToGlobalSp(this, "userImg", data.getUserImg());
        SharePreferenceUtils.saveToGlobalSp(this, "saleId", data.getSaleId());
        SharePreferenceUtils.saveToGlobalSp(this, "saleName", data.getName());
        SharePreferenceUtils.saveToGlobalSp(this, "shopId", data.getShopId());
        // A null or empty remark is stored as an empty string.
        SharePreferenceUtils.saveToGlobalSp(this, "UpdataSignature", TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The chat login is skipped when the id is null, empty or the literal text null.
        if (easemobId != null && !easemobId.isEmpty() && !easemobId.equals("null")) {
            // The same id is used as both account and password.
            EMClient.getInstance().login(easemobId, easemobId, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // On success the chat profile takes the login's name and avatar, and then
                    // groups and conversations are loaded.
                    YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getUsername());
                    YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(data.getUserImg());
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onError(final int i, final String message) {
                    // The chat error callback may arrive off the main thread, so the toast is
                    // posted with runOnUiThread.
                    runOnUiThread(() -> ToastUtils.show("环信登录失败" + message));
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }
        // A sales user (status 1) stays on this screen until authStateSuccess routes them; anyone
        // else just closes it.
        if (data.getUserStatus() == 1) {
            mPresenter.authStatePresenter(token);
        } else {
            finish();
        }
    }

    @Override
    public void authStateSuccess(AuthStateBean bean) {
        // Code 0 opens the main screen. Codes 143 and 144 open the status screen with the code and
        // message, and 142 opens phone certification; each of these closes this screen.
        switch (bean.getCode()) {
            case 0:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case 143:
            case 144:
                Intent intent = new Intent(this, CertificationStatusActivity.class);
                intent.putExtra("status", bean.getCode());
                intent.putExtra("msg", bean.getMsg());
                startActivity(intent);
                finish();
                break;
            case 142:
                startActivity(new Intent(this, CertificationPhoneActivity.class));
                finish();
                break;
            // Any other code only shows the message and leaves the screen open.
            default:
                ToastUtils.show(bean.getMsg());
                break;
        }
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, which would otherwise keep writing to the code link after the
        // screen is destroyed.
        myCountDownTimer.cancel();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the link on each tick blocks repeat requests. Integer division shows whole
            // seconds, so 30 800 ms left reads 30.
            shortcutLoginGetCode.setClickable(false);
            shortcutLoginGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Puts back the label and makes the link clickable, so another code can be requested.
            shortcutLoginGetCode.setText("获取验证码");
            shortcutLoginGetCode.setClickable(true);
        }
    }
}
