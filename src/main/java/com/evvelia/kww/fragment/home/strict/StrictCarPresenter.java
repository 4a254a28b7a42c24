/*
 * Bridges the strict-car view and its data source. Each request hands the model a callback, and
 * the callback forwards the outcome to the attached view. The view must be attached before any
 * request, because the callbacks call it directly.
 */
package com.evvelia.kww.fragment.home.strict;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.StrictEntity;

public class StrictCarPresenter implements StrictCarContract.IStrictCarPresenter {
    private StrictCarContract.IStrictCarView mView;
    private StrictCarContract.IStrictCarMode mMode;

    public StrictCarPresenter(StrictCarContract.IStrictCarMode mMode) {
        this.mMode = mMode;
    }

    @Override
    public void attachView(StrictCarContract.IStrictCarView view) {
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW\u3002\u3002 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void strictCar(int titleType, int page, int count) {
        mMode.strictCarM(new IBaseHttpResultCallBack<StrictEntity>() {
            @Override
            public void onSuccess(StrictEntity data) {
                mView.strictCarSuccess(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the throwable's message reaches the view.
                mView.strictCarFail(throwable.getMessage());
            }
        },titleType,page,count);
    }

    @Override
    public void saveRecords(String userid, String loginToken, String carId) {
        mMode.saveRecordsM(new IBaseHttpResultCallBack<SaveRecords>() {
            @Override
            public void onSuccess(SaveRecords data) {
                mView.saveRecordsSuccess(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures of saveRecords are reported through strictCarFail too. The fragment
                // therefore stops its indicators and, when the last gesture was load-more, steps
                // page back.
                mView.strictCarFail(throwable.getMessage());
            }
        },userid,loginToken,carId);


    }
}
