/*
 * Relays home-screen requests from the view to the model and routes each result back to the view.
 * Every request method builds an anonymous IBaseHttpResultCallBack and passes it, with the
 * caller's arguments, to the matching model method. The callback then forwards onSuccess or
 * onError to a view method. attachView must run before any callback fires, because the callbacks
 * read mView without a null check.
 */
package com.evvelia.kww.fragment.home;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.utils.MyLog;

public class HomePresenter implements HomeContract.IHomePresenter {
    private HomeContract.IHomeMode mMode;
    private HomeContract.IHomeView mView;

    public HomePresenter(HomeContract.IHomeMode iHomeModel) {
        this.mMode = iHomeModel;
    }

    @Override
    public void attachView(HomeContract.IHomeView iHomeView) {
        // Rejects a null view when it is attached, so a missing view fails here instead of inside
        // a later network callback.
        if (iHomeView == null) {
            throw new NullPointerException("\u0020ATTACH VIEW。。\u0020");
        }
        mView = iHomeView;
    }

    @Override
    public void recommend(String regionName, String areaName, String latitude,String longitude,int page, int pageSize) {
        mMode.recommendM(new IBaseHttpResultCallBack<Recommend>() {
            @Override
            public void onSuccess(Recommend recommend) {
                mView.recommendSuccess(recommend);

                // Logging runs after the view has been updated and calls toString on the result,
                // so it expects a non-null result.
                MyLog.i("首页 productList p 成功",recommend.toString());
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception message reaches the view, and Throwable.getMessage can be
                // null when the error carries no message.
                mView.homeFail(e.getMessage());
                MyLog.i("首页 productList p 失败",e.getMessage());
            }
        }, regionName, areaName,latitude, longitude,page, pageSize );
    }

    @Override
    public void strictCar(int carType,int page,int listNumberOnce) {

        mMode.strictCarM(new IBaseHttpResultCallBack<StrictEntity>() {
            @Override
            public void onSuccess(StrictEntity strictEntity) {
                mView.strictCarSuccess(strictEntity);
            }

            @Override
            public void onError(Throwable e) {
                // Strict-car failures share homeFail with the recommend and home requests, so this
                // call alone does not tell the view which request failed.
                mView.homeFail(e.getMessage());
            }
        },carType,page,listNumberOnce);
    }

    @Override
    public void home(String cityId) {
        mMode.homeM(new IBaseHttpResultCallBack<HomeEntity>() {
            @Override
            public void onSuccess(HomeEntity homeEntity) {
                mView.homeSuccess(homeEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.homeFail(e.getMessage());
            }
        }, cityId);
    }

    @Override
    public void checkLoginStatus(String sign) {
        mMode.checkLoginStatusM(new IBaseHttpResultCallBack<JudgeLogin>() {
            @Override
            public void onSuccess(JudgeLogin judgeLogin) {
                mView.loginStatusSuccess(judgeLogin);
            }

            @Override
            public void onError(Throwable e) {
                // Login-status failures go to their own view method instead of the shared
                // homeFail.
                mView.loginStatusFail(e.getMessage());
            }
        }, sign);
    }

    @Override
    public void detachView() {

    }
}
