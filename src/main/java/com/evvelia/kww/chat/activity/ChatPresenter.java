/*
 * Passes a chat id to the model and forwards the returned salesperson bean, or the error message,
 * to the attached view.
 */
package com.evvelia.kww.chat.activity;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;

/**
 * @describe 实现V&M中间关系
 */

public class ChatPresenter implements ChatContract.IChatPresenter {
    private ChatContract.IChatView mView;
    private ChatContract.IChatModel mModel;


    public ChatPresenter(ChatContract.IChatModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void findSaleInfoPresenter(String easeId) {
        // Both branches call mView without a null check, so the caller keeps the view attached
        // until the request has answered.
        mModel.findSaleInfoModel(new IBaseHttpResultCallBack<FromEaseIdFindSaleInfoBean>() {
            @Override
            public void onSuccess(FromEaseIdFindSaleInfoBean fromEaseIdFindSaleInfoBean) {
                mView.findSaleInfoSuccess(fromEaseIdFindSaleInfoBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.fail(throwable.getMessage());
            }
        },easeId);
    }


    @Override
    public void attachView(ChatContract.IChatView view) {
        // Null is rejected here because the callbacks above use mView unchecked.
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
