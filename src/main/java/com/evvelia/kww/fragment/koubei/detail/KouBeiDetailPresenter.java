/*
 * Forwards a detail request from the view to the model and routes the callback result back to the
 * attached view. attachView rejects null, and detachView clears the view reference.
 */
package com.evvelia.kww.fragment.koubei.detail;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiDetailEntity;

public class KouBeiDetailPresenter implements KouBeiDetailContract.IKouBeiDetailPresenter {
    private KouBeiDetailContract.IKouBeiDetailModel mModel;
    private KouBeiDetailContract.IKouBeiDetailView mView;

    public KouBeiDetailPresenter(KouBeiDetailContract.IKouBeiDetailModel model) {
        mModel = model;
    }

    @Override
    public void getKouBeiDetailPresenter(String id) {
        // Both callbacks read mView when they fire, so a view must be attached at that moment for
        // the result to reach it.
        mModel.getKouBeiDetailModel(new IBaseHttpResultCallBack<KouBeiDetailEntity>() {
            @Override
            public void onSuccess(KouBeiDetailEntity data) {
                mView.getKouBeiDetailSuccess(data);
            }

            @Override
            public void onError(Throwable error) {
                // The view gets only the exception's message, which can be null for exceptions
                // created without one.
                mView.fail(error.getMessage());
            }
        }, id);
    }

    @Override
    public void attachView(KouBeiDetailContract.IKouBeiDetailView view) {
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
