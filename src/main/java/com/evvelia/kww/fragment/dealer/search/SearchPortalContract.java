/*
 * Declares the contract between the search screen, its presenter and two data sources. The
 * presenter receives a view through attachView and two models. Each presenter request calls the
 * matching model method with a callback. That callback then calls the view's success method with
 * the response, or its fail method with the error message. Car, brand-suggestion, keyword, dealer
 * and whole searches go through ISearchPortalMode, while the two information searches go through
 * ISearchInformationModel.
 */
package com.evvelia.kww.fragment.dealer.search;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

import java.util.List;

public interface SearchPortalContract {
    /**
     * Methods come in success and fail pairs; in the shown presenter each fail method receives
     * Throwable.getMessage(), which may be null.
     */
    interface ISearchPortalView extends BaseView<ISearchPortalPresenter> {

        //尋車

        void searchPortalSuccess(FindCarEntity response);

        void searchPortalFail(String msg);


        //聯想品牌
        void ideaBrandModelSuccess(AlwaysGetList response);

        void ideaBrandModelFail(String msg);

        // 搜索品牌
        void searchConnectSuccess(KeywordConnectBean response);

        void searchConnectFail(String msg);

        //其它搜索
        void dealerSuccess(Seek response);

        /**
         * Paired with searchShopP in the presenter and dealerM in the model.
         */
        void dealerFail(String msg);


        //全局搜索
        void wholeSearchSuccess(WholeSearchBean response);

        void wholeSearchFail(String msg);

        // 资讯
        void searchInformationSuccess(IdeaInformationListBean response);
        void searchInformationFail(String msg);
        /**
         * Success half of searchInformationNewsPresenter, reached through
         * ISearchInformationModel.searchInformationNews.
         */
        void searchInformationNews(InformationListBean information);

        void searchInformationNewsFail(String msg);

    }

    /**
     * When the shown repository is the model, each request returns before its result arrives
     * through the view callbacks.
     */
    interface ISearchPortalPresenter extends BasePresenter<ISearchPortalView> {

        //尋車
        void searchPortalP(String regionName, String areaName, String keyword, int sort, String latitude,
                           String longitude, String brand, String model, List<String> vehicles, List<String> carTypes,
                           List<String> colors, String minPrice, String maxPrice, int shopType, String isDynamic, int page, int size);


        //聯想品牌
        void ideaBrandModelP(String keyword);

        // 搜索品牌
        void connectSearchBrandM(String keyWord);

        //商家
        void searchShopP(String regionName, String areaName, int shopType, String searchKeyWord, int sortType,
                         String brand, String latitude, String longitude, int page, int pageSize);

        //全局搜索
        void wholeSearchP(String regionName, String keyword, String latitude, String longitude, int page,
                          int size);

        // 资讯
        void searchInformationPresenter(String content);
        /**
         * page and size are passed to the model unchanged.
         */
        void searchInformationNewsPresenter(String keyword,int page,int size);

    }

    /**
     * Each method reports through its callback, with onSuccess for the parsed response or onError
     * for the failure.
     */
    interface ISearchPortalMode {

        //尋車
        void searchPortalM(IBaseHttpResultCallBack<FindCarEntity> callBack, String regionName,
                           String areaName, String keyword, int sort, String latitude, String longitude, String brand, String model, List<String> vehicles, List<String> carTypes,
                           List<String> colors, String minPrice, String maxPrice, int shopType, String isDynamic, int page, int size);


        //聯想品牌
        void ideaBrandModelM(IBaseHttpResultCallBack<AlwaysGetList> callBack, String keyword);


        // 搜索品牌
        void connectSearchBrandM(final IBaseHttpResultCallBack<KeywordConnectBean> callBack, String keyWord);


        //商家
        void dealerM(IBaseHttpResultCallBack<Seek> callBack,
                     String regionName, String areaName, int shopType, String searchKeyWord,
                     int sortType, String brand, String latitude,
                     String longitude, int page, int pageSize);

        /**
         * page and size page through the results and are sent as given.
         */
        void wholeSearchM(IBaseHttpResultCallBack<WholeSearchBean> callBack,
                          String regionName, String keyword, String latitude, String longitude,
                          int page, int size);


    }
    /**
     * Separate from ISearchPortalMode, so the presenter takes a second object for the two
     * information searches.
     */
    interface  ISearchInformationModel{
        // 资讯
        void searchInformation(final IBaseHttpResultCallBack<IdeaInformationListBean> callBack, String content);


        //資訊  最新
        void searchInformationNews(IBaseHttpResultCallBack<InformationListBean> callBack,
                                   String keyword,int page,int size);
    }

}
