/*
 * Forwards saveShareNumPresenter to the model and relays the result to whichever view is attached
 * when it arrives.
 */
package com.evvelia.kww.wxapi;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;

/**
 * 把保存分享的请求交给model，结果回给view
 */
public class SharePresenter implements ShareContract.ISharePresenter {
    private ShareContract.IShareView mView;
    private ShareContract.IShareModel mModel;

    public SharePresenter(ShareContract.IShareModel model) {
        this.mModel = model;
    }

    @Override
    public void attachView(ShareContract.IShareView view) {
        // A null view is rejected here, so a null mView later means detachView ran.
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void saveShareNumPresenter(String productId, String token, String price) {
        mModel.saveShareNumModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The result may come back after detachView, so each callback checks for a view
                // first.
                if (mView != null) {
                    mView.saveShareSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    // The failure message is the throwable's message, which may be null.
                    mView.saveShareFail(t.getMessage());
                }
            }
        }, productId, token, price);
    }
}
