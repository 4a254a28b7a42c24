/*
 * Starts a record request through the model and passes its outcome to the attached view, turning
 * an error into its message string.
 */
package com.evvelia.kww.fragment.my.record.information;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.RecordInformationBean;

public class RecordInformationPresenter implements IRecordInformationContract.IRecordInformationPresenter {

    private IRecordInformationContract.IRecordInformationView mView;
    private IRecordInformationContract.IRecordInformationModel mModel;

    public RecordInformationPresenter(IRecordInformationContract.IRecordInformationModel mModel) {
        this.mModel = mModel;
    }


    @Override
    public void getRecordInformationPresenter(String loginToken, int type, int page, int size) {

        // A new callback is made for each request. It reads mView when the result arrives, so a
        // view detached in the meantime receives nothing.
        mModel.getRecordInformationModel(new IBaseHttpResultCallBack<RecordInformationBean>() {
            @Override
            public void onSuccess(RecordInformationBean bean) {

                if (mView != null) {
                    mView.getRecordInformationSuccess(bean);
                }

            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Throwable.getMessage() may return null, so fail can receive null.
                    mView.fail(e.getMessage());
                }
            }
        }, loginToken, type, page, size);

    }

    @Override
    public void attachView(IRecordInformationContract.IRecordInformationView view) {
        // Rejecting null leaves detachView as the only way to clear the view.
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
