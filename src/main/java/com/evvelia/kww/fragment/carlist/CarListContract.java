package com.evvelia.kww.fragment.carlist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FindCarEntity;

import java.util.List;

/**
 * Model-view-presenter contract for the car list. The model fetches, the presenter forwards, and
 * the view shows the result.
 */
public interface CarListContract {
    interface ICarListMode {
        /**
         * The callback comes first, then the query arguments by position. Many neighbouring
         * parameters share a type, so a swapped pair still compiles and sends the wrong filter.
         */
        void carListM(IBaseHttpResultCallBack<FindCarEntity> callBack,
                      String city, String area, int type,
                      int radius, String lat, String lng,
                      String nameLike, String brand, String model,
                      List<String> models, List<String> variants, List<String> emissionStandards,
                      String preferredEcoTag, String preferredSalesRegion, String preferredLabel,
                      String hotTag, int minPrice, int maxPrice,
                      List<String> seatCounts, List<String> vehicleTypes, List<String> energyTypes,
                      List<String> driveTypes, List<String> languages, List<String> voiceTechnologies,
                      List<String> supportedFeatures, String directlyConnectedToChipVender, String certifiedBrand,
                      int pageNo, int pageSize);
    }

    /**
     * Exactly one of these is called per request: the parsed entity on success or a message on
     * failure.
     */
    interface ICarListView extends BaseView<ICarListPresenter> {
        void carListSuccess(FindCarEntity carListEntity);
        void carListFail(String msg);
    }
    /**
     * Mirrors the model call without the callback. The presenter supplies that itself.
     */
    interface ICarListPresenter extends BasePresenter<ICarListView> {
        void carList(String city, String area, int type,
                     int radius, String lat, String lng,
                     String nameLike, String brand, String model,
                     List<String> models, List<String> variants, List<String> emissionStandards,
                     String preferredEcoTag, String preferredSalesRegion, String preferredLabel,
                     String hotTag, int minPrice, int maxPrice,
                     List<String> seatCounts, List<String> vehicleTypes, List<String> energyTypes,
                     List<String> driveTypes, List<String> languages, List<String> voiceTechnologies,
                     List<String> supportedFeatures, String directlyConnectedToChipVender, String certifiedBrand,
                     int pageNo, int pageSize);
    }

}
