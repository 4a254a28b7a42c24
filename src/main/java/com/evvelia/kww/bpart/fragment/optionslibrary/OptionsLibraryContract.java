/*
 * Declares the MVP contract for the options library screens. The view gets one success callback
 * per request plus a shared fail(String), and the presenter exposes one method per request. A
 * presenter calls a model method with an IBaseHttpResultCallBack and forwards the result to the
 * matching view method. The model side is split three ways, so colour lookup and share counting
 * can live in separate repositories.
 */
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

public interface OptionsLibraryContract {
    /**
     * BaseView is typed on the presenter interface below, which ties this view and that presenter
     * together.
     */
    interface IOptionsLibraryView extends BaseView<IOptionsLibraryPresenter> {
        void getBrandSuccess(BrandBean bean);

        void getSaleCarListSuccess(EaseSaleCarListBean bean);

        void findQuoteSuccess(FindQuoteBean bean);

        void getCarColorSuccess(SeekSeriesModelTypeColor bean);

        void findCarInfoSuccess(FindCarInfoBean bean);

        void saveShareSuccess(BaseBean bean);

        /**
         * Single error path for every request, carrying only a message.
         */
        void fail(String msg);

    }

    interface IOptionsLibraryPresenter extends BasePresenter<IOptionsLibraryView> {
        void getBrandPresenter(String shopId);

        /**
         * vehicles and colors must be ArrayLists here, while the colour query accepts any List.
         */
        void getSaleCarListPresenter(String brand, String model, ArrayList<String> vehicles, ArrayList<String> colors, String shopId, int page, int size);

        void getCarColorPresenter(String brand, String model, List<String> vehicles, String keyword, String placeId);


        /**
         * page and size select one page of quotes for carId.
         */
        void findQuotePresenter(String carId, int page, int size);

        void findCarInfoPresenter(String carId);

        /**
         * Same arguments in the same order as saveShareNumModel, so a presenter can pass them
         * straight through.
         */
        void saveShareNumPresenter(String productId, String token, String price);

    }

    interface IOptionsLibraryModel {
        void getBrandModel(IBaseHttpResultCallBack<BrandBean> iHttpResultCallBack, String shopId);

        void getSaleCarListModel(IBaseHttpResultCallBack<EaseSaleCarListBean> iHttpResultCallBack, String brand, String model, ArrayList<String> vehicles, ArrayList<String> colors, String shopId, int page, int size);

        void findQuoteModel(IBaseHttpResultCallBack<FindQuoteBean> iHttpResultCallBack, String carId, int page, int size);

        void findCarInfoModel(IBaseHttpResultCallBack<FindCarInfoBean> iHttpResultCallBack, String carId);

    }

    /**
     * Kept separate so a repository can serve only the colour query; OptionsLibraryColorRepository
     * implements just this one.
     */
    interface IOptionsLibraryColorModel {
        void getCarColorModel(IBaseHttpResultCallBack<SeekSeriesModelTypeColor> iHttpResultCallBack, String brand, String model, List<String> vehicles, String keyword, String placeId);
    }

    interface IOptionsLibraryShareModel {
        void saveShareNumModel(IBaseHttpResultCallBack<BaseBean> iHttpResultCallBack, String productId, String token, String price);
    }

}
