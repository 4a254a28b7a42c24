/*
 * Shows a paged car ranking list from a remote service, filtered by brand, car type and, when type
 * is 2, a date range and a price band. The fragment arguments supply the ranking type and a
 * RankingParamsEntity whose date and price options fill two popup grids. A third popup grid gets
 * its car types from a separate request. Every filter change calls firstRefresh, shows the loading
 * page and calls getRankingList, and setData then replaces or appends rankingList depending on
 * isRefresh. Brand choice goes through BrandActivity and comes back in onActivityResult.
 */
package com.evvelia.kww.fragment.home.craze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the car type grid and for both the date and price grids. The two
 * RankingParamAdapter instances differ only by the int passed to their constructors: 1 for dates,
 * 2 for prices.
 */
public class PraiseFragment extends BaseFragment implements CarTypeAdapter.onClickLisenter, RankingParamAdapter.onClickLisenter {
    @BindView(R.id.fragment_ranking_list_recyclerView)
    RecyclerView rankingRv;

    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;//网络异常页面
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.praise_layout_nodata_page_layout)
    RelativeLayout noDataLayout;//无数据页面
    @BindView(R.id.fragment_praise_layout_condition_layout)
    LinearLayout conditionLayout;//条件linearLayout
    @BindView(R.id.fragment_praise_layout_date_tv)
    TextView dateTv;//时间段
    @BindView(R.id.fragment_praise_layout_date_iv)
    ImageView dateTypeIv;//时间段
    @BindView(R.id.fragment_praise_layout_brand)
    TextView brandTv;
    @BindView(R.id.fragment_praise_layout_cartype)
    TextView cartypeTv;//车型
    @BindView(R.id.fragment_praise_layout_cartype_iv)
    ImageView cartypeIv;//车型
    @BindView(R.id.fragment_praise_layout_carprice)
    TextView carPriceTv;//车辆价格
    @BindView(R.id.fragment_praise_layout_carprice_iv)
    ImageView priceTypeIv;//车辆价格
    @BindView(R.id.fragment_praise_layout_carnum)
    TextView carNumTv;//车数量
    @BindView(R.id.fragment_praise_layout_cartype_condition_tv)
    TextView carTypeConditionTv;//车型条件
    @BindView(R.id.fragment_praise_layout_brand_condition_tv)
    TextView brandConditionTv;//品牌条件
    @BindView(R.id.fragment_praise_layout_carnum_layout)
    RelativeLayout carNumLayout;
    @BindView(R.id.fragment_praise_layout_date_layout)
    RelativeLayout dateLayout;
    @BindView(R.id.fragment_praise_layout_carprice_layout)
    RelativeLayout carPriceLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    private CarRankingAdapter carRankingAdapter;

    /**
     * Cleared back to an empty string when the brand condition chip is tapped, and overwritten by
     * whatever BrandActivity returns.
     */
    private String brandId = "";//品牌id
    private String brandName;//品牌名称
    private String carTypeId = "";//车型ID
    /**
     * Starts at 1. Load-more increments it before requesting, firstRefresh resets it to 1, and
     * onRankingFailed takes the increment back after a failed load-more.
     */
    private int page = 1;//页数
    /**
     * Page size sent with every ranking request.
     */
    private int size = 20;//条数
    /**
     * Both price bounds stay null until a price option is tapped. They come from that option's
     * paramValue and paramValue2.
     */
    private String minPrice;//最低价格
    private String maxPrice;//最高价格
    /**
     * Set to the first date option's code in updateUi, so the first request already carries a date
     * filter when type is 2.
     */
    private String dateType;//时间段
    /**
     * Read from the "type" argument. It is passed to the ranking adapter and the request, and the
     * value 2 turns on the date, price and count views.
     */
    private int type;
    /**
     * True means the next successful result replaces rankingList. False means it is appended,
     * which is the load-more case.
     */
    private boolean isRefresh = true;
    /**
     * Shared by all three popups. It is set when a header opens its popup and cleared by that
     * popup's dismiss listener, and while it is set, taps on the other headers do nothing.
     */
    private boolean isClickParams = false;

    private PopupWindow carTypePopupWindow;//车型筛选pop
    private PopupWindow dateTypePopupWindow;//日期筛选pop
    private PopupWindow priceTypePopupWindow;//价格筛选pop

    private RecyclerView carTypeRecyclerView;
    private RecyclerView dateRecyclerView;
    private RecyclerView priceRecyclerView;
    private CarTypeAdapter carTypeAdapter;
    private RankingParamAdapter dateTypeAdapter;
    private RankingParamAdapter priceTypeAdapter;
    /**
     * The same list instance is handed to CarRankingAdapter, so it is always changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<RankingEntity.DataBean.RankingListBean> rankingList = new ArrayList<>();
    private List<CarTypeEntity.CarTypeBean> carTypeList = new ArrayList<>();
    /**
     * Filled only from paramsEntity in updateUi, and likewise for priceTypeList below.
     */
    private List<RankingParamsEntity.DataBean.DateParamBean> dateTypeList = new ArrayList<>();
    private List<RankingParamsEntity.DataBean.DateParamBean> priceTypeList = new ArrayList<>();
    /**
     * Comes from the "bean" argument and is forwarded to BrandActivity when type is 2.
     */
    private RankingParamsEntity paramsEntity;
    /**
     * Holds the chosen car type's name for the header and the condition chip. It becomes "车型" when
     * the selected item is tapped again and an empty string when the chip clears it.
     */
    private String selectCarType;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_praise_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The "type" argument must be present. The cast unboxes the value and would fail on a
        // missing entry.
        type = (int) bundle.get("type");
        paramsEntity = (RankingParamsEntity) bundle.get("bean");

        if (paramsEntity != null) {
            updateUi();
        }
        initViews();
        initCarTypeList();

        return view;
    }

    /**
     * For type 2, this builds the date and price popups first and then copies the options into the
     * lists those adapters already hold. The date header and dateType default to the first date
     * option. No price option is preselected, so the price bounds stay null. For any other type,
     * the date, price and count views are hidden.
     */
    public void updateUi() {
        if (type == 2) {
            initDateTypeList();
            initPriceTypeList();
            dateLayout.setVisibility(View.VISIBLE);
            carPriceLayout.setVisibility(View.VISIBLE);
            carNumLayout.setVisibility(View.VISIBLE);
            if (paramsEntity.getData() != null) {
                if (paramsEntity.getData().getDateList() != null && paramsEntity.getData().getDateList().size() > 0) {
                    dateTv.setText(paramsEntity.getData().getDateList().get(0).getParamName());
                    dateType = paramsEntity.getData().getDateList().get(0).getParamCode();
                    dateTypeList.addAll(paramsEntity.getData().getDateList());
                    if (dateTypeAdapter != null) {
                        dateTypeAdapter.notifyDataSetChanged();
                    }
                }
                if (paramsEntity.getData().getPriceList() != null && paramsEntity.getData().getPriceList().size() > 0) {
                    priceTypeList.addAll(paramsEntity.getData().getPriceList());
                    if (priceTypeAdapter != null) {
                        priceTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            dateLayout.setVisibility(View.GONE);
            carPriceLayout.setVisibility(View.GONE);
            carNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the ranking list and its item clicks, starts the first load only when the network is
     * up, and registers the pull-to-refresh and load-more handlers.
     */
    private void initViews() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        rankingRv.setLayoutManager(linearLayoutManager);
        carRankingAdapter = new CarRankingAdapter(getActivity(), rankingList, type);
        rankingRv.setAdapter(carRankingAdapter);
        carRankingAdapter.notifyDataSetChanged();
        carRankingAdapter.setOnClickLisenter(new CarRankingAdapter.onClickLisenter() {
            @Override
            public void onClickLisenter(String brand, String model, int rankingType) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // Ranking types 0 and 1 open the main screen's car-finding tab with brand and model.
                // Every other type opens a search with the model as the label.
                if (rankingType == 0 || rankingType == 1) {
                    PreferencesUtils.putInt(getActivity(), "clickTabNum", 2);
                    startActivity(new Intent(getActivity(), MainActivity.class).putExtra("brand", brand).putExtra("model", model).putExtra("isSelectFindCar", true));
                } else {
                    Intent intent = new Intent(getActivity(), WholeSearchActivity.class);
                    intent.putExtra("searchLabel", model);
                    startActivity(intent);
                }
            }
        });
        // When offline at creation, only the error page is shown and neither request is sent. The
        // reload button repeats both requests later.
        if (NetUtil.isNetConnected(getContext())) {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.GONE);
            }
            // The loading page is removed by getRankingList's onComplete or onError.
            showLoadingPage(1);
            getRankingList();
            getCarTypeList();
        } else {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to page 1 with isRefresh true, so the result replaces the list instead of
                // being appended.
                firstRefresh();
                getRankingList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefresh is cleared before page++ so that setData appends the result and
                // onRankingFailed knows to undo the increment.
                isRefresh = false;
                page++;
                getRankingList();
            }
        });

    }

    @OnClick({R.id.fragment_praise_layout_cartype, R.id.fragment_praise_layout_cartype_condition_tv,
            R.id.fragment_praise_layout_brand, R.id.fragment_praise_layout_brand_condition_tv,
            R.id.fragment_praise_layout_date_tv, R.id.network_error_page_reload_btn, R.id.fragment_praise_layout_carprice})
    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_praise_layout_cartype://车型
                // The date and price popups exist only after updateUi has run with type 2. The car
                // type popup is built for every type.
                if (!isClickParams) {
                    isClickParams = true;
                    cartypeTv.setTextColor(getContext().getResources().getColor(R.color.order_blue));
                    cartypeIv.setImageResource(R.mipmap.find_car_condition_selected_status);
                    if (carTypePopupWindow != null && !carTypePopupWindow.isShowing()) {
                        carTypePopupWindow.showAsDropDown(conditionLayout, 0, 0);
                    }
                }
                break;
            case R.id.fragment_praise_layout_cartype_condition_tv://车型条件
                // Clears the car type filter: it resets the id and name, restores the header label
                // and deselects every grid item before reloading the first page.
                carTypeId = "";
                selectCarType = "";
                cartypeTv.setText("车型");
                // The adapter is notified only when there are items to deselect.
                if (carTypeList != null && carTypeList.size() > 0) {
                    for (int i = 0; i < carTypeList.size(); i++) {
                        carTypeList.get(i).setSelected(false);
                    }
                    carTypeAdapter.notifyDataSetChanged();
                }
                firstRefresh();
                showLoadingPage(1);
                getRankingList();
                break;
            case R.id.fragment_praise_layout_brand://品牌
                // With type 2, BrandActivity also receives the params entity. The result comes
                // back in onActivityResult.
                if (type == 2) {
                    startActivityForResult(new Intent(getContext(), BrandActivity.class).putExtra("type", 2).putExtra("hideNum", 1).putExtra("paramsEntity", paramsEntity), 1001);
                } else {
                    startActivityForResult(new Intent(getContext(), BrandActivity.class).putExtra("type", 1).putExtra("hideNum", 1), 1001);
                }
                break;
            case R.id.fragment_praise_layout_brand_condition_tv://品牌条件
                // Clears the brand filter and reloads from page 1. The brand chip's visibility is
                // left to the next setData.
                brandId = "";
                brandName = "";
                brandTv.setText("品牌");
                firstRefresh();
                showLoadingPage(1);
                getRankingList();
                break;
            case R.id.fragment_praise_layout_date_tv://日期
                if (!isClickParams) {
                    isClickParams = true;
                    dateTv.setTextColor(getContext().getResources().getColor(R.color.order_blue));
                    dateTypeIv.setImageResource(R.mipmap.find_car_condition_selected_status);
                    if (dateTypePopupWindow != null && !dateTypePopupWindow.isShowing()) {
                        dateTypePopupWindow.showAsDropDown(conditionLayout, 0, 0);
                    }
                }
                break;
            case R.id.fragment_praise_layout_carprice://价格
                if (!isClickParams) {
                    isClickParams = true;
                    carPriceTv.setTextColor(getContext().getResources().getColor(R.color.order_blue));
                    priceTypeIv.setImageResource(R.mipmap.find_car_condition_selected_status);
                    if (priceTypePopupWindow != null && !priceTypePopupWindow.isShowing()) {
                        priceTypePopupWindow.showAsDropDown(conditionLayout, 0, 0);
                    }
                }
                break;
            // Reloads the car types as well as the ranking, because the car type request is
            // skipped when the fragment starts offline.
            case R.id.network_error_page_reload_btn:
                if (NetUtil.isNetConnected(getContext())) {
                    if (networtErrorLayout != null) {
                        networtErrorLayout.setVisibility(View.GONE);
                    }
                    firstRefresh();
                    showLoadingPage(1);
                    getRankingList();
                    getCarTypeList();
                } else {
                    // When still offline, the toast is shown and the error page stays up.
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 往更多筛选popuwindow添加日期数据
     */
    public void initDateTypeList() {
        // Inflates the popup's own content view with no parent. The date options appear in a
        // two-column grid with 4dp white dividers.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_ranking_condition_params_popupwindow, null);
        dateRecyclerView = contentView.findViewById(R.id.popupwindow_date_and_price_recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        dateRecyclerView.setLayoutManager(layoutManager);
        dateRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 4), Color.parseColor("#FFFFFF")));
        // The adapter holds dateTypeList by reference, so options added later in updateUi appear
        // after notifyDataSetChanged.
        dateTypeAdapter = new RankingParamAdapter(getActivity(), dateTypeList, 1);
        dateRecyclerView.setAdapter(dateTypeAdapter);
        dateTypeAdapter.setOnClickLisenter(this);
        dateTypeAdapter.notifyDataSetChanged();
        // Created non-focusable and then made focusable with outside touch enabled. Together with
        // the background below, this lets a tap outside or the back key dismiss it.
        dateTypePopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        dateTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());//使得popupwindow点击外围或者返回键退出
        dateTypePopupWindow.setFocusable(true);
        dateTypePopupWindow.setOutsideTouchable(true);
        dateTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the date header's normal color and icon and clears the shared flag so
                // another popup can open.
                if (isClickParams) {
                    isClickParams = false;
                    dateTv.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    dateTypeIv.setImageResource(R.mipmap.find_car_condition_normal_status);
                }
            }
        });

    }

    /**
     * 往价格筛选popuwindow添加数据
     */
    public void initPriceTypeList() {
        // Built the same way as the date popup, but over priceTypeList with adapter mode 2. Its
        // dismiss listener resets the price header.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_ranking_condition_params_popupwindow, null);
        priceRecyclerView = contentView.findViewById(R.id.popupwindow_date_and_price_recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        priceRecyclerView.setLayoutManager(layoutManager);
        priceRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 4), Color.parseColor("#FFFFFF")));
        priceTypeAdapter = new RankingParamAdapter(getActivity(), priceTypeList, 2);
        priceRecyclerView.setAdapter(priceTypeAdapter);
        priceTypeAdapter.setOnClickLisenter(this);
        priceTypeAdapter.notifyDataSetChanged();
        priceTypePopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        priceTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());//使得popupwindow点击外围或者返回键退出
        priceTypePopupWindow.setFocusable(true);
        priceTypePopupWindow.setOutsideTouchable(true);
        priceTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isClickParams) {
                    isClickParams = false;
                    carPriceTv.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    priceTypeIv.setImageResource(R.mipmap.find_car_condition_normal_status);
                }
            }
        });

    }


    /**
     * 往车型筛选popuwindow添加数据
     */
    public void initCarTypeList() {
        // Car types use a four-column grid with 10dp dividers. The list starts empty and is filled
        // when getCarTypeList succeeds.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popupwind_cartype_layout, null);
        carTypeRecyclerView = contentView.findViewById(R.id.popupwindow_cartype_recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        carTypeRecyclerView.setLayoutManager(layoutManager);
        carTypeRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10), Color.parseColor("#FFFFFF")));
        carTypeAdapter = new CarTypeAdapter(getActivity(), carTypeList);
        carTypeRecyclerView.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnClickLisenter(this);
        carTypeAdapter.notifyDataSetChanged();
        carTypePopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        carTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());//使得popupwindow点击外围或者返回键退出
        carTypePopupWindow.setFocusable(true);
        carTypePopupWindow.setOutsideTouchable(true);
        carTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isClickParams) {
                    isClickParams = false;
                    cartypeTv.setTextColor(getContext().getResources().getColor(R.color.text_color));
                    cartypeIv.setImageResource(R.mipmap.find_car_condition_normal_status);
                }
            }
        });
    }

    /**
     * Call this before any request whose result should replace the whole list.
     */
    public void firstRefresh() {
        isRefresh = true;
        page = 1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == Activity.RESULT_OK) {
            brandId = data.getStringExtra("brandId");
            brandName = data.getStringExtra("brandName");
            if (!TextUtils.isEmpty(brandName)) {
                brandTv.setText(brandName);
            } else {
                brandTv.setText("品牌");
            }
            firstRefresh();
            showLoadingPage(1);
            getRankingList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取列表数据
     */
    private void getRankingList() {
        HttpUtlis.getService().getRankList(type, brandId, brandName, carTypeId, page, size, minPrice, maxPrice, dateType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankingEntity entity) {
                        // Code 0 is the only response code treated as success.
                        if (entity.getCode() == 0) {
                            if (networtErrorLayout != null) {
                                networtErrorLayout.setVisibility(View.GONE);
                            }
                            setData(entity);
                        } else {
                            if (networtErrorLayout != null) {
                                networtErrorLayout.setVisibility(View.VISIBLE);
                            }
                            onRankingFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (networtErrorLayout != null) {
                            networtErrorLayout.setVisibility(View.VISIBLE);
                        }
                        onRankingFailed();
                        // onError ends the stream without onComplete, so the loading page must
                        // also be removed here.
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    /**
     * 获取车型列表
     */
    private void getCarTypeList() {
        DataServiceBrand.getService().getCarTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarTypeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarTypeEntity entity) {
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                // The list is cleared before the new items are added so a reload
                                // does not duplicate the car types.
                                carTypeList.clear();
                                carTypeList.addAll(entity.getData());
                                carTypeAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Undoes the load-more increment so the next load-more asks for the same page again. For
     * example, page 3 becomes 4 on load-more, and a failure returns it to 3. Both refresh
     * animations are stopped whichever gesture started the request.
     */
    private void onRankingFailed() {
        if (!isRefresh) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * When refreshing with items, the no-data page is hidden, the list scrolls to the top and its
     * contents are replaced. When refreshing with no items, the list is emptied, the no-data page
     * is shown, and the active car type and brand appear as tappable chips so they can be cleared.
     * Load-more always appends.
     */
    private void setData(RankingEntity entity) {
        if (entity != null && entity.getData() != null && carNumTv != null) {
            // A totalElements of 35, for example, produces the text "共35车型".
            carNumTv.setText("共" + entity.getData().getTotalElements() + "车型");
        }
        if (isRefresh) {
            if (entity.getData().getRankingList() != null && entity.getData().getRankingList().size() > 0) {
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.GONE);
                }
                if (rankingRv != null) {
                    rankingRv.smoothScrollToPosition(0);
                }
                rankingList.clear();
                rankingList.addAll(entity.getData().getRankingList());
            } else {
                // The chip shows only a real selection, never an empty name or the default label
                // "车型" that a deselection leaves behind.
                if (carTypeConditionTv != null && !TextUtils.isEmpty(selectCarType) && !selectCarType.equals("车型")) {
                    carTypeConditionTv.setText(selectCarType);
                    carTypeConditionTv.setVisibility(View.VISIBLE);
                } else if (carTypeConditionTv != null) {
                    carTypeConditionTv.setVisibility(View.GONE);
                }
                if (brandConditionTv != null && !TextUtils.isEmpty(brandName) && !brandName.equals("品牌")) {
                    brandConditionTv.setText(brandName);
                    brandConditionTv.setVisibility(View.VISIBLE);
                } else if (brandConditionTv != null) {
                    brandConditionTv.setVisibility(View.GONE);
                }
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                rankingList.clear();
            }
        } else {
            // On the load-more path, the new page is added after the items already shown.
            rankingList.addAll(entity.getData().getRankingList());
            if (noDataLayout != null) {
                noDataLayout.setVisibility(View.GONE);
            }

        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        carRankingAdapter.notifyDataSetChanged();
    }


    //选择车型
    @Override
    public void onClickCarTypeListener(int position) {
        if (carTypeList != null && carTypeList.size() > 0) {
            for (int i = 0; i < carTypeList.size(); i++) {
                if (i == position) {
                    if (carTypeList.get(i).isSelected()) {
                        carTypeId = "";
                        selectCarType = "车型";
                        carTypeList.get(i).setSelected(false);
                    } else {
                        carTypeId = carTypeList.get(i).getId();
                        selectCarType = carTypeList.get(i).getName();
                        carTypeList.get(i).setSelected(true);
                    }
                } else {
                    carTypeList.get(i).setSelected(false);
                }

            }
            carTypeAdapter.notifyDataSetChanged();
            // selectCarType is null only before any choice, and then the default label is used.
            cartypeTv.setText(selectCarType != null ? selectCarType : "车型");
            carTypePopupWindow.dismiss();
            firstRefresh();
            showLoadingPage(1);
            getRankingList();
        }
    }

    //选择时间段
    @Override
    public void onClickDateListenter(int position) {
        if (dateTypeList != null && dateTypeList.size() > 0) {
            for (int i = 0; i < dateTypeList.size(); i++) {
                if (i == position) {
                    // A newly chosen option sets the request's date code and the header text, and
                    // all other options are cleared.
                    if (dateTypeList.get(i).getIsSelected() != 1) {
                        dateType = dateTypeList.get(i).getParamCode();
                        dateTv.setText(dateTypeList.get(i).getParamName());
                        dateTypeList.get(i).setIsSelected(1);
                    }
                } else {
                    dateTypeList.get(i).setIsSelected(0);
                }
            }
            dateTypeAdapter.notifyDataSetChanged();
            dateTypePopupWindow.dismiss();
            firstRefresh();
            showLoadingPage(1);
            getRankingList();
        }
    }

    //选择价格
    @Override
    public void onClickPriceListenter(int position) {
        if (priceTypeList != null && priceTypeList.size() > 0) {
            for (int i = 0; i < priceTypeList.size(); i++) {
                if (i == position) {
                    if (priceTypeList.get(i).getIsSelected() != 1) {
                        minPrice = priceTypeList.get(i).getParamValue();
                        maxPrice = priceTypeList.get(i).getParamValue2();
                        carPriceTv.setText(priceTypeList.get(i).getParamName());
                        priceTypeList.get(i).setIsSelected(1);
                    }
                } else {
                    priceTypeList.get(i).setIsSelected(0);
                }
            }
            priceTypeAdapter.notifyDataSetChanged();
            priceTypePopupWindow.dismiss();
            firstRefresh();
            showLoadingPage(1);
            getRankingList();
        }
    }

}
