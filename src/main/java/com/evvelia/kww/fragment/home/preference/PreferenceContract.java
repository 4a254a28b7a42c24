/*
 * Declares the three roles for the car list screen and the calls between them. The presenter
 * accepts page and save-record requests. The mode carries out each request and reports through an
 * IBaseHttpResultCallBack. The view receives each success object or a failure message.
 */
package com.evvelia.kww.fragment.home.preference;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.PreferenceEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;

public interface PreferenceContract {
    interface IPreferencePresenter extends BasePresenter<IPreferenceView> {
        /**
         * As PreferenceActivity uses it, page is zero-based and count is the number of items per
         * page.
         */
        void preference(int page, int count);

        void saveRecords(String userid, String loginToken, String carId);
    }

    interface IPreferenceView extends BaseView<IPreferencePresenter> {
        void preferenceSuccess(PreferenceEntity object);

        void preferenceFail(String msg);

        void saveRecordsSuccess(SaveRecords object);
    }

    interface IPreferenceMode {
        void preferenceM(IBaseHttpResultCallBack<PreferenceEntity> mIBaseHttpResultCallBack, int page, int count);

        void saveRecordsM(IBaseHttpResultCallBack<SaveRecords> mIBaseHttpResultCallBack, String userid, String loginToken, String carId);
    }
}
