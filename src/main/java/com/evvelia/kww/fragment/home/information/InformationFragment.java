/*
 * Shows one tab of a paged news list in a RecyclerView and routes taps on its items to detail,
 * video, ad, shop, product or search screens. Data flows from getData or a load-more trigger
 * through InformationPresenter to the repository. It comes back to getInformationListSuccess or
 * fail, which fill the shared list, toggle the error and no-data layouts and close the
 * SmartRefreshLayout indicators. The page counter and isRefresh flag are set just before each
 * request and read when its result arrives, so a reply is applied according to whichever request
 * set them last. Refresh and load-more can also be triggered by EventBus events that carry a
 * matching tab position.
 */
package com.evvelia.kww.fragment.home.information;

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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.InformationAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.event.LoadMoreDataBean;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.data.source.event.SaveHeight;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends BaseFragment implements InformationAdapter.onItemClickListener, InformationContract.IInformationView {

    @BindView(R.id.home_strictly_recyclerView)
    RecyclerView mListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, which also nulls
     * the bound view fields; that is why later callbacks null-check those views.
     */
    Unbinder unbinder;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;


    private InformationAdapter mAdapter;
    /**
     * Index of this tab, compared against the position carried by refresh, load-more and height
     * events so that only the matching fragment reacts.
     */
    private int tabPosition;
    private View rootView;
    private InformationPresenter mPresenter;
    /**
     * One-based page number sent with each request; getData resets it to 1 and each load-more adds
     * one.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The same list instance is handed to the adapter in initView, so the screen is updated by
     * clearing or appending here and then calling notifyDataSetChanged.
     */
    private ArrayList<InformationListBean.DataBean.NewsListBean> list = new ArrayList<>();
    /**
     * True for a first-page load, where results replace the list; false for load-more, where
     * results are appended and a failure rolls page back.
     */
    private boolean isRefresh = true;
    /**
     * Static, so it is shared by every instance of this fragment and holds the height from
     * whichever tab last matched a SaveHeight event.
     */
    private static int mHeight;
    /**
     * City key sent with each request; it stays null until getData finds a stored city name and is
     * only overwritten when such a name is present.
     */
    private String placeId;
    private String id;

    public InformationFragment() {
    }


    /**
     * Packs the id and tab position into the arguments bundle; onCreate reads them back.
     */
    public static InformationFragment newInstance(String id, int position) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabPosition stays 0 and id stays null.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("position");
            id = getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.strict_car_recycler_item, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is built on the repository singleton and attached before any request,
        // because its callbacks drop results while no view is attached.
        mPresenter = new InformationPresenter(InformationRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
        // Pull-to-refresh is turned off, so a fresh first page only comes from getData, through
        // the reload button, the initial load or a RefreshDataBean event.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Marks the reply as an append so that getInformationListSuccess adds to the list
                // instead of replacing it.
                isRefresh = false;
                // page advances before the request is sent, and a failed request lowers it again.
                page++;
                mPresenter.getInformationListPresenter(placeId, id, page, size);
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload only hides the error page and fetches again when a connection exists;
                // otherwise it shows a disconnection toast and keeps the error page visible.
                if (NetUtil.isNetConnected(getContext())) {
                    if (networtErrorLayout != null) {
                        networtErrorLayout.setVisibility(View.GONE);
                    }
                    getData();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    if (networtErrorLayout != null) {
                        networtErrorLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // The first page is requested as soon as the view is built if the device is online; when
        // offline, only the error page with its reload button appears.
        if (NetUtil.isNetConnected(getContext())) {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.GONE);
            }
            getData();
        } else {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }


    /**
     * Sets up a vertical list with dividers and binds the adapter to the field list, which is
     * empty at this point; item clicks and label taps come back to this fragment.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mListView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 5));
        mAdapter = new InformationAdapter(getContext(), list);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so registration is guarded against a
        // double register; sticky events posted earlier are delivered on registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * Starts a first-page load: it resolves the city key from the stored city name through the
     * splash screen's city map, then resets isRefresh and page before calling the presenter.
     */
    private void getData() {
        String cityPlace= SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        if(!TextUtils.isEmpty(cityPlace)) {
            placeId = SplashActivity.pCityListMap.get(cityPlace);
        }
        //定位的是哪个城市就是哪里的车
        isRefresh = true;
        page = 1;
        mPresenter.getInformationListPresenter(placeId, id, page, size);
    }


    /**
     * Sticky, so a RefreshDataBean posted before this fragment registered is still delivered; only
     * the tab whose position matches reloads page 1 and, if it already shows items, scrolls back
     * to the top.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataBean bean) {
        if (tabPosition == bean.getPosition()) {
            getData();
            if (list != null && list.size() > 0) {
                mListView.scrollToPosition(0);
            }
        }
    }

    /**
     * Has the same effect as the SmartRefreshLayout load-more listener, but is triggered from
     * elsewhere through an event for this tab's position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreData(LoadMoreDataBean bean) {
        if (tabPosition == bean.getPosition()) {
            isRefresh = false;
            page++;
            mPresenter.getInformationListPresenter(placeId, id, page, size);
        }
    }

    /**
     * Stores the height only when the event names this tab, and logs it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void saveHeight(SaveHeight height) {
        if (height.getCurrentPosition() == tabPosition) {
            mHeight = height.getHeight();
            Log.e("height", "tabPosition=" + tabPosition + "    height ===" + height.getHeight());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the root view from its parent container, then stops event delivery and runs the
        // binding's unbind, which nulls every bound view.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Routes a tap by the adapter-supplied type. Type 3 opens the autoplay video list with the
     * item's video, first thumbnail, title, author and comment count. Types 1 and 2 open the text
     * detail and type 5 the video detail, both with request code 1001, and type 4 is an ad handled
     * below. Any other type does nothing. position indexes into list, so it must match the
     * adapter's current data.
     */
    @Override
    public void onItemClick(int type, int position, String newsId) {

        if (type == 3) {
            startActivity(new Intent(getContext(), AutoPlayRecyclerViewActivity.class)
                    .putExtra("videoUrl", list.get(position).getVideoUrl())
                    .putExtra("thumbUrl", list.get(position).getImgList().get(0))
                    .putExtra("title", list.get(position).getTitle())
                    .putExtra("userName", list.get(position).getUsername())
                    .putExtra("userImg", list.get(position).getUserImg())
                    .putExtra("commentNum", "" + list.get(position).getCommentCount())
                    .putExtra("newsId", newsId)
            );
        } else if (type == 1 || type == 2) {
            startActivityForResult(new Intent(getContext(), InformationTextDetailActivity.class).putExtra("newsId", newsId), 1001); //图文详情
        } else if (type == 5) {
            startActivityForResult(new Intent(getContext(), VideoDetailActivity.class).putExtra("newsId", newsId), 1001); //视频详情
        } else if (type == 4) { //广告类型
            // An ad item whose own type is 5 opens the ad web page; otherwise its contentType
            // picks the target, and each branch first records the click through
            // Utils.setAdClickData.
            if (list.get(position).getType() == 5) { //原生广告
                Utils.setAdClickData(list.get(position).getId() + "",
                        "ad_detail", list.get(position).getId()+"", 4, getActivity());
                startActivity(new Intent(getContext(), AdActivity.class)
                        .putExtra("adId", list.get(position).getId() + "")
                        .putExtra("adType", "news_ad")
                        .putExtra("ad_url", list.get(position).getUrl())
                        .putExtra("shareUrl", list.get(position).getShareUrl())
                        .putExtra("title", list.get(position).getTitle())
                        .putExtra("description", list.get(position).getContent()));
            } else {
                // contentType 1 opens the same ad page as the native-ad branch above.
                if(list.get(position).getContentType()==1) { //跳url
                    Utils.setAdClickData(list.get(position).getId() + "",
                            "ad_detail", list.get(position).getId()+"", 4, getActivity());
                    startActivity(new Intent(getContext(), AdActivity.class)
                            .putExtra("adId", list.get(position).getId() + "")
                            .putExtra("adType", "news_ad")
                            .putExtra("ad_url", list.get(position).getUrl())
                            .putExtra("shareUrl", list.get(position).getShareUrl())
                            .putExtra("title", list.get(position).getTitle())
                            .putExtra("description", list.get(position).getContent()));
                }else if(list.get(position).getContentType()==2) { //跳找车
                    Utils.setAdClickData(list.get(position).getId() + "", "car_List", "", 4, getActivity());

                    // contentType 2 switches the main screen to the find-car tab and posts a
                    // sticky ConditionEvent with brand, model and vehicle names, so the find-car
                    // screen receives it even if it subscribes after the post.
                    ConditionEvent event=new ConditionEvent();
                    event.setType(1);
                    event.setBrand(list.get(position).getParams().getBrandName());
                    event.setModel(list.get(position).getParams().getModelName());
                    event.setText(list.get(position).getParams().getVehicleName());
                    MainActivity.mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                    EventBus.getDefault().postSticky(event);
                }else if(list.get(position).getContentType()==3) {//跳门店
                    // contentType 3 opens the shop page and contentType 4 the car detail page,
                    // each keyed by an id from the item's params.
                    Utils.setAdClickData(list.get(position).getId() + "", "shop_detail", list.get(position).getParams().getShopId()+"", 4, getActivity());
                    startActivity(new Intent(getContext(), ShopInfoActivity.class)
                            .putExtra("shopId", list.get(position).getParams().getShopId()));
                }else if(list.get(position).getContentType()==4) {//跳产品
                    Utils.setAdClickData(list.get(position).getId() + "", "car_detail", list.get(position).getParams().getProductId(), 4, getActivity());
                    Intent intent = new Intent(getActivity(), NewVersionCarDetailActivity.class);
                    intent.putExtra("carId", list.get(position).getParams().getProductId());
                    startActivity(intent);
                }else if(list.get(position).getContentType()==5){//跳资讯
                    // contentType 5 opens a text or video news detail depending on whether
                    // params.newsType is 1 or 2; any other newsType only records the click.
                    Utils.setAdClickData(list.get(position).getId() + "", "info_detail", list.get(position).getParams().getNewsId(), 4, getActivity());
                    if(list.get(position).getParams().getNewsType()==1){
                        startActivity(new Intent(getActivity(), InformationTextDetailActivity.class).putExtra("newsId", list.get(position).getParams().getNewsId())); //图文详情
                    }else if(list.get(position).getParams().getNewsType()==2){
                        startActivity(new Intent(getActivity(), VideoDetailActivity.class).putExtra("newsId", list.get(position).getParams().getNewsId())); //视频详情
                    }
                }
            }
        }
    }

    /**
     * Opens the global search with index 2 preselected and the tapped label as the query, using
     * request code 2.
     */
    @Override
    public void onItemLabel(String label) {
        Intent intent=new Intent(getContext(), WholeSearchActivity.class);
        intent.putExtra("currSelect",2);
        intent.putExtra("searchLabel", label);
        startActivityForResult(intent, 2); //跳搜索
    }

    @Override
    public void getInformationListSuccess(InformationListBean bean) {
        // A reply with code 0 is a success; any other code is handled like a failure: the error
        // page is shown, the no-data page hidden, the server message toasted and a load-more page
        // rolled back.
        if (bean.getCode() == 0) {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.GONE);
            }
            if (bean.getData() != null && bean.getData().getNewsList() != null) {
                // On a first-page load, a non-empty result replaces the whole list, while an empty
                // one hides the list and shows the no-data page.
                if (isRefresh) {
                    if (bean.getData().getNewsList().size() > 0) {
                        if (mListView != null) {
                            mListView.setVisibility(View.VISIBLE);
                        }
                        list.clear();
                        list.addAll(bean.getData().getNewsList());
                        mAdapter.notifyDataSetChanged();
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (mListView != null) {
                            mListView.setVisibility(View.GONE);
                        }
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // On load-more, items are appended to the end of the list; an empty page adds
                    // nothing.
                    if (bean.getData().getNewsList() != null) {
                        if (bean.getData().getNewsList().size() > 0) {
                            list.addAll(bean.getData().getNewsList());
                        }
                    }
                }
            } else {
                // A successful reply without data or without a news list shows the no-data page
                // but leaves the list visible.
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
            if (noDataLayout != null) {
                noDataLayout.setVisibility(View.GONE);
            }
            ToastUtils.show(bean.getMsg());
            // Example: a load-more for page 3 fails, page drops to 2, and the next load-more asks
            // for page 3 again; first-page loads are left alone.
            if (!isRefresh && page > 1) {
                page--;
            }
        }
        // Runs for every reply, which is what redraws appended load-more items, and the two finish
        // calls stop whichever indicator is spinning.
        mAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Network or parse errors from the presenter land here. A disconnection toast appears only
     * when offline, a load-more page is rolled back as for a non-zero code, and the error page
     * replaces the no-data page.
     */
    @Override
    public void fail(String message) {
        if (!NetUtil.isNetConnected(getActivity())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        if (!isRefresh && page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (networtErrorLayout != null) {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(InformationContract.IInformationPresenter presenter) {
    }

    @Nullable
    @Override
    public Context getContextObject() {
        return null;
    }


}
