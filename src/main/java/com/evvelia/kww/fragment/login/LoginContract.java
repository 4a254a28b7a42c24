package com.evvelia.kww.fragment.login;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.LoginEntity;

/**
 * Groups the view, presenter and model roles of the password login screen.
 */
public interface LoginContract {

    interface ILoginView extends BaseView<ILoginPresenter> {

        void loginSuccess(LoginEntity loginEntity);

        /**
         * The only failure callback: a failed login and a failed auth-state query both arrive here.
         */
        void loginFail(String mes);

        void authStateSuccess(AuthStateBean bean);
    }

    interface ILoginPresenter extends BasePresenter<ILoginView> {

        void login(String phone, String token, String password, String deviceToken);

        void authStatePresenter(String token);
    }

    /**
     * Each call delivers its result asynchronously through the callback it is given.
     */
    interface ILoginMode {

        void loginM(IBaseHttpResultCallBack<LoginEntity> callBack, String phone, String token, String password, String deviceToken);

        void authStateModel(IBaseHttpResultCallBack<AuthStateBean> callBack, String token);
    }
}
