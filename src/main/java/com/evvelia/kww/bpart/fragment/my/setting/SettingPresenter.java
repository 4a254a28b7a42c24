/*
 * Sends the unbind request with its token to the model and relays the outcome to the attached
 * view. A success reaches unBindServiceSuccess and an error reaches fail. A reply that arrives
 * after detachView is dropped.
 */
package com.evvelia.kww.bpart.fragment.my.setting;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;

public class SettingPresenter implements SettingContract.ISettingPresenter {

    private SettingContract.ISettingView mView;
    private SettingContract.ISettingModel mModel;

    public SettingPresenter(SettingContract.ISettingModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void unBindServicePresenter(String token) {
        mModel.unBindServiceModel(new IBaseHttpResultCallBack<AuthStateBean>() {
            @Override
            public void onSuccess(AuthStateBean bean) {
                // mView is read when the reply arrives and may have been detached by then.
                if (mView != null) {
                    mView.unBindServiceSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // getMessage is passed through unchanged and may be null.
                    mView.fail(e.getMessage());
                }
            }
        }, token);
    }


    @Override
    public void attachView(SettingContract.ISettingView view) {
        if (view == null) {
            // Attaching null throws, and any earlier view stays attached.
            throw new NullPointerException("view is null");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        // After this call, pending replies find mView null and are ignored.
        mView = null;
    }
}
