/*
 * Relays each settings request from the view to the model and routes the model's callback back to
 * the view. A success result goes to the matching view method, and an error from any request goes
 * to fail with the throwable's message. The view must be attached with attachView before any
 * request, because every callback dereferences mView.
 */
package com.evvelia.kww.fragment.my.setting;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.UserStateBean;

public class SettingPresenter implements SettingContract.ISettingPresenter {
    private SettingContract.ISettingModel mModel;
    private SettingContract.ISettingView mView;

    /**
     * Only the model is injected here; the view arrives later through attachView.
     */
    public SettingPresenter(SettingContract.ISettingModel model) {
        mModel = model;
    }

    @Override
    public void getServiceInfoPresenter() {
        mModel.getServiceInfoModel(new IBaseHttpResultCallBack<ServiceBean>() {
            @Override
            public void onSuccess(ServiceBean bean) {
                mView.getServiceInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the message text is passed on, so a throwable without a message gives the
                // view null.
                mView.fail(throwable.getMessage());
            }
        });
    }

    @Override
    public void authStatePresenter(String token) {
        mModel.authStateModel(new IBaseHttpResultCallBack<AuthStateBean>() {
            @Override
            public void onSuccess(AuthStateBean bean) {
                mView.authStateSuccess(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.fail(throwable.getMessage());
            }
        }, token);
    }

    @Override
    public void changeUserStatePresenter(String token) {
        mModel.changeUserStateModel(new IBaseHttpResultCallBack<UserStateBean>() {
            @Override
            public void onSuccess(UserStateBean bean) {
                mView.changeUserStateSuccess(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.fail(throwable.getMessage());
            }
        },token);
    }

    @Override
    public void attachView(SettingContract.ISettingView view) {
        // Rejecting null here means a view set through this method is never null when a callback
        // dereferences it.
        if (view == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {

    }
}
