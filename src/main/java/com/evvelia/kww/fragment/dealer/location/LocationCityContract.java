package com.evvelia.kww.fragment.dealer.location;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;

/**
 * Links the city pickers, their presenter and the model that loads cities, a city's areas and the
 * search radii.
 */
public interface LocationCityContract {
    interface ILocationCityView extends BaseView<ILocationCityPresenter> {
        void getCityList(CityListEntity cityListEntity);

        void locationCityListSuccess(AllCityListEntity allCityListEntity);

        /**
         * Failures of both city lists arrive here.
         */
        void locationCityListFail(String msg);

        void locationCitySuccess(CityEntity cityEntity);

        void locationCityFail(String msg);

        void getRadiusSuccess(RadiusBean radiusBean);

        void getRadiusFail(String msg);
    }

    interface ILocationCityPresenter extends BasePresenter<ILocationCityView> {
        void getCityList();

        void locationCityList();

        /**
         * Loads the areas of the named city.
         */
        void locationCityP(String cityName);

        void getRadius();
    }

    interface ILocationCityModel {
        void getCityListModel(IBaseHttpResultCallBack<CityListEntity> callBack);

        void locationCityListModel(IBaseHttpResultCallBack<AllCityListEntity> callBack);

        void locationCityModel(IBaseHttpResultCallBack<CityEntity> callBack, String cityName);

        void getRadiusModel(IBaseHttpResultCallBack<RadiusBean> callBack);
    }
}
