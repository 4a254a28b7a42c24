/*
 * Interfaces for the unbind request. The presenter takes a token, the model answers through a
 * callback, and the view receives either an AuthStateBean or an error string.
 */
package com.evvelia.kww.bpart.fragment.my.setting;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;

public class SettingContract {

    public interface ISettingView extends BaseView<ISettingPresenter>{
        void unBindServiceSuccess(AuthStateBean bean);
        void fail(String errorInfo);
    }
    public interface ISettingModel{
        void unBindServiceModel(IBaseHttpResultCallBack<AuthStateBean> callBack, String token);
    }
    public interface ISettingPresenter extends BasePresenter<ISettingView>{
        void unBindServicePresenter(String token);
    }
}
