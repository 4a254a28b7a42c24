/*
 * Groups the three roles of the settings screen: a view that receives results for service info,
 * auth state and user-state changes, a presenter that starts each request, and a model that
 * performs it and reports back through an IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.my.setting;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.UserStateBean;

public interface SettingContract {
    interface ISettingView extends BaseView<ISettingPresenter> {
                void getServiceInfoSuccess(ServiceBean bean);
        void authStateSuccess(AuthStateBean bean);
        void changeUserStateSuccess(UserStateBean bean);
        /**
         * Single failure entry shared by all three requests; it receives only the error message
         * text.
         */
        void fail(String message);
    }
    interface ISettingPresenter extends BasePresenter<ISettingView> {
        void getServiceInfoPresenter();
        void authStatePresenter(String token);
        void changeUserStatePresenter(String token);

    }
    interface ISettingModel {
        void getServiceInfoModel(IBaseHttpResultCallBack<ServiceBean> callBack);
        void authStateModel(IBaseHttpResultCallBack<AuthStateBean> callBack,String token);
        void changeUserStateModel(IBaseHttpResultCallBack<UserStateBean> callBack,String token);
    }
}
