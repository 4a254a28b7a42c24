/*
 * Forwards a collected-information request to the model and passes the result on to the attached
 * view. The view is held in mView between attachView and detachView. Each callback checks mView
 * first, so a response that arrives after detachView is dropped instead of reaching a destroyed
 * view.
 */
package com.evvelia.kww.fragment.my.collect.information;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CollectInformationBean;

public class CollectInformationPresenter implements CollectInformationContract.ICollectInformationPresenter {


    private CollectInformationContract.ICollectInformationView mView;

    private CollectInformationContract.ICollectInformationModel mModel;

    /**
     * The view is not set here. attachView must run before any request completes, because both
     * callbacks drop their result while mView is null.
     */
    public CollectInformationPresenter( CollectInformationContract.ICollectInformationModel mModel) {

        this.mModel = mModel;


    }


    @Override
    public void getCollectInformationPresenter(String loginToken,int type,int page, int count) {
        // Each call makes a new anonymous callback. It reads mView when the response arrives, not
        // when the request starts, so attaching or detaching in between takes effect.
        mModel.getCollectInformationModel(new IBaseHttpResultCallBack<CollectInformationBean>() {
            @Override
            public void onSuccess(CollectInformationBean collectInformationBean) {
                if (mView != null) {
                    mView.getCollectInformationSuccess(collectInformationBean);
                }

            }

            @Override
            public void onError(Throwable t) {

                if (mView != null) {
                    mView.fail(t.getMessage());
                }

            }
        },loginToken,type,page,count);


    }

    @Override
    public void attachView(CollectInformationContract.ICollectInformationView mView) {
        // Rejecting null keeps detachView as the only way to clear the view.
        if (mView != null) {
            this.mView = mView;
        } else {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
    }

    @Override
    public void detachView() {
        mView = null;

    }


}
