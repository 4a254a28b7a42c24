/*
 * Shows a paged ranking list fetched from the remote service with list type 3, optionally filtered
 * by a brand chosen in BrandActivity, plus the total count from the response. Pull-to-refresh and
 * brand changes reset to page 1 and replace the list. Load-more moves to the next page and
 * appends. The fields page, isRefresh and brandId hold that request state between calls. The
 * adapter shares rankingList with the fragment, so setData changes the list in place and then
 * notifies the adapter. Pending requests are tracked in one CompositeDisposable and dropped when
 * the view is destroyed.
 */
package com.evvelia.kww.fragment.home.craze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.utils.NetUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CarShopRankingFragment extends BaseFragment {

    /**
     * These views are assigned by ButterKnife in onCreateView and nulled by unbind in
     * onDestroyView. That is why the asynchronous callbacks check them for null first.
     */
    @BindView(R.id.fragment_praise_layout_carnum)
    TextView carNumTv;
    @BindView(R.id.fragment_praise_layout_brand_name)
    TextView brandTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_ranking_list_recyclerView)
    RecyclerView rankingRv;

    @BindView(R.id.ranking_layout_nodata_page_layout)
    RelativeLayout noDataLayout;

    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    Unbinder unbinder;

    /**
     * Built over the same rankingList instance, so every change to that list must be followed by a
     * notify call.
     */
    private ShopRankingAdapter rankingAdapter;
    /**
     * Pages start at 1 and each request asks for size entries, 20 here.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Sent unchanged with every request. It stays empty until a brand comes back from
     * BrandActivity.
     */
    private String brandId = "";
    /**
     * True means the next successful response replaces the list. False means it is appended as the
     * following page.
     */
    private boolean isRefresh = true;
    private List<RankingEntity.DataBean.RankingListBean> rankingList = new ArrayList<>();
    /**
     * clear() is used rather than dispose() in onDestroyView, so the container stays usable if the
     * fragment builds a new view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_shop_ranking_layout, container, false);
        // Binding must happen before initViews, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rankingRv.setLayoutManager(linearLayoutManager);
        rankingAdapter = new ShopRankingAdapter(getActivity(), rankingList);
        rankingRv.setAdapter(rankingAdapter);
        rankingAdapter.notifyDataSetChanged();
        // When offline, only the error page is shown and no request is made. The listeners below
        // are still attached, so refresh, load-more and reload work later.
        if (NetUtil.isNetConnected(getContext())) {
            if(networtErrorLayout != null){
                networtErrorLayout.setVisibility(View.GONE);
            }
            showLoadingPage(1);
            getRankingList();
        } else {
            if(networtErrorLayout != null){
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 in replace mode must come before the request, because
                // getRankingList reads page and setData reads isRefresh.
                firstRefresh();
                getRankingList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If it fails, onError lowers it again,
                // e.g. page 2 becomes 3, the request fails, and it is back to 2 for the next try.
                isRefresh = false;
                page++;
                getRankingList();
            }
        });

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(getContext())) {
                    if(networtErrorLayout != null){
                        networtErrorLayout.setVisibility(View.GONE);
                    }
                    firstRefresh();
                    showLoadingPage(1);
                    getRankingList();
                } else {
                    if(networtErrorLayout != null){
                        networtErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        brandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001. Whatever the picker returns is handled in onActivityResult.
                startActivityForResult(new Intent(getContext(), BrandActivity.class).putExtra("type", 1).putExtra("hideNum", 1), 1001);
            }
        });

    }

    private void getRankingList() {
        // Only the list type, brandId, page and size carry values. The other filters are sent
        // empty. The network call runs on the io scheduler and the callbacks run on the main
        // thread, where the views may be touched.
        HttpUtlis.getService()
                .getRankList(3, brandId, "", "",
                        page, size, "", "", "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RankingEntity entity) {
                        // Code 0 means success. Any other code shows the error page and stops both
                        // indicators without changing the list.
                        if (entity.getCode() == 0) {
                            if(networtErrorLayout != null){
                                networtErrorLayout.setVisibility(View.GONE);
                            }
                            setData(entity);

                        } else {
                            if(networtErrorLayout != null){
                                networtErrorLayout.setVisibility(View.VISIBLE);
                            }
                            if(refreshLayout != null){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more has to roll back. A refresh is already at page 1.
                        if (!isRefresh) {
                            page--;
                        }
                        if(networtErrorLayout != null){
                            networtErrorLayout.setVisibility(View.VISIBLE);
                        }
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // An observable ends with either onError or onComplete. The loading page
                        // is removed in both, so it never stays up.
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    private void setData(RankingEntity entity) {
        // The total count text is built from getTotalElements, e.g. 37 gives "共37个经销商".
        if (null != entity && null != entity.getData() && carNumTv != null) {
            carNumTv.setText("共" + entity.getData().getTotalElements() + "个经销商");
        }
        // For a refresh, a non-empty result scrolls to the top and replaces the list. An empty
        // result only shows the no-data layout.
        if (isRefresh) {
            if(entity.getData().getRankingList() != null && entity.getData().getRankingList().size() > 0){
                if(noDataLayout != null){
                    noDataLayout.setVisibility(View.GONE);
                }
                if(rankingRv != null){
                    rankingRv.smoothScrollToPosition(0);
                }
                rankingList.clear();
                rankingList.addAll(entity.getData().getRankingList());
            }else{
                if(noDataLayout != null){
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A later page is appended as returned, and the no-data layout is hidden whatever the
            // page held.
            rankingList.addAll(entity.getData().getRankingList());
            if(noDataLayout != null){
                noDataLayout.setVisibility(View.GONE);
            }
        }

        // Both indicators are finished because the same method serves refresh and load-more.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        rankingAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are disposed before unbind nulls the views, so no late callback sees a
        // half-released screen.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Puts the next request back to page 1 in replace mode. Callers run it just before
     * getRankingList.
     */
    public void firstRefresh() {
        isRefresh = true;
        page = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data counts as a brand choice. brandId becomes null when
        // the extra is absent.
        if (data != null && resultCode == Activity.RESULT_OK) {
            brandId = data.getStringExtra("brandId");
            String brandName = data.getStringExtra("brandName");
            // A null or empty name restores the default label.
            if(!TextUtils.isEmpty(brandName)){
                brandTv.setText(brandName);
            }else{
                brandTv.setText("品牌");
            }
            firstRefresh();
            showLoadingPage(1);
            getRankingList();
        }
    }

}
