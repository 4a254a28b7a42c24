/*
 * Sends a car comparison request for a login id and an ids string to the model given at
 * construction, and passes the outcome to whichever view is attached when it arrives. The view
 * lives in mView, which attachView sets and detachView clears. A request made before attachView,
 * or finishing after detachView, has its result dropped.
 */
package com.evvelia.kww.fragment.home.compare;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.compare.bean.CarListBean;

public class CompareResultPresenter implements CompareResultContract.ICompareResultPresenter {

    private CompareResultContract.ICompareResultModel mModel;
    private CompareResultContract.ICompareResultView mView;

    public CompareResultPresenter(CompareResultContract.ICompareResultModel model) {
        mModel = model;
    }

    @Override
    public void compareCarPresenter(String loginId, String ids) {
        // Callbacks read mView when the result arrives and skip the update if the view has been
        // detached by then. The message passed on failure may be null.
        mModel.compareCarModel(new IBaseHttpResultCallBack<CarListBean>() {
            @Override
            public void onSuccess(CarListBean result) {
                if (mView != null)
                    mView.compareCarSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null)
                    mView.compareCarFailed(e.getMessage());
            }
        }, loginId, ids);
    }

    @Override
    public void attachView(CompareResultContract.ICompareResultView view) {
        // A null view is rejected here, so clearing the view has to go through detachView.
        if (view == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        else
            mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
