/*
 * Connects the statistics view with its model. It holds one model, given at construction, and at
 * most one view, set by attachView and cleared by detachView. Each request method passes the model
 * an anonymous callback that reads mView when the result arrives, not when the request is made.
 * Both requests report errors through getDataFail with the exception's message.
 */
package com.evvelia.kww.bpart.fragment.data;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;

/**
 * Forwards model results to the attached view. attachView must be called before any request,
 * because results that arrive while no view is attached are dropped.
 */
public class DataStatisticsPresenter implements DataStatisticsContract.IDataStatisticsPresenter {
    /**
     * Read inside the callbacks at delivery time, so a detach before the reply arrives silences
     * that reply.
     */
    private DataStatisticsContract.IDataStatisticsView mView;
    private DataStatisticsContract.IDataStatisticsMode mModel;

    /**
     * The model is kept for the presenter's lifetime; it is not checked for null here, so a null
     * model fails on the first request.
     */
    public DataStatisticsPresenter(DataStatisticsContract.IDataStatisticsMode mode) {
        mModel = mode;
    }

    @Override
    public void getDataPresenter(String token, int dateType) {
        // 网络请求，通过View接口通知view更新数据
        mModel.getDataModel(new IBaseHttpResultCallBack<HomeDataBean>() {
            @Override
            public void onSuccess(HomeDataBean bean) {
                if (mView == null) return;
                mView.getDataSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                // getMessage() can be null for an exception built without a message, and that null
                // reaches the view unchanged.
                mView.getDataFail(e.getMessage());
            }
        }, token, dateType);
    }

    @Override
    public void searchWxUserPresenter(String token, String keyword, int pageNum, int pageSize) {
        mModel.searchWxUserModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean userBean) {
                if (mView == null) return;
                mView.searchWxUserSuccess(userBean);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                // Search failures share getDataFail with the statistics request, so the view
                // cannot tell from this method alone which call failed.
                mView.getDataFail(e.getMessage());
            }
        }, token, keyword, pageNum, pageSize);
    }

    @Override
    public void attachView(DataStatisticsContract.IDataStatisticsView view) {
        // Rejecting null keeps detachView as the only way to clear the view.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
