/*
 * Presenter for registration that turns each view request into a mode call with an anonymous
 * callback. It passes every parameter through unchanged. On success it forwards the result entity
 * to the view. On error it forwards only the Throwable's message. attachView must be called before
 * any callback fires, because mView stays null until then.
 */
package com.evvelia.kww.fragment.register;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.RegisterEntity;
import com.evvelia.kww.data.source.entity.SendMsg;

public class RegisterPresenter implements RegisterContract.IRegisterPresenter {
    private RegisterContract.IRegisterView mView;
    private RegisterContract.IRegisterMode mRegisterMode;

    /**
     * The mode is fixed at construction. The view is set separately through attachView.
     */
    public RegisterPresenter(RegisterContract.IRegisterMode mRegisterMode){
        this.mRegisterMode =mRegisterMode;
    }
    @Override
    public void registerGetCodeP(String phone) {
        // Only the phone number is sent here. A successful result goes to sendMsgSuccess with the
        // SendMsg it returns.
        mRegisterMode.registerSendMsgM(new IBaseHttpResultCallBack<SendMsg>(){
            @Override
            public void onSuccess(SendMsg msg) {
                mView.sendMsgSuccess(msg);
            }

            @Override
            public void onError(Throwable e) {
                // A failure to send the code is reported through registerFail, so the view cannot
                // tell it apart from a failed registration.
                mView.registerFail(e.getMessage());
            }
        },phone);
    }

    @Override
    public void registerp(String phone, String password, String smsCode, String deviceToken) {
        // The four strings keep the order they have in the view's call.
        mRegisterMode.registerM(new IBaseHttpResultCallBack<RegisterEntity>(){
            @Override
            public void onSuccess(RegisterEntity entity) {
                mView.registerSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                mView.registerFail(e.getMessage());
            }
        },phone,password,smsCode,deviceToken);
    }
    @Override
    public void aotuLogin(String phone, String password, String token, String deviceToken) {
        mRegisterMode.autoLogin(new IBaseHttpResultCallBack<LoginEntity>(){
            @Override
            public void onSuccess(LoginEntity entity) {
                mView.aotuLoginSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Auto-login errors use their own view method, separate from the registration
                // failure path.
                mView.aotuLoginFail(e.getMessage());
            }
        },phone,password,token,deviceToken);
    }

    @Override
    public void attachView(RegisterContract.IRegisterView mView) {
        // Rejects a null view up front, so a missing view shows up at attach time and not later in
        // a callback.
        if(null == mView) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }
}
