/*
 * Relays each city-picker request from the view to the model and turns the model's callbacks into
 * view calls, passing a throwable on only as its message. A view must be attached before a request
 * is made, because every callback calls into mView, and attachView rejects null.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;

/**
 * Sends the city pickers' requests to the model and passes results or error messages on to the
 * attached view.
 */
public class LocationCityPresenter implements LocationCityContract.ILocationCityPresenter {
    /**
     * Set only by attachView; every callback below reads it.
     */
    private LocationCityContract.ILocationCityView mView;
    private LocationCityContract.ILocationCityModel mModel;
    private Context context;

    public LocationCityPresenter(@NonNull LocationCityContract.ILocationCityModel mModel, @NonNull Context context) {
        this.mModel = mModel;
        this.context = context;
    }

    @Override
    public void attachView(LocationCityContract.ILocationCityView mView) {
        // Fails at attach time on null, rather than later inside a network callback.
        if (mView == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void getCityList() {
        // Success goes to the view's getCityList, so that view method receives the loaded data
        // rather than starting a load.
        mModel.getCityListModel(new IBaseHttpResultCallBack<CityListEntity>() {
            @Override
            public void onSuccess(CityListEntity cityListEntity) {
                mView.getCityList(cityListEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.locationCityListFail(e.getMessage());
            }
        });
    }

    @Override
    public void locationCityList() {
        mModel.locationCityListModel(new IBaseHttpResultCallBack<AllCityListEntity>() {
            @Override
            public void onSuccess(AllCityListEntity allCityListEntity) {
                mView.locationCityListSuccess(allCityListEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.locationCityListFail(e.getMessage());
            }
        });
    }

    @Override
    public void locationCityP(String cityName) {
        // The city name is passed through unchanged after the callback, matching the model's
        // parameter order.
        mModel.locationCityModel(new IBaseHttpResultCallBack<CityEntity>() {
            @Override
            public void onSuccess(CityEntity cityEntity) {
                mView.locationCitySuccess(cityEntity);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage can be null for a throwable without a message; the view receives it
                // as it is.
                mView.locationCityFail(e.getMessage());
            }
        }, cityName);
    }

    @Override
    public void getRadius() {
        mModel.getRadiusModel(new IBaseHttpResultCallBack<RadiusBean>() {
            @Override
            public void onSuccess(RadiusBean radiusBean) {
                mView.getRadiusSuccess(radiusBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getRadiusFail(e.getMessage());
            }
        });
    }
}
