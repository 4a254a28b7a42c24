/*
 * Connects the search screen to its two models. Each request method gives the matching model
 * method a new callback and returns. That callback later forwards the response to the view's
 * success method, or the error's message to its fail method. The view must be attached before any
 * result arrives, because every callback calls mView without a null check. The only state kept is
 * the view and the two models, so overlapping requests of the same kind each report to the view in
 * the order they complete.
 */
package com.evvelia.kww.fragment.dealer.search;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

import java.util.List;

public class SearchPortalPresenter implements SearchPortalContract.ISearchPortalPresenter{
    private SearchPortalContract.ISearchPortalView mView;
    private SearchPortalContract.ISearchPortalMode mMode;
    /**
     * Serves searchInformationPresenter and searchInformationNewsPresenter; all other requests go
     * through mMode.
     */
    private SearchPortalContract.ISearchInformationModel mInformationModel;

    /**
     * No view is set here; attachView must be called before any result comes back.
     */
    public SearchPortalPresenter(SearchPortalContract.ISearchPortalMode mMode,SearchPortalContract.ISearchInformationModel mInformationModel) {
        this.mMode = mMode;
        this.mInformationModel = mInformationModel;
    }



    @Override
    public void attachView(SearchPortalContract.ISearchPortalView view) {
        // A null view is rejected when attaching rather than failing later inside a network
        // callback.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    /**
     * Leaves mView set, so callbacks that arrive after this still reach the last attached view.
     */
    @Override
    public void detachView() {

    }

    @Override
    public void searchPortalP(String regionName, String areaName, String keyword, int sort, String latitude, String longitude, String brand, String model, List<String> vehicles, List<String> carTypes, List<String> colors, String minPrice, String maxPrice, int shopType, String isDynamic, int page, int size) {
        // Arguments are forwarded in the order the model declares them; several are ints or string
        // lists, so a swap would still compile.
        mMode.searchPortalM(new IBaseHttpResultCallBack<FindCarEntity>() {
            @Override public void onSuccess(FindCarEntity response) {
                mView.searchPortalSuccess(response);
            }

            @Override public void onError(Throwable error) {
                // getMessage() can be null, so the view may receive null as msg.
                mView.searchPortalFail(error.getMessage());
            }
        }, regionName, areaName, keyword, sort, latitude, longitude, brand, model, vehicles, carTypes, colors, minPrice, maxPrice, shopType, isDynamic, page, size);
    }

    @Override
    public void ideaBrandModelP(String keyword) {
        mMode.ideaBrandModelM(new IBaseHttpResultCallBack<AlwaysGetList>() {
            @Override public void onSuccess(AlwaysGetList response) {
                mView.ideaBrandModelSuccess(response);
            }

            @Override public void onError(Throwable error) {
                mView.ideaBrandModelFail(error.getMessage());
            }
        },keyword);
    }

    /**
     * Despite its M suffix this is the presenter method; it calls the model method of the same
     * name and reports to searchConnectSuccess or searchConnectFail.
     */
    @Override
    public void connectSearchBrandM(String keyWord) {
        mMode.connectSearchBrandM(new IBaseHttpResultCallBack<KeywordConnectBean>() {
            @Override public void onSuccess(KeywordConnectBean response) {
                mView.searchConnectSuccess(response);
            }

            @Override public void onError(Throwable error) {
                mView.searchConnectFail(error.getMessage());
            }
        }, keyWord);
    }

    /**
     * Dealer search: forwards the arguments to dealerM and reports through dealerSuccess or
     * dealerFail.
     */
    @Override
    public void searchShopP(String regionName, String areaName, int shopType, String searchKeyWord, int sortType, String brand, String latitude, String longitude, int page, int pageSize) {
        mMode.dealerM(new IBaseHttpResultCallBack<Seek>() {
            @Override public void onSuccess(Seek response) {
                mView.dealerSuccess(response);
            }

            @Override public void onError(Throwable error) {
                mView.dealerFail(error.getMessage());
            }
        }, regionName, areaName, shopType, searchKeyWord, sortType, brand, latitude, longitude, page, pageSize);

    }

    @Override
    public void wholeSearchP(String regionName, String keyword, String latitude, String longitude, int page, int size) {
        mMode.wholeSearchM(new IBaseHttpResultCallBack<WholeSearchBean>() {
            @Override public void onSuccess(WholeSearchBean response) {
                mView.wholeSearchSuccess(response);
            }

            @Override public void onError(Throwable error) {
                mView.wholeSearchFail(error.getMessage());
            }
        }, regionName, keyword, latitude, longitude, page, size);
    }

    /**
     * Goes to mInformationModel rather than mMode.
     */
    @Override
    public void searchInformationPresenter(String content) {
        mInformationModel.searchInformation(new IBaseHttpResultCallBack<IdeaInformationListBean>() {
            @Override public void onSuccess(IdeaInformationListBean informationListBean) {
                mView.searchInformationSuccess(informationListBean);
            }

            @Override public void onError(Throwable error) {
                mView.searchInformationFail(error.getMessage());
            }
        }, content);
    }

    @Override
    public void searchInformationNewsPresenter(String keyword, int page, int size) {
        mInformationModel.searchInformationNews(new IBaseHttpResultCallBack<InformationListBean>() {
            @Override public void onSuccess(InformationListBean response) {
                // The result goes to searchInformationNews, which unlike the other view methods
                // has no Success suffix.
                mView.searchInformationNews(response);
            }

            @Override public void onError(Throwable error) {
                mView.searchInformationNewsFail(error.getMessage());
            }
        },keyword,page,size);
    }
}
