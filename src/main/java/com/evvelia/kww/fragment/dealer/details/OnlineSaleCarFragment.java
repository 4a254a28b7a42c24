/*
 * Shows the cars a dealer shop has for sale as a paged list, which can be filtered by a brand and
 * series picked from a drop-down popup. The fragment is the view for a ShopDetailsPresenter.
 * initView asks it for page 1 of cars and for the shop's brand list, and the answers come back
 * through sellCarSuccess, getShopModelListSuccess or shopDetailsFail. The fields page, isRefresh,
 * brandId and modelId are shared state. Every load path sets them before calling sellCarP: a
 * filter pick, load-more, refresh or a sticky RefreshDataBean event. sellCarSuccess then reads
 * isRefresh to decide whether to replace the list or append to it. Row buttons either add a car to
 * a compare list read from global preferences with Gson, or open a leave-message screen.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BrandSeriesAdapter;
import com.evvelia.kww.adapter.ShopDetailsAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 经销商详情在售车辆Fragment
 */
public class OnlineSaleCarFragment extends BaseFragment implements ShopDetailsContract.IShopDetailsView, ShopDetailsAdapter.onClickLisenter, OnRefreshLoadMoreListener {
    /**
     * ButterKnife fills these four views in onCreateView, and the binding's unbind sets them back
     * to null in onDestroyView.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_brand_series)
    TextView tvBrandSeries;
    @BindView(R.id.rv_sale_car_list)
    RecyclerView rvSaleCarList;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    /**
     * Read from the "shopId" argument and sent with every presenter request.
     */
    private String shopId;
    private Unbinder unbinder;
    /**
     * One-based page number: filter changes, refreshes and events reset it to 1, and onLoadMore
     * increments it.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Both start null. The first request passes empty strings directly, while the later load paths
     * pass these fields as they stand, so "all" sets them to "".
     */
    private String brandId;
    private String modelId;
    private BrandSeriesAdapter adapter;
    /**
     * The same list instance is cleared and refilled in place. addCompare and getMinPrice index it
     * by the position the adapter reports.
     */
    private List<SellCar.DataBean.ProductListBean> productList;
    private ExpandableListView mListView;
    private PopupWindow mPopupWindow;
    private ShopDetailsAdapter mShopDetailsAdapter;
    private ShopDetailsPresenter shopDetailsPresenter;
    /**
     * Filled by getShopModelListSuccess and shared with BrandSeriesAdapter. While it is empty,
     * tapping the filter label only shows a toast.
     */
    private ArrayList<ShopModelListBean.DataBean.BrandListBean> brandList;
    /**
     * True means the next sellCarSuccess replaces the rows, false means it appends a further page.
     */
    private boolean isRefresh = true;

    /**
     * The lists are created here, so they exist before any view or presenter callback touches
     * them.
     */
    public OnlineSaleCarFragment() {
        productList = new ArrayList<>();
        brandList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_info_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments Bundle must hold a String under "shopId". With no arguments at all, this
        // line throws a NullPointerException.
        shopId = (String) getArguments().get("shopId");
        initView();
        return rootView;
    }

    private void initView() {
        rvSaleCarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSaleCarList.addItemDecoration(new SpaceItemDecoration(20));
        // A new presenter is built for each view creation and attached, so its callbacks land in
        // this fragment.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(getContext()));
        shopDetailsPresenter.attachView(this);
        setPresenter(shopDetailsPresenter);
        // onResume also registers, and EventBus throws if an object registers twice, hence the
        // guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mShopDetailsAdapter = new ShopDetailsAdapter(productList, getContext());
        rvSaleCarList.setAdapter(mShopDetailsAdapter);
        mShopDetailsAdapter.setOnClickLisenter(this);
        // When offline, only the empty page is shown: no request is sent and the popup is never
        // built, so mPopupWindow stays null. onViewClicked never reaches it then, because
        // brandList is still empty.
        if (NetUtil.isNetConnected(getContext())) {
            nodataLayout.setVisibility(View.GONE);
            showLoadingPage(2);
            shopDetailsPresenter.sellCarP(shopId, "", "", "", page, size, "", "");
            // getShopModelListSuccess uses the mListView and adapter that initPopuWindow creates
            // on the next line.
            shopDetailsPresenter.getShopModelListPresenter(shopId, 0);
            initPopuWindow();
        } else {
            rvSaleCarList.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
        }
        // Pull-down refresh is switched off and only the load-more listener is registered, so
        // paging is driven by onLoadMore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initPopuWindow() {
        View carSeriesView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.brand_series_layout, null);
        LinearLayout llParent = (LinearLayout) carSeriesView.findViewById(R.id.ll_parent);
        TextView tvAllSaleCar = (TextView) carSeriesView.findViewById(R.id.tv_all_sale_car);
        // Tapping the popup's outer container closes it.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mListView = (ExpandableListView) carSeriesView.findViewById(R.id.elv_brand_series);
        adapter = new BrandSeriesAdapter(getContext(), brandList);
        mListView.setAdapter(adapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // groups stay expanded; clicking a brand header does nothing
                return true;
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The label becomes "brand-series", for example "BrandA-Series3" for the fourth
                // series of the group named BrandA.
                tvBrandSeries.setText(brandList.get(groupPosition).getName() + "-" + brandList.get(groupPosition).getModelList().get(childPosition).getName());
                // Old rows are cleared at once, so cars from the previous filter do not stay
                // visible while the new page loads.
                productList.clear();
                mShopDetailsAdapter.refresh(productList);
                mShopDetailsAdapter.notifyDataSetChanged();
                // The chosen ids are kept so that later onLoadMore pages use the same filter. page
                // and isRefresh are reset so the reply replaces the list.
                brandId = brandList.get(groupPosition).getId();
                modelId = brandList.get(groupPosition).getModelList().get(childPosition).getId();
                page = 1;
                isRefresh = true;
                shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
                mPopupWindow.dismiss();
                return false;
            }
        });
        tvAllSaleCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "all" option restores the label text and clears the filter to empty strings.
                // Unlike a series pick, it leaves the old rows on screen until the reply replaces
                // them.
                tvBrandSeries.setText("车系选择");
                brandId = "";
                modelId = "";
                page = 1;
                isRefresh = true;
                shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
                mPopupWindow.dismiss();
            }
        });
        // The popup is as wide as the screen and as tall as its content. Passing true makes it
        // focusable, so it takes key and touch focus while it is shown.
        mPopupWindow = new PopupWindow(carSeriesView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Older Android versions only dismiss a PopupWindow on outside touches when it has a
        // background, so an empty drawable is set.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
    }

    @OnClick(R.id.tv_brand_series)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_brand_series:
                // Without loaded brands there is nothing to pick, so a toast is shown and the
                // popup is never opened.
                if (brandList == null || brandList.size() <= 0) {
                    ToastUtils.show("暂无可选择的车系");
                    return;
                }
                // A second tap on the label closes an open popup. Otherwise the popup is shown
                // anchored under the label.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    CommonUtils.showAsDropDown(mPopupWindow, tvBrandSeries, 0, 0);
                }
                break;
        }
    }

    /**
     * Left empty, because the presenter is kept in shopDetailsPresenter.
     */
    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {

    }

    @Override
    public void shopComentSuccess(ShopComment shopComment) {

    }

    /**
     * A non-zero code shows the empty page and finishes loading; null data shows the empty page
     * and returns before finishLoadMore/finishRefresh are called.
     */
    @Override
    public void sellCarSuccess(SellCar sellCarBean) {
        // The loading page is removed on every path, whether the reply succeeds or fails.
        removeLoadingPage();
        // A non-zero code is treated as failure, and the server's message is shown as a toast.
        if (sellCarBean.getCode() != 0) {
            rvSaleCarList.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), sellCarBean.getMsg(), Toast.LENGTH_SHORT).show();
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        if (sellCarBean.getData() == null) {
            rvSaleCarList.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Example: picking a series sets isRefresh to true and page to 1. A reply with 10 cars
        // replaces all rows, while a reply with none shows the empty page.
        if (isRefresh) {
            if (sellCarBean.getData().getProductList() != null && sellCarBean.getData().getProductList().size() > 0) {
                if (rvSaleCarList != null) {
                    rvSaleCarList.setVisibility(View.VISIBLE);
                }
                if (nodataLayout != null) {
                    nodataLayout.setVisibility(View.GONE);
                }
                productList.clear();
                productList.addAll(sellCarBean.getData().getProductList());
                mShopDetailsAdapter.notifyDataSetChanged();
            } else {
                rvSaleCarList.setVisibility(View.GONE);
                nodataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // While appending, an empty current list leads to the empty page. Otherwise the new
            // page goes to the adapter's loadMore.
            if (productList == null || productList.size() == 0) {
                rvSaleCarList.setVisibility(View.GONE);
                nodataLayout.setVisibility(View.VISIBLE);
            } else {
                mShopDetailsAdapter.loadMore(sellCarBean.getData().getProductList());
            }
        }
        // Both indicators are finished, since this reply may answer either a refresh or a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void shopDetailsFail(String msg) {
        removeLoadingPage();
        if (rvSaleCarList != null) {
            rvSaleCarList.setVisibility(View.GONE);
        }
        if (nodataLayout != null) {
            nodataLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getShopModelListSuccess(ShopModelListBean shopModelListBean) {
        // On success the brand list is replaced, not merged.
        if (shopModelListBean.getCode() == 0) {
            brandList.clear();
            brandList.addAll(shopModelListBean.getData().getBrandList());
            // Every group is expanded. Example: with 3 brands, groups 0, 1 and 2 are opened, so
            // every series is listed at once.
            for (int i = 0; i < brandList.size(); i++) {
                mListView.expandGroup(i);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(shopModelListBean.getMsg());
        }
    }

    @Override
    public void shopDetailsSuccess(CommentShop commentShop) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void addCompareClick(int position, String id, View view) {
        addCompare(position, id, view);
        //发送刷新数据
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        Intent intent = new Intent(getContext(), CompareListActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean refreshCheckListBean) {
        if (mShopDetailsAdapter != null) {
            mShopDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the stored compare list, rejects an id that is already present, allows at most 6 cars,
     * then appends a DataBean built from productList[position] and saves it back. Example: with
     * stored ids a and b, adding a shows the duplicate toast and saves nothing.
     */
    private void addCompare(int position, String id, View checkView) {
        List<String> carIds = new ArrayList<>();
        List<CompareCarListBean.DataBean> carList;
        String compareCarList = SharePreferenceUtils.getFromGlobalSp(getContext(), "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarList)) {
            Gson gson = new Gson();
            CompareCarListBean compareCarListBean = gson.fromJson(compareCarList, CompareCarListBean.class);
            // A stored object without data is treated as an empty list, so the duplicate and size
            // checks still work.
            if (compareCarListBean.getData() == null) {
                carList = new ArrayList<>();
            } else {
                carList = compareCarListBean.getData();
            }
            for (int i = 0; i < carList.size(); i++) {
                carIds.add(carList.get(i).getId());
            }
            if (carIds.contains(id)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            // The duplicate check runs first, so adding a seventh car that is already stored shows
            // the duplicate toast, not the limit toast.
            if (carList.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }
            CompareCarListBean.DataBean carBean = new CompareCarListBean.DataBean();
            carBean.setId(id);
            carBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            carBean.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
            carBean.setUrl(productList.get(position).getParameters().getMainImgName());
            carBean.setIncolor(productList.get(position).getParameters().getIncolorName());
            carBean.setIncolor1(productList.get(position).getParameters().getIncolor1());
            carBean.setIncolor2(productList.get(position).getParameters().getIncolor2());
            carBean.setIncolor3(productList.get(position).getParameters().getIncolor3());
            carBean.setOutcolor(productList.get(position).getParameters().getOutcolorName());
            carBean.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
            carBean.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
            carBean.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
            carBean.setIsConfig(productList.get(position).getIsConfig());
            // New entries are stored as checked.
            carBean.setChecked(true);
            carList.add(carBean);
            compareCarListBean.setData(carList);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", String.valueOf(compareCarListBean));
        } else {
            // Nothing is stored yet, so a new list holding just this car is saved.
            CompareCarListBean newCompareCarListBean = new CompareCarListBean();
            carList = new ArrayList<>();
            CompareCarListBean.DataBean carBean = new CompareCarListBean.DataBean();
            carBean.setId(id);
            carBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            carBean.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
            carBean.setUrl(productList.get(position).getParameters().getMainImgName());
            carBean.setIncolor(productList.get(position).getParameters().getIncolorName());
            carBean.setIncolor1(productList.get(position).getParameters().getIncolor1());
            carBean.setIncolor2(productList.get(position).getParameters().getIncolor2());
            carBean.setIncolor3(productList.get(position).getParameters().getIncolor3());
            carBean.setOutcolor(productList.get(position).getParameters().getOutcolorName());
            carBean.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
            carBean.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
            carBean.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
            carBean.setIsConfig(productList.get(position).getIsConfig());
            carBean.setChecked(true);
            carList.add(carBean);
            newCompareCarListBean.setData(carList);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", String.valueOf(newCompareCarListBean));
        }
    }

    @Override
    public void getMinPrice(int position, String id) {
        int userStatus = PreferencesUtils.getInt(getContext(), "userStatus");
        // Only a userStatus of 0 opens the leave-message screen. Any other value makes the tap do
        // nothing.
        if (userStatus == 0) {
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", id);
            // The shop id is taken from the product itself, not from the fragment's shopId
            // argument.
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyProductEntity myProductEntity = new MyProductEntity();
            myProductEntity.setProductImg(productList.get(position).getParameters().getMainImgName());
            myProductEntity.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            myProductEntity.setProductOutColor(productList.get(position).getParameters().getOutcolorName());
            myProductEntity.setProductOutColor1(productList.get(position).getParameters().getOutcolor1());
            myProductEntity.setProductOutColor2(productList.get(position).getParameters().getOutcolor2());
            myProductEntity.setProductOutColor3(productList.get(position).getParameters().getOutcolor3());
            myProductEntity.setProductInColor(productList.get(position).getParameters().getIncolorName());
            myProductEntity.setProductInColor1(productList.get(position).getParameters().getIncolor1());
            myProductEntity.setProductInColor2(productList.get(position).getParameters().getIncolor2());
            myProductEntity.setProductInColor3(productList.get(position).getParameters().getIncolor3());
            myProductEntity.setProductPrice(productList.get(position).getParameters().getPriceVo());
            myProductEntity.setShopImg(productList.get(position).getShop().getBannerImg());
            myProductEntity.setShopName(productList.get(position).getShop().getName());
            myProductEntity.setShopAddress(productList.get(position).getShop().getAddress());
            myProductEntity.setIsConfig(productList.get(position).getIsConfig());
            myProductEntity.setSpreadPrice(productList.get(position).getSpreadPrice());
            // Intent.putExtra accepts this object only because MyProductEntity is Parcelable or
            // Serializable.
            intent.putExtra("productBean", myProductEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 1, page becomes 2 and the current brandId and modelId are sent.
        // isRefresh is false, so sellCarSuccess appends the reply.
        isRefresh = false;
        page++;
        shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from page 1 with the current filter, and the reply replaces the rows.
        isRefresh = true;
        page = 1;
        shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again if the fragment is not registered, guarded the same way as in initView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment unregisters before its views are cleared, so no event handler runs after
        // unbind.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Because the subscription is sticky, a RefreshDataBean posted earlier is delivered as soon as
     * initView registers. That starts another page-1 load with the current filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataBean refreshDataBean) {
        isRefresh = true;
        page = 1;
        shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
    }
}
