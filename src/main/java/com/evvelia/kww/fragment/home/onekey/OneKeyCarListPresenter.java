/*
 * Forwards a car-list query from the view to the model and hands the answer back. A success passes
 * the bean on, and a failure passes only the throwable's message. The view lives in a field set by
 * attachView and cleared by detachView. Each callback reads that field when the answer arrives, so
 * an answer after detachView is dropped.
 */
package com.evvelia.kww.fragment.home.onekey;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;

public class OneKeyCarListPresenter implements OneKeyCarListContract.IOneKeyCarListPresenter {
    private OneKeyCarListContract.IOneKeyCarListView mView;
    private OneKeyCarListContract.IOneKeyCarListModel mModel;

    public OneKeyCarListPresenter(OneKeyCarListContract.IOneKeyCarListModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void getCarListPresenter(String brand, String model, String vehicle, String color, int isConfig, int isRemote, String placeName, String regionName, String areaName, String latitude, String longitude, int page, int size) {
        // attachView must run first, or both callbacks drop the result.
        mModel.getCarListModel(new IBaseHttpResultCallBack<OneKeyCarListBean>() {

            @Override
            public void onSuccess(OneKeyCarListBean baseEntity) {
                if (mView != null) mView.getCarListSuccess(baseEntity);
            }

            @Override
            public void onError(Throwable error) {
                // getMessage can be null, so the view may receive null as the error text.
                if (mView != null) mView.getCarListFailed(error.getMessage());
            }
        }, brand, model, vehicle, color, isConfig, isRemote, placeName, regionName, areaName, latitude, longitude, page, size);
    }

    @Override
    public void attachView(OneKeyCarListContract.IOneKeyCarListView mView) {
        // Rejecting null here leaves detachView as the only way to clear the view.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
