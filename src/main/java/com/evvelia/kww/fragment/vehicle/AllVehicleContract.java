/*
 * Declares the view, presenter and model roles for listing a brand's models and vehicles. The
 * presenter asks the model for data through an IBaseHttpResultCallBack. The presenter then reports
 * the result to the view's success method or to fail with a message. Each request has a plain form
 * and a WithNum form that differ in the order of their parameters.
 */
package com.evvelia.kww.fragment.vehicle;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;

public interface AllVehicleContract {
    interface IAllVehicleView extends BaseView<IAllVehiclePresenter>{
        void getModelListSuccess(ModelListEntity listEntity);
        void getAllVehicleSuccess(VehicleListEntity vehicleListEntity);
        void fail(String message);

    }

    /**
     * In the WithNum methods cityId comes before type, and in the plain methods type comes before
     * cityId. Callers must watch the order because both are easy to swap.
     */
    interface IAllVehiclePresenter extends BasePresenter<IAllVehicleView>{
        void getModelListPresenter(String brand, int type, String cityId);
        void getModelListWithNumPresenter(String brand,  String cityId, int type);
        void getAllVehiclePresenter(String brand, String model, int type, String cityId);
        void getAllVehicleWithNumPresenter(String brand, String model, String cityId, int type);

    }

    /**
     * Each method takes the callback first and ends with the same filters as the matching
     * presenter method, in the same order.
     */
    interface IAllVehicleModel{
        void getModelListModel(IBaseHttpResultCallBack<ModelListEntity> callBack, String brand, int type, String cityId);
        void getModelListModelWithNum(IBaseHttpResultCallBack<ModelListEntity> callBack, String brand,String cityId, int type);
        void getAllVehicleModel(IBaseHttpResultCallBack<VehicleListEntity> callBack, String brand, String model, int type, String cityId);
        void getAllVehicleModelWithNum(IBaseHttpResultCallBack<VehicleListEntity> callBack, String brand, String model, String cityId, int type);
    }

}
