package com.evvelia.kww.bpart.fragment.optionslibrary;

import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP contract for the options library screen: the view callbacks, the presenter requests and the
 * model calls behind them.
 */
public interface OptionsLibraryContract {
    interface IOptionsLibraryView extends BaseView<IOptionsLibraryPresenter> {
        void getBrandSuccess(BrandBean bean);

        void getSaleCarListSuccess(EaseSaleCarListBean bean);

        void findQuoteSuccess(FindQuoteBean bean);

        void getCarColorSuccess(SeekSeriesModelTypeColor bean);

        void findCarInfoSuccess(FindCarInfoBean bean);

        void saveShareSuccess(BaseBean bean);

        /**
         * One failure callback, carrying a message, serves every request.
         */
        void fail(String msg);

    }

    interface IOptionsLibraryPresenter extends BasePresenter<IOptionsLibraryView> {
        void getBrandPresenter(String saleId);

        void getSaleCarListPresenter(String token, String saleId, ArrayList<String> cite, ArrayList<String> seriesId, String price, int heatType, int queryType);

        void getCarColorPresenter(String borndId, String typeId, List<String> startPriceId, String seriesId, String modelId);


        void findQuotePresenter(String productId, int state, int page);

        void findCarInfoPresenter(String carId);

        void saveShareNumPresenter(String productId, String token, String price);

    }

    interface IOptionsLibraryModel {
        void getBrandModel(IBaseHttpResultCallBack<BrandBean> iHttpResultCallBack, String saleId);

        void getSaleCarListModel(IBaseHttpResultCallBack<EaseSaleCarListBean> iHttpResultCallBack, String token, String saleId, ArrayList<String> cite, ArrayList<String> seriesId, String price, int heatType, int queryType);

        void findQuoteModel(IBaseHttpResultCallBack<FindQuoteBean> iHttpResultCallBack, String productId, int state, int page);

        void findCarInfoModel(IBaseHttpResultCallBack<FindCarInfoBean> iHttpResultCallBack, String carId);

    }

    /**
     * Color and share lookups have their own model interfaces, so each can be backed by a separate
     * repository. OptionsLibraryColorRepository implements the color one.
     */
    interface IOptionsLibraryColorModel {
        /**
         * The parameter names here differ from those in OptionsLibraryColorRepository. Only the
         * positions and types have to match.
         */
        void getCarColorModel(IBaseHttpResultCallBack<SeekSeriesModelTypeColor> iHttpResultCallBack, String borndId, String typeId, List<String> startPriceId, String seriesId, String modelId);
    }

    interface IOptionsLibraryShareModel {
        void saveShareNumModel(IBaseHttpResultCallBack<BaseBean> iHttpResultCallBack, String productId, String token, String price);
    }

}
