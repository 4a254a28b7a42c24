/*
 * Defines the three roles for the certification-state screen. The model sends the SMS code, code
 * check, edit-permission and auth-status requests and reports back through an
 * IBaseHttpResultCallBack. The presenter takes plain arguments from the view and calls the model.
 * The view receives each typed result, or a failure message through fail.
 */
package com.evvelia.kww.fragment.my.certification.certificationstate;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.UserStateBean;

/**
 * 资质认证
 */

public interface CertificationContract {

    /**
     * No method returns a value. Each result arrives only through the callback, which is always
     * the first parameter.
     */
    public interface ICertificationModel {
        void getCodeModel(IBaseHttpResultCallBack<SendMsg> callBack, String mobile);  //获取手机验证码

        void checkPhoneCode(IBaseHttpResultCallBack<BaseBean> callBack, String mobile, String smsCode);  //验证码校验

        void changeUserStateModel(IBaseHttpResultCallBack<UserStateBean> callBack, String token); //判断用户是否能发修改信息请求

        void authStateModel(IBaseHttpResultCallBack<AuthStateBean> callBack, String token);//获取用户认证状态

    }


    /**
     * Each success method matches one model call, and fail carries the error text for any of the
     * four calls.
     */
    public interface ICertificationView extends BaseView<ICertificationPresenter> {

        void getCodeSuccess(SendMsg sendMsg);

        void checkPhoneCode(BaseBean baseBean);

        void changeUserStateSuccess(UserStateBean userStateBean);

        void authStateSuccess(AuthStateBean authStateBean);

        void fail(String message);

    }

    /**
     * Each method mirrors a model call without the callback parameter, which the implementation
     * supplies.
     */
    public interface ICertificationPresenter extends BasePresenter<ICertificationView> {
        void registerGetCodePresenter( String mobile);

        void checkPhoneCodePresenter(String mobile, String smsCode);

        void changeUserStatePresenter(String token);

        void authStatePresenter(String token);

    }
}
