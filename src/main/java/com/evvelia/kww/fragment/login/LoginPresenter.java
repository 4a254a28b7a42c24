/*
 * Connects the login screen to its model and returns each asynchronous result only while a view is
 * attached. attachView must come before results can be shown. A result that arrives after
 * detachView is dropped by the null check on mView in every callback.
 */
package com.evvelia.kww.fragment.login;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.LoginEntity;

/**
 * Forwards the login screen's requests to the model and routes each result back to the attached
 * view.
 */
public class LoginPresenter implements LoginContract.ILoginPresenter {

    private LoginContract.ILoginView mView;
    private LoginContract.ILoginMode mLoginMode;

    public LoginPresenter(LoginContract.ILoginMode mLoginMode) {
        this.mLoginMode = mLoginMode;
    }

    @Override
    public void attachView(LoginContract.ILoginView mView) {
        // A null view is rejected at once, so the error shows up here instead of as results
        // silently dropped later.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Clearing the reference makes late network results be ignored instead of reaching a
        // destroyed screen.
        mView = null;
    }

    @Override
    public void login(String phone, String token, String password, String deviceToken) {
        mLoginMode.loginM(new IBaseHttpResultCallBack<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // The entity is passed through untouched, so the view must check its code.
                if (mView != null) mView.loginSuccess(loginEntity);
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception message reaches the view, and Throwable.getMessage can return
                // null.
                if (mView != null) mView.loginFail(e.getMessage());
            }
        }, phone, token, password, deviceToken);
    }

    @Override
    public void authStatePresenter(String token) {
        mLoginMode.authStateModel(new IBaseHttpResultCallBack<AuthStateBean>() {
            @Override
            public void onSuccess(AuthStateBean authStateBean) {
                // Results are forwarded only while a view is attached, the same as for login.
                if (mView != null) mView.authStateSuccess(authStateBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.loginFail(e.getMessage());
            }
        }, token);
    }
}
