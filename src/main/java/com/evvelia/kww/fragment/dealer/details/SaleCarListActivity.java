/*
 * Shows one shop's cars on sale in a paged, pull-to-refresh list that can be filtered by a brand
 * and model picked from a drop-down popup. onCreate binds the views, attaches the presenter, and
 * asks for the first page and for the brand/model tree. Results come back through sellCarSuccess,
 * getShopModelListSuccess or shopDetailsFail. The shared fields page, isRefresh, brandId and
 * modelId decide whether a response replaces productList or is appended to it, and every later
 * list request reuses the current filter. Item buttons either add a car to a comparison list
 * stored as JSON in shared preferences and announced over EventBus, or open a leave-message screen
 * carrying the car's details.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BrandSeriesAdapter;
import com.evvelia.kww.adapter.ShopDetailsAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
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
 * One instance serves as the presenter's view, the adapter's item-click listener and the
 * refresh/load-more listener, so all of them share the paging and filter fields below.
 */
public class SaleCarListActivity extends BaseActivity implements ShopDetailsContract.IShopDetailsView, ShopDetailsAdapter.onClickLisenter, OnRefreshLoadMoreListener {

    @BindView(R.id.main_title)
    TextView mainTitle;//头部
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.tv_brand_series)
    TextView tvBrandSeries;//品牌系列
    @BindView(R.id.rv_sale_car_list)
    RecyclerView rvSaleCarList;//在售车辆列表
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;//无数据布局
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;//网络错误布局
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;//刷新按钮

    //参数
    private String shopId;//店铺id
    /**
     * Null until a model is picked in the popup. The first request in onCreate sends empty strings
     * instead, while reloads, refreshes and load-more send this field as it stands.
     */
    private String brandId;//车辆品牌id
    private String modelId;//车辆型号id
    private ShopDetailsPresenter shopDetailsPresenter;//presenter
    /**
     * One-based page number. It is reset to 1 on refresh, reload and filter change, and
     * incremented by onLoadMore.
     */
    private int page = 1;//页码
    private int size = 10;//每页条数
    private ShopDetailsAdapter mShopDetailsAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or filling it here and then
     * notifying redraws the list. addCompare and getMinPrice index into it by adapter position.
     */
    private List<SellCar.DataBean.ProductListBean> productList = new ArrayList<>();

    //品牌系列选择
    private PopupWindow mPopupWindow;
    private ExpandableListView mListView;
    private BrandSeriesAdapter adapter;
    /**
     * Shared with BrandSeriesAdapter and refilled in place by getShopModelListSuccess, so the
     * adapter always sees the current brands.
     */
    private ArrayList<ShopModelListBean.DataBean.BrandListBean> brandList = new ArrayList<>();
    /**
     * Read by sellCarSuccess to choose between replacing the list (true) and appending a page
     * (false).
     */
    private boolean isRefresh = true;//判断是否是加载还是刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_car_list);
        // Must run before any @BindView field is touched; until then those fields are null.
        ButterKnife.bind(this);
        mainTitle.setText("在售车辆");
        shopId = getIntent().getStringExtra("shopId");
        rvSaleCarList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvSaleCarList.addItemDecoration(new SpaceItemDecoration(20));

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The view is attached before any request is sent so the presenter's callbacks reach this
        // activity.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(this));
        shopDetailsPresenter.attachView(this);
        setPresenter(shopDetailsPresenter);

        mShopDetailsAdapter = new ShopDetailsAdapter(productList, this);
        rvSaleCarList.setAdapter(mShopDetailsAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新

        mShopDetailsAdapter.setOnClickLisenter(this);
        // When online, the error and empty pages are hidden, a loading page is shown, and the
        // first unfiltered page plus the brand tree are requested. When offline, only the error
        // page is shown and the popup is not built until the reload button succeeds.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.GONE);
            showLoadingPage(2);
            shopDetailsPresenter.sellCarP(shopId, "", "", "", page, size, "", "");//在售车辆
            shopDetailsPresenter.getShopModelListPresenter(shopId, 0);//品牌系列
            initPopuWindow();
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        }
        //网络加载错误时刷新按钮
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(SaleCarListActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    nodataLayout.setVisibility(View.GONE);
                    showLoadingPage(2);
                    isRefresh = true;
                    page = 1;
                    shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");//在售车辆
                    shopDetailsPresenter.getShopModelListPresenter(shopId, 0);//品牌系列
                    initPopuWindow();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    nodataLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inflates the drop-down and binds its ExpandableListView to brandList through a new
     * BrandSeriesAdapter. Each call overwrites mPopupWindow, mListView and adapter, which
     * getShopModelListSuccess and onViewClicked then use.
     */
    private void initPopuWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.brand_series_layout, null);
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        // Taps on the container around the list close the popup.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mListView = (ExpandableListView) view.findViewById(R.id.elv_brand_series);
        adapter = new BrandSeriesAdapter(this, brandList);
        mListView.setAdapter(adapter);
        // Consuming the group click keeps every brand expanded, because the default handler would
        // collapse the group.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;  // 一直返回true，点击父项不会收起
            }
        });
        // Picking a model: brand 0 named A with child 1 named B sets the label to A-B. The list is
        // emptied at once so cars from the old filter disappear before the new page arrives. The
        // ids are then stored, and page 1 is requested as a refresh.
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //注册每个子项单击事件
                tvBrandSeries.setText(brandList.get(groupPosition).getName() + "-" + brandList.get(groupPosition).getModelList().get(childPosition).getName());
                productList.clear();
                mShopDetailsAdapter.refresh(productList);
                mShopDetailsAdapter.notifyDataSetChanged();
                brandId = brandList.get(groupPosition).getId();
                modelId = brandList.get(groupPosition).getModelList().get(childPosition).getId();
                isRefresh = true;
                page = 1;
                shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");//在售车辆
                mPopupWindow.dismiss();
                return false;
            }
        });
        // Focusable and sized to the screen width. The background drawable and outside-touchable
        // flag let taps outside the content dismiss it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外边可消失
        mPopupWindow.setOutsideTouchable(true);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {

    }

    @Override
    public void shopComentSuccess(ShopComment bean) {

    }

    @Override
    public void shopDetailsSuccess(CommentShop bean) {

    }

    /**
     * The loading page is removed first in every case. Code 0 means success, and a null data block
     * shows the empty page and returns early.
     */
    @Override
    public void sellCarSuccess(SellCar car) {
        removeLoadingPage();
        if (car.getCode() == 0) {
            if (car.getData() == null) {
                nodataLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                return;
            }
            networkErrorLayout.setVisibility(View.GONE);
            // On a refresh the list is replaced, and a null or empty page shows the empty layout.
            // On a load-more the page is appended through the adapter and the empty layout stays
            // hidden.
            if (isRefresh) {
                if (car.getData().getProductList() == null || car.getData().getProductList().size() <= 0) {
                    nodataLayout.setVisibility(View.VISIBLE);
                    productList.clear();
                    mShopDetailsAdapter.notifyDataSetChanged();
                } else {
                    nodataLayout.setVisibility(View.GONE);
                    productList.clear();
                    productList.addAll(car.getData().getProductList());
                    mShopDetailsAdapter.notifyDataSetChanged();
                }
            } else {
                nodataLayout.setVisibility(View.GONE);
                mShopDetailsAdapter.loadMore(car.getData().getProductList());

            }
            // Either gesture may have started this request, so both indicators are stopped.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        } else {
            nodataLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            Toast.makeText(SaleCarListActivity.this, car.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any failed request lands here and shows the error page. The disconnect toast appears only
     * when the device is actually offline.
     */
    @Override
    public void shopDetailsFail(String msg) {
        removeLoadingPage();
        nodataLayout.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    /**
     * On code 0, brandList is refilled in place and every group is expanded. For example, 3 brands
     * expand groups 0, 1 and 2, and the popup adapter is notified. Any other code only toasts the
     * message.
     */
    @Override
    public void getShopModelListSuccess(ShopModelListBean bean) {
        if (bean.getCode() == 0) {
            brandList.clear();
            brandList.addAll(bean.getData().getBrandList());
            for (int i = 0; i < brandList.size(); i++) {
                mListView.expandGroup(i);// 默认全部展开
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //添加对比
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void addCompareClick(int position, String id, View view) {
        // The sticky event and the comparison screen follow even when addCompare refused the car
        // as a duplicate or over the limit. Posting sticky lets subscribers that register later
        // still receive the event.
        addCompare(position, id, view);
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        Intent intent = new Intent(this, CompareListActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread. The null check matters because registration in onCreate
     * happens before the adapter is created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean bean) {
        if (mShopDetailsAdapter != null) {
            mShopDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the comparison list saved as JSON under compareCarList and parses it with Gson. It
     * gathers the stored ids, refuses a duplicate id or a full list, and otherwise appends a car
     * built from productList at position and saves the list again.
     */
    private void addCompare(int position, String id, View view) {
        List<String> idList = new ArrayList<>();
        String compareCarList = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarList)) {
            CompareCarListBean bean = new Gson().fromJson(compareCarList, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> dataList;
            // A stored object without data counts as an empty list.
            if (bean.getData() == null) {
                dataList = new ArrayList<>();
            } else {
                dataList = bean.getData();
            }
            for (int i = 0; i < dataList.size(); i++) {
                idList.add(dataList.get(i).getId());
            }
            if (idList.contains(id)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            // The limit is six cars: with 5 stored the new car becomes the sixth, and with 6
            // stored it is refused.
            if (dataList.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }
            CompareCarListBean.DataBean newCar = new CompareCarListBean.DataBean();
            newCar.setId(id);
            // The name is the title and vehicle name joined without a separator, and the numeric
            // price is stored as a string.
            newCar.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            newCar.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
            newCar.setUrl(productList.get(position).getParameters().getMainImgName());
            newCar.setIncolor(productList.get(position).getParameters().getIncolorName());
            newCar.setIncolor1(productList.get(position).getParameters().getIncolor1());
            newCar.setIncolor2(productList.get(position).getParameters().getIncolor2());
            newCar.setIncolor3(productList.get(position).getParameters().getIncolor3());
            newCar.setOutcolor(productList.get(position).getParameters().getOutcolorName());
            newCar.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
            newCar.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
            newCar.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
            newCar.setIsConfig(productList.get(position).getIsConfig());
            // Newly added cars start checked in the comparison list.
            newCar.setChecked(true);
            dataList.add(newCar);
            bean.setData(dataList);
            SharePreferenceUtils.saveToGlobalSp(SaleCarListActivity.this, "compareCarList", bean.toString());
        } else {
            CompareCarListBean bean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> dataList = new ArrayList<>();
            CompareCarListBean.DataBean newCar = new CompareCarListBean.DataBean();
            newCar.setId(id);
            newCar.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            newCar.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
            newCar.setUrl(productList.get(position).getParameters().getMainImgName());
            newCar.setIncolor(productList.get(position).getParameters().getIncolorName());
            newCar.setIncolor1(productList.get(position).getParameters().getIncolor1());
            newCar.setIncolor2(productList.get(position).getParameters().getIncolor2());
            newCar.setIncolor3(productList.get(position).getParameters().getIncolor3());
            newCar.setOutcolor(productList.get(position).getParameters().getOutcolorName());
            newCar.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
            newCar.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
            newCar.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
            newCar.setIsConfig(productList.get(position).getIsConfig());
            newCar.setChecked(true);
            dataList.add(newCar);
            bean.setData(dataList);
            SharePreferenceUtils.saveToGlobalSp(SaleCarListActivity.this, "compareCarList", bean.toString());
        }
    }

    @Override
    public void getMinPrice(int position, String productId) {
        //获取最低价
        if (PreferencesUtils.getInt(this, "userStatus") == 0) {
            // Runs only when the stored userStatus is 0; any other status makes the tap do
            // nothing. The car's image, colours, price and config, plus its shop's image, name and
            // address, are copied into a MyProductEntity passed to the message screen.
            Intent intent = new Intent(this, LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", productId);
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyProductEntity productBean = new MyProductEntity();

            productBean.setProductImg(productList.get(position).getParameters().getMainImgName());
            productBean.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            productBean.setProductOutColor(productList.get(position).getParameters().getOutcolorName());
            productBean.setProductOutColor1(productList.get(position).getParameters().getOutcolor1());
            productBean.setProductOutColor2(productList.get(position).getParameters().getOutcolor2());
            productBean.setProductOutColor3(productList.get(position).getParameters().getOutcolor3());
            productBean.setProductInColor(productList.get(position).getParameters().getIncolorName());
            productBean.setProductInColor1(productList.get(position).getParameters().getIncolor1());
            productBean.setProductInColor2(productList.get(position).getParameters().getIncolor2());
            productBean.setProductInColor3(productList.get(position).getParameters().getIncolor3());
            productBean.setProductPrice(productList.get(position).getParameters().getPriceVo());
            productBean.setShopImg(productList.get(position).getShop().getBannerImg());
            productBean.setShopName(productList.get(position).getShop().getName());
            productBean.setShopAddress(productList.get(position).getShop().getAddress());
            productBean.setIsConfig(productList.get(position).getIsConfig());
            productBean.setSpreadPrice(productList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With isRefresh false the response is appended. After the first load page is 1, so the
        // first load-more asks for page 2 with 10 items under the current filter.
        isRefresh = false;
        page += 1;
        //在售
        shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 with the current filter, and the response replaces the list.
        isRefresh = true;
        page = 1;
        //在售
        shopDetailsPresenter.sellCarP(shopId, brandId, modelId, "", page, size, "", "");
    }

    @OnClick({R.id.ll_back, R.id.tv_brand_series})
    public void onViewClicked(View view) {
        // Back closes the screen. The brand label toggles the drop-down, opening it below the
        // label or closing it when it is already showing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_brand_series://品牌系列
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    CommonUtils.showAsDropDown(mPopupWindow, tvBrandSeries, 0, 0);
                }
                break;
        }
    }
}
