/*
 * Connects the find-car view to three model objects. Each request method starts one call on a
 * model and passes it an anonymous callback. On success the callback forwards the result to the
 * view method that matches that request. On any error it calls the view's findCarFail with the
 * throwable's message. All callbacks read the shared mView field when they run, so attachView must
 * have been called before any response comes back.
 */
package com.evvelia.kww.fragment.findcar;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.utils.MyLog;

import java.util.List;

/**
 * The three model references are fixed by the constructor; only the view changes, through
 * attachView.
 */
public class FindCarPresenter implements FindCarContract.IFindCarPresenter {

    /**
     * mMode serves findCar, generalizeP and seekSeriesModelTypeColorP. iBrandMode serves the
     * brand, series, vehicle-list and condition-parameter requests. iParametersMode serves only
     * the selected-condition car count.
     */
    private FindCarContract.IFindCarMode mMode;
    private FindCarContract.IBrandMode iBrandMode;
    private FindCarContract.IFindCarView mView;
    private FindCarContract.IParametersMode iParametersMode;


    /**
     * The view is not a constructor argument; it arrives later through attachView. The models are
     * stored without null checks.
     */
    public FindCarPresenter(FindCarContract.IFindCarMode mMode, FindCarContract.IBrandMode brandMode, FindCarContract.IParametersMode parametersMode) {
        this.mMode = mMode;
        this.iBrandMode = brandMode;
        this.iParametersMode = parametersMode;
    }


    @Override
    public void attachView(FindCarContract.IFindCarView view) {//绑定View
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {

    }


    @Override
    public void findCar(String regionName, String areaName, int sort, int radius,
                        String latitude, String longitude, String keyword,
                        String brand, String model,
                        List<String> vehicles, List<String> carTypes,
                        List<String> colors, List<String> configs,
                        String minPrice, String maxPrice, String shopType, String isDynamic,
                        int isConfig, int areaType, int light,
                        List<String> transmissionType, List<String> emissionStandard, List<String> fuelType,
                        List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum,
                        List<String> cylinderNum, String minDisplacement, String maxDisplacement,
                        int page, int size) {


        // All 31 parameters are forwarded to findCarM in the order received, after the callback,
        // with no checks or conversion.
        mMode.findCarM(new IBaseHttpResultCallBack<FindCarEntity>() {
            @Override
            public void onSuccess(FindCarEntity entity) {
                mView.findCarSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                // This is the only error path that also logs. The log gets toString, which
                // includes the exception class, while the view gets getMessage, which is null for
                // a throwable created without a message.
                MyLog.e("message1", errorMessage.toString());
                mView.findCarFail(errorMessage.getMessage());
            }
        }, regionName,  areaName, sort, radius, latitude, longitude, keyword,
                brand, model, vehicles, carTypes, colors,  configs, minPrice,
                maxPrice, shopType, isDynamic, isConfig, areaType, light,
                transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum,
                cylinderNum, minDisplacement, maxDisplacement, page,  size);
    }

    @Override
    public void brandP() {
        // The request takes no arguments and reports success through brandSuccess.
        iBrandMode.brandM(new IBaseHttpResultCallBack<GetBrand>() {
            @Override
            public void onSuccess(GetBrand entity) {
                mView.brandSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                // Every request in this class reports failure through findCarFail. The callback
                // alone does not tell the view which request failed.
                mView.findCarFail(errorMessage.getMessage());
            }
        });
    }

    /**
     * Works like brandP but passes regionName through. Both answer through brandSuccess, so the
     * view sees either reply the same way.
     */
    @Override
    public void brandWithNumP(String regionName) {
        iBrandMode.brandWithNumM(new IBaseHttpResultCallBack<GetBrand>() {
                @Override
                public void onSuccess(GetBrand entity) {
                    mView.brandSuccess(entity);
                }

                @Override
                public void onError(Throwable errorMessage) {
                    mView.findCarFail(errorMessage.getMessage());
                }
            }, regionName);
        }

    /**
     * page and size are ints passed through unchanged. Nothing here checks or converts them.
     */
    @Override
    public void generalizeP(String regionName, String areaName, String keyword, String brand, String latitude,
                            String longitude, int page, int size) {
        // generalizeP goes to mMode, not iBrandMode, and its result reaches the view through
        // generalizeSuccess.
        mMode.generalizeM(new IBaseHttpResultCallBack<Generalize>() {
            @Override
            public void onSuccess(Generalize entity) {
                mView.generalizeSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, regionName, areaName, keyword, brand, latitude, longitude, page, size);
    }

    @Override
    public void seekSeriesModelTypeColorP(String brand, String model, List<String> vehicles,
                                          String keyword, String placeId) {
        // placeId and the vehicle list pass through unchanged to the model.
        mMode.seekSeriesModelTypeColorM(new IBaseHttpResultCallBack<SeekSeriesModelTypeColor>() {
            @Override
            public void onSuccess(SeekSeriesModelTypeColor entity) {
                mView.seekSeriesModelTypeColorSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, brand, model, vehicles, keyword, placeId);
    }

    @Override
    public void seekSeriesModelP(String modelId) {
        // This request goes to iBrandMode, although the similarly named seekSeriesModelTypeColorP
        // above goes to mMode.
        iBrandMode.seekSeriesModelM(new IBaseHttpResultCallBack<SeekSeriesModel>() {
            @Override
            public void onSuccess(SeekSeriesModel entity) {
                mView.seekSeriesModelSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, modelId);
    }

    /**
     * type goes to the model as given. There is no check here, so any value reaches the request
     * unchanged.
     */
    @Override
    public void getVehicleListPresenter(String brand, String model, int type, String placeId) {
        iBrandMode.getVehicleListModel(new IBaseHttpResultCallBack<VehicleListEntity>() {
            @Override
            public void onSuccess(VehicleListEntity entity) {
                mView.getVehicleListSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, brand, model, type,placeId);
    }

    @Override
    public void getFindCarParameters() {
        // The condition parameters are fetched through iBrandMode, not iParametersMode, which is
        // used only for car counts.
        iBrandMode.getFindCarParameters(new IBaseHttpResultCallBack<CarConditionParamEntity>() {
            @Override
            public void onSuccess(CarConditionParamEntity entity) {
                mView.getConditionParametersSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        });
    }

    /**
     * The argument order differs from findCar's. Callers cannot copy it, and a mix-up between two
     * lists still compiles.
     */
    @Override
    public void getSelectedConditionCarNums( String regionName,int areaType,String brand, String model, String minPrice,String maxPrice,
                                             List<String> vehicles, List<String> carTypes, List<String> colors,
                                             List<String> configs, List<String> transmissionType, List<String> emissionStandard, List<String> fuelType,
                                             List<String> airIntakeForm,List<String> drivingMode, List<String> seatNum, List<String> cylinderNum,
                                             String minDisplacement, String maxDisplacement, int light, String shopType) {
        // All 21 parameters are forwarded in the order received, after the callback, and the count
        // comes back through getSelectedConditionCarNumsSuccess.
        iParametersMode.getSelectedConditionCarNums(new IBaseHttpResultCallBack<CarNumEntity>() {
            @Override
            public void onSuccess(CarNumEntity entity) {
                mView.getSelectedConditionCarNumsSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, regionName,areaType, brand,  model,  minPrice, maxPrice,
                vehicles,  carTypes,  colors,
                configs,  transmissionType,  emissionStandard,  fuelType,
                airIntakeForm, drivingMode,  seatNum,  cylinderNum,
                minDisplacement, maxDisplacement, light, shopType);
    }



}
