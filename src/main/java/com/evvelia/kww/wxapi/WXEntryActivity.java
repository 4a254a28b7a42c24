/*
 * Receives WeChat SDK callbacks and turns them into a login, an account binding or a share toast.
 * Both onCreate and onNewIntent hand the intent to the application's IWXAPI, which calls onReq or
 * onResp. A successful auth response carries a code: it goes to checkBinding when no loginToken is
 * stored, and to bindWx otherwise. Each path ends in finish(), called either directly or from a
 * network observer, and a completed login is stored through saveLogin.
 */
package com.evvelia.kww.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.WXBindingPhone;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.fragment.login.wxBindingPhone.BindingPhoneActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信授权登录、绑定微信和分享的回调页
 * 未登录时授权码交给服务端查询是否已绑定手机号：已绑定直接登录，未绑定保存 openid 进入绑定手机号；
 * 已登录时（设置里的绑定微信）把授权码绑定到当前账号
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, the intent was not a WeChat callback, so the screen
        // closes at once.
        if (!MyApplication.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest callback.
        setIntent(intent);
        if (!MyApplication.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                // An empty stored loginToken means nobody is logged in, which selects login over
                // binding.
                String loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                if (TextUtils.isEmpty(loginToken)) {
                    // There is no finish() here: the auth paths close the screen only after their
                    // request returns.
                    checkBinding(code);
                } else {
                    bindWx(code, loginToken);
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("已取消授权");
                finish();
            } else {
                ToastUtils.show("授权失败");
                finish();
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("分享取消");
            } else {
                ToastUtils.show("分享失败");
            }
            // Share results close the screen whatever their error code.
            finish();
        } else {
            finish();
        }
    }

    /**
     * 微信登录：查询该微信是否已绑定手机号
     */
    private void checkBinding(final String code) {
        // Sends the stored authToken, cid, userid and deviceToken, each read with "" as its
        // default, along with the device IMEI and the auth code.
        DataService.getService()
                .WXBindingPhone(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                        EquipmentUtil.getIMEI(), code,
                        SharePreferenceUtils.getFromGlobalSp(this, "deviceToken", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXBindingPhone>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXBindingPhone bean) {
                        WXBindingPhone.DataBean data = bean.getData();
                        // Login counts as done only with code 0, a data object and a non-empty
                        // token. Anything else, including null data, goes to phone binding.
                        if (bean.getCode() == 0 && data != null && !TextUtils.isEmpty(data.getToken())) {
                            saveLogin(data);
                            Toast.makeText(WXEntryActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            //未绑定手机号：绑定手机号时以 openid 作为该微信的标识
                            String openid = data != null && !TextUtils.isEmpty(data.getOpenid()) ? data.getOpenid() : code;
                            SharePreferenceUtils.saveToGlobalSp(WXEntryActivity.this, "openid", openid);
                            startActivity(new Intent(WXEntryActivity.this, BindingPhoneActivity.class));
                        }
                        // Runs after either branch, so BindingPhoneActivity is started before this
                        // screen closes.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 已登录用户绑定微信
     */
    private void bindWx(String code, String loginToken) {
        // Binds the WeChat account to the user identified by loginToken. Whatever the server's
        // result, its message is shown and the screen closes.
        DataService.getService()
                .phoneBindingWx(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                        EquipmentUtil.getIMEI(), code, loginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        ToastUtils.show(bean.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 与绑定手机号后的登录相同：保存用户信息并登录环信
     */
    private void saveLogin(final WXBindingPhone.DataBean data) {
        PreferencesUtils.putInt(this, "userStatus", data.getUserStatus());
        SharePreferenceUtils.saveToGlobalSp(this, "phone", data.getMobile());
        SharePreferenceUtils.saveToGlobalSp(this, "userName", data.getUsername());
        SharePreferenceUtils.saveToGlobalSp(this, "userImg", data.getUserImg());
        SharePreferenceUtils.saveToGlobalSp(this, "loginToken", data.getToken());
        SharePreferenceUtils.saveToGlobalSp(this, "authToken", data.getAuthToken());
        // The numeric id is stored as a string.
        SharePreferenceUtils.saveToGlobalSp(this, "userid", data.getId() + "");
        // A null remark is stored as an empty string.
        SharePreferenceUtils.saveToGlobalSp(this, "UpdataSignature", data.getRemark() == null ? "" : data.getRemark().toString());
        String easemobId;
        // Status 0 uses the user id as the chat id. Any other status uses the server's easemobId
        // and also stores the shop id, sale id and sale name.
        if (data.getUserStatus() == 0) {//普通用户
            easemobId = String.valueOf(data.getId());
        } else { //卖家
            easemobId = data.getEasemobId();
            SharePreferenceUtils.saveToGlobalSp(this, "shopId", data.getShopId());
            SharePreferenceUtils.saveToGlobalSp(this, "saleId", data.getSaleId());
            SharePreferenceUtils.saveToGlobalSp(this, "saleName", data.getName());
        }
        // The Hyphenate login is asynchronous and can finish after this screen closes. On success
        // it updates the chat profile's name and avatar and loads groups and conversations;
        // progress and errors are ignored.
        EMClient.getInstance().login(easemobId, easemobId, new EMCallBack() {
            @Override
            public void onSuccess() {
                YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getUsername());
                YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(data.getUserImg());
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
