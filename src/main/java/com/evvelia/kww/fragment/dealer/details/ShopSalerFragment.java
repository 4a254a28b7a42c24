/*
 * Lists a shop's sales contacts, chosen by the "shopId" argument, in a ListView. onCreateView
 * binds the views and calls initView, which attaches ShopPhoneAdapter to salerPhoneList and, if
 * the device is online, requests page 1 with up to 200 entries through getShopPhoneList; offline
 * it shows the empty view and a toast. The response, handled on the main thread, replaces the list
 * and tells the adapter to update, while a failure, a non-zero code or an empty result shows the
 * empty view.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.details.ShopPhoneAdapter;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopSalerFragment extends BaseFragment {
    @BindView(R.id.fragment_shop_saler_lv)
    ListView salerLv;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;

    private Unbinder unbinder;
    private int page = 1;
    /**
     * A single request asks for up to 200 contacts; page is never changed, so no further pages are
     * fetched.
     */
    private int size = 200;
    private String shopId;
    /**
     * Shared with salerAdapter by reference; the response fills it in place.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> salerPhoneList = new ArrayList<>();
    private ShopPhoneAdapter salerAdapter = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_saler_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments; with none, getArguments() returns null and
        // this line throws.
        shopId = (String) getArguments().get("shopId");
        initView();
        return view;
    }

    private void initView() {
        salerAdapter = new ShopPhoneAdapter(getContext(), salerPhoneList);
        salerLv.setAdapter(salerAdapter);
        // Connectivity is checked once, when the view is built; nothing here requests again if the
        // device comes online later.
        if (NetUtil.isNetConnected(getContext())) {
            if (noDataLayout != null) {
                noDataLayout.setVisibility(View.GONE);
            }
            getShopPhoneList();
        } else {
            if (noDataLayout != null) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets salerLv and noDataLayout to null, which is why every use of noDataLayout
        // in the response callbacks checks for null first.
        unbinder.unbind();
    }

    /**
     * 获取商户销售联系方式
     */
    private void getShopPhoneList() {
        // A new Retrofit instance with an RxJava2 call adapter and a Gson converter is built on
        // each call, so the service method returns an Observable whose JSON is parsed into
        // ShopSalerInfoBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<ShopSalerInfoBean> observable = service.findShopAndSalerPhoneList(shopId, page, size);
        // The request runs on an IO thread and results are delivered on the main thread, where
        // views can be changed.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopSalerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(ShopSalerInfoBean bean) {
                        // A non-zero code or a failure shows the empty view.
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                if (bean.getData().getShopSaleList() != null && bean.getData().getShopSaleList().size() > 0) {
                                    if (noDataLayout != null) {
                                        noDataLayout.setVisibility(View.GONE);
                                    }
                                    // Every contact is tagged with type 1 before it reaches the
                                    // adapter, matching the updateAdapter(1) call below.
                                    for (ShopSalerInfoBean.DataBean.PhoneList salerBean : bean.getData().getShopSaleList()) {
                                        salerBean.setType(1);
                                    }
                                    // Replaces any rows already in the list.
                                    salerPhoneList.clear();
                                    salerPhoneList.addAll(bean.getData().getShopSaleList());
                                    salerAdapter.updateAdapter(1);
                                } else {
                                    if (noDataLayout != null) {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (noDataLayout != null) {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (noDataLayout != null) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error shows the empty view; the list keeps
                        // whatever rows it already had.
                        System.out.println("失败");
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                    }
                });
    }
}
