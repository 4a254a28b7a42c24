package com.evvelia.kww.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CrazeItemAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.base.PermissionsCheckerActivity;
import com.evvelia.kww.bpart.bean.HomeRefreshBean;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.SearchPortalActivity;
import com.evvelia.kww.fragment.findcar.onmap.SearchByMapActivity;
import com.evvelia.kww.fragment.home.craze.CrazeActivity;
import com.evvelia.kww.fragment.home.craze.CrazePraiseActivity;
import com.evvelia.kww.fragment.home.information.InformationFragment;
import com.evvelia.kww.fragment.home.onekey.CarScreeningActivity;
import com.evvelia.kww.fragment.home.preference.PreferenceActivity;
import com.evvelia.kww.fragment.home.strict.StrictCarActivity;
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.BDLocationUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.view.MyGridView;
import com.evvelia.kww.view.NoAnimationViewPager;
import com.evvelia.kww.view.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：城市、搜索、消息，新能源/特价车/排行榜/全城/PK 菜单，品牌和车型入口，热门车型，
 * 推荐、严选、资讯三个列表
 */
public class NewHomeFragment extends BaseFragment implements HomeContract.IHomeView {

    /**
     * 车型入口，与 StrictCarActivity 的标签顺序一致，点击打开对应标签
     */
    private static final String[] CAR_TYPES = {"轿车", "新能源", "运动轿车", "SUV", "旅行轿车", "跑车", "皮卡", "MPV"};
    private static final int REQUEST_CITY = 1;
    private static final int REQUEST_SEARCH = 1003;

    @BindView(R.id.tablayout)
    XTabLayout tabSort;
    @BindView(R.id.rl_title_view)
    RelativeLayout rlTitleView;
    @BindView(R.id.search_view)
    TextView button;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_unread)
    EaseImageView ivUnread;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.app_bar_topic)
    AppBarLayout app_bar_topic;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.rl_view_page)
    RelativeLayout rlViewPage;
    @BindView(R.id.gv_brand)
    MyGridView gvBrand;
    @BindView(R.id.gv_car_type)
    MyGridView gvCarType;
    @BindView(R.id.ll_go_setting_view)
    LinearLayout llGoSettingView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout loadFialedView;
    @BindView(R.id.network_error_page_reload_btn)
    Button refreshTv;
    @BindView(R.id.layout_activity_home_heart_menu_new_energy_layout)
    RelativeLayout newEnergyLayout;
    @BindView(R.id.layout_activity_home_heart_menu_sale_car_layout)
    RelativeLayout saleCarLayout;
    @BindView(R.id.layout_activity_home_heart_menu_ranking_layout)
    RelativeLayout rankingLayout;
    @BindView(R.id.layout_activity_home_heart_menu_whole_city_layout)
    RelativeLayout wholeCityLayout;
    @BindView(R.id.layout_activity_home_heart_menu_pk_layout)
    RelativeLayout pkLayout;
    @BindView(R.id.layout_activity_home_heart_menu_new_energy_iv)
    ImageView ivNewEnergy;
    @BindView(R.id.layout_activity_home_heart_menu_sale_car_iv)
    ImageView ivSaleCar;
    @BindView(R.id.layout_activity_home_heart_menu_ranking_iv)
    ImageView ivRanking;
    @BindView(R.id.layout_activity_home_heart_menu_whole_city_iv)
    ImageView ivWholeCity;
    @BindView(R.id.layout_activity_home_heart_menu_pk_iv)
    ImageView ivCarPk;
    @BindView(R.id.cusom_swipe_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.parent_layout)
    View mIndicatorLayout;
    @BindView(R.id.main_line)
    View mIndicatorView;
    @BindView(R.id.home_first_circle_view)
    View firstView;
    @BindView(R.id.home_second_circle_view)
    View secondView;
    @BindView(R.id.home_fragment_binding)
    CoordinatorLayout binding;

    private Unbinder unbinder;
    private HomePresenter homePresenter;
    private List<GetBrand.DataBean.SortBean> brandList = new ArrayList<>();
    private BrandAdapter brandAdapter;
    private List<HomeEntity.DataBean.HotListBean> hotList = new ArrayList<>();
    private CrazeItemAdapter hotAdapter;
    /**
     * 首页底部图标：列表滚动离开顶部后显示动画图标，点击即回到顶部刷新
     */
    private boolean isCollapsed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.btn_car_screening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        homePresenter = new HomePresenter(HomeRepository.getInstance(getContext()));
        homePresenter.attachView(this);
        setPresenter(homePresenter);
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startLocation();
        getHomeData();
        return view;
    }

    private void initView() {
        tvCity.setText(getCurrLocationCity());
        // 推荐、严选、资讯，位置与列表收到的 RefreshDataBean 位置一致
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        titles.add("推荐");
        fragments.add(new RecommendListFragment());
        titles.add("严选");
        fragments.add(new StrictCarListFragment());
        titles.add("资讯");
        fragments.add(InformationFragment.newInstance("0", 2));
        viewPager.setAdapter(new StrictCarTabFragmentAdapter(getChildFragmentManager(), titles, fragments, getActivity()));
        viewPager.setOffscreenPageLimit(fragments.size());
        tabSort.setupWithViewPager(viewPager);
        tabSort.setxTabDisplayNum(fragments.size());

        brandAdapter = new BrandAdapter();
        gvBrand.setAdapter(brandAdapter);
        gvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 选车系后结果100由 MainActivity 切到找车
                Intent intent = new Intent(getContext(), HomeSeriesActivity.class);
                intent.putExtra("carType", brandList.get(position).getName());
                getActivity().startActivityForResult(intent, 100);
            }
        });
        gvCarType.setAdapter(new CarTypeAdapter());
        gvCarType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getContext(), StrictCarActivity.class).putExtra("tabPosition", position));
            }
        });

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        hotAdapter = new CrazeItemAdapter(R.layout.item_home_hot_list, hotList);
        hotAdapter.setOnClickLisenter(new CrazeItemAdapter.onClickLisenter() {
            @Override
            public void onClickLisenter(String brandName, String modelName) {
                ConditionEvent event = new ConditionEvent();
                event.setType(1);
                event.setBrand(brandName);
                event.setModel(modelName);
                MainActivity.mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                EventBus.getDefault().postSticky(event);
            }
        });
        mRecyclerView.setAdapter(hotAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 滚动条：滑块随横向滚动在轨道内移动
                int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                if (range > 0) {
                    float fraction = (float) recyclerView.computeHorizontalScrollOffset() / range;
                    mIndicatorView.setTranslationX((mIndicatorLayout.getWidth() - mIndicatorView.getWidth()) * fraction);
                }
            }
        });

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAll();
            }
        });
        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshAll();
            }
        });
        app_bar_topic.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                boolean collapsed = verticalOffset != 0;
                if (collapsed != isCollapsed) {
                    isCollapsed = collapsed;
                    EventBus.getDefault().post(new HomeRefreshBean(collapsed ? 3 : 2));
                }
            }
        });
    }

    /**
     * 有定位权限时开始定位，结果由宿主的定位监听保存并发出 LocationCity
     */
    private void startLocation() {
        if (getActivity() instanceof PermissionsCheckerActivity
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            BDLocationUtils.getInstance().registerLocationLis(((PermissionsCheckerActivity) getActivity()).new MyLocationListener());
            BDLocationUtils.getInstance().startLocate();
        }
    }

    private void getHomeData() {
        String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        if (TextUtils.isEmpty(locationCity)) {
            llGoSettingView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            return;
        }
        llGoSettingView.setVisibility(View.GONE);
        if (NetUtil.isNetConnected(getContext())) {
            loadFialedView.setVisibility(View.GONE);
            homePresenter.home(SplashActivity.pCityListMap.get(locationCity));
        } else {
            loadFialedView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 首页数据和当前标签的列表一起刷新
     */
    private void refreshAll() {
        getHomeData();
        EventBus.getDefault().post(new RefreshDataBean(viewPager.getCurrentItem(), 0));
    }

    /**
     * 城市改变：定位失败时提示去选择城市，否则显示新城市并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationCity(LocationCity event) {
        if (tvCity == null) {
            return;
        }
        if ("定位失败".equals(event.city) && TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity"))) {
            tvCity.setText(event.city);
            llGoSettingView.setVisibility(View.VISIBLE);
            return;
        }
        tvCity.setText(getCurrLocationCity());
        refreshAll();
    }

    /**
     * 再次点击底部首页：回到顶部并刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeRefresh(HomeRefreshBean bean) {
        if (bean.getRefreshType() == 1) {
            EventBus.getDefault().removeStickyEvent(bean);
            app_bar_topic.setExpanded(true);
            refreshAll();
        }
    }

    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_city:
            case R.id.btn_go_setting:
                startActivityForResult(new Intent(getContext(), LocationCityActivity.class), REQUEST_CITY);
                break;
            case R.id.search_view:
                // 搜索结果（1 关键词/品牌，100 品牌车系）由 MainActivity 切到找车
                startActivityForResult(new Intent(getContext(), SearchPortalActivity.class), REQUEST_SEARCH);
                break;
            case R.id.btn_message:
                String token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), ConversationListActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getContext(), false, 0);
                }
                break;
            case R.id.rl_title_view: //热门车型，选中的品牌车型（结果1）由 MainActivity 切到找车
                getActivity().startActivityForResult(new Intent(getContext(), CrazeActivity.class), 1);
                break;
            case R.id.btn_car_screening: //一键选车
                startActivity(new Intent(getContext(), CarScreeningActivity.class));
                break;
            case R.id.layout_activity_home_heart_menu_new_energy_layout: //新能源
                startActivity(new Intent(getContext(), StrictCarActivity.class).putExtra("tabPosition", 1));
                break;
            case R.id.layout_activity_home_heart_menu_sale_car_layout: //特价车
                startActivity(new Intent(getContext(), PreferenceActivity.class));
                break;
            case R.id.layout_activity_home_heart_menu_ranking_layout: //排行榜
                startActivity(new Intent(getContext(), CrazePraiseActivity.class));
                break;
            case R.id.layout_activity_home_heart_menu_whole_city_layout: //全城经销商地图
                startActivity(new Intent(getContext(), SearchByMapActivity.class).putExtra("enterType", 1));
                break;
            case R.id.layout_activity_home_heart_menu_pk_layout: //车型PK
                startActivity(new Intent(getContext(), CompareListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选择城市且还没有城市时使用北京市
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_CANCELED
                && TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity"))) {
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
        if (!hidden) {
            showUnread();
        }
    }

    private void showUnread() {
        if (ivUnread == null) {
            return;
        }
        if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void homeSuccess(HomeEntity homeEntity) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        if (homeEntity == null || homeEntity.getCode() != 0 || homeEntity.getData() == null) {
            loadFialedView.setVisibility(View.VISIBLE);
            return;
        }
        loadFialedView.setVisibility(View.GONE);
        brandList.clear();
        if (homeEntity.getData().getBrandList() != null) {
            brandList.addAll(homeEntity.getData().getBrandList());
        }
        brandAdapter.notifyDataSetChanged();
        hotList.clear();
        if (homeEntity.getData().getHotList() != null) {
            hotList.addAll(homeEntity.getData().getHotList());
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void homeFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            loadFialedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void recommendSuccess(Recommend recommend) {

    }

    @Override
    public void strictCarSuccess(StrictEntity strictEntity) {

    }

    @Override
    public void loginStatusSuccess(JudgeLogin judgeLogin) {

    }

    @Override
    public void loginStatusFail(String e) {

    }

    @Override
    public void setPresenter(HomeContract.IHomePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 一个入口格子：上图下字
     */
    private View gridCell(View convertView, String imgUrl, String name) {
        LinearLayout cell;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, 12, 0, 12);
            ImageView iv = new ImageView(getContext());
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            cell.addView(iv, new LinearLayout.LayoutParams(size, size));
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            cell.addView(tv);
        }
        ImageView iv = (ImageView) cell.getChildAt(0);
        if (imgUrl != null) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.car)).into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }
        ((TextView) cell.getChildAt(1)).setText(name);
        return cell;
    }

    private class BrandAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return brandList.size();
        }

        @Override
        public Object getItem(int position) {
            return brandList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return gridCell(convertView, brandList.get(position).getImgBrand(), brandList.get(position).getName());
        }
    }

    private class CarTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return CAR_TYPES.length;
        }

        @Override
        public Object getItem(int position) {
            return CAR_TYPES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return gridCell(convertView, null, CAR_TYPES[position]);
        }
    }
}
