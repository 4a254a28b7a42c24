/*
 * Runs the settings screen. A presenter built on SettingRepository is attached in onCreate, and
 * its results come back through changeUserStateSuccess, authStateSuccess and fail. Clicks on the
 * rows go through one onClick switch, gated by CommonUtils.isClickable. Actions that need an
 * account check the cached loginToken and start OneKeyLoginUtils.oneKeyLogin when it is empty.
 * loginToken is read from global preferences in onCreate and re-read in onResume. Logout calls the
 * sso service directly through Retrofit and, on code 0, removes the push alias, logs out of the
 * chat client and clears the stored user info.
 */
package com.evvelia.kww.fragment.my.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.Logout;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.login.ExerciseActivity;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.fragment.my.setting.settingpassword.SettingPasswordActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DataCleanManager;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingContract.ISettingView {

    @BindView(R.id.setting_tv_return)
    ImageView settingTvReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_fragment_my_setting_password_item)
    RelativeLayout myFragmentMySettingPasswordItem;
    @BindView(R.id.setting_no_and_off_receive_message)
    Switch settingNoAndOffReceiveMessage;
    @BindView(R.id.setting_no_and_off_clear_cache)
    RelativeLayout settingNoAndOffClearCache;
    @BindView(R.id.setting_activity_binding_sdk)
    RelativeLayout settingActivityBindingSdk;    //绑定SDK
    @BindView(R.id.setting_activity_user_agreement)
    RelativeLayout settingActivityUserAgreement;  //用户协议
    @BindView(R.id.setting_activity_about)
    RelativeLayout settingActivityAbout;     //关于
    @BindView(R.id.setting_activity_exit_login)
    Button settingActivityExitLogin;       //退出登录
    @BindView(R.id.setting_activity_share_app)
    RelativeLayout settingActivityShareApp;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    /**
     * Created and attached in onCreate; changeUserStatePresenter and authStatePresenter are called
     * on it, and their results arrive in this view's callbacks.
     */
    private SettingPresenter mPresenter;
    /**
     * Cached login token from global preferences; an empty value means no logged-in user and sends
     * the account actions to the one-key login flow.
     */
    private String loginToken;
    /**
     * Last response code from authStateSuccess, which picks the next screen.
     */
    private int status;
    private boolean isAuth;

    private PushAgent pushAgent;
    /**
     * Stored notification preference that sets the switch's starting state in initView.
     */
    private Boolean isOpen;
    /**
     * Callback handed to every platform-specific ShareAction; all four methods are empty, so share
     * results are not reported to the user.
     */
    private UMShareListener umShareListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_setting);
        ButterKnife.bind(this);
        // The view is attached before any presenter call, since the presenter's results are
        // delivered back to this activity.
        mPresenter = new SettingPresenter(SettingRepository.getInstance(this));
        mPresenter.attachView(this);
        // setPresenter is empty in this class, so mPresenter is the only place the presenter is
        // held.
        setPresenter(mPresenter);
        //展示用户id
        MyLog.e("userId", SharePreferenceUtils.getFromGlobaSP(SettingActivity.this, "userid"));
        pushAgent = PushAgent.getInstance(this);
        // initView runs after pushAgent is assigned, because the switch listener that it installs,
        // and may trigger at once, calls pushAgent.
        initView();
        pushAgent.setNotificaitonOnForeground(true);
        //获取缓存
        try {
            // Any exception while measuring the cache leaves the size label blank instead of
            // ending onCreate.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            mCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            mCacheSize.setText("");
        }

        //判断登录状态
        loginToken = SharePreferenceUtils.getFromGlobaSP(SettingActivity.this, "loginToken");
        // The exit-login button shows only when a token exists; this is set once here and is not
        // updated in onResume.
        if (loginToken.isEmpty()) {
            settingActivityExitLogin.setVisibility(View.GONE);
        }else{
            settingActivityExitLogin.setVisibility(View.VISIBLE);
        }
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * Attaches click handling and restores the notification switch. The switch listener is
     * installed before setChecked, so restoring a stored true value fires the listener and calls
     * pushAgent.enable again.
     */
    private void initView() {
        settingTvReturn.setOnClickListener(this);
        myFragmentMySettingPasswordItem.setOnClickListener(this);
        settingNoAndOffReceiveMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked enables push and unchecked disables it. The preference is written only
                // in onSuccess, so after a failure the stored flag keeps its old value while the
                // switch shows the new one.
                if (b) {
                    pushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            SharePreferenceUtils.saveToGlobalSp(SettingActivity.this, "isAllowNotification", true);
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                } else {
                    pushAgent.disable(new IUmengCallback() {

                        @Override
                        public void onSuccess() {
                            SharePreferenceUtils.saveToGlobalSp(SettingActivity.this, "isAllowNotification", false);
                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
            }
        });
        settingNoAndOffClearCache.setOnClickListener(this);
        settingActivityBindingSdk.setOnClickListener(this);
        settingActivityUserAgreement.setOnClickListener(this);
        settingActivityUserAgreement.setOnClickListener(this);
        settingActivityAbout.setOnClickListener(this);
        settingActivityExitLogin.setOnClickListener(this);
        settingActivityShareApp.setOnClickListener(this);
        isOpen = SharePreferenceUtils.getFromGlobaBooleanSP(this, "isAllowNotification");
        settingNoAndOffReceiveMessage.setChecked(isOpen);
    }

    /**
     * Left empty because onCreate assigns mPresenter directly.
     */
    @Override
    public void setPresenter(SettingContract.ISettingPresenter presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading here lets the click handlers see a token saved while another activity was in
        // front.
        loginToken = SharePreferenceUtils.getFromGlobaSP(SettingActivity.this, "loginToken");
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any case runs.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.setting_tv_return:
                finish();
                break;
            // Password management needs a login; without a token the one-key login flow starts
            // instead.
            case R.id.my_fragment_my_setting_password_item:
                //密码管理
                if(!loginToken.isEmpty()){
                    startActivity(new Intent(SettingActivity.this, SettingPasswordActivity.class));
                }else{
                    OneKeyLoginUtils.oneKeyLogin(this,false,0);
                }

                break;
            case R.id.setting_no_and_off_clear_cache:
                //清除缓存
                DataCleanManager.clearAllCache(SettingActivity.this);
                // The label is cleared rather than measured again, so it reads blank after
                // clearing.
                mCacheSize.setText("");
                break;
            // Binding first needs the WeChat client installed, then a token; with both, a SendAuth
            // request with the userinfo scope and a fixed state string goes to the WeChat API, and
            // its reply is not handled in this class.
            case R.id.setting_activity_binding_sdk:
                //绑定SDK
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(SettingActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!loginToken.isEmpty()){
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    MyApplication.mWxApi.sendReq(req);
                }else{
                    OneKeyLoginUtils.oneKeyLogin(this,false,0);
                }
                break;
            case R.id.setting_activity_user_agreement:
                //用户协议
                startActivity(new Intent(SettingActivity.this, ExerciseActivity.class));
                break;
            case R.id.setting_activity_about:
                //关于
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            // Logout asks for confirmation first; the dialog's positive button calls logout with
            // the cached token.
            case R.id.setting_activity_exit_login:
                //退出登录
                if(!loginToken.isEmpty()){
                    showNormalDialog();
                }else{
                    OneKeyLoginUtils.oneKeyLogin(this,false,0);
                }

                break;
            case R.id.setting_activity_share_app:
                //分享app
                //第三方web分享
                UMWeb umWeb = new UMWeb("http://www.carapp.example/html/download.html");
                // The web card gets the app name as title, a bundled thumbnail and a fixed
                // description; umWeb is captured by the board callback below.
                umWeb.setTitle(getString(R.string.app_name));
                UMImage image = new UMImage(this, R.mipmap.share_app);
                umWeb.setThumb(image);
                umWeb.setDescription("幺幺现车平台接入您的应用，快速选车App");
                // The board offers only WEIXIN and WEIXIN_CIRCLE; the callback shares umWeb on
                // whichever platform was picked, reporting through umShareListener.
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.QQ) {
                                    new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                            .withMedia(umWeb)
                                            .setCallback(umShareListener).share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                    new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                            .withMedia(umWeb)
                                            .setCallback(umShareListener).share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(umWeb)
                                            .setCallback(umShareListener).share();
                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    new ShareAction(SettingActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                            .withMedia(umWeb)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }).open();
                break;
            default:
                break;
        }
    }

    //登出请求
    public void logout(String token) {

        // Builds a one-off Retrofit client for the sso host and sends authToken, cid and userid
        // from global preferences, the device IMEI and the given token. The call runs on an io
        // thread and its results come back on the main thread, so the Toasts and finish run on the
        // UI thread.
        new Retrofit.Builder()
                .baseUrl("https://sso.carapp.example") //设置网络请求的Url地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().
                create(WARetrofitService.class)
                .logout(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                        EquipmentUtil.getIMEI(), token
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Logout>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Logout logout) {
                        // Code 0 means success: the push alias for the user id under type SALE is
                        // removed, the chat client logs out, the server message is shown, stored
                        // user info is cleared and the screen closes; any other code only shows
                        // the message.
                        if (logout.getCode() == 0) {
                            PushAgent mPushAgent = PushAgent.getInstance(SettingActivity.this);
                            //移除Alias
                            mPushAgent.deleteAlias(SharePreferenceUtils.getFromGlobalSp(SettingActivity.this, "userid", ""), "SALE", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                }
                            });
                            EMClient.getInstance().logout(true, new EMCallBack() {

                                @Override
                                public void onSuccess() {
                                    MyLog.e("logout", "logoutSuccess");
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                @Override
                                public void onError(int code, String message) {

                                }
                            });
                            Toast.makeText(SettingActivity.this, logout.getMsg(), Toast.LENGTH_SHORT).show();
                            // The user id for deleteAlias was read above, before this call clears
                            // the user info, so these steps have to stay in this order.
                            SharePreferenceUtils.clearUserInfo(SettingActivity.this);
                            SettingActivity.this.finish();
                        } else {
                            Toast.makeText(SettingActivity.this, logout.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show a generic toast and leave the stored
                        // login in place.
                        Toast.makeText(SettingActivity.this, "错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Switches the user's role. The chat client is logged out first, even with no token. With a
     * token, a loading page is shown and changeUserStatePresenter runs, and its result lands in
     * changeUserStateSuccess or fail; without one, the one-key login flow starts.
     */
    @OnClick(R.id.btn_switch_certification)
    public void onViewClicked() {
        if (!CommonUtils.isClickable()) {
            return;
        }
        EMClient.getInstance().logout(true);
        if(!TextUtils.isEmpty(loginToken)) {
            showLoadingPage(1);
            mPresenter.changeUserStatePresenter(loginToken);
        }else{
            OneKeyLoginUtils.oneKeyLogin(this,false,0);
        }
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish flows that come back
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeUserStateSuccess(final UserStateBean bean) {
        // The loading page from onViewClicked is removed before any branch, including the early
        // returns.
        removeLoadingPage();
        String userName = "";
        if (bean.getCode() == 0) {
            if (bean.getData() == null) {
                return;
            }
            // The new status is stored even if chat login is skipped later.
            PreferencesUtils.putInt(this, "userStatus", bean.getData().getUserStatus());
            // Status 0 uses the numeric id as the chat user and clears shopId. Any other status
            // stores the shop id, sale id and name, uses easemobId as the chat user and starts the
            // auth-state check, whose result arrives in authStateSuccess.
            if(bean.getData().getUserStatus()==0){
                userName = String.valueOf(bean.getData().getId());
                SharePreferenceUtils.saveToGlobalSp(this, "shopId", "");
            }else{
                SharePreferenceUtils.saveToGlobalSp(this, "shopId", String.valueOf(bean.getData().getShopId()));
                SharePreferenceUtils.saveToGlobalSp(this, "saleId", String.valueOf(bean.getData().getSaleId()));
                SharePreferenceUtils.saveToGlobalSp(this, "saleName", String.valueOf(bean.getData().getName()));
                userName = String.valueOf(bean.getData().getEasemobId());
                mPresenter.authStatePresenter(loginToken);
            }
            // String.valueOf turns a null id into the text "null", so that text is treated like an
            // empty name and chat login is skipped.
            if (TextUtils.isEmpty(userName)||userName.equals("null")) {
                return;
            }
            // Uses the same value as user name and password. On success it updates the nickname
            // and avatar and loads all groups and conversations; errors only show the SDK message.
            EMClient.getInstance().login(userName, userName, new EMCallBack() {
                public void onSuccess() {
                    // 登录成功后我们调用sdk的一些接口
                    YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(bean.getData().getName());
                    YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(bean.getData().getUserImg());
                    // 加载所有群信息和会话
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                public void onProgress(int progress, String status) {
                }

                public void onError(int code, String message) {
                    ToastUtils.show(message);
                }
            });
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getServiceInfoSuccess(ServiceBean bean) {

    }

    @Override
    public void authStateSuccess(AuthStateBean bean) {
        status = bean.getCode();
        // With no token the login flow starts and this screen closes before the code is looked at.
        if (TextUtils.isEmpty(loginToken)) {
            OneKeyLoginUtils.oneKeyLogin(this,false,0);
            finish();
            return;
        }
        // 142 opens phone certification, 0 opens MainActivity and closes this screen, and -1 shows
        // the message; any other code, for example 5, opens CertificationStatusActivity with the
        // code and message as extras.
        if (status == 142) {
            startActivity(new Intent(this, CertificationPhoneActivity.class));
        } else if (status == 0) {
            //已认证
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (status == -1) {
            ToastUtils.show(bean.getMsg());
        } else {
            Intent intent = new Intent(this, CertificationStatusActivity.class);
            intent.putExtra("status", status);
            intent.putExtra("msg", bean.getMsg());
            startActivity(intent);
        }
    }

    @Override
    public void fail(String message) {
        // Removes the loading page; the message itself is not shown, and a toast appears only when
        // the device has no network.
        removeLoadingPage();
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }
    /**
     * Confirmation dialog for logout: 是 calls logout with the current loginToken and 否 only
     * dismisses.
     */
    private void showNormalDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否退出登录？");
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout(loginToken);
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
