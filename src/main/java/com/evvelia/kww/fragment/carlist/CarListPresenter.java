package com.evvelia.kww.fragment.carlist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FindCarEntity;

import java.util.List;

/**
 * Forwards list requests to the model and routes the result to the attached view.
 */
public class CarListPresenter implements CarListContract.ICarListPresenter {

    private CarListContract.ICarListView mView;
    private CarListContract.ICarListMode mMode;

    public CarListPresenter(CarListContract.ICarListMode iMode) {
        mMode = iMode;
    }

    @Override
    public void carList(String city, String area, int type,
                        int radius, String lat, String lng,
                        String nameLike, String brand, String model,
                        List<String> models, List<String> variants, List<String> emissionStandards,
                        String preferredEcoTag, String preferredSalesRegion, String preferredLabel,
                        String hotTag, int minPrice, int maxPrice,
                        List<String> seatCounts, List<String> vehicleTypes, List<String> energyTypes,
                        List<String> driveTypes, List<String> languages, List<String> voiceTechnologies,
                        List<String> supportedFeatures, String directlyConnectedToChipVender, String certifiedBrand,
                        int pageNo, int pageSize) {
        // Both callbacks skip the view if it was detached before the response arrived.
        mMode.carListM(new IBaseHttpResultCallBack<FindCarEntity>() {
            @Override
            public void onSuccess(FindCarEntity findCarEntity) {
                if (mView != null) {
                    mView.carListSuccess(findCarEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable's message is passed on, and it may be null. A ServerException
                // code does not reach the view.
                if (mView != null) {
                    mView.carListFail(e.getMessage());
                }
            }
        }, city, area,type, radius, lat,lng, nameLike, brand, model,
                models, variants, emissionStandards, preferredEcoTag,
                preferredSalesRegion, preferredLabel, hotTag, minPrice,
                maxPrice, seatCounts, vehicleTypes, energyTypes, driveTypes,
                languages, voiceTechnologies, supportedFeatures, directlyConnectedToChipVender,
                certifiedBrand, pageNo, pageSize
               );
    }


    @Override
    public void attachView(CarListContract.ICarListView view) {
        // A null view is rejected here, so the error shows at attach time rather than in a later
        // callback.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        // After this, any response still in flight is dropped.
        mView = null;
    }
}
