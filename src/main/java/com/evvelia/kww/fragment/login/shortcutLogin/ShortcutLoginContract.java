/*
 * Defines the contract for the shortcut-login screen in three roles: a presenter the view calls
 * with user input, a view that receives results, and a model that runs each request and reports
 * back through an IBaseHttpResultCallBack typed to that request's result entity.
 */
package com.evvelia.kww.fragment.login.shortcutLogin;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.CelerityLogin;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.SendMsg;

public interface ShortcutLoginContract {

    interface IRegisterPresenter extends BasePresenter<IRegisterView> {

        /**
         * Requests a verification code for the given phone number; the presenter passes this phone
         * number to the model's registerM as its type argument.
         */
        void registerGetCodeP(String phone);

        void login(String phone,String token,String password,String deviceToken);

        void shortcutLogin(String phone,String code,String token,String deviceToken);

        void authStatePresenter(String token);

    }


    interface IRegisterView extends BaseView<IRegisterPresenter> {

        void registerSuccess(SendMsg sendMsg);

        /**
         * Single failure path for the view: the presenter reports errors from all four requests
         * here, not only from the code request.
         */
        void registerFail(String mag);

        void loginSuccess(LoginEntity makeTokenBean);

        void authStateSuccess(AuthStateBean authStateBean);

        void shortcutLoginSuccess(CelerityLogin celerityBean);
    }

    interface IRegisterMode {

        /**
         * The second argument receives the phone number passed to registerGetCodeP, despite its
         * name.
         */
        void registerM(IBaseHttpResultCallBack<SendMsg> callback, String type);

        void loginM(IBaseHttpResultCallBack<LoginEntity> callback,String phone ,String token ,String password,String deviceToken);

        void shortcutLoginrM(IBaseHttpResultCallBack<CelerityLogin> callback,String phone ,String code ,String token,String deviceToken);

        void authStateModel (IBaseHttpResultCallBack<AuthStateBean> callback, String token);
    }


}
