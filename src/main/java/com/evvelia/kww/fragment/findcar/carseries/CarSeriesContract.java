/*
 * Declares the three roles of the series lookup: the view receives success or failure, the
 * presenter takes a brand to request, and the mode fetches and reports through an
 * IBaseHttpResultCallBack. CarSeriesActivity, CarSeriesPresenter and CarSeriesRepository implement
 * them in that order.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;

/**
 * MVP 车系列表的数据交互
 */

public interface CarSeriesContract {
    interface ICarSeriesView extends BaseView<ICarSeriesPresenter> {
        void carSeriesSuccess(SeekBrandSeries dataBean);//请求成功
        void carSeriesFail(String msg);//请求失败

    }
    interface ICarSeriesPresenter extends BasePresenter<ICarSeriesView>{
        /**
         * 请求数据
         */
        void carSeriesP(String carBrand);
    }

    interface ICarSeriesMode{
        /**
         * 访问网络请求数据
         * @param callBack 结果回调
         * @param carBrand 车品牌
         */
        void carSeriesM(IBaseHttpResultCallBack<SeekBrandSeries> callBack, String carBrand);
    }
}
