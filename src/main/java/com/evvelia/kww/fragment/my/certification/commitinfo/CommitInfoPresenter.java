/*
 * Passes the six submit values to the model unchanged and routes the callback to the view. A
 * success goes to commitInfoSuccess, and an error's message goes to commitInfoFailed. Results are
 * dropped while no view is attached.
 */
package com.evvelia.kww.fragment.my.certification.commitinfo;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;

/**
 *信息录入
 */

public class CommitInfoPresenter implements CommitInfoContract.ICommitInfoPresenter {
    private CommitInfoContract.ICommitInfoModel mModel;
    /**
     * Set by attachView, which rejects null, and cleared by detachView.
     */
    private CommitInfoContract.ICommitInfoView mView;
    public CommitInfoPresenter(CommitInfoContract.ICommitInfoModel model){
        mModel=model;
    }

    @Override
    public void commitInfoPresenter(String token, String shopId, String handHeldUrl, String workCardUrl, String mobile, String saleName) {
        // The BaseBean is forwarded whatever its code; the view decides what a non-zero code
        // means.
        mModel.commitInfoModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean loginResult) {
                if (mView != null) {
                    mView.commitInfoSuccess(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.commitInfoFailed(e.getMessage());
                }
            }
        },token,shopId,handHeldUrl,workCardUrl,mobile,saleName);
    }


    @Override
    public void attachView(CommitInfoContract.ICommitInfoView view) {
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
