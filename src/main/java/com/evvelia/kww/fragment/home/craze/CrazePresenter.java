/*
 * Forwards craze list requests and record saves to the model and hands each result back to the
 * attached view. attachView must run first with a non-null view, because the callbacks call mView
 * directly; detachView leaves mView in place.
 */
package com.evvelia.kww.fragment.home.craze;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;

public class CrazePresenter implements CrazeContract.ICrazePresenter {

    private CrazeContract.ICrazeView mView;
    private CrazeContract.ICrazeMode mMode;

    public CrazePresenter(CrazeContract.ICrazeMode mode) {
        this.mMode = mode;
    }

    @Override
    public void attachView(CrazeContract.ICrazeView view) {
        // A null view is rejected here, so mView is non-null once a view is attached.
        if (view == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = view;
    }

    @Override
    public void craze(int vehicleType, int pageNum, int pageSize) {
        mMode.crazeM(new IBaseHttpResultCallBack<CrazeEntity>() {
            @Override
            public void onSuccess(CrazeEntity data) {
                mView.crazeSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                mView.crazeFail(e.getMessage());
            }
        }, vehicleType, pageNum, pageSize);
    }

    @Override
    public void saveRecords(String userId,String productId, String token) {
        mMode.saveRecordsM(new IBaseHttpResultCallBack<SaveRecords>() {
            @Override
            public void onSuccess(SaveRecords data) {
                mView.saveRecordsSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Save failures are reported through the same crazeFail method as list failures.
                mView.crazeFail(e.getMessage());
            }
        },userId, productId, token);
    }

    @Override
    public void detachView() {

    }
}
