/*
 * Forwards the two password-screen requests to the mode and turns its callbacks into view calls:
 * code-request success goes to sendMsgSuccess, password success to SettingPasswordSuccess, and an
 * error from either to SettingPasswordFail with the throwable's message. attachView must run
 * before any request, because the callbacks use mView.
 */
package com.evvelia.kww.fragment.my.setting.settingpassword;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.SettingPassword;

public class SettingPasswordPresenter implements SettingPasswordContract.ISettingPasswordPresenter {
    private SettingPasswordContract.ISettingPasswordMode mSettingPasswordMode;
    private SettingPasswordContract.ISettingPasswordView mView;

    /**
     * Only the mode is supplied at construction; the view is set later through attachView.
     */
    public SettingPasswordPresenter(SettingPasswordContract.ISettingPasswordMode settingPasswordMode) {
        this.mSettingPasswordMode = settingPasswordMode;
    }

    @Override
    public void SettingPasswordGetCodeP(String phone) {
        // The callback fires when the mode's request finishes, which for SettingPasswordRepository
        // happens on the main thread.
        mSettingPasswordMode.SettingPasswordSendMsgM(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg msg) {
                mView.sendMsgSuccess(msg);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.SettingPasswordFail(throwable.getMessage());
            }
        },phone);
    }

    @Override
    public void SettingPasswordP(String phone, String code,String password,String token) {
        mSettingPasswordMode.SettingPasswordM(new IBaseHttpResultCallBack<SettingPassword>() {
            @Override
            public void onSuccess(SettingPassword password) {
                mView.SettingPasswordSuccess(password);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.SettingPasswordFail(throwable.getMessage());
            }
        },phone,code,password,token);
    }

    @Override
    public void attachView(SettingPasswordContract.ISettingPasswordView view) {
        // Null is rejected, so a view stored here is never null.
        if (view == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {

    }
}
