package com.evvelia.kww.bpart.fragment.optionslibrary;

import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选装库
 */

public class OptionsLibraryPresenter implements OptionsLibraryContract.IOptionsLibraryPresenter{
    private OptionsLibraryContract.IOptionsLibraryView mView;
    private OptionsLibraryContract.IOptionsLibraryModel mModel;
    private OptionsLibraryContract.IOptionsLibraryColorModel mColorModel;
    private OptionsLibraryContract.IOptionsLibraryShareModel mShareModel;

    public OptionsLibraryPresenter(OptionsLibraryContract.IOptionsLibraryModel mModel) {
        this.mModel = mModel;
    }

    public OptionsLibraryPresenter(OptionsLibraryContract.IOptionsLibraryModel mModel, OptionsLibraryContract.IOptionsLibraryColorModel mColorModel, OptionsLibraryContract.IOptionsLibraryShareModel shareModel) {
        this.mModel = mModel;
        this.mColorModel = mColorModel;
        this.mShareModel = shareModel;
    }

    @Override
    public void getBrandPresenter(String brandId) {
        mModel.getBrandModel(new IBaseHttpResultCallBack<BrandBean>() {
            @Override
            public void onSuccess(BrandBean brandBean) {
                if (mView != null) mView.getBrandSuccess(brandBean);

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },brandId);
    }

    @Override
    public void getSaleCarListPresenter(String province, String brandId, ArrayList<String> seriesName, ArrayList<String> modelName, String typeName, int page, int size) {
        mModel.getSaleCarListModel(new IBaseHttpResultCallBack<EaseSaleCarListBean>() {
            @Override
            public void onSuccess(EaseSaleCarListBean easeSaleCarListBean) {
                if (mView != null) mView.getSaleCarListSuccess(easeSaleCarListBean);

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },province,brandId,seriesName,modelName,typeName,page,size);
    }

    @Override
    public void getCarColorPresenter(String userId, String seriesId, List<String> imageUrls, String positionX, String positionY) {
        mColorModel.getCarColorModel(new IBaseHttpResultCallBack<SeekSeriesModelTypeColor>() {
            @Override
            public void onSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {
                if (mView != null) mView.getCarColorSuccess(seekSeriesModelTypeColor);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },userId,seriesId,imageUrls,positionX,positionY);
    }

    @Override
    public void saveShareNumPresenter(String carId, String type, String phone) {
        mShareModel.saveShareNumModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (mView != null) mView.saveShareSuccess(baseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },carId,type,phone);
    }

    @Override
    public void findCarInfoPresenter(String easeId) {
        mModel.findCarInfoModel(new IBaseHttpResultCallBack<FindCarInfoBean>() {
            @Override
            public void onSuccess(FindCarInfoBean carInfoBean) {
                if (mView != null) mView.findCarInfoSuccess(carInfoBean);

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },easeId);
    }

    @Override
    public void findQuotePresenter(String easeId, int page, int size) {
        mModel.findQuoteModel(new IBaseHttpResultCallBack<FindQuoteBean>() {
            @Override
            public void onSuccess(FindQuoteBean findQuoteBean) {
                if (mView != null) mView.findQuoteSuccess(findQuoteBean);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },easeId,page,size);
    }

    @Override
    public void attachView(OptionsLibraryContract.IOptionsLibraryView view) {
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
