/*
 * Shows the car listings of the shop whose id is stored in global preferences, filtered by brand,
 * series, vehicle and exterior color, with pull-to-refresh, paging and a share button. Dropdown
 * menu handlers and SmartRefreshLayout callbacks change the shared filter fields (brand, model,
 * vehicles, colors) and the paging state (page, isRefresh), then ask the presenter for a list
 * page. The presenter answers through the view callbacks, which fill the lists backing the
 * adapters. Brand and color results are placed after a synthetic first entry. Tapping a car either
 * returns it over EventBus or opens a detail screen, depending on the type argument.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.adapter.BrandAdapter;
import com.evvelia.kww.bpart.adapter.OptionsLibraryAdapter;
import com.evvelia.kww.bpart.adapter.SeriesAdapter;
import com.evvelia.kww.bpart.adapter.TextAdapter;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.event.SaleManBean;
import com.evvelia.kww.data.source.event.ShareBean;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the list adapter's click listener, as the series adapter's
 * look-all listener and as the refresh layout's refresh and load-more listener.
 */
public class OptionsLibraryFragment extends BaseFragment implements OptionsLibraryAdapter.onItemClickListener, OptionsLibraryContract.IOptionsLibraryView, SeriesAdapter.OnClickLookAllBtn, OnRefreshLoadMoreListener {

    @BindView(R.id.tips_view)
    TextView tipsView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv_options_library)
    RecyclerView rvOptionsLibrary;
    @BindView(R.id.options_library_dropDownMenu)
    DropDownMenu optionsLibraryDropDownMenu;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topView)
    RelativeLayout topView;

    /**
     * Created in initView and used directly by every request; setPresenter leaves it unchanged.
     */
    private OptionsLibraryPresenter mPresenter;
    private ListView lvBrand, lvColor;
    private ExpandableListView elvSeries;
    private BrandAdapter brandAdapter;
    private SeriesAdapter seriesAdapter;
    private TextAdapter colorAdapter;
    private OptionsLibraryAdapter adapter;

    Unbinder unbinder;
    private String shopId, brand, model, token;
    /**
     * Vehicle filter passed with every list request; it holds at most one name, and onLookAllClick
     * sets it to null.
     */
    private ArrayList<String> vehicles = new ArrayList<>();
    /**
     * Color filter passed with every list request; it is either empty or holds exactly one color
     * name.
     */
    private ArrayList<String> colors = new ArrayList<>();
    /**
     * One-based page number: onLoadMore raises it, refresh and filter changes reset it to 1, and
     * fail lowers it after a failed load-more.
     */
    private int page = 1;
    private int size = 10;
    private ArrayList<EaseSaleCarListBean.DataBean.ProductListBean> carList = new ArrayList<>();
    private ArrayList<BrandBean.DataBean.ResultBean> brandList = new ArrayList<>();
    private List<BrandBean.DataBean.ResultBean.ModelListBean> seriesList = new ArrayList<>();
    /**
     * Backing data of the color dropdown; index 0 is the synthetic entry added in
     * getCarColorSuccess.
     */
    private ArrayList<SeekSeriesModelTypeColor.DataBean.ColorListBean> list = new ArrayList<>();
    /**
     * Index in brandList of the last tapped brand; series clicks and look-all clicks read the
     * brand name from it.
     */
    private int selectBrandPosition = 0;
    /**
     * Filled in initView during onCreateView, so it is already set when onViewCreated reads the
     * type from it.
     */
    private Bundle fragmentArgs;
    /**
     * Chooses how getSaleCarListSuccess uses a result: true replaces carList, false appends to it.
     */
    private boolean isRefresh = true;
    /**
     * 0 (the default when the argument is missing) means browsing mode with the share button; 1
     * means picking a car for the caller.
     */
    private int type = 0;
    private UMShareListener umShareListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_options_library, container, false);
        // Registered here and unregistered in onDestroyView, so each created view has one matching
        // registration.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // Read before initView and initData because both use shopId to decide whether to send
        // requests.
        token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        shopId = SharePreferenceUtils.getFromGlobaSP(getContext(), "shopId");
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login values so later refreshes and shares use the current shop and token;
        // no data is reloaded here.
        token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        shopId = SharePreferenceUtils.getFromGlobaSP(getContext(), "shopId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取statusBar的高度
        int statusBarHeight = Utils.getStatusBarHeight(getContext());
        //设置layoutParams和margin
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        // getInt returns 0 when the key is absent, so a fragment without arguments or without
        // "type" behaves as type 0.
        if (fragmentArgs != null) {
            type = fragmentArgs.getInt("type");
        }
        // Only in type 0 is the top bar moved down by the status bar height and the share button
        // shown.
        if (type == 0) {
            topView.setLayoutParams(layoutParams);
            llRight.setVisibility(View.VISIBLE);

        } else {
            llRight.setVisibility(View.GONE);
        }
    }


    private void initView() {
        llBack.setVisibility(View.GONE);
        llRight.setVisibility(View.VISIBLE);
        // Must run before onViewCreated reads fragmentArgs.
        fragmentArgs = getArguments();
        mainTitle.setText("云门店");
        // The presenter gets the list, color and share repositories and is attached to this view
        // before any request is sent.
        mPresenter = new OptionsLibraryPresenter(OptionsLibraryRepository.getInstance(getContext()), OptionsLibraryColorRepository.getInstance(getContext()), OptionsLibraryShareRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        final List<String> titleList = new ArrayList<>();
        titleList.add("品牌");
        titleList.add("外观颜色");

        List<View> popupViews = new ArrayList<>();
        final View brandView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_brand, null);
        initBrandView(brandView);

        final View colorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_color, null);
        initColorView(colorView);

        // Tab titles and popup views are matched by index: the first tab opens the brand and
        // series popup, the second the color popup.
        popupViews.add(brandView);
        popupViews.add(colorView);

        //init dropdown menu
        optionsLibraryDropDownMenu.setDropDownMenu(titleList, popupViews);
        adapter = new OptionsLibraryAdapter(getContext(), carList);
        rvOptionsLibrary.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvOptionsLibrary.setLayoutManager(manager);
        // Adds spacing of 10 between car items.
        SpaceItemDecoration space = new SpaceItemDecoration(10);
        rvOptionsLibrary.addItemDecoration(space);
        adapter.setOnItemClickListener(this);
        // Without a shop id no brand request is sent, and the brand list stays empty until a
        // refresh or a SaleManBean event.
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        mPresenter.getBrandPresenter(shopId);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes any open dropdown when the fragment is hidden, so the menu does not stay open
        // over another screen.
        if (hidden) {
            optionsLibraryDropDownMenu.closeMenu();
        }
    }

    /**
     * Delivered on the main thread, so it can reload brands, which changes adapters, right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(SaleManBean bean) {
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        mPresenter.getBrandPresenter(shopId);
    }

    private void initData() {
        MyLog.e("shopId", shopId);
        // The first car page is requested only when a shop id is known, using the initial empty
        // filters, page 1 and size 10.
        if (!TextUtils.isEmpty(shopId)) {
            mPresenter.getSaleCarListPresenter(brand, model, vehicles, colors, shopId, page, size);
        }

        // The stored city name is mapped through SplashActivity.pCityListMap; a missing city
        // leaves pCity null, and the color request is still sent.
        String s = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        String pCity = null;
        if (s != null) {
            pCity = SplashActivity.pCityListMap.get(s);
        }
        mPresenter.getCarColorPresenter("", "", null, "", pCity);
    }

    /**
     * Shared by every filter handler: resets to page 1 in refresh mode so the result replaces
     * carList instead of appending to it.
     */
    private void loadFilteredFirstPage() {
        isRefresh = true;
        page = 1;
        mPresenter.getSaleCarListPresenter(brand, model, vehicles, colors, shopId, page, size);
    }

    private void initColorView(View view) {
        lvColor = view.findViewById(R.id.lv_color);
        colorAdapter = new TextAdapter(getContext(), list);
        lvColor.setAdapter(colorAdapter);
        lvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the synthetic entry from getCarColorSuccess; choosing it clears
                // the color filter and restores the default tab title.
                if (position == 0) {
                    if (colors != null) {
                        colors.clear();
                    }
                    loadFilteredFirstPage();
                    optionsLibraryDropDownMenu.setTabText("外观颜色");
                    optionsLibraryDropDownMenu.closeMenu();
                } else {
                    // Any other position sets the filter to that one color, so colors never holds
                    // more than one entry.
                    if (colors != null) {
                        colors.clear();
                        colors.add(list.get(position).getName());
                    } else {
                        colors = new ArrayList<>();
                        colors.add(list.get(position).getName());
                    }
                    loadFilteredFirstPage();
                    optionsLibraryDropDownMenu.setTabText(list.get(position).getName());
                    optionsLibraryDropDownMenu.closeMenu();
                }
            }
        });

    }

    private void initBrandView(View view) {
        lvBrand = view.findViewById(R.id.lv_brand);
        elvSeries = view.findViewById(R.id.elv_series);
        brandAdapter = new BrandAdapter(getContext(), brandList);
        lvBrand.setAdapter(brandAdapter);
        seriesAdapter = new SeriesAdapter(getContext(), seriesList);
        elvSeries.setAdapter(seriesAdapter);
        seriesAdapter.setOnClickLookAllBtn(this);
        // Starts with the synthetic first brand selected, matching the index 0 that
        // getBrandSuccess inserts.
        lvBrand.setSelection(0);
        selectBrandPosition = 0;

        lvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Kept so the child and look-all handlers know which brand the shown series belong
                // to.
                selectBrandPosition = position;
                brandAdapter.setCurrentItem(position);
                brandAdapter.notifyDataSetChanged();
                seriesList.clear();
                seriesAdapter.notifyDataSetChanged();
                // The synthetic first entry clears brand, model and vehicle filters and reloads at
                // once; it is built with only a name.
                if (position == 0) {
                    brand = "";
                    model = "";
                    if (vehicles != null) {
                        vehicles.clear();
                    }
                    loadFilteredFirstPage();
                    optionsLibraryDropDownMenu.setTabText("品牌");
                    optionsLibraryDropDownMenu.closeMenu();
                } else {
                    // A real brand only fills the series list; no request is sent until a series
                    // or vehicle is chosen. For example, tapping position 2 shows the model list
                    // of the second server brand.
                    seriesList.addAll(brandList.get(position).getModelList());
                    seriesAdapter.notifyDataSetChanged();
                }

            }
        });
        elvSeries.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false lets the ExpandableListView still expand or collapse the group
                // after the adapter marks it as current.
                seriesAdapter.setCurrentGroupPosition(i);
                seriesAdapter.notifyDataSetChanged();
                return false;
            }
        });

        // Collapses every other group whenever one expands, so at most one series is open.
        elvSeries.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // keep only one series group expanded at a time
                for (int i = 0; i < seriesAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        elvSeries.collapseGroup(i);
                    }
                }

            }
        });
        elvSeries.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                // The list can be null after onLookAllClick, so a new list is created in that
                // case.
                if (vehicles != null) {
                    vehicles.clear();
                    vehicles.add(seriesList.get(i).getVehicleList().get(i1).getName());
                } else {
                    vehicles = new ArrayList<>();
                    vehicles.add(seriesList.get(i).getVehicleList().get(i1).getName());
                }
                // A vehicle click filters on brand, series and one vehicle together; brand comes
                // from selectBrandPosition and model from group i.
                brand = brandList.get(selectBrandPosition).getName();
                model = seriesList.get(i).getName();
                loadFilteredFirstPage();
                optionsLibraryDropDownMenu.setTabText(seriesList.get(i).getVehicleList().get(i1).getName());
                optionsLibraryDropDownMenu.closeMenu();
                seriesAdapter.setCurrentChildPosition(i1);
                seriesAdapter.notifyDataSetChanged();
                // Returning false leaves the default child-click handling in place.
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position, EaseSaleCarListBean.DataBean.ProductListBean bean) {
        if (type == 1) {
            EventBus.getDefault().post(bean);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getContext(), CarInfoActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }


    @Override
    public void getBrandSuccess(BrandBean beans) {
        // Any nonzero code only shows the server message and leaves the brand list as it was.
        if (beans.getCode() == 0) {
            // With no result, brandList is reduced to the synthetic entry alone, so the brand
            // popup still has its clear-filter row.
            if (beans.getData() == null || beans.getData().getResult() == null) {
                brandList.clear();
                BrandBean.DataBean.ResultBean resultBean = new BrandBean.DataBean.ResultBean();
                resultBean.setName("全部");
                brandList.add(0, resultBean);
                if (brandAdapter != null)
                    brandAdapter.notifyDataSetChanged();
                seriesAdapter.notifyDataSetChanged();
                return;
            }
            brandList.clear();
            brandList.addAll(beans.getData().getResult());
            // Adding the entry at index 0 shifts each server brand up by one. For example, 3
            // server brands give 4 rows, with server brand k at row k+1, so row positions match
            // brandList indexes.
            BrandBean.DataBean.ResultBean resultBean = new BrandBean.DataBean.ResultBean();
            resultBean.setName("全部");
            brandList.add(0, resultBean);
            if (brandAdapter != null)
                brandAdapter.notifyDataSetChanged();
            seriesAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(beans.getMsg());
        }
    }

    @Override
    public void getSaleCarListSuccess(EaseSaleCarListBean bean) {
        if (bean.getCode() == 0) {
            // isRefresh is set by onRefresh, onLoadMore and the filter handlers. A filter change
            // starts again at page 1 in refresh mode.
            if (isRefresh) {
                // In refresh mode an empty page hides the list and shows the tips view.
                if (bean.getData() == null || bean.getData().getProductList() == null || bean.getData().getProductList().size() <= 0) {
                    tipsView.setVisibility(View.VISIBLE);
                    rvOptionsLibrary.setVisibility(View.GONE);
                } else {
                    carList.clear();
                    carList.addAll(bean.getData().getProductList());
                    tipsView.setVisibility(View.GONE);
                    rvOptionsLibrary.setVisibility(View.VISIBLE);
                }
            } else {
                // In load-more mode an empty page tells the refresh layout that no further pages
                // exist, so it stops offering load-more.
                if (bean.getData() == null || bean.getData().getProductList() == null || bean.getData().getProductList().size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    carList.addAll(bean.getData().getProductList());

                }
            }
            // Runs for both modes, after carList has been replaced or appended.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
        // Both finish calls run whatever started the request, so a refresh or load-more indicator
        // never stays spinning on a success.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getCarColorSuccess(SeekSeriesModelTypeColor bean) {
        if (bean.getCode() == 0) {
            // With no color list, the previous entries stay; a nonzero code is ignored with no
            // message.
            if (bean.getData() == null || bean.getData().getColorList() == null) {
                return;
            }
            list.clear();
            list.addAll(bean.getData().getColorList());
            // Same synthetic first entry as for brands; the color click handler treats position 0
            // as clearing the filter.
            SeekSeriesModelTypeColor.DataBean.ColorListBean colorListBean = new SeekSeriesModelTypeColor.DataBean.ColorListBean();
            colorListBean.setName("全部");
            list.add(0, colorListBean);
            colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void findCarInfoSuccess(FindCarInfoBean bean) {

    }

    @Override
    public void findQuoteSuccess(FindQuoteBean bean) {

    }


    @Override
    public void saveShareSuccess(BaseBean bean) {

    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // The other requests fail here too; only a failed load-more steps the page back.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            // For example, a failed load-more for page 3 sets page back to 2, so the next
            // load-more asks for page 3 again.
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void setPresenter(OptionsLibraryContract.IOptionsLibraryPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void onLookAllClick(int groupPosition, String name) {
        // Filters on the whole series: brand from selectBrandPosition, model from the tapped group
        // name, and vehicles set to null.
        brand = brandList.get(selectBrandPosition).getName();
        model = name;
        // Setting vehicles to null drops the vehicle filter; onChildClick later builds a new list
        // if a vehicle is chosen.
        vehicles = null;
        optionsLibraryDropDownMenu.setTabText(name);
        optionsLibraryDropDownMenu.closeMenu();
        loadFilteredFirstPage();
    }


    @OnClick(R.id.ll_right)
    public void onViewClicked() {
        String id = SharePreferenceUtils.getFromGlobaSP(getContext(), "saleId");
        // The shared page link carries the shop id and the sale id from preferences as query
        // parameters.
        String url = "http://shop.example/provider/html/salesShare.html?productId=" + shopId + "&saleId=" + id;
        final UMWeb umWeb = new UMWeb(url);
        String name = SharePreferenceUtils.getFromGlobaSP(getContext(), "saleName");
        String image = SharePreferenceUtils.getFromGlobaSP(getContext(), "userImg");

        umWeb.setTitle(name + "的云门店");//标题
        umWeb.setThumb(new UMImage(getContext(), image));  //缩略图
        umWeb.setDescription("好车优选，全国20万台4s店真实车源免费看! 心仪车辆通过独有的心享价功能与全国4s店进行匹配，实现更快购买！线上逛4s店就是这么简单！！");

        // Sticky, so a subscriber that registers after this post still receives the shop id of the
        // share.
        EventBus.getDefault().postSticky(new ShareBean(shopId));

        // The share board lists only the WEIXIN and WEIXIN_CIRCLE platforms; the chosen one shares
        // umWeb with umShareListener as its callback.
        new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                        if (media == SHARE_MEDIA.QQ) {
                            Log.e("点击QQ", "QQ分享");
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (media == SHARE_MEDIA.WEIXIN) {
                            Log.e("点击微信", "微信分享");
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            Log.e("点击微信朋友圈", "微信朋友圈分享");
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener)
                                    .share();
                        } else if (media == SHARE_MEDIA.SINA) {
                            Log.e("点击新浪", "微博分享");
                            new ShareAction(getActivity())
                                    .setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(umWeb)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).open();

        // Reports the share through saveShareNumPresenter with the current shop id and token as
        // the share starts, and shows a toast for the result, error or cancel.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mPresenter.saveShareNumPresenter(shopId, token, null);
            }
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.show("成功了");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtils.show("失败" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.show("取消了");
            }
        };
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Append mode with the next page; if the request fails, fail steps page back by one.
        isRefresh = false;
        ++page;
        mPresenter.getSaleCarListPresenter(brand, model, vehicles, colors, shopId, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        // Re-reads the shop id before the request, so a pull to refresh picks up a shop id set
        // after the view was created.
        shopId = SharePreferenceUtils.getFromGlobaSP(getContext(), "shopId");
        MyLog.e("shopId", shopId);
        mPresenter.getSaleCarListPresenter(brand, model, vehicles, colors, shopId, page, size);
        // A refresh also reloads the brand list, which rebuilds the brand dropdown with its
        // synthetic first entry.
        mPresenter.getBrandPresenter(shopId);
    }
}
