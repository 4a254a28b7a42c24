package com.evvelia.kww.fragment.findcar;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;

import java.util.List;

/**
 * Model, view and presenter interfaces for the find-car screens. Models return results through
 * IBaseHttpResultCallBack.
 */
public interface FindCarContract {
    interface IParametersMode {
        /**
         * Parameters are matched by position only. Many neighbours share a type (String or
         * List<String>), so swapping two still compiles. Keep the order identical to
         * getSelectedConditionCarNums in IFindCarPresenter.
         */
        void getSelectedConditionCarNums(IBaseHttpResultCallBack<CarNumEntity> finisher,
                                         String seriesName,
                                         int carParam,
                                         String yearParam,
                                         String keyword,
                                         String maxPriceParam,
                                         String minPriceParam,
                                         List<String> bandParam,
                                         List<String> bodyTypeParam,
                                         List<String> typeParams,
                                         List<String> fuelParams,
                                         List<String> displaceParam,
                                         List<String> transmissionParam,
                                         List<String> doorParams,
                                         List<String> seatingParams,
                                         List<String> manufacturerParams,
                                         List<String> templarParams,
                                         List<String> supplyParams,
                                         String sort,
                                         String cityName,
                                         int pageSize,
                                         String token);
    }

    interface IBrandMode {
        void brandM(IBaseHttpResultCallBack<GetBrand> finisher);
        void brandWithNumM(IBaseHttpResultCallBack<GetBrand> finisher, String brandName);
        void seekSeriesModelM(IBaseHttpResultCallBack<SeekSeriesModel> finisher, String seriesName);

        /**
         * This method names the ids seriesId and modelId, while getVehicleListPresenter names them
         * seriesName and modelName. Values pass by position, not by name.
         */
        void getVehicleListModel(IBaseHttpResultCallBack<VehicleListEntity> finisher, String seriesId, String modelId, int pageSize, String keyword);//获取车次接口

        void getFindCarParameters(IBaseHttpResultCallBack<CarConditionParamEntity> finisher);//获取高级选车筛选参数
    }

    interface IFindCarMode {
        /**
         * Takes 31 parameters, most of them String or List<String> in long runs. A reordering is
         * not caught by the compiler, so the order must match findCar in IFindCarPresenter
         * exactly.
         */
        void findCarM(IBaseHttpResultCallBack<FindCarEntity> finisher,
                      String brandid,
                      String seriesid,
                      int pageindex,
                      int pagesize,
                      String name,
                      String carss,
                      String cardss,
                      String carsss,
                      String carssss,
                      List<String> rawString,
                      List<String> rawString2,
                      List<String> rawString3,
                      List<String> rawString4,
                      String carsssss,
                      String carssssss,
                      String carsssssss,
                      String carssssssss,
                      int city,
                      int typeid,
                      int sequence,
                      List<String> rawString5,
                      List<String> rawString6,
                      List<String> rawString7,
                      List<String> rawString8,
                      List<String> rawString9,
                      List<String> rawString10,
                      List<String> rawString11,
                      String orderBy,
                      String token,
                      int spotcar,
                      int recommendcar);
        /**
         * Same parameter order as generalizeP. The six leading String ids and keys can be swapped
         * without any compile error.
         */
        void generalizeM(IBaseHttpResultCallBack<Generalize> finisher, String serisid, String modelid, String typeid, String cid, String key, String val, int sort, int count);
        void seekSeriesModelTypeColorM(IBaseHttpResultCallBack<SeekSeriesModelTypeColor> finisher, String brandModelName, String seriesName, List<String> selectedModelList, String modelName, String cityName);
    }

    /**
     * Each request has its own success method. findCarFail is the only failure method this view
     * declares.
     */
    interface IFindCarView extends BaseView<IFindCarPresenter> {
        void brandSuccess(GetBrand brandBean);
        void findCarSuccess(FindCarEntity findCarBean);
        void generalizeSuccess(Generalize generalize);
        void findCarFail(String errorMsg);
        void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel);
        void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor findCarBean);
        void getVehicleListSuccess(VehicleListEntity vehicleListEntity);
        void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity);//显示高级选车页面数据
        void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity);
    }

    /**
     * Presenter methods take no callback. Results reach the view through the IFindCarView methods.
     */
    interface IFindCarPresenter extends BasePresenter<IFindCarView> {
        void brandP();
        void brandWithNumP(String brandName);
        void seekSeriesModelP(String seriesName);
        void generalizeP(String serisid, String modelid, String typeid, String cid, String key, String val, int sort, int count);
        /**
         * Same 31 parameters, in the same order, as IFindCarMode.findCarM. Any change must be made
         * in both.
         */
        void findCar(
                String brandid,
                String seriesid,
                int pageindex,
                int pagesize,
                String name,
                String carss,
                String cardss,
                String carsss,
                String carssss,
                List<String> rawString,
                List<String> rawString2,
                List<String> rawString3,
                List<String> rawString4,
                String carsssss,
                String carssssss,
                String carsssssss,
                String carssssssss,
                int city,
                int typeid,
                int sequence,
                List<String> rawString5,
                List<String> rawString6,
                List<String> rawString7,
                List<String> rawString8,
                List<String> rawString9,
                List<String> rawString10,
                List<String> rawString11,
                String orderBy,
                String token,
                int spotcar,
                int recommendcar);
        void seekSeriesModelTypeColorP(String brandModelName, String seriesName, List<String> selectedModelList, String modelName, String cityName);
        void getVehicleListPresenter(String seriesName, String modelName, int pageSize, String keyword);//获取车次
        void getFindCarParameters();//获取高级选车参数
        /**
         * Mirrors IParametersMode.getSelectedConditionCarNums without the callback. The remaining
         * parameters must stay in the same order.
         */
        void getSelectedConditionCarNums(String seriesName,
                                         int carParam,
                                         String yearParam,
                                         String keyword,
                                         String maxPriceParam,
                                         String minPriceParam,
                                         List<String> bandParam,//品牌
                                         List<String> bodyTypeParam,//车身结构
                                         List<String> typeParams,//车型
                                         List<String> fuelParams,//燃料种类
                                         List<String> displaceParam,//排量L
                                         List<String> transmissionParam,//变速箱
                                         List<String> doorParams,
                                         List<String> seatingParams,
                                         List<String> manufacturerParams,
                                         List<String> templarParams,
                                         List<String> supplyParams,
                                         String sort,
                                         String cityName,
                                         int pageSize,
                                         String token);//获取选中高级选车参数，返回车辆数目
    }
}
