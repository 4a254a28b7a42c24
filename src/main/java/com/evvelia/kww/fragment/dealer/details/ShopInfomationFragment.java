/*
 * Shows a shop's news in a paged list with two tabs, one per content type, and opens a detail
 * screen for a tapped row. initView wires the list, the load-more gesture and the tab group, then
 * fires the first request. Every load goes through getShopNews, whose successful result reaches
 * setData on the main thread. The fields page, isRefresh and newsType are shared state: a tab
 * switch or a refresh event sets isRefresh and resets page to 1 so the response replaces the list,
 * while load-more clears isRefresh and raises page so the response is appended.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's click callbacks so row taps and label taps come back to this fragment.
 */
public class ShopInfomationFragment extends BaseFragment implements ShopInfomationAdapter.onItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_shop_infomation_layout_title_group)
    RadioGroup titleGroup;
    @BindView(R.id.fragment_shop_infomation_layout_title_activity)
    RadioButton activityBtn;// 活动按钮
    @BindView(R.id.fragment_shop_infomation_layout_title_info)
    RadioButton infoBtn;// 资讯按钮
    @BindView(R.id.fragment_shop_information_layout_rv)
    RecyclerView shopNewsRecyclerView;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;// 空数据
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tvShowType;

    /**
     * One-based page index sent with each request; load-more raises it before asking, and the
     * failure paths lower it again, so after a failed load-more it points back at the last page
     * that loaded.
     */
    private int page = 1;
    /**
     * Number of rows asked for per page.
     */
    private int size = 10;
    private ShopInfomationAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * True when the next response should replace the list (first load, tab switch, refresh event)
     * and false when it should be appended (load-more); getShopNews and setData both branch on it.
     */
    private boolean isRefresh = true;
    private String shopId;
    /**
     * Sent with every request, including load-more, so further pages always follow the tab
     * currently selected.
     */
    private int newsType = 5;// 1是资讯 5是活动
    /**
     * Backing list shared with mAdapter by reference; setData changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<InformationListBean.DataBean.NewsListBean> shopNewsList = new ArrayList<>();
    /**
     * Holds subscriptions of requests in flight; cleared before each replacing load so a late
     * reply for the previous tab cannot land in the list, and again in onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ShopInfoActivity activity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be a ShopInfoActivity; the cast throws ClassCastException
        // otherwise.
        activity = (ShopInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_infomation_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments holding a string under "shopId"; with no
        // arguments getArguments() returns null and this line throws.
        shopId = (String) getArguments().get("shopId");
        // initView must run after binding because it uses the bound views and, at its end, starts
        // the first request with shopId.
        initView();
        return view;
    }

    private void initView() {
        tvShowType.setText("暂无活动");
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        shopNewsRecyclerView.setLayoutManager(manager);
        shopNewsRecyclerView.addItemDecoration(new LinearDividerDecoration(1, 5));
        mAdapter = new ShopInfomationAdapter(getContext(), shopNewsList);
        shopNewsRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);
        // Pull-to-refresh is off; only the load-more gesture is offered, and full reloads come
        // from tab changes and refresh events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the load as an append and moves to the next page; with page 1 shown, this
                // asks for page 2, i.e. rows 11 to 20 at size 10.
                isRefresh = false;
                page++;
                getShopNews(newsType);
            }
        });

        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab resets to page 1 in replace mode, swaps the empty-state text and button
                // colours, and loads its own type.
                switch (checkedId) {
                    case R.id.fragment_shop_infomation_layout_title_activity:
                        isRefresh = true;
                        page = 1;
                        tvShowType.setText("暂无活动");
                        activityBtn.setTextColor(getResources().getColor(R.color.white));
                        infoBtn.setTextColor(getResources().getColor(R.color.order_blue));
                        newsType = 5;
                        getShopNews(newsType);
                        break;
                    case R.id.fragment_shop_infomation_layout_title_info:
                        isRefresh = true;
                        page = 1;
                        tvShowType.setText("暂无资讯");
                        activityBtn.setTextColor(getResources().getColor(R.color.order_blue));
                        infoBtn.setTextColor(getResources().getColor(R.color.white));
                        newsType = 1;
                        getShopNews(newsType);
                        break;
                    default:
                        break;
                }
            }
        });
        // First load: isRefresh starts true and page at 1, and type 5 matches the empty-state text
        // set at the top of initView.
        getShopNews(newsType);
    }

    private void getShopNews(int type) {
        // Only replacing loads cancel pending requests; a load-more leaves earlier ones running.
        if (isRefresh) {
            disposables.clear();
        }
        // The request runs on an IO thread and its callbacks run on the main thread, where they
        // may touch views.
        InformationService.getService()
                .getShopNews(shopId, type, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(InformationListBean bean) {
                        // Code 0 means success; any other code is handled the same way as an
                        // error.
                        if (bean.getCode() == 0) {
                            setData(bean);
                        } else {
                            // Undoes the page++ from load-more so the next gesture retries the
                            // same page; a replacing load keeps page at 1.
                            if (!isRefresh) {
                                page--;
                            }
                            // Stops the load-more indicator so the gesture can be used again.
                            refreshLayout.finishLoadMore();
                            removeLoadingPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isRefresh) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies a successful response. A replacing load with rows swaps in the new rows and shows
     * the list, and one with no rows shows the empty view. An appending load adds rows only when
     * the list already has some, otherwise it shows the empty view. A null data body only shows
     * the empty view.
     */
    private void setData(InformationListBean bean) {
        if (bean.getData() != null) {
            if (isRefresh) {
                //首次加载
                if (bean.getData().getNewsList() != null && bean.getData().getNewsList().size() > 0) {
                    shopNewsRecyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    shopNewsList.clear();
                    shopNewsList.addAll(bean.getData().getNewsList());
                } else {
                    shopNewsRecyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (shopNewsList == null || shopNewsList.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    shopNewsRecyclerView.setVisibility(View.GONE);
                } else {
                    if (bean.getData().getNewsList() != null) {
                        shopNewsList.addAll(bean.getData().getNewsList());
                    }
                }
            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Reached in every branch, so the adapter is notified and both load indicators end
        // whatever the response held.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground while it stays registered
        // until onDestroyView, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing here stops requests whose callbacks would otherwise touch views that unbind()
        // is about to null.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * 刷新处理界面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataBean bean) {
        // The subscription is sticky, so the last RefreshDataBean posted is also delivered as soon
        // as register() runs in onResume; either way the current tab is reloaded from page 1 in
        // replace mode.
        isRefresh = true;
        page = 1;
        getShopNews(newsType);
    }

    /**
     * Routes a tapped row by dataType: 1 opens the text detail for a result with request code
     * 1001, 2 opens the video detail, 5 records an ad click and opens the ad page with the row's
     * fields; any other value does nothing.
     */
    @Override
    public void onItemClick(int dataType, int position, String toTypeId) {
        if (dataType == 1) {
            startActivityForResult(new Intent(getContext(), InformationTextDetailActivity.class)
                    .putExtra("newsId", toTypeId), 1001);
        } else if (dataType == 2) {
            startActivity(new Intent(getContext(), VideoDetailActivity.class)
                    .putExtra("newsId", toTypeId));
        } else if (dataType == 5) {
            // position indexes shopNewsList, the same list the adapter draws from, so it names the
            // tapped row.
            Utils.setAdClickData("" + shopNewsList.get(position).getId(), "ad_detail", "" + shopNewsList.get(position).getId(), 4, getActivity());
            startActivity(new Intent(getContext(), AdActivity.class)
                    .putExtra("adId", "" + shopNewsList.get(position).getId())
                    .putExtra("adType", "news_ad")
                    .putExtra("ad_url", shopNewsList.get(position).getUrl())
                    .putExtra("shareUrl", shopNewsList.get(position).getShareUrl())
                    .putExtra("title", shopNewsList.get(position).getTitle())
                    .putExtra("description", shopNewsList.get(position).getContent()));
        }

    }

    /**
     * Opens the search screen for a tapped label; it is started from the host activity, so its
     * result goes to the activity rather than to this fragment's onActivityResult.
     */
    @Override
    public void onItemLabel(String text) {
        Intent intent = new Intent(getContext(), WholeSearchActivity.class);
        intent.putExtra("currSelect", 2);
        intent.putExtra("searchLabel", text);
        getActivity().startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //在这里处理接收到的回调
        if (resultCode == 1) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("keyword", data.getStringExtra("keyword"));
            intent.putExtra("brand", data.getStringExtra("brand"));
            intent.putExtra("model", data.getStringExtra("model"));
            intent.putExtra("type", data.getStringExtra("type"));
            getActivity().setResult(1, intent);
            getActivity().finish();
        }
    }
}
