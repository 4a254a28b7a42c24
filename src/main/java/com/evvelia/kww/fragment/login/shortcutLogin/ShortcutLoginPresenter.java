/*
 * Connects the shortcut-login view to its model. Each request method builds an anonymous callback,
 * hands it to the model with the request arguments, and returns at once. Each success goes to the
 * matching view method, and every error goes to registerFail with the throwable's message. The
 * view is stored by attachView and cleared by detachView, and each callback checks it for null, so
 * results that arrive after detaching are dropped.
 */
package com.evvelia.kww.fragment.login.shortcutLogin;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.CelerityLogin;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.SendMsg;

public class ShortcutLoginPresenter implements ShortcutLoginContract.IRegisterPresenter {

    /**
     * Null until attachView and again after detachView; callbacks read it when they fire, not when
     * the request starts.
     */
    private ShortcutLoginContract.IRegisterView mView;
    /**
     * Supplied once through the constructor and used for all four requests.
     */
    private ShortcutLoginContract.IRegisterMode mRegisterMode;

    public ShortcutLoginPresenter(ShortcutLoginContract.IRegisterMode mRegisterMode) {
        this.mRegisterMode = mRegisterMode;
    }

    @Override
    public void attachView(ShortcutLoginContract.IRegisterView mView) {
        // A null view is rejected here; use detachView to clear the reference instead.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        } else {
            this.mView = mView;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void registerGetCodeP(String phone) {
        // The phone number becomes the model's type argument; the SendMsg result goes to
        // registerSuccess.
        mRegisterMode.registerM(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg sendMsgBean) {
                if (mView != null) mView.registerSuccess(sendMsgBean);
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage() may be null, so the view can receive a null message.
                if (mView != null) mView.registerFail(e.getMessage());
            }
        }, phone);
    }

    @Override
    public void login(String phone, String token, String password, String deviceToken) {
        mRegisterMode.loginM(new IBaseHttpResultCallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity makeTokenBean) {
                if (mView != null) mView.loginSuccess(makeTokenBean);
            }

            @Override
            public void onError(Throwable e) {
                // Login failures share registerFail with the other requests, so the view cannot
                // tell from the callback which request failed.
                if (mView != null) mView.registerFail(e.getMessage());
            }
        },phone ,token ,password,deviceToken);
    }

    @Override
    public void shortcutLogin(String phone, String code, String token, String deviceToken) {
        mRegisterMode.shortcutLoginrM(new IBaseHttpResultCallBack<CelerityLogin>() {
            @Override
            public void onSuccess(CelerityLogin celerityBean) {
                if (mView != null) mView.shortcutLoginSuccess(celerityBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.registerFail(e.getMessage());
            }
        },phone ,code ,token,deviceToken);
    }

    @Override
    public void authStatePresenter(String token) {
        // The token is the only input; success delivers the AuthStateBean to authStateSuccess.
        mRegisterMode.authStateModel(new IBaseHttpResultCallBack<AuthStateBean>() {
            @Override
            public void onSuccess(AuthStateBean authStateBean) {
                if (mView != null) mView.authStateSuccess(authStateBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.registerFail(e.getMessage());
            }
        },token);
    }
}
