/*
 * Presenter for the vehicle lists that forwards each request unchanged to the model with an
 * anonymous callback. It sends success entities to the view's matching method and sends errors to
 * fail as the Throwable's message. Every callback checks mView, so results only reach a view that
 * is attached. attachView must come before results are expected, and detachView stops delivery.
 */
package com.evvelia.kww.fragment.vehicle;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;

public class AllVehiclePresenter implements AllVehicleContract.IAllVehiclePresenter {
    private AllVehicleContract.IAllVehicleView mView;
    private AllVehicleContract.IAllVehicleModel mModel;

    /**
     * The model is fixed here. The view is supplied later through attachView.
     */
    public AllVehiclePresenter(AllVehicleContract.IAllVehicleModel mModel){
        this.mModel = mModel;
    }

    @Override
    public void getModelListPresenter(String brand, int type, String cityId) {
        mModel.getModelListModel(new IBaseHttpResultCallBack<ModelListEntity>(){
            @Override
            public void onSuccess(ModelListEntity entity) {
                // The null check lets a response that arrives before attachView, or after
                // detachView, be dropped without an exception.
                if (mView != null) mView.getModelListSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, brand, type, cityId);
    }

    @Override
    public void getModelListWithNumPresenter(String brand, String cityId, int type) {
        // Arguments are passed in the WithNum order, with cityId before type, to match the model
        // method.
        mModel.getModelListModelWithNum(new IBaseHttpResultCallBack<ModelListEntity>(){
            @Override
            public void onSuccess(ModelListEntity entity) {
                if (mView != null) mView.getModelListSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, brand, cityId, type);
    }

    @Override
    public void getAllVehiclePresenter(String brand, String model, int type, String cityId) {
        mModel.getAllVehicleModel(new IBaseHttpResultCallBack<VehicleListEntity>(){
            @Override
            public void onSuccess(VehicleListEntity entity) {
                if (mView != null) mView.getAllVehicleSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, brand, model, type, cityId);
    }

    @Override
    public void getAllVehicleWithNumPresenter(String brand, String model, String cityId, int type) {
        // AllVehicleActivity uses this variant and passes its city name and type 0 or 1.
        mModel.getAllVehicleModelWithNum(new IBaseHttpResultCallBack<VehicleListEntity>(){
            @Override
            public void onSuccess(VehicleListEntity entity) {
                if (mView != null) mView.getAllVehicleSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, brand, model, cityId, type);
    }

    @Override
    public void attachView(AllVehicleContract.IAllVehicleView mView) {
        // A null view is refused here, so a detached state can only come from detachView.
        if(null == mView) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Callbacks check mView, so a result that arrives after this runs is dropped.
        mView = null;
    }
}
