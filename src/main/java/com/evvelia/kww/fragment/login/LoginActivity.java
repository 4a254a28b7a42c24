/*
 * Runs the phone-and-password login screen: it checks the input, sends the credentials through
 * LoginPresenter, saves the returned session data and sends the user on. onCreate binds the views,
 * attaches the presenter, resolves a city id from the saved location city, wires listeners in
 * initView and asks for promotional banner data for that city. A successful login stores the
 * profile in shared preferences, sets a push alias, may query the authentication state (its answer
 * arrives in authStateSuccess) and logs into the chat client. Other controls open registration,
 * quick login, password reset, the agreement page, the banner ad, or a WeChat authorization
 * request.
 */
package com.evvelia.kww.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.fragment.register.RegisterActivity;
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

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.ILoginView {


    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.login_ed_phone)
    EditText loginEdPhone;
    @BindView(R.id.login_ed_password)
    EditText loginEdPassword;
    @BindView(R.id.login_fragment_register)
    Button registerFragmentRegister;
    @BindView(R.id.login_tv_forget_password)
    TextView loginTvResetPassword;
    @BindView(R.id.login_weixin)
    TextView loginWeixin;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.quick_account_login_register)
    TextView quickAccountLoginRegister;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login_toolbar_img)
    ImageView loginToolbarImg;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieYi;
    @BindView(R.id.login_et_password_delete)
    ImageView loginEtPasswordDelete;
    @BindView(R.id.login_et_phone_delete)
    ImageView loginEtPhoneDelete;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * initView overwrites this from the "isClose" extra, which defaults to false. When it is true,
     * a login with user status other than 1 opens MainActivity before finishing; when it is false,
     * the screen only finishes.
     */
    private boolean isClose = true;
    /**
     * Follows the agreement checkbox. It starts true, and both password login and WeChat
     * authorization are refused while it is false.
     */
    private boolean isCheck = true;//用户协议
    private String phone;
    /**
     * Starts from the "token" extra and is replaced in onResume by the saved "loginToken"
     * preference. The presenter receives it together with the credentials.
     */
    private String loginToken;
    private String passworde;
    private String loginPhone;
    private String loginPassword;
    private Intent intent;
    private LoginPresenter loginPresenter;
    private String deviceToken;
    private WARetrofitService mRemoteServiceRedPackage;
    /**
     * Subscription to the banner request. onDestroy disposes it so that the callbacks stop
     * touching views once the activity is gone.
     */
    private Disposable activityDisposable;
    /**
     * adId and the fields below are filled in onNext and forwarded as extras when ivIcon is
     * tapped. If no banner arrived, adId is still 0 and the strings are null.
     */
    private long adId;
    private String shareUrl;
    private String title;
    private String des;
    private String adUrl;
    /**
     * A value of 1 makes a banner tap do nothing.
     */
    private int isJump;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_login);
        ButterKnife.bind(this);
        // The presenter is attached to this view before any click can reach login. setPresenter
        // below does nothing, so the loginPresenter field is the reference that gets used.
        loginPresenter = new LoginPresenter(LoginRepository.getInstance(this));
        loginPresenter.attachView(this);
        setPresenter(loginPresenter);
        // cityId stays null when no location city is saved or when the map has no entry for it.
        // That null is then passed to the banner request.
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        if (locationCity != null) {
            cityId = SplashActivity.pCityListMap.get(locationCity);
        }
        initView();
        activityShowing(new Observer<ActivityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                activityDisposable = d;
            }

            @Override
            public void onNext(ActivityInfoBean activityInfoBean) {
                // Only code 0 is acted on. Other codes leave ivIcon as it was. Data that is
                // present but has no activities also changes nothing, and only null data hides the
                // banner.
                if (activityInfoBean.getCode() == 0) {
                    if (activityInfoBean.getData() != null) {
                        if (activityInfoBean.getData().getActivities() != null) {
                            adId = activityInfoBean.getData().getActivities().getId();
                            adUrl = activityInfoBean.getData().getActivities().getUrl();
                            shareUrl = activityInfoBean.getData().getActivities().getShareUrl();
                            title = activityInfoBean.getData().getActivities().getTitle();
                            des = activityInfoBean.getData().getActivities().getContent();
                            isJump = activityInfoBean.getData().getActivities().getIsJump();
                            // Glide loads the picture into ivIcon through the application context
                            // and shows the car image both while loading and on failure.
                            Glide.with(getApplicationContext()).load(activityInfoBean.getData().getActivities().getPicUrl()).apply(new RequestOptions().placeholder(R.mipmap.car).error(R.mipmap.car)).into(ivIcon);
                            ivIcon.setVisibility(View.VISIBLE);
                        }
                    } else {

                        ivIcon.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed banner request only shows the throwable's message as a toast.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initView() {
        // These extras prefill the password and decide what happens after login.
        intent = getIntent();
        //获取前一个界面传过来的值
        phone = intent.getStringExtra("phone");
        loginToken = intent.getStringExtra("token");
        passworde = intent.getStringExtra("passworde");
        isClose = intent.getBooleanExtra("isClose", false);
        loginEdPassword.setText(passworde);

        loginEtPasswordDelete.setVisibility(View.GONE);
        loginEtPhoneDelete.setVisibility(View.GONE);

        quickAccountLoginRegister.setOnClickListener(this);
        loginTvResetPassword.setOnClickListener(this);
        register.setOnClickListener(this);
        loginToolbarImg.setOnClickListener(this);
        loginWeixin.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        registerFragmentRegister.setOnClickListener(this);
        loginEtPasswordDelete.setOnClickListener(this);
        loginEtPhoneDelete.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        // Without a "phone" extra, the login button starts disabled at 30% opacity and the two
        // watchers manage it. When the extra is present, no watchers are added and the button
        // stays enabled. Example: 11 phone characters with a 5-character password keep it
        // disabled, and typing a sixth password character enables it.
        if (phone == null) {
            registerFragmentRegister.setAlpha(0.3f);
            registerFragmentRegister.setEnabled(false);

            loginEdPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The button is enabled only when the phone field holds exactly 11 characters
                    // and the password holds 6 to 20. Length is checked here, not content.
                    if (loginEdPhone.getText().length() == 11 && loginEdPassword.getText().length() >= 6 && loginEdPassword.getText().length() <= 20) {
                        registerFragmentRegister.setEnabled(true);
                        registerFragmentRegister.setAlpha(1f);
                    } else {
                        registerFragmentRegister.setEnabled(false);
                        registerFragmentRegister.setAlpha(0.3f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon appears once the field has at least one character and hides
                    // again when the field is empty.
                    if (loginEdPhone.getEditableText().length() >= 1) {
                        loginEtPhoneDelete.setVisibility(View.VISIBLE);
                    } else {
                        loginEtPhoneDelete.setVisibility(View.GONE);
                    }
                }
            });
            loginEdPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This is the same rule as in the phone watcher, because an edit to either
                    // field can change the outcome.
                    if (loginEdPhone.getText().length() == 11 && loginEdPassword.getText().length() >= 6 && loginEdPassword.getText().length() <= 20) {
                        registerFragmentRegister.setEnabled(true);
                        registerFragmentRegister.setAlpha(1f);
                    } else {
                        registerFragmentRegister.setEnabled(false);
                        registerFragmentRegister.setAlpha(0.3f);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (loginEdPassword.getEditableText().length() >= 1) {
                        loginEtPasswordDelete.setVisibility(View.VISIBLE);
                    } else {
                        loginEtPasswordDelete.setVisibility(View.GONE);
                    }
                }
            });
        }
        cbXieYi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheck = isChecked;

            }
        });
    }

    private String locationCity;
    private String cityId;

    /**
     * The request runs on the io scheduler and delivers to the observer on the main thread, which
     * is what lets onNext update ivIcon directly.
     */
    private void activityShowing(Observer<ActivityInfoBean> observer) {
        mRemoteServiceRedPackage = HttpUtlis.getService();
        mRemoteServiceRedPackage.getLoginActivityInfo(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so a value saved while another screen was in
        // front is picked up.
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onSubscribe has run.
        if (activityDisposable != null) {
            activityDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every click is dropped when CommonUtils.isClickable returns false, before any branch
        // runs.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_icon://活动广告位
                if (isJump == 1) {
                    return;
                }
                // The numeric ad id is sent as a string, together with the banner fields captured
                // in onNext.
                Intent it = new Intent(LoginActivity.this, AdActivity.class).putExtra("adId", adId + "").putExtra("adType", "login_ad").putExtra("ad_url", adUrl).putExtra("shareUrl", shareUrl).putExtra("title", title)
                        .putExtra("description", des);
                startActivity(it);
                break;
            case R.id.xieyi:
                startActivity(new Intent(LoginActivity.this, ExerciseActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.quick_account_login_register:
                startActivity(new Intent(LoginActivity.this, ShortcutLoginActivity.class));
                // Quick login replaces this screen rather than stacking on top of it.
                finish();
                break;
            case R.id.login_toolbar_img:
                finish();
                break;
            case R.id.login_et_password_delete:
                loginEdPassword.setText("");
                break;
            case R.id.login_et_phone_delete:
                loginEdPhone.setText("");
                break;
            case R.id.login_tv_forget_password:
                startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
                break;
            case R.id.login_fragment_register:
                // The agreement is checked before the loading page appears, so a refused login
                // leaves no loading page on screen.
                if (!isCheck) {
                    ToastUtils.show("请先同意用户服务协议及隐私政策");
                    return;
                }
                showLoadingPage(1);
                // The trimmed values are kept in fields because loginSuccess checks them again.
                // deviceToken falls back to an empty string when none has been saved.
                loginPhone = loginEdPhone.getText().toString().trim();
                loginPassword = loginEdPassword.getText().toString().trim();
                deviceToken = SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", "");
                loginPresenter.login(loginPhone, loginToken, loginPassword, deviceToken);
                break;
            case R.id.login_weixin:
                // The client must be installed and the agreement accepted. The request asks for
                // the snsapi_userinfo scope with a fixed state string, and this screen finishes
                // right after sending it.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isCheck) {
                    ToastUtils.show("请先同意用户协议");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                MyApplication.mWxApi.sendReq(req);
                finish();
                break;

        }
    }

    /**
     * Does nothing; the presenter used is the loginPresenter field set in onCreate.
     */
    @Override
    public void setPresenter(LoginContract.ILoginPresenter mPresenter) {

    }

    @Override
    public void loginSuccess(final LoginEntity loginEntity) {
        // The loading page shown by the login click is removed before the result is examined.
        removeLoadingPage();
        // A non-zero code shows the server's message and stops; nothing is saved.
        if (loginEntity.getCode() != 0) {
            ToastUtils.show(loginEntity.getMsg());
        } else {
            if (loginEntity != null) {
                final LoginEntity.DataBean data = loginEntity.getData();
                if (data != null) {
                    // The saved input is checked again locally: the phone must be a 1 followed by
                    // ten digits, and the password must be 6 to 20 letters or digits. Example: the
                    // password "abc12!" fails, so even a server success ends in the mismatch toast
                    // and nothing is stored.
                    boolean isPhone = loginPhone.matches("[1][0-9]{10}");
                    boolean isPass = loginPassword.matches("[\\da-zA-Z]{6,20}");
                    if (isPhone && isPass) {
                        final String userName = data.getUsername();
                        final String token = data.getToken();  //获取用户令牌
                        final long id = data.getId();
                        final String avatar = data.getUserImg();

                        String easemobId;
                        // With user status 0 the numeric user id becomes the chat id; with any
                        // other status the server's chat id is used.
                        if (data.getUserStatus() == 0) {
                            easemobId = String.valueOf(data.getId());
                        } else {
                            easemobId = data.getEasemobId();
                        }
                        String userId = String.valueOf(data.getId());

                        PushAgent pushAgent = PushAgent.getInstance(this);
                        // The push alias is the user id, with alias type "SALE". The callback
                        // ignores the result.
                        pushAgent.setAlias(userId, "SALE", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                            }
                        });

                        // All session and profile values are saved before any navigation starts.
                        // onResume later reads loginToken back from the same global store.
                        PreferencesUtils.putInt(this, "userStatus", data.getUserStatus());
                        SharePreferenceUtils.saveToGlobalSp(this, "phone", data.getMobile());
                        SharePreferenceUtils.saveToGlobalSp(this, "loginToken", token);
                        SharePreferenceUtils.saveToGlobalSp(this, "authToken", data.getAuthToken());
                        SharePreferenceUtils.saveToGlobalSp(this, "userid", "" + id);
                        SharePreferenceUtils.saveToGlobalSp(this, "userName", userName);
                        SharePreferenceUtils.saveToGlobalSp(this, "userImg", avatar);
                        SharePreferenceUtils.saveToGlobalSp(this, "saleId", data.getSaleId());
                        SharePreferenceUtils.saveToGlobalSp(this, "saleName", data.getName());
                        SharePreferenceUtils.saveToGlobalSp(this, "shopId", data.getShopId());
                        String remark = data.getRemark();
                        // A null or empty remark is saved as an empty string.
                        SharePreferenceUtils.saveToGlobalSp(this, "UpdataSignature", TextUtils.isEmpty(remark) ? "" : remark);
                        // Status 1 goes on to an authentication-state query posted through
                        // runOnUiThread, and its answer is handled in authStateSuccess. Any other
                        // status navigates right away according to isClose.
                        if (data.getUserStatus() == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loginPresenter.authStatePresenter(token);
                                }
                            });
                        } else {
                            if (isClose) {
                                startActivity(new Intent(this, MainActivity.class));
                                finish();
                            } else {
                                finish();
                            }
                        }
                        // This toast shows on every path that passed the local check, including
                        // status 1 before the authentication answer arrives.
                        Toast.makeText(this, loginEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        // Chat login is skipped when the id is null, empty or the literal text
                        // "null". The same id is passed as both user name and password.
                        if (easemobId != null && !easemobId.isEmpty() && !easemobId.equals("null")) {
                            EMClient.getInstance().login(easemobId, easemobId, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // After a chat login succeeds, the server's username and
                                    // avatar are set on the chat profile, and then groups and
                                    // conversations are loaded into the client.
                                    YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(
                                            data.getUsername());
                                    //设置当前用户头像
                                    YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(
                                            data.getUserImg());
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                }

                                @Override
                                public void onError(final int i, final String message) {
                                    // The failure toast adds the chat client's message. The login
                                    // data saved above is kept.
                                    runOnUiThread(() -> ToastUtils.show("环信登录失败" + message));
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        }
                    } else {
                        Toast.makeText(this, "账号密码有误！请确认后重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void authStateSuccess(AuthStateBean bean) {
        // Code 0 opens MainActivity. Codes 143 and 144 open CertificationStatusActivity with the
        // code and message as extras, and 142 opens CertificationPhoneActivity. Each of these
        // closes this screen; any other code only shows a toast with the code and message and
        // leaves the user here.
        int code = bean.getCode();
        switch (code) {
            case 0:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case 143:
            case 144:
                Intent intent1 = new Intent(this, CertificationStatusActivity.class);
                intent1.putExtra("status", bean.getCode());
                intent1.putExtra("msg", bean.getMsg());
                startActivity(intent1);
                finish();
                break;
            case 142:
                startActivity(new Intent(this, CertificationPhoneActivity.class));
                finish();
                break;

            default:
                ToastUtils.show("authStateSuccess " + bean.getCode() + bean.getMsg());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loginFail(String s) {
        removeLoadingPage();
        // A failure shows a toast only when the device reports no network connection. Any other
        // failure just clears the loading page.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public Context getContextObject() {
        // The application context is returned rather than the activity, so whoever holds it does
        // not keep this activity alive.
        return getApplicationContext();
    }
}
