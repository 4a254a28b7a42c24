/*
 * Shows a paged, pull-to-refresh list of dealer shops filtered by location, brand and sort order,
 * with a two-tab drop-down menu for the brand and sort choices. The filter state (page, brand,
 * sort, city, area, coordinates) lives in fields. Each filter change calls refreshFirstPage and
 * then getDealerData, which asks DealerPresenter for one page of shops and for the brand list. The
 * presenter answers through dealerSuccess/dealerFail and brandSuccess/brandFail. These replace or
 * append the shop list, roll back a failed page, or refill the brand list. A LocationCity event
 * from EventBus rereads the stored location and restarts from page one.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BranAdapter;
import com.evvelia.kww.adapter.DealerAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.dealer.BrandRepository;
import com.evvelia.kww.fragment.dealer.DealerContract;
import com.evvelia.kww.fragment.dealer.DealerPresenter;
import com.evvelia.kww.fragment.dealer.DealerRepository;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.TitleItemDecoration;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the click listener for shop rows (DealerAdapter), brand
 * rows (BranAdapter) and the three sort rows of the second drop-down panel (View.OnClickListener).
 */
public class PlatformDealerFragment extends BaseFragment implements DealerContract.IDealerView, DealerAdapter.onItemClickLisenter, BranAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.dropDownMenu)
     DropDownMenu mDropDownMenu;
    @BindView(R.id.find_car_address)
     TextView address;
    @BindView(R.id.sousuo)
    TextView sousuo;
    @BindView(R.id.recyclerView)
     RecyclerView mRecyclerView;
    @BindView(R.id.tips)
     TextView tipsView;
    @BindView(R.id.parentView)
    ConstraintLayout parentView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so onDestroy can release the ButterKnife bindings; calling unbind a second time throws.
     */
    Unbinder unbinder;

    /**
     * Page index sent with each dealer request, starting at 1. Load-more increments it, dealerFail
     * undoes a failed increment, and refreshFirstPage resets it.
     */
    private int page = 1;
    /**
     * Page size passed with every dealer request.
     */
    private int count = 20;
    private String cityName = "";
    private String searchKeyWord = "";
    private String brand = "";
    /**
     * Sort code sent to the presenter: the three sort rows set 1, 0 and 2 in that order, and it
     * starts at 1, matching the first row.
     */
    private int sort = 1;
    private String locationCity;
    private String latitude;
    private String longitude;
    private String token;
    private DealerPresenter dealerPresenter;
    /**
     * Backing list of DealerAdapter; dealerSuccess mutates this same instance in place and then
     * notifies the adapter, so it must not be reassigned.
     */
    private List<Seek.DataBean.ShopListBean> shopList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private DealerAdapter mDealerAdapter;
    /**
     * True when the next dealerSuccess should replace shopList rather than append to it; set by
     * refreshFirstPage, cleared by load-more.
     */
    private boolean isRefresh = true;

    private RecyclerView popRecyclerView;
    private List<View> popupViews;
    private BranAdapter mBranAdapter;
    private List<String> headers;
    private TitleItemDecoration mDecoration;
    /**
     * Flat brand list shared by BranAdapter and TitleItemDecoration; setData refills this same
     * instance so both keep reading the current contents.
     */
    private List<GetBrand.DataBean.SortBean> data = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String currentCity;
    private String area;
    private MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_platform_dealer, container, false);
        // Binding has to come first, because initView and the lines below use the @BindView
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Location values come from global shared preferences; latitude and longitude are sent
        // only when the stored current city matches locationCity (see getDealerData).
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
         latitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "latitude");
         longitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "longitude");
        token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        StatusBarUtils.setStatusBarFullTransparent(getActivity());
        StatusBarUtils.setFitSystemWindow(getActivity(), false);
        MyStatuBarUtils.StatusBarLightMode(getActivity(), MyStatuBarUtils.StatusBarLightMode(getActivity()));
        // The presenter is created and attached before initView because initView calls
        // getDealerData right away when the network is up.
        dealerPresenter = new DealerPresenter(DealerRepository.getInstance(getContext()), BrandRepository.getInstance(getContext()), getActivity());
        dealerPresenter.attachView(this);
        setPresenter(dealerPresenter);
        initView();
        return view;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when an already registered subscriber registers again.
        // Registration in onCreate comes before onCreateView, so an event can arrive while the
        // views are still unbound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread for each posted LocationCity. It rereads city, area and coordinates
     * from preferences, then shows the event's area, or its city when the area is empty. Finally
     * it reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(LocationCity event) {
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        // Skipped while the views are not bound (address is null), so no view or request is
        // touched before onCreateView.
        if (address != null) {
            if (!TextUtils.isEmpty(event.area)) {
                address.setText(event.area);
            } else {
                address.setText(event.city);
            }
            latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
            longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
            refreshFirstPage();
            getDealerData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister before unbind so no LocationCity event reaches the handler once the bound
        // fields are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Requests the first page when online; offline, it shows a toast and ends any refresh
     * animation instead. It then sets up the shop list, pull-to-refresh and load-more handlers,
     * the address and search clicks, and both drop-down panels.
     */
    private void initView() {
        address.setText(getCurrLocationCity());
        if (NetUtil.isNetConnected(getContext())) {
            getDealerData();
        } else {
            removeLoadingPage();
            // The offline tip replaces the list only while the brand list data is still empty.
            if (data.size()==0){
                tipsView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                tipsView.setText("当前网络不可用");
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            Toast.makeText(getContext(), "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // DealerAdapter is given shopList itself, so dealerSuccess only edits that list and calls
        // notifyDataSetChanged.
        mDealerAdapter = new DealerAdapter(shopList,getContext());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        mRecyclerView.setAdapter(mDealerAdapter);
        mDealerAdapter.setOnItemClickLisenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online, resets to page one and refetches. Offline, no request is made, so this
                // branch must end the refresh animation itself.
                if (NetUtil.isNetConnected(getContext())) {
                    refreshFirstPage();
                    getDealerData();
                }else {
                    removeLoadingPage();
                    if (data.size()==0){
                        tipsView.setVisibility(View.VISIBLE);
                        tipsView.setText("网络不可用");
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more marks the next result as an append and requests the following page;
                // for example, page 2 becomes 3, and if that request fails dealerFail moves it
                // back to 2.
                if (NetUtil.isNetConnected(getContext())) {
                    isRefresh = false;
                    page = page + 1;
                    getDealerData();
                }else {
                    removeLoadingPage();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
                }
            }
        });


        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            }
        });

        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the displayed address text and currSelect 1 to the search screen.
                Intent intent = new Intent(getContext(), WholeSearchActivity.class);
                intent.putExtra("address", address.getText().toString());
                intent.putExtra("currSelect",1);
                startActivity(intent);
            }
        });

        // Headers and popupViews go to setDropDownMenu together, so their order pairs tab 0 with
        // the brand list panel and tab 1 with the sort panel.
        headers = new ArrayList<>();
        headers.add("品牌选择");
        headers.add("智能筛选");
        popupViews = new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_dealer_brand_choice_pop, null);


        popRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewpop);
        layoutManager = new LinearLayoutManager(getActivity());
        popRecyclerView.setLayoutManager(layoutManager);
        mBranAdapter = new BranAdapter(getContext(), data);
        popRecyclerView.setAdapter(mBranAdapter);

        // The title decoration is built on the same data list as BranAdapter, so refilling data in
        // setData affects both.
        mDecoration = new TitleItemDecoration(getContext(), data);
        popRecyclerView.addItemDecoration(mDecoration);
        //设置分割线
        popRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mBranAdapter.setOnItemClickListener(this);

        popupViews.add(view);


        // Sort panel with three rows, each holding a label and a check icon; the icons are kept in
        // fields so onClick can show only the chosen one.
        firstView = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_dealer_popview_item, null);
        ConstraintLayout rl_01 = (ConstraintLayout) firstView.findViewById(R.id.rl_01);
        iv_01 = (ImageView) firstView.findViewById(R.id.iv_01);
        tv_01 = (TextView) firstView.findViewById(R.id.tv_01);
        ConstraintLayout rl_02 = (ConstraintLayout) firstView.findViewById(R.id.rl_02);
        iv_02 = (ImageView) firstView.findViewById(R.id.iv_02);
        tv_02 = (TextView) firstView.findViewById(R.id.tv_02);
        ConstraintLayout rl_03 = (ConstraintLayout) firstView.findViewById(R.id.rl_03);
        tv_03 = (TextView) firstView.findViewById(R.id.tv_03);
        iv_03 = (ImageView) firstView.findViewById(R.id.iv_03);
        rl_01.setOnClickListener(this);
        rl_02.setOnClickListener(this);
        rl_03.setOnClickListener(this);
        popupViews.add(firstView);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(headers, popupViews);
    }


    /**
     * Issues one shop request with the current filters and also refetches the brand list, so every
     * reload refreshes both.
     */
    private void getDealerData() {

        currentCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "currentCity");
        // When the stored current city differs from the location city, empty strings are sent in
        // place of latitude and longitude; only a matching city sends the coordinates.
        if (!currentCity.equals(locationCity)) {
            dealerPresenter.dealer(locationCity, area, 0, searchKeyWord, sort, brand,"","", page, count);
        } else {
            dealerPresenter.dealer(locationCity, area, 0, searchKeyWord, sort, brand,latitude,longitude, page, count);
        }

        dealerPresenter.brandP();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                // 选择的城市
                String cityname = bundle.getString("citys");
            }
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void setPresenter(DealerContract.IDealerPresenter iDealerPresenter) {

    }

    /**
     * Handles one page of shops. A null data block shows the response message, and a null shop
     * list leaves the list as it is. In every case the refresh and load-more animations are
     * finished at the end.
     */
    @Override
    public void dealerSuccess(Seek dealer) {
        tipsView.setVisibility(View.GONE);
        removeLoadingPage();
        if (dealer.getData() != null) {
            if (dealer.getData().getShopList() != null) {
                final List<Seek.DataBean.ShopListBean> list = dealer.getData().getShopList();
                // An empty first page means no results at all, so the list is hidden behind the
                // empty tip; an empty later page is handled below as the end of data.
                if (page == 1 && list.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("空空如也");
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                    if (list != null) {
                        // A refresh replaces the contents and scrolls back to the top; a load-more
                        // appends.
                        if (isRefresh) {
                            shopList.clear();
                            shopList.addAll(list);
                            mRecyclerView.smoothScrollToPosition(0);
                        } else {
                            // An empty appended page marks the end: the footer switches to its
                            // no-more-data state and a toast is shown.
                            if (list.size() > 0) {
                                shopList.addAll(list);
                            } else {
                                Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }
                        mDealerAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            Toast.makeText(getContext(), dealer.getMsg(), Toast.LENGTH_SHORT).show();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void dealerFail(String s) {
        tipsView.setVisibility(View.GONE);
        removeLoadingPage();
        // Only a failed load-more rolls the page back, so the next load-more asks for the same
        // page again; a failure on page 1 leaves it at 1.
        if (!isRefresh && page > 1) {
            page = page - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onItemClickLisenter(int position, String shopId) {
        Intent intent = new Intent(getContext(), SaleShopDetailsActivity.class);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mDropDownMenu.closeMenu();
        }

    }

    @Override
    public void brandSuccess(GetBrand brand) {
        removeLoadingPage();
        if (brand != null) {
            if (brand.getData() != null) {
                setData(brand);
            }

        }
    }

    /**
     * Rebuilds the brand list by concatenating groups A through Z in that order and skipping null
     * groups. For example, A=[x], B=null and C=[y, z] give [x, y, z]. The list is cleared first,
     * so repeated calls don't duplicate entries.
     */
    private void setData(GetBrand brand) {
        data.clear();
        if (brand.getData() != null) {
            if (brand.getData().getA() != null) {
                data.addAll(brand.getData().getA());
            }
        }

        if (brand.getData() != null) {
            if (brand.getData().getB() != null) {
                data.addAll(brand.getData().getB());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getC() != null) {
                data.addAll(brand.getData().getC());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getD() != null) {
                data.addAll(brand.getData().getD());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getE() != null) {
                data.addAll(brand.getData().getE());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getF() != null) {
                data.addAll(brand.getData().getF());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getG() != null) {
                data.addAll(brand.getData().getG());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getH() != null) {
                data.addAll(brand.getData().getH());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getI() != null) {
                data.addAll(brand.getData().getI());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getJ() != null) {
                data.addAll(brand.getData().getJ());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getK() != null) {
                data.addAll(brand.getData().getK());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getL() != null) {
                data.addAll(brand.getData().getL());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getM() != null) {
                data.addAll(brand.getData().getM());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getN() != null) {
                data.addAll(brand.getData().getN());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getO() != null) {
                data.addAll(brand.getData().getO());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getP() != null) {
                data.addAll(brand.getData().getP());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getQ() != null) {
                data.addAll(brand.getData().getQ());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getR() != null) {
                data.addAll(brand.getData().getR());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getS() != null) {
                data.addAll(brand.getData().getS());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getT() != null) {
                data.addAll(brand.getData().getT());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getU() != null) {
                data.addAll(brand.getData().getU());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getV() != null) {
                data.addAll(brand.getData().getV());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getW() != null) {
                data.addAll(brand.getData().getW());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getX() != null) {
                data.addAll(brand.getData().getX());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getY() != null) {
                data.addAll(brand.getData().getY());
            }
        }
        if (brand.getData() != null) {
            if (brand.getData().getZ() != null) {
                data.addAll(brand.getData().getZ());
            }
        }

        // The adapter is notified once, after all groups have been added.
        mBranAdapter.notifyDataSetChanged();

    }

    @Override
    public void brandFail(String msg) {
        removeLoadingPage();
        ToastUtils.show(msg);
    }

    private ImageView iv_01;

    private TextView tv_01;
    private ImageView iv_02;
    private TextView tv_02;
    private TextView tv_03;
    private ImageView iv_03;
    private View firstView;

    /**
     * On a brand tap, the brand name becomes both the filter and the tab text, and paging restarts
     * at page one. The list is fetched only when online, and the menu is closed either way.
     */
    @Override

    public void onItemClick(int position, GetBrand.DataBean.SortBean s) {
        brand = s.getName();
        mDropDownMenu.setTabText(brand);
        refreshFirstPage();
        if (NetUtil.isNetConnected(getContext())) {
            getDealerData();
        } else {
            removeLoadingPage();
            Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
        }
        mDropDownMenu.closeMenu();
    }


    /**
     * Each sort row sets its label and shows only its own check icon. It then updates the tab
     * text, closes the menu and resets to page one. It sets sort before getDealerData, which reads
     * that field for the request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_01:
                tv_01.setText("智能筛选");
                iv_01.setVisibility(View.VISIBLE);
                iv_02.setVisibility(View.GONE);
                iv_03.setVisibility(View.GONE);
                mDropDownMenu.setTabText("智能筛选");
                mDropDownMenu.closeMenu();
                refreshFirstPage();
                sort = 1;
                if (NetUtil.isNetConnected(getContext())) {
                    getDealerData();
                }else {
                    removeLoadingPage();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_02:
                tv_02.setText("距离优先");
                iv_01.setVisibility(View.GONE);
                iv_02.setVisibility(View.VISIBLE);
                iv_03.setVisibility(View.GONE);
                mDropDownMenu.setTabText("距离优先");
                mDropDownMenu.closeMenu();
                refreshFirstPage();
                sort = 0;
                if (NetUtil.isNetConnected(getContext())) {
                    getDealerData();
                }else {
                    removeLoadingPage();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_03:
                tv_03.setText("星级优先");
                iv_01.setVisibility(View.GONE);
                iv_02.setVisibility(View.GONE);
                iv_03.setVisibility(View.VISIBLE);
                mDropDownMenu.setTabText("星级优先");
                mDropDownMenu.closeMenu();
                refreshFirstPage();
                sort = 2;
                if (NetUtil.isNetConnected(getContext())) {
                    getDealerData();
                }else {
                    removeLoadingPage();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets paging so the next dealerSuccess replaces the list; every filter change calls this
     * before getDealerData.
     */
    public void refreshFirstPage() {
        isRefresh = true;
        page = 1;
    }

    /**
     * The btn_message button closes the hosting activity.
     */
    @OnClick(R.id.btn_message)
    public void onViewClicked() {
        getActivity().finish();
    }
}
