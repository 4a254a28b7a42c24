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
 * Forwards find-car requests to three models and hands each result to the attached view. Every
 * failure of every request goes to findCarFail with only the message, so the view cannot tell
 * which request failed.
 */
public class FindCarPresenter implements FindCarContract.IFindCarPresenter {

    private FindCarContract.IFindCarMode mMode;
    private FindCarContract.IBrandMode iBrandMode;
    private FindCarContract.IFindCarView mView;
    private FindCarContract.IParametersMode iParametersMode;


    /**
     * The view is not taken here. attachView must run before any request, since each callback
     * calls mView without a null check.
     */
    public FindCarPresenter(FindCarContract.IFindCarMode mMode, FindCarContract.IBrandMode brandMode, FindCarContract.IParametersMode parametersMode) {
        this.mMode = mMode;
        this.iBrandMode = brandMode;
        this.iParametersMode = parametersMode;
    }


    /**
     * A null view throws at once here, rather than failing later inside a network callback.
     */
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
    public void findCar(String address, String city, int findType, int appValue,
                        String subCondition, String brandName, String seriesName,
                        String modelId, String sortfield,
                        List<String> colorPicker, List<String> typePicker,
                        List<String> slide, List<String> slidecurr,
                        String brandName2, String seriesName2, String modelName, String otherName,
                        int sortType, int cityId, int carType,
                        List<String> carPrice, List<String> car_year, List<String> gearbox,
                        List<String> car_displacement, List<String> car_emission, List<String> fuel_form,
                        List<String> car_structure, String fuel_number, String car_fukuanJiao,
                        int page, int pageSize) {


        // Arguments after the callback are passed by position in the declared order. Many are
        // String or List<String>, so swapping two of them still compiles but sends values under
        // the wrong names.
        mMode.findCarM(new IBaseHttpResultCallBack<FindCarEntity>() {
            @Override
            public void onSuccess(FindCarEntity entity) {
                mView.findCarSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                // In the shown code only this request logs its error. toString keeps the exception
                // class, while the getMessage passed on may be null.
                MyLog.e("message1", errorMessage.toString());
                mView.findCarFail(errorMessage.getMessage());
            }
        }, address,  city, findType, appValue, subCondition, brandName, seriesName,
                modelId, sortfield, colorPicker, typePicker, slide,  slidecurr, brandName2,
                seriesName2, modelName, otherName, sortType, cityId, carType,
                carPrice, car_year, gearbox, car_displacement, car_emission, fuel_form,
                car_structure, fuel_number, car_fukuanJiao, page,  pageSize);
    }

    @Override
    public void brandP() {
        iBrandMode.brandM(new IBaseHttpResultCallBack<GetBrand>() {
            @Override
            public void onSuccess(GetBrand entity) {
                mView.brandSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        });
    }

    /**
     * Works like brandP but passes brandNum through. Both answer through brandSuccess, so the view
     * sees either reply the same way.
     */
    @Override
    public void brandWithNumP(String brandNum) {
        iBrandMode.brandWithNumM(new IBaseHttpResultCallBack<GetBrand>() {
                @Override
                public void onSuccess(GetBrand entity) {
                    mView.brandSuccess(entity);
                }

                @Override
                public void onError(Throwable errorMessage) {
                    mView.findCarFail(errorMessage.getMessage());
                }
            }, brandNum);
        }

    /**
     * createtime and updatetime are ints passed through unchanged. Nothing here checks or converts
     * them.
     */
    @Override
    public void generalizeP(String m, String cn, String mb, String bz, String imei,
                            String os, int createtime, int updatetime) {
        mMode.generalizeM(new IBaseHttpResultCallBack<Generalize>() {
            @Override
            public void onSuccess(Generalize entity) {
                mView.generalizeSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, m, cn, mb, bz, imei, os, createtime, updatetime);
    }

    @Override
    public void seekSeriesModelTypeColorP(String seekSeriesId, String seekModelId, List<String> displacement,
                                          String gearbox, String structure) {
        mMode.seekSeriesModelTypeColorM(new IBaseHttpResultCallBack<SeekSeriesModelTypeColor>() {
            @Override
            public void onSuccess(SeekSeriesModelTypeColor entity) {
                mView.seekSeriesModelTypeColorSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, seekSeriesId, seekModelId, displacement, gearbox, structure);
    }

    @Override
    public void seekSeriesModelP(String modelId) {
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
     * page goes to the model as given. There is no bounds check here, so a zero or negative page
     * reaches the request unchanged.
     */
    @Override
    public void getVehicleListPresenter(String brandName, String modelName, int page, String otherName) {
        iBrandMode.getVehicleListModel(new IBaseHttpResultCallBack<VehicleListEntity>() {
            @Override
            public void onSuccess(VehicleListEntity entity) {
                mView.getVehicleListSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, brandName, modelName, page,otherName);
    }

    @Override
    public void getFindCarParameters() {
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
     * Here typePicker comes before colorPicker and subCondition is a list, unlike findCar. Callers
     * cannot copy findCar's argument order, and a mix-up between the two lists still compiles.
     */
    @Override
    public void getSelectedConditionCarNums( String address,int findType,String sortfield, String brandName, String modelName,String otherName,
                                             List<String> typePicker, List<String> colorPicker, List<String> slide,
                                             List<String> slidecurr, List<String> subCondition, List<String> carPrice, List<String> car_year,
                                             List<String> gearbox,List<String> car_displacement, List<String> car_emission, List<String> fuel_form,
                                             String car_fukuanJiao, String otherCondition, int city, String cityName) {
        iParametersMode.getSelectedConditionCarNums(new IBaseHttpResultCallBack<CarNumEntity>() {
            @Override
            public void onSuccess(CarNumEntity entity) {
                mView.getSelectedConditionCarNumsSuccess(entity);
            }

            @Override
            public void onError(Throwable errorMessage) {
                mView.findCarFail(errorMessage.getMessage());
            }
        }, address,findType, sortfield,  brandName,  modelName, otherName,
                typePicker,  colorPicker,  slide,
                slidecurr,  subCondition,  carPrice,  car_year,
                gearbox, car_displacement,  car_emission,  fuel_form,
                car_fukuanJiao, otherCondition, city, cityName);
    }



}
