/*
 * Declares the three roles of the registration screen and how results travel between them. The
 * presenter passes each request to the mode with a typed IBaseHttpResultCallBack. The presenter
 * then reports the outcome to the view through the matching success or fail method. Each mode
 * method takes the callback first, then the same strings the presenter method received.
 */
package com.evvelia.kww.fragment.register;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.RegisterEntity;
import com.evvelia.kww.data.source.entity.SendMsg;

public interface RegisterContract {
    /**
     * The presenter calls these methods to report results. registerFail is also used when sending
     * the code fails.
     */
    interface IRegisterView extends BaseView<IRegisterPresenter>{
        void sendMsgSuccess(SendMsg msg);

        void registerSuccess(RegisterEntity entity);

        void registerFail(String message);

        void aotuLoginSuccess(LoginEntity entity);

        void aotuLoginFail(String message);
    }
    /**
     * The view starts these three requests. The presenter must receive a view through attachView
     * before any result arrives.
     */
    interface IRegisterPresenter extends BasePresenter<IRegisterView>{
        void registerGetCodeP(String phone);
        /**
         * deviceToken is passed on unchanged to the mode.
         */
        void registerp(String phone,String password,String smsCode,String deviceToken);
        void aotuLogin(String phone,String password,String token,String deviceToken);
    }
    /**
     * Does the network work and answers each call through its callback's onSuccess or onError.
     */
    interface IRegisterMode{
        void registerSendMsgM(IBaseHttpResultCallBack<SendMsg> callBack,String phone);
        void registerM(IBaseHttpResultCallBack<RegisterEntity> callBack,String phone,String password,String smsCode,String deviceToken);
        void autoLogin(IBaseHttpResultCallBack<LoginEntity> callBack,String phone,String password,String token,String deviceToken);

    }
}
