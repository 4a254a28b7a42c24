/*
 * Bridges the options-library screen to its data sources. Each request method hands the matching
 * model an HTTP callback, and that callback sends a success bean to its own view method or an
 * error message to the shared fail method. The view is held in mView between attachView and
 * detachView, and every callback checks it for null, so results that arrive after detachView are
 * dropped. Brand, sale-car list, car info and quote requests go to mModel, color requests go to
 * mColorModel and share counting goes to mShareModel.
 */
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

    /**
     * This constructor leaves mColorModel and mShareModel null, so a presenter built this way can
     * only serve the requests routed to mModel; getCarColorPresenter and saveShareNumPresenter
     * need the three-argument constructor.
     */
    public OptionsLibraryPresenter(OptionsLibraryContract.IOptionsLibraryModel mModel) {
        this.mModel = mModel;
    }

    public OptionsLibraryPresenter(OptionsLibraryContract.IOptionsLibraryModel mModel, OptionsLibraryContract.IOptionsLibraryColorModel mColorModel, OptionsLibraryContract.IOptionsLibraryShareModel shareModel) {
        this.mModel = mModel;
        this.mColorModel = mColorModel;
        this.mShareModel = shareModel;
    }

    @Override
    public void getBrandPresenter(String shopId) {
        mModel.getBrandModel(new IBaseHttpResultCallBack<BrandBean>() {
            @Override
            public void onSuccess(BrandBean brandBean) {
                if (mView != null) mView.getBrandSuccess(brandBean);

            }

            @Override
            public void onError(Throwable throwable) {
                // The view gets only the throwable's message, which can be null for some
                // exceptions.
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },shopId);
    }

    /**
     * The filter lists, shop id and paging values pass to the model unchanged; page and size get
     * no range check here.
     */
    @Override
    public void getSaleCarListPresenter(String brand, String model, ArrayList<String> vehicles, ArrayList<String> colors, String shopId, int page, int size) {
        mModel.getSaleCarListModel(new IBaseHttpResultCallBack<EaseSaleCarListBean>() {
            @Override
            public void onSuccess(EaseSaleCarListBean easeSaleCarListBean) {
                if (mView != null) mView.getSaleCarListSuccess(easeSaleCarListBean);

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },brand,model,vehicles,colors,shopId,page,size);
    }

    @Override
    public void getCarColorPresenter(String brand, String model, List<String> vehicles, String keyword, String placeId) {
        mColorModel.getCarColorModel(new IBaseHttpResultCallBack<SeekSeriesModelTypeColor>() {
            @Override
            public void onSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {
                if (mView != null) mView.getCarColorSuccess(seekSeriesModelTypeColor);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },brand,model,vehicles,keyword,placeId);
    }

    @Override
    public void saveShareNumPresenter(String productId, String token, String price) {
        mShareModel.saveShareNumModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (mView != null) mView.saveShareSuccess(baseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },productId,token,price);
    }

    @Override
    public void findCarInfoPresenter(String carId) {
        mModel.findCarInfoModel(new IBaseHttpResultCallBack<FindCarInfoBean>() {
            @Override
            public void onSuccess(FindCarInfoBean carInfoBean) {
                if (mView != null) mView.findCarInfoSuccess(carInfoBean);

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },carId);
    }

    /**
     * Quote results are paged by page and size like the sale-car list, and both success and
     * failure reach the view only while it is attached.
     */
    @Override
    public void findQuotePresenter(String carId, int page, int size) {
        mModel.findQuoteModel(new IBaseHttpResultCallBack<FindQuoteBean>() {
            @Override
            public void onSuccess(FindQuoteBean findQuoteBean) {
                if (mView != null) mView.findQuoteSuccess(findQuoteBean);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) mView.fail(throwable.getMessage());
            }
        },carId,page,size);
    }

    @Override
    public void attachView(OptionsLibraryContract.IOptionsLibraryView view) {
        // Refusing null keeps the callbacks' null checks meaningful: a null mView always means
        // detached, never a bad attach.
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {
        // Pending requests still complete in the model after this, but the callbacks' null checks
        // discard their results.
        mView = null;
    }
}
