/*
 * Passes a series request from the view to the data layer and relays the callback result back to
 * the view. The mode is fixed by the constructor and the view is set by attachView. attachView has
 * to run before carSeriesP, since both callback branches call mView.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;

public class CarSeriesPresenter implements CarSeriesContract.ICarSeriesPresenter {

    private CarSeriesContract.ICarSeriesView mView;
    private CarSeriesContract.ICarSeriesMode mMode;//数据访问层

    public CarSeriesPresenter(CarSeriesContract.ICarSeriesMode mode) {
        this.mMode = mode;
    }

    @Override
    public void attachView(CarSeriesContract.ICarSeriesView view) {
        // A null view is rejected immediately with a NullPointerException instead of failing later
        // inside a callback.
        if (view == null) {
            throw  new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void carSeriesP(String carBrand) {
        mMode.carSeriesM(new IBaseHttpResultCallBack<SeekBrandSeries>() {
            @Override
            public void onSuccess(SeekBrandSeries dataBean) {
                // toString is called on the response before it is forwarded, so a null response
                // throws here and never reaches the view.
                Log.i("车系成功 P", dataBean.toString() + "成功！");
                mView.carSeriesSuccess(dataBean);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("车系失败 P", throwable.getMessage() + "失败！");
                // The view receives only the exception message, which is null for exceptions
                // created without one.
                mView.carSeriesFail(throwable.getMessage());
            }
        },carBrand);

    }
}
