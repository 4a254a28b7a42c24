/*
 * Forwards each list request to the model and passes the result on to the attached view. The view
 * reference is its only state: a callback that arrives before attachView or after detachView is
 * dropped by the null check. Errors reach the view as the throwable's message, which may be null.
 */
package com.evvelia.kww.fragment.koubei.koubeilist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;

public class KouBeiListPresenter implements KouBeiListContract.IKouBeiListPresenter{

    private KouBeiListContract.IKouBeiListModel mModel;
    private KouBeiListContract.IKouBeiListView mView;

    public KouBeiListPresenter(KouBeiListContract.IKouBeiListModel model) {
        this.mModel = model;
    }
    @Override
    public void getKouBeiListPresenter(String modelId, String vehicleId, int page, int size) {
        mModel.getKouBeiListModel(new IBaseHttpResultCallBack<KouBeiListEntity>() {
            @Override
            public void onSuccess(KouBeiListEntity data) {
                if (mView != null) {
                    mView.getKouBeiListSuccess(data);
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                if (mView != null) {
                    mView.fail(errorMsg.getMessage());
                }
            }
        }, modelId, vehicleId, page, size);
    }

    @Override
    public void attachView(KouBeiListContract.IKouBeiListView view) {
        // A null view is refused here; detachView is the way to clear the reference.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
