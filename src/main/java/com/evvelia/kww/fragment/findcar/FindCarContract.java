/*
 * Defines the contract between the find-car view, its presenter and the data-access interfaces.
 * Each model method takes an IBaseHttpResultCallBack first, and its entity type matches a success
 * method on IFindCarView, for example GetBrand for brandSuccess. Each presenter method takes the
 * same values in the same order as one model method, minus that callback. The filter calls repeat
 * one long run of brand, price, displacement and multi-choice list parameters, so the declarations
 * of a pair must be changed together.
 */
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

public interface FindCarContract {
    /**
     * Counts vehicles that match an advanced filter; the CarNumEntity result type matches
     * getSelectedConditionCarNumsSuccess on the view.
     */
    interface IParametersMode {
        /**
         * Price and displacement ranges are passed as min/max String pairs and multi-choice
         * filters as lists of Strings, while areaType and light are plain ints, so a caller always
         * has to supply a value for those two.
         */
        void getSelectedConditionCarNums(IBaseHttpResultCallBack<CarNumEntity> finisher,
                                         String regionName,
                                         int areaType,
                                         String brand,
                                         String model,
                                         String minPrice,
                                         String maxPrice,
                                         List<String> vehicles,
                                         List<String> carTypes,
                                         List<String> colors,
                                         List<String> configs,
                                         List<String> transmissionType,
                                         List<String> emissionStandard,
                                         List<String> fuelType,
                                         List<String> airIntakeForm,
                                         List<String> drivingMode,
                                         List<String> seatNum,
                                         List<String> cylinderNum,
                                         String minDisplacement,
                                         String maxDisplacement,
                                         int light,
                                         String shopType);
    }

    /**
     * brandM takes only the callback, while brandWithNumM also takes a region name; both deliver a
     * GetBrand, the type brandSuccess receives.
     */
    interface IBrandMode {
        void brandM(IBaseHttpResultCallBack<GetBrand> finisher);
        void brandWithNumM(IBaseHttpResultCallBack<GetBrand> finisher, String regionName);
        void seekSeriesModelM(IBaseHttpResultCallBack<SeekSeriesModel> finisher, String seriesName);

        /**
         * type is an int passed with brand, model and placeId; placeId is also the last argument
         * of seekSeriesModelTypeColorM.
         */
        void getVehicleListModel(IBaseHttpResultCallBack<VehicleListEntity> finisher, String brand, String model, int type, String placeId);//获取车次接口

        void getFindCarParameters(IBaseHttpResultCallBack<CarConditionParamEntity> finisher);//获取高级选车筛选参数
    }

    interface IFindCarMode {
        /**
         * latitude and longitude travel as Strings, as does isDynamic, while sort, radius,
         * isConfig, areaType and light are ints; page and size come last and are the only paging
         * inputs.
         */
        void findCarM(IBaseHttpResultCallBack<FindCarEntity> finisher,
                      String regionName,
                      String areaName,
                      int sort,
                      int radius,
                      String latitude,
                      String longitude,
                      String keyword,
                      String brand,
                      String model,
                      List<String> vehicles,
                      List<String> carTypes,
                      List<String> colors,
                      List<String> configs,
                      String minPrice,
                      String maxPrice,
                      String shopType,
                      String isDynamic,
                      int isConfig,
                      int areaType,
                      int light,
                      List<String> transmissionType,
                      List<String> emissionStandard,
                      List<String> fuelType,
                      List<String> airIntakeForm,
                      List<String> drivingMode,
                      List<String> seatNum,
                      List<String> cylinderNum,
                      String minDisplacement,
                      String maxDisplacement,
                      int page,
                      int size);
        /**
         * Same parameter order as generalizeP. The six leading Strings can be swapped without any
         * compile error.
         */
        void generalizeM(IBaseHttpResultCallBack<Generalize> finisher, String regionName, String areaName, String keyword, String brand, String latitude, String longitude, int page, int size);
        /**
         * Unlike the brand lookups, this takes a vehicles list plus a keyword and placeId, and it
         * delivers the type that seekSeriesModelTypeColorSuccess receives.
         */
        void seekSeriesModelTypeColorM(IBaseHttpResultCallBack<SeekSeriesModelTypeColor> finisher, String brand, String model, List<String> vehicles, String keyword, String placeId);
    }

    /**
     * Each success method receives the entity type delivered through one model callback;
     * findCarFail is the only failure method and takes just a message string.
     */
    interface IFindCarView extends BaseView<IFindCarPresenter> {
        void brandSuccess(GetBrand brandBean);
        void findCarSuccess(FindCarEntity findCarBean);
        void generalizeSuccess(Generalize generalize);
        void findCarFail(String errorMsg);
        void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel);
        void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor);
        void getVehicleListSuccess(VehicleListEntity vehicleListEntity);
        void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity);//显示高级选车页面数据
        void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity);
    }

    /**
     * Presenter names only partly follow the model names: brandP pairs with brandM, but findCar
     * pairs with findCarM and getVehicleListPresenter with getVehicleListModel, so match pairs by
     * their parameter lists.
     */
    interface IFindCarPresenter extends BasePresenter<IFindCarView> {
        void brandP();
        void brandWithNumP(String regionName);
        void seekSeriesModelP(String seriesName);
        /**
         * Same order as generalizeM minus the callback: keyword sits between areaName and brand,
         * and latitude comes before longitude.
         */
        void generalizeP(String regionName, String areaName, String keyword, String brand, String latitude, String longitude, int page, int size);
        /**
         * Takes the same 31 values as findCarM in the same order; several neighbouring Strings,
         * such as minPrice, maxPrice, shopType and isDynamic, can be swapped without a compile
         * error.
         */
        void findCar(
                String regionName,
                String areaName,
                int sort,
                int radius,
                String latitude,
                String longitude,
                String keyword,
                String brand,
                String model,
                List<String> vehicles,
                List<String> carTypes,
                List<String> colors,
                List<String> configs,
                String minPrice,
                String maxPrice,
                String shopType,
                String isDynamic,
                int isConfig,
                int areaType,
                int light,
                List<String> transmissionType,
                List<String> emissionStandard,
                List<String> fuelType,
                List<String> airIntakeForm,
                List<String> drivingMode,
                List<String> seatNum,
                List<String> cylinderNum,
                String minDisplacement,
                String maxDisplacement,
                int page,
                int size);
        void seekSeriesModelTypeColorP(String brand, String model, List<String> vehicles, String keyword, String placeId);
        /**
         * Has the same four arguments as getVehicleListModel, in the same order.
         */
        void getVehicleListPresenter(String brand, String model, int type, String placeId);//获取车次
        void getFindCarParameters();//获取高级选车参数
        /**
         * Argument order differs from findCar: here areaType comes second and the prices come
         * before the lists, while findCar puts the prices after configs and shopType before
         * isDynamic. Copying arguments between the two calls must follow each declaration.
         */
        void getSelectedConditionCarNums(String regionName,
                                         int areaType,
                                         String brand,
                                         String model,
                                         String minPrice,
                                         String maxPrice,
                                         List<String> vehicles,//车辆
                                         List<String> carTypes,//车型
                                         List<String> colors,//内饰外观颜色
                                         List<String> configs,//配置
                                         List<String> transmissionType,//变速箱类型
                                         List<String> emissionStandard,//排放标准
                                         List<String> fuelType,
                                         List<String> airIntakeForm,
                                         List<String> drivingMode,
                                         List<String> seatNum,
                                         List<String> cylinderNum,
                                         String minDisplacement,
                                         String maxDisplacement,
                                         int light,
                                         String shopType);//获取选中高级选车参数，返回车辆数目
    }
}
