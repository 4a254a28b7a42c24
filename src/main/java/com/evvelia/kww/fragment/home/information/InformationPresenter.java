/*
 * Relays list requests from the attached view to the model and hands the model's result or error
 * back to that view. attachView must run before a reply arrives. After detachView, replies are
 * dropped, because each callback checks for a view first.
 */
package com.evvelia.kww.fragment.home.information;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

public class InformationPresenter implements InformationContract.IInformationPresenter {
    private InformationContract.IInformationModel mMode;
    private InformationContract.IInformationView mView;


    public InformationPresenter(InformationContract.IInformationModel mMode) {
        this.mMode = mMode;
    }

    @Override
    public void getInformationListPresenter(String cityId, String id, int page, int size) {
        mMode.getInformationModel(new IBaseHttpResultCallBack<InformationListBean>() {
            @Override
            public void onSuccess(InformationListBean bean) {
                if (mView != null) mView.getInformationListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the exception's message reaches the view, and that message may be null.
                if (mView != null) mView.fail(e.getMessage());
            }
        }, cityId, id, page, size);
    }

    @Override
    public void attachView(InformationContract.IInformationView mView) {
        // A null view is rejected at once rather than failing later inside a callback.
        if (mView == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
