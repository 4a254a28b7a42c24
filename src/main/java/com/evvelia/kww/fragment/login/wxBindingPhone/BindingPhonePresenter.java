/*
 * Forwards each screen action to the model and routes its asynchronous result back to the attached
 * view. Each request gets a fresh anonymous callback: success goes to the matching view method,
 * and any throwable goes to bindingPhoneFail with its message. A view must be attached before the
 * first request, since the callbacks call mView directly.
 */
package com.evvelia.kww.fragment.login.wxBindingPhone;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.WXLogin;

public class BindingPhonePresenter implements BindingPhoneContract.IBindingPhonePresenter {

    private BindingPhoneContract.IBindingPhoneMode mBindingPhoneMode;
    private BindingPhoneContract.IBindingPhoneView mView;

    public BindingPhonePresenter(BindingPhoneContract.IBindingPhoneMode mBindingPhoneMode) {
        this.mBindingPhoneMode = mBindingPhoneMode;
    }

    @Override
    public void bindingPhoneGetCodeP(String phone) {
        mBindingPhoneMode.bindingPhoneSendMsgM(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg msg) {
                mView.sendMsgSuccess(msg);
            }

            @Override
            public void onError(Throwable e) {
                // Send-code failures share bindingPhoneFail with binding failures, so the view
                // receives only the message text for either.
                mView.bindingPhoneFail(e.getMessage());
            }
        },phone);
    }

    @Override
    public void bindingPhone(String binding_phone, String binding_gode, String openid, String deviceToken) {
        mBindingPhoneMode.bindingPhoneM(new IBaseHttpResultCallBack<WXLogin>() {
            @Override
            public void onSuccess(WXLogin login) {
                mView.bindingPhoneSuccess(login);
            }

            @Override
            public void onError(Throwable e) {
                mView.bindingPhoneFail(e.getMessage());
            }
        },binding_phone,binding_gode,openid,deviceToken);
    }

    @Override
    public void attachView(BindingPhoneContract.IBindingPhoneView mView) {
        // A null view is refused with NullPointerException instead of being stored.
        if (mView== null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

}
