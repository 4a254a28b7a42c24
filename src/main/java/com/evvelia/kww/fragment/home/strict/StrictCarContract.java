/*
 * Declares the roles for the strict-car screen. The presenter requests a page of cars for a
 * carType and saves records. The mode carries out both requests and reports through an
 * IBaseHttpResultCallBack. The view receives a StrictEntity, a SaveRecords or a failure message.
 * It has the same shape as the preference contract, with an extra carType argument on the list
 * request.
 */
package com.evvelia.kww.fragment.home.strict;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.StrictEntity;

public interface StrictCarContract {
    interface IStrictCarPresenter extends BasePresenter<IStrictCarView> {
        void strictCar(int carType, int page, int count);

        void saveRecords(String userid, String loginToken, String carId);
    }

    interface IStrictCarView extends BaseView<IStrictCarPresenter> {
        void strictCarSuccess(StrictEntity object);

        void strictCarFail(String msg);

        void saveRecordsSuccess(SaveRecords object);
    }

    interface IStrictCarMode {
        /**
         * carType, page and count go to the mode unchanged and the result returns through the
         * callback.
         */
        void strictCarM(IBaseHttpResultCallBack<StrictEntity> mIBaseHttpResultCallBack, int carType, int page, int count);

        /**
         * The user id and login token are passed along with the car id; the result comes back
         * through the callback as a SaveRecords.
         */
        void saveRecordsM(IBaseHttpResultCallBack<SaveRecords> mIBaseHttpResultCallBack, String userid, String loginToken, String carId);
    }
}
