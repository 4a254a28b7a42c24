/*
 * Links the dealer screen, its presenter and two data sources. The presenter's brandP and dealer
 * requests go to IBrandMode and IDealerMode. These sources report back through
 * IBaseHttpResultCallBack, and the presenter passes each outcome on to the view's matching success
 * or fail method.
 */
package com.evvelia.kww.fragment.dealer;

import android.support.annotation.NonNull;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.Seek;

public interface DealerContract {
    interface IDealerView extends BaseView<IDealerPresenter> {
        void brandSuccess(GetBrand t);
        void brandFail(String mes);
        void dealerSuccess(Seek seek);
        void dealerFail(String mes);
    }
    interface IBrandMode {
        void brandM(@NonNull IBaseHttpResultCallBack<GetBrand> callBack);
    }
    interface IDealerMode {
        /**
         * The presenter and repository pass these filter, location and paging values through in
         * the same order to the remote search.
         */
        void dealerM(@NonNull IBaseHttpResultCallBack<Seek> callBack,String regionName , String areaName, int shopType,
                               String searchKeyWord, int sortType, String brand, String latitude, String longitude,int page,int pageSize);
    }
    interface IDealerPresenter extends BasePresenter<IDealerView> {
        void brandP();
        void dealer(String regionName , String areaName, int shopType,
                    String searchKeyWord, int sortType, String brand, String latitude, String longitude,int page,int pageSize);
    }
}
