/*
 * Passes the view's config request to the model and sends the outcome to whichever view is
 * attached when the callback fires. attachView must come before results are wanted. After
 * detachView, late results are quietly dropped.
 */
package com.evvelia.kww.fragment.home.details;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ConfigBean;

public class AllConfigPresenter implements AllConfigContract.IConfigInfoPresenter {
    private AllConfigContract.IAllConfigModel mModel;
    private AllConfigContract.IConfigInfoView mView;

    public AllConfigPresenter(AllConfigContract.IAllConfigModel modelImp) {
        mModel = modelImp;
    }

    @Override
    public void getAllConfigInfo(final String vehicleId) {
        mModel.allConfigInfo(new IBaseHttpResultCallBack<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                // mView is read when the callback fires, not when the request starts, so a result
                // that arrives after detachView goes nowhere.
                if (mView != null) {
                    mView.getConfigInfoSuccess(configBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    // Only the message is passed on, and Throwable.getMessage can be null, so the
                    // view may receive null.
                    mView.getConfigInfoFail(throwable.getMessage());
                }
            }
        }, vehicleId);
    }

    @Override
    public void attachView(AllConfigContract.IConfigInfoView iConfigInfoView) {
        // A null view is rejected, so mView is null only before the first attach or after
        // detachView.
        if (iConfigInfoView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }

        this.mView = iConfigInfoView;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
