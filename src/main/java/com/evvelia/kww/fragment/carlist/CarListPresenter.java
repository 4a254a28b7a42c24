/*
 * Forwards a car search from the view to the model and delivers the outcome back to whichever view
 * is attached at that moment. attachView must run before carList for results to reach anyone, and
 * detachView makes later responses vanish silently. Every argument is passed through unchanged, so
 * parameter order must match ICarListMode.carListM exactly.
 */
package com.evvelia.kww.fragment.carlist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FindCarEntity;

import java.util.List;

public class CarListPresenter implements CarListContract.ICarListPresenter {

    /**
     * Read when the callback fires, not when the request starts, so a view attached or detached in
     * between changes who gets the result.
     */
    private CarListContract.ICarListView mView;
    private CarListContract.ICarListMode mMode;

    /**
     * CarListActivity passes the CarListRepository singleton here, so every request goes through
     * that shared instance.
     */
    public CarListPresenter(CarListContract.ICarListMode iMode) {
        mMode = iMode;
    }

    /**
     * Sends the request at once, with no check that a view is attached. The result is delivered
     * only if a view is present when the callback runs.
     */
    @Override
    public void carList(String regionName, String areaName, int sort,
                        int radius, String latitude, String longitude,
                        String keyword, String brand, String model,
                        List<String> vehicles, List<String> carTypes, List<String> colors,
                        String minPrice, String maxPrice, String shopType,
                        String isDynamic, int areaType, int light,
                        List<String> transmissionType, List<String> emissionStandard, List<String> fuelType,
                        List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum,
                        List<String> cylinderNum, String minDisplacement, String maxDisplacement,
                        int page, int size) {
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
                if (mView != null) {
                    // Only the message of the throwable is passed on, so a null message reaches
                    // the view as null; CarListActivity does not read it.
                    mView.carListFail(e.getMessage());
                }
            }
        }, regionName, areaName,sort, radius, latitude,longitude, keyword, brand, model,
                vehicles, carTypes, colors, minPrice,
                maxPrice, shopType, isDynamic, areaType,
                light, transmissionType, emissionStandard, fuelType, airIntakeForm,
                drivingMode, seatNum, cylinderNum, minDisplacement,
                maxDisplacement, page, size
               );
    }


    @Override
    public void attachView(CarListContract.ICarListView view) {
        // Rejects null with a NullPointerException, so detachView is the only way to clear the
        // view.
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
