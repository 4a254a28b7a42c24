/*
 * Shows one shop's cars for sale as a paged list that can be filtered by brand and model.
 * onCreateView reads the shop id and calls initView, which wires the list, presenter, EventBus and
 * filter popup, then requests page 1 and the brand/model list. The presenter answers through
 * sellCarSuccess, shopDetailsFail and getShopModelListSuccess. These callbacks share the page and
 * isRefresh fields, which decide whether a response replaces the list or is appended to it. Row
 * callbacks add a car to a compare list kept as JSON in shared preferences, or open the
 * leave-message screen with a snapshot of the row.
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
import android.view.WindowManager;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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
 * Acts as the presenter's view and as the row click listener of ShopDetailsAdapter, so network
 * results and row actions both come back to this fragment.
 */
public class SaleCarFragment extends BaseFragment implements ShopDetailsContract.IShopDetailsView, ShopDetailsAdapter.onClickLisenter {

    /**
     * Filled by the generated SaleCarFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and set back to null by unbind.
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
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Read from the arguments under "shopId" and sent with every list request.
     */
    private String shopId;

    /**
     * 1-based page index. Load more adds one, a failed load more takes one back, and picking a
     * filter or receiving a refresh event resets it to 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<SellCar.DataBean.ProductListBean> productList = new ArrayList<>();
    private ShopDetailsAdapter mShopDetailsAdapter;
    private PopupWindow mPopupWindow;
    private ExpandableListView mListView;
    private BrandSeriesAdapter adapter;
    /**
     * Current brand and model filter, sent with each paged request. Both stay null until the popup
     * sets them, and "View all" sets them to "".
     */
    private String brandId, modelId;
    /**
     * Backing list of BrandSeriesAdapter. It is filled in place so the popup adapter sees new
     * data.
     */
    private ArrayList<ShopModelListBean.DataBean.BrandListBean> brandList = new ArrayList<>();
    private ShopDetailsPresenter shopDetailsPresenter;
    /**
     * True means the next sellCarSuccess replaces productList, false means it appends. Load more
     * sets it to false; a filter change or refresh event sets it to true.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assumes the arguments bundle is present and holds a String under "shopId"; the cast
        // fails on any other type.
        shopId = (String) getArguments().get("shopId");
        initView();
        return view;
    }

    private void initView() {
        rvSaleCarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSaleCarList.addItemDecoration(new SpaceItemDecoration(20));
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(getContext()));
        shopDetailsPresenter.attachView(this);
        // onResume also registers this fragment, and EventBus throws if the same subscriber is
        // registered twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setPresenter(shopDetailsPresenter);
        mShopDetailsAdapter = new ShopDetailsAdapter(productList, getContext());
        rvSaleCarList.setAdapter(mShopDetailsAdapter);
        mShopDetailsAdapter.setOnClickLisenter(this);
        initPopuWindow();
        // Requests are sent only when a network is available; otherwise the no-data page is shown
        // at once.
        if (NetUtil.isNetConnected(getContext())) {
            nodataLayout.setVisibility(View.GONE);
            // The loading page is removed again in sellCarSuccess or shopDetailsFail.
            showLoadingPage(2);
            // The first page is requested with empty brand and model values, so no filter is
            // applied.
            shopDetailsPresenter.saleCarM(shopId, "", "", page, size);
            // Loads the brand/model tree for the popup; the result arrives in
            // getShopModelListSuccess.
            shopDetailsPresenter.getShopModelListPresenter(shopId, 1);
            initPopuWindow();
        } else {
            rvSaleCarList.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
        }
        // Pull-down refresh is disabled, so only bottom load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Switches to append mode and requests the next page with the current filters; for
                // example, after page 1 this requests page 2 with 10 items.
                isRefresh = false;
                page++;
                shopDetailsPresenter.saleCarM(shopId, brandId, modelId, page, size);
            }
        });
    }

    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {

    }

    @OnClick(R.id.tv_brand_series)
    public void onViewClicked(View v) {
        // Tapping the label toggles the popup. It opens only once brandList has entries; otherwise
        // a toast is shown.
        switch (v.getId()) {
            case R.id.tv_brand_series://选择车系
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    if (brandList != null && brandList.size() > 0) {
                        CommonUtils.showAsDropDown(mPopupWindow, tvBrandSeries, 0, 0);
                    } else {
                        ToastUtils.show("暂无可选择的车系");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void shopDetailsSuccess(CommentShop bean) {

    }

    @Override
    public void shopComentSuccess(ShopComment data) {

    }

    @Override
    public void sellCarSuccess(SellCar bean) {
        // A non-zero code is treated as an error: the list is hidden, the server message is shown,
        // and onLoadMoreFailed rolls back the page.
        removeLoadingPage();
        if (bean.getCode() != 0) {
            rvSaleCarList.setVisibility(View.GONE);
            if (nodataLayout != null) {
                nodataLayout.setVisibility(View.VISIBLE);
            }
            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            onLoadMoreFailed();
        } else {
            if (bean.getData() == null) {
                rvSaleCarList.setVisibility(View.GONE);
                if (nodataLayout != null) {
                    nodataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Refresh mode replaces the whole list with this page, and an empty page shows the
            // no-data layout.
            if (isRefresh) {
                if (bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                    if (nodataLayout != null) {
                        nodataLayout.setVisibility(View.GONE);
                    }
                    rvSaleCarList.setVisibility(View.VISIBLE);
                    productList.clear();
                    productList.addAll(bean.getData().getProductList());
                    mShopDetailsAdapter.notifyDataSetChanged();
                } else {
                    if (nodataLayout != null) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    }
                    rvSaleCarList.setVisibility(View.GONE);
                }
            } else {
                // Append mode adds the new page through the adapter's loadMore, unless nothing was
                // loaded before.
                if (productList == null || productList.size() == 0) {
                    rvSaleCarList.setVisibility(View.GONE);
                    if (nodataLayout != null) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mShopDetailsAdapter.loadMore(bean.getData().getProductList());
                }
            }
            // Ends both indicators so the footer can trigger the next load.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void shopDetailsFail(String msg) {
        // On failure the list is hidden, a toast appears only if the device is offline, and the
        // page counter is rolled back.
        removeLoadingPage();
        rvSaleCarList.setVisibility(View.GONE);
        if (nodataLayout != null) {
            nodataLayout.setVisibility(View.VISIBLE);
        }
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        onLoadMoreFailed();
    }

    /**
     * Only a failed load-more moves the page back. For example, if page 3 fails, page returns to
     * 2, so the next load-more asks for 3 again. finishLoadMore(false) marks the attempt as
     * failed.
     */
    private void onLoadMoreFailed() {
        if (!isRefresh) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getShopModelListSuccess(ShopModelListBean bean) {
        // On code 0 the brand list is replaced and every group is expanded, so all models are
        // visible. The groups cannot be collapsed again because group clicks are consumed in
        // initPopuWindow.
        if (bean.getCode() == 0) {
            brandList.clear();
            brandList.addAll(bean.getData().getBrandList());
            for (int i = 0; i < brandList.size(); i++) {
                mListView.expandGroup(i);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void addCompareClick(int position, final String models, View view) {
        addCompare(position, models, view);
        // Sticky, so a subscriber that registers after this post still receives the event. This
        // fragment's own refreshList also receives it.
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        startActivity(new Intent(getContext(), CompareListActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean bean) {
        // Rebinds all rows so their compare state matches the cache.
        if (mShopDetailsAdapter != null) {
            mShopDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新对比缓存数据
     * @param position
     * @param models
     * @param view
     */
    private void addCompare(int position, final String models, View view) {
        // Ids already in the cache, used to detect duplicates.
        List<String> modelList = new ArrayList<>();
        List<CompareCarListBean.DataBean> list;
        // The compare list lives in global preferences under "compareCarList" as a JSON string,
        // parsed with Gson.
        String compareCarListStr = SharePreferenceUtils.getFromGlobalSp(getContext(),
                "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarListStr)) {
            CompareCarListBean compareCarList = new Gson().fromJson(compareCarListStr, CompareCarListBean.class);

            if (compareCarList.getData() == null) {
                list = new ArrayList<>();
            } else {
                list = compareCarList.getData();
            }
            for (int i = 0; i < list.size(); i++) {
                modelList.add(list.get(i).getId());
            }
            // A car already in the list only shows a toast. Otherwise it is added unless 6 cars
            // are already stored; for example, with 6 entries nothing is saved.
            if (!modelList.contains(models)) {
                if (list.size() >= 6) {
                    ToastUtils.show("最多添加6辆车");
                } else {
                    CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
                    dataBean.setId(models);
                    // The entry's fields are copied from productList at the tapped position, so
                    // position must index the list currently shown. The name is title and vehicle
                    // name joined with no separator.
                    dataBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
                    dataBean.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
                    dataBean.setUrl(productList.get(position).getParameters().getMainImgName());
                    dataBean.setIncolor(productList.get(position).getParameters().getIncolorName());
                    dataBean.setIncolor1(productList.get(position).getParameters().getIncolor1());
                    dataBean.setIncolor2(productList.get(position).getParameters().getIncolor2());
                    dataBean.setIncolor3(productList.get(position).getParameters().getIncolor3());
                    dataBean.setOutcolor(productList.get(position).getParameters().getOutcolorName());
                    dataBean.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
                    dataBean.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
                    dataBean.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
                    dataBean.setIsConfig(productList.get(position).getIsConfig());
                    // New entries start checked.
                    dataBean.setChecked(true);
                    list.add(dataBean);
                    compareCarList.setData(list);
                    // The list is written back through toString and read back with Gson on the
                    // next call.
                    SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList",
                            compareCarList.toString());
                }
            } else {
                ToastUtils.show("该车已在比对列表");
            }
        } else {//新增
            // With no cached list, a new list holding only this car is stored; no duplicate or
            // size check is needed.
            CompareCarListBean compareCarList = new CompareCarListBean();
            list = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(models);
            dataBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            dataBean.setPrice(String.valueOf(productList.get(position).getParameters().getPriceVo()));
            dataBean.setUrl(productList.get(position).getParameters().getMainImgName());
            dataBean.setIncolor(productList.get(position).getParameters().getIncolorName());
            dataBean.setIncolor1(productList.get(position).getParameters().getIncolor1());
            dataBean.setIncolor2(productList.get(position).getParameters().getIncolor2());
            dataBean.setIncolor3(productList.get(position).getParameters().getIncolor3());
            dataBean.setOutcolor(productList.get(position).getParameters().getOutcolorName());
            dataBean.setOutcolor1(productList.get(position).getParameters().getOutcolor1());
            dataBean.setOutcolor2(productList.get(position).getParameters().getOutcolor2());
            dataBean.setOutcolor3(productList.get(position).getParameters().getOutcolor3());
            dataBean.setIsConfig(productList.get(position).getIsConfig());
            dataBean.setChecked(true);
            list.add(dataBean);
            compareCarList.setData(list);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList",
                    compareCarList.toString());
        }

    }

    @Override
    public void getMinPrice(int position, String modelId) {
        //留言最低价
        int userStatus = PreferencesUtils.getInt(getContext(), "userStatus");
        // The screen opens only when the stored "userStatus" is 0; otherwise the tap does nothing.
        if (userStatus == 0) {
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            // Besides type 2, the product id and shop id, a MyProductEntity snapshot of the row is
            // passed, so the next screen can show the car and shop.
            intent.putExtra("type", 2);
            intent.putExtra("productId", modelId);
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyProductEntity productEntity = new MyProductEntity();
            productEntity.setProductImg(productList.get(position).getParameters().getMainImgName());
            productEntity.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            productEntity.setProductOutColor(productList.get(position).getParameters().getOutcolorName());
            productEntity.setProductOutColor1(productList.get(position).getParameters().getOutcolor1());
            productEntity.setProductOutColor2(productList.get(position).getParameters().getOutcolor2());
            productEntity.setProductOutColor3(productList.get(position).getParameters().getOutcolor3());
            productEntity.setProductInColor(productList.get(position).getParameters().getIncolorName());
            productEntity.setProductInColor1(productList.get(position).getParameters().getIncolor1());
            productEntity.setProductInColor2(productList.get(position).getParameters().getIncolor2());
            productEntity.setProductInColor3(productList.get(position).getParameters().getIncolor3());
            productEntity.setProductPrice(productList.get(position).getParameters().getPriceVo());
            productEntity.setShopImg(productList.get(position).getShop().getBannerImg());
            productEntity.setShopName(productList.get(position).getShop().getName());
            productEntity.setShopAddress(productList.get(position).getShop().getAddress());
            productEntity.setIsConfig(productList.get(position).getIsConfig());
            productEntity.setSpreadPrice(productList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productEntity);
            startActivity(intent);
        }
    }

    private void initPopuWindow() {
        // Builds the brand/model popup: an expandable list with a "View all" row, over a parent
        // layout that dismisses the popup when tapped.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.brand_series_layout, null);
        LinearLayout llParent = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tvAllSaleCar = (TextView) view.findViewById(R.id.tv_all_sale_car);
        tvAllSaleCar.setText("查看全部特价");
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mListView = (ExpandableListView) view.findViewById(R.id.elv_brand_series);
        adapter = new BrandSeriesAdapter(getContext(), brandList);
        mListView.setAdapter(adapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so expanded groups stay open.
                return true;
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The label shows "brand-model" for the chosen child.
                tvBrandSeries.setText(brandList.get(groupPosition).getName() + "-" +
                        brandList.get(groupPosition).getModelList().get(childPosition).getName());
                // The shown cars are cleared before the request, so the previous filter's results
                // disappear while the new page loads.
                productList.clear();
                mShopDetailsAdapter.refresh(productList);
                mShopDetailsAdapter.notifyDataSetChanged();
                brandId = brandList.get(groupPosition).getId();
                modelId = brandList.get(groupPosition).getModelList().get(childPosition).getId();
                // A new filter restarts from page 1 in replace mode.
                page = 1;
                isRefresh = true;
                shopDetailsPresenter.saleCarM(shopId, brandId, modelId, page, size);
                mPopupWindow.dismiss();
                return false;
            }
        });
        tvAllSaleCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both filters and reloads page 1 in replace mode.
                tvBrandSeries.setText("车系选择");
                brandId = "";
                modelId = "";
                page = 1;
                isRefresh = true;
                shopDetailsPresenter.saleCarM(shopId, brandId, modelId, page, size);
                mPopupWindow.dismiss();
            }
        });
        // The popup is focusable. The background drawable together with outside touchable lets a
        // touch outside the popup dismiss it.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers on resume because onDestroyView unregisters; the check avoids registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the views are unbound, so no event handler runs against views that
        // have been set to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Sticky, so a RefreshDataBean posted before registration is delivered on register. Reloads
     * page 1 in replace mode, keeping the current filters.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataBean bean) {
        isRefresh = true;
        page = 1;
        shopDetailsPresenter.saleCarM(shopId, brandId, modelId, page, size);
    }
}
