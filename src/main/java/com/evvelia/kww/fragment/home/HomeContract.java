package com.evvelia.kww.fragment.home;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;

/**
 * Links the home lists' views, presenter and model. Page-load failures share homeFail; the
 * login check has its own failure callback.
 */
public interface HomeContract {
    interface IHomeView extends BaseView<IHomePresenter> {
        void homeSuccess(HomeEntity homeEntity);

        void homeFail(String msg);

        void recommendSuccess(Recommend recommend);

        void strictCarSuccess(StrictEntity strictEntity);

        void loginStatusSuccess(JudgeLogin judgeLogin);

        void loginStatusFail(String e);
    }

    interface IHomePresenter extends BasePresenter<IHomeView> {
        void home(String cityId);

        void recommend(String regionName, String areaName, String latitude, String longitude, int page, int pageSize);

        void strictCar(int carType, int page, int listNumberOnce);

        void checkLoginStatus(String sign);
    }

    interface IHomeMode {
        void homeM(IBaseHttpResultCallBack<HomeEntity> callBack, String cityId);

        void recommendM(IBaseHttpResultCallBack<Recommend> callBack, String regionName, String areaName, String latitude, String longitude, int page, int pageSize);

        void strictCarM(IBaseHttpResultCallBack<StrictEntity> callBack, int carType, int page, int listNumberOnce);

        void checkLoginStatusM(IBaseHttpResultCallBack<JudgeLogin> callBack, String sign);
    }
}
