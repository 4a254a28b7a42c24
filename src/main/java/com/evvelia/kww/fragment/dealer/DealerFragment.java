package com.evvelia.kww.fragment.dealer;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BranAdapter;
import com.evvelia.kww.adapter.DealerAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.TitleItemDecoration;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经销商：当前城市的4S店列表，可按品牌和智能/距离/星级排序筛选，分页加载
 */
public class DealerFragment extends BaseFragment implements DealerContract.IDealerView, DealerAdapter.onItemClickLisenter, BranAdapter.OnItemClickListener, View.OnClickListener {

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
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_unread)
    EaseImageView ivUnread;
    @BindView(R.id.ll_go_setting_view)
    LinearLayout llGoSettingView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    Unbinder unbinder;

    private int page = 1;
    private int count = 20;
    private String searchKeyWord = "";
    private String brand = "";
    /**
     * 1 智能筛选, 0 距离优先, 2 星级优先
     */
    private int sort = 1;
    private String locationCity;
    private String area;
    private String latitude;
    private String longitude;
    private DealerPresenter dealerPresenter;
    private List<Seek.DataBean.ShopListBean> shopList = new ArrayList<>();
    private DealerAdapter mDealerAdapter;
    private boolean isRefresh = true;
    private BranAdapter mBranAdapter;
    private List<GetBrand.DataBean.SortBean> data = new ArrayList<>();
    private ImageView iv_01;
    private ImageView iv_02;
    private ImageView iv_03;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer, container, false);
        unbinder = ButterKnife.bind(this, view);
        readLocation();
        dealerPresenter = new DealerPresenter(DealerRepository.getInstance(getContext()), BrandRepository.getInstance(getContext()), getActivity());
        dealerPresenter.attachView(this);
        setPresenter(dealerPresenter);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void readLocation() {
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "longitude");
    }

    /**
     * 城市或区域改变后重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationCity location) {
        readLocation();
        if (address != null) {
            address.setText(!TextUtils.isEmpty(location.area) ? location.area : location.city);
            refreshFirstPage();
            loadData();
        }
    }

    private void initView() {
        address.setText(getCurrLocationCity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDealerAdapter = new DealerAdapter(shopList, getContext());
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        mRecyclerView.setAdapter(mDealerAdapter);
        mDealerAdapter.setOnItemClickLisenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                page = page + 1;
                loadData();
            }
        });
        address.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        reloadNetworkBtn.setOnClickListener(this);

        // 下拉菜单：0 品牌, 1 排序
        List<String> headers = new ArrayList<>();
        headers.add("品牌选择");
        headers.add("智能筛选");
        List<View> popupViews = new ArrayList<>();
        View brandView = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_dealer_brand_choice_pop, null);
        RecyclerView popRecyclerView = (RecyclerView) brandView.findViewById(R.id.recyclerViewpop);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBranAdapter = new BranAdapter(getContext(), data);
        popRecyclerView.setAdapter(mBranAdapter);
        popRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), data));
        popRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mBranAdapter.setOnItemClickListener(this);
        popupViews.add(brandView);
        View sortView = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_dealer_popview_item, null);
        ConstraintLayout rl_01 = (ConstraintLayout) sortView.findViewById(R.id.rl_01);
        ConstraintLayout rl_02 = (ConstraintLayout) sortView.findViewById(R.id.rl_02);
        ConstraintLayout rl_03 = (ConstraintLayout) sortView.findViewById(R.id.rl_03);
        iv_01 = (ImageView) sortView.findViewById(R.id.iv_01);
        iv_02 = (ImageView) sortView.findViewById(R.id.iv_02);
        iv_03 = (ImageView) sortView.findViewById(R.id.iv_03);
        rl_01.setOnClickListener(this);
        rl_02.setOnClickListener(this);
        rl_03.setOnClickListener(this);
        popupViews.add(sortView);
        mDropDownMenu.setDropDownMenu(headers, popupViews);

        dealerPresenter.brandP();
        loadData();
    }

    /**
     * 没有城市时显示去选择城市，没有网络时显示重试
     */
    private void loadData() {
        if (TextUtils.isEmpty(locationCity)) {
            llGoSettingView.setVisibility(View.VISIBLE);
            parentView.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        llGoSettingView.setVisibility(View.GONE);
        parentView.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(getContext())) {
            if (!isRefresh && page > 1) {
                page--;
            }
            networkErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
            return;
        }
        networkErrorLayout.setVisibility(View.GONE);
        // 只有所选城市就是定位城市时才带坐标
        String currentCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "currentCity");
        if (!currentCity.equals(locationCity)) {
            dealerPresenter.dealer(locationCity, area, 0, searchKeyWord, sort, brand, "", "", page, count);
        } else {
            dealerPresenter.dealer(locationCity, area, 0, searchKeyWord, sort, brand, latitude, longitude, page, count);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_car_address:
                startActivityForResult(new Intent(getContext(), LocationCityActivity.class), 1);
                break;
            case R.id.sousuo:
                Intent intent = new Intent(getContext(), WholeSearchActivity.class);
                intent.putExtra("address", address.getText().toString());
                intent.putExtra("currSelect", 1);
                startActivityForResult(intent, 1002);
                break;
            case R.id.network_error_page_reload_btn:
                refreshFirstPage();
                loadData();
                break;
            case R.id.rl_01:
                selectSort(1, "智能筛选", iv_01);
                break;
            case R.id.rl_02:
                selectSort(0, "距离优先", iv_02);
                break;
            case R.id.rl_03:
                selectSort(2, "星级优先", iv_03);
                break;
        }
    }

    private void selectSort(int sortType, String text, ImageView selected) {
        iv_01.setVisibility(View.GONE);
        iv_02.setVisibility(View.GONE);
        iv_03.setVisibility(View.GONE);
        selected.setVisibility(View.VISIBLE);
        mDropDownMenu.setTabText(text);
        mDropDownMenu.closeMenu();
        sort = sortType;
        refreshFirstPage();
        loadData();
    }

    public void onGoSetting() {
        startActivityForResult(new Intent(getContext(), LocationCityActivity.class), 1);
    }

    public void onViewClicked() {
        // 消息需要登录
        String token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(getActivity(), ConversationListActivity.class));
        } else {
            OneKeyLoginUtils.oneKeyLogin(getContext(), false, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选择城市且还没有城市时使用北京市
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED && TextUtils.isEmpty(locationCity)) {
            SharePreferenceUtils.saveToGlobalSp(getContext(), "locationCity", "北京市");
            EventBus.getDefault().post(new LocationCity("北京市"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mDropDownMenu.closeMenu();
        } else {
            showUnread();
        }
    }

    private void showUnread() {
        if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
    }

    public void refreshFirstPage() {
        isRefresh = true;
        page = 1;
    }

    @Override
    public void dealerSuccess(Seek dealer) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (dealer.getData() == null || dealer.getData().getShopList() == null) {
            Toast.makeText(getContext(), dealer.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<Seek.DataBean.ShopListBean> list = dealer.getData().getShopList();
        if (isRefresh) {
            shopList.clear();
            shopList.addAll(list);
            noDataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mRecyclerView.scrollToPosition(0);
        } else if (list.size() > 0) {
            shopList.addAll(list);
        } else {
            Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mDealerAdapter.notifyDataSetChanged();
    }

    @Override
    public void dealerFail(String s) {
        if (!isRefresh && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (shopList.isEmpty()) {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(s);
    }

    @Override
    public void onItemClickLisenter(int position, String shopId) {
        Intent intent = new Intent(getContext(), ShopInfoActivity.class);
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position, GetBrand.DataBean.SortBean s) {
        brand = s.getName();
        mDropDownMenu.setTabText(brand);
        mDropDownMenu.closeMenu();
        refreshFirstPage();
        loadData();
    }

    @Override
    public void brandSuccess(GetBrand brand) {
        if (brand == null || brand.getData() == null) {
            return;
        }
        // 按首字母A到Z排列
        data.clear();
        GetBrand.DataBean d = brand.getData();
        List<List<GetBrand.DataBean.SortBean>> letters = new ArrayList<>();
        letters.add(d.getA());
        letters.add(d.getB());
        letters.add(d.getC());
        letters.add(d.getD());
        letters.add(d.getE());
        letters.add(d.getF());
        letters.add(d.getG());
        letters.add(d.getH());
        letters.add(d.getI());
        letters.add(d.getJ());
        letters.add(d.getK());
        letters.add(d.getL());
        letters.add(d.getM());
        letters.add(d.getN());
        letters.add(d.getO());
        letters.add(d.getP());
        letters.add(d.getQ());
        letters.add(d.getR());
        letters.add(d.getS());
        letters.add(d.getT());
        letters.add(d.getU());
        letters.add(d.getV());
        letters.add(d.getW());
        letters.add(d.getX());
        letters.add(d.getY());
        letters.add(d.getZ());
        for (List<GetBrand.DataBean.SortBean> letter : letters) {
            if (letter != null) {
                data.addAll(letter);
            }
        }
        mBranAdapter.notifyDataSetChanged();
    }

    @Override
    public void brandFail(String mes) {
        ToastUtils.show(mes);
    }

    @Override
    public void setPresenter(DealerContract.IDealerPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
