/*
 * Declares the three roles of the car-list screen: a model that performs the search and answers
 * through a callback, a view that receives the success or failure, and a presenter that links
 * them. The presenter's carList takes the same filter and paging arguments as the model's
 * carListM, minus the callback, and passes them on in the same order.
 */
package com.evvelia.kww.fragment.carlist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FindCarEntity;

import java.util.List;

public interface CarListContract {
    /**
     * The callback comes first, and the last two arguments are page and size. CarListActivity
     * requests pages starting at 1 with size 10, and nulls and empty strings stand for unused
     * filters.
     */
    interface ICarListMode {
        void carListM(IBaseHttpResultCallBack<FindCarEntity> callBack,
                      String regionName, String areaName, int sort,
                      int radius, String latitude, String longitude,
                      String keyword, String brand, String model,
                      List<String> vehicles, List<String> carTypes, List<String> colors,
                      String minPrice, String maxPrice, String shopType,
                      String isDynamic, int areaType, int light,
                      List<String> transmissionType, List<String> emissionStandard, List<String> fuelType,
                      List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum,
                      List<String> cylinderNum, String minDisplacement, String maxDisplacement,
                      int page, int size);
    }

    /**
     * carListSuccess receives the whole response, including non-zero codes. carListFail carries
     * only a message, which may be null.
     */
    interface ICarListView extends BaseView<ICarListPresenter> {
        void carListSuccess(FindCarEntity carListEntity);
        void carListFail(String msg);
    }
    /**
     * The view is attached through BasePresenter; results arriving while no view is attached are
     * dropped.
     */
    interface ICarListPresenter extends BasePresenter<ICarListView> {
        void carList(String regionName, String areaName, int sort,
                     int radius, String latitude, String longitude,
                     String keyword, String brand, String model,
                     List<String> vehicles, List<String> carTypes, List<String> colors,
                     String minPrice, String maxPrice, String shopType,
                     String isDynamic, int areaType, int light,
                     List<String> transmissionType, List<String> emissionStandard, List<String> fuelType,
                     List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum,
                     List<String> cylinderNum, String minDisplacement, String maxDisplacement,
                     int page, int size);
    }

}
