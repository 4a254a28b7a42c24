/*
 * Passes each keyword from the view to the model and relays the model's answer back to the
 * attached view. The presenter holds no results of its own. attachView must be called before an
 * answer arrives, because both callbacks call mView.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SearchShopBean;

public class SelectWorkShopPersenter implements SelectWorkShopContract.ISelectWorkShopPresenter {
    private SelectWorkShopContract.ISelectWorkShopModel mModel;
    private SelectWorkShopContract.ISelectWorkShopView mView;

    public SelectWorkShopPersenter(@NonNull SelectWorkShopContract.ISelectWorkShopModel mModel){
        this.mModel=mModel;
    }
    @Override
    public void getShopListPresenter(String keyWorld) {
        mModel.getShopListModel(new IBaseHttpResultCallBack<SearchShopBean>() {
            @Override
            public void onSuccess(SearchShopBean searchShopBean) {
                mView.getShopSuccess(searchShopBean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the error's message reaches the view, and it may be null for exceptions
                // built without one.
                mView.getShopFail(e.getMessage());
            }
        }, keyWorld);
    }

    @Override
    public void attachView(@NonNull SelectWorkShopContract.ISelectWorkShopView mView) {
        // The @NonNull annotation is not checked at runtime, so null is rejected here explicitly.
        if(mView==null){
            throw  new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView=mView;
    }

    @Override
    public void detachView() {
        this.mView=null;
    }
}
