/*
 * Shows a shop's comments as a paged list. onCreateView binds the views, builds a
 * ShopCommentPresenter and requests page 1 with ten items; replies come back through
 * shopComentSuccess or shopDetailsFail. Scrolling to the end asks for the next page, and
 * pull-to-refresh is switched off. The fields page and isLoadMore are shared between the request
 * sites and the callbacks, which read them to tell a first page from an appended one. Sticky
 * EventBus events reset to page 1 and reload, and the add-comment button opens the publish screen
 * only when a login token is stored.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ShopCommentAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopCommentContract;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopCommentPresenter;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopCommentRepository;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCommentFragment extends BaseFragment implements ShopCommentContract.IShopDetailsView,
        ShopCommentAdapter.onItemClickLisenter {

    /**
     * Stays null until the first reply that holds at least one comment; shopComentSuccess treats
     * null as "list never filled" and creates the adapter then.
     */
    private ShopCommentAdapter mShopCommentAdapter;
    private ShopCommentPresenter mPresenter;

    @BindView(R.id.shop_comment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_shop_comment_layout_count)
    TextView tvCommentCount;
    @BindView(R.id.btn_add_comment)
    TextView tvFillComment;

    private ShopInfoActivity activity;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page being shown or fetched, starting at 1. The load-more listener increments it before
     * requesting and shopDetailsFail steps it back, so after a failed fetch of page 2 it returns
     * to 1 and the next scroll asks for page 2 again.
     */
    private int page = 1;
    private int count = 10;
    /**
     * True when the latest request came from the load-more listener; both EventBus handlers clear
     * it so the reply replaces the list instead of being passed to loadMore.
     */
    private boolean isLoadMore;
    /**
     * Holds only the most recent page returned, not the whole list; each reply replaces it.
     */
    private List<ShopComment.DataBean.CommentListBean> commentList = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (ShopInfoActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop_comment_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        mPresenter = new ShopCommentPresenter(ShopCommentRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // The first request is sent here, before initView sets up the list and the load-more
        // listener.
        mPresenter.shopComentP(page, count, Long.valueOf(ShopInfoActivity.shopId));
        initView();
        return root;
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        //刷新布局
        refreshLayout.setEnableRefresh(false);
        // Each scroll to the end moves to the next page, for example from 1 to 2, and requests it
        // with the same count of 10.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                page+=1;
                mPresenter.shopComentP(page, count, Long.valueOf(ShopInfoActivity.shopId));
            }
        });

        tvFillComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
                // An empty or missing token sends the user to one-key login; otherwise the shop id
                // and token go to the publish screen as extras.
                if (TextUtils.isEmpty(token)) {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                } else {
                    Intent intent = new Intent(getContext(), PublishCommentActivity.class);
                    intent.putExtra("shop", ShopInfoActivity.shopId);
                    intent.putExtra("token", token);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Handles both first-page and load-more responses. isLoadMore and page decide which case
     * applies.
     */
    @Override
    public void shopComentSuccess(ShopComment shopComent) {
        // unbind in onDestroyView sets the bound views to null, so a reply that arrives after the
        // view is gone is dropped here.
        if (refreshLayout == null) {
            return;
        }
        // With no data block at all, a load-more only closes its indicator; otherwise the empty
        // page is shown and the loading indicators are left as they are.
        if (shopComent.getData() == null) {
            if (isLoadMore && page > 1) {
                refreshLayout.finishLoadMore();
                return;
            }
            mRecyclerView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            return;
        }
        commentList = shopComent.getData().getCommentList();
        // A null list is treated as empty so the size checks below cannot fail.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        // The label shows the server's total count, not the size of this page.
        tvCommentCount.setText("共" + shopComent.getData().getTotalElements() + "条评价");
        if (mShopCommentAdapter != null) {
            // Page 1 with nothing in it means the shop has no comments, so the empty page replaces
            // the list.
            if (page == 1 && commentList.size() == 0) {
                nodataLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                nodataLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (isLoadMore) {
                    // A load-more that returns no comments ends paging; a non-empty one is handed
                    // to the adapter's loadMore.
                    if (commentList.size() < 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mShopCommentAdapter.loadMore(commentList);
                    }
                } else {
                    // A reset from an EventBus reload (page 1, isLoadMore false) goes through
                    // refresh with the new first page.
                    mShopCommentAdapter.refresh(commentList);
                }
            }
        } else {
            // On the first reply the adapter is created only if there is at least one comment, so
            // a shop with none keeps a null adapter and later replies take this branch again.
            if (commentList != null && commentList.size() > 0) {
                mShopCommentAdapter = new ShopCommentAdapter(commentList, getContext());
                mRecyclerView.setAdapter(mShopCommentAdapter);
                mShopCommentAdapter.setOnItemClickLisenter(this);
            } else {
                nodataLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        // Both indicators are closed whichever branch ran above; only the early returns skip this.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void shopDetailsFail(String message) {
        if (refreshLayout == null) {
            return;
        }
        // Only a failed load-more rolls page back; a failed page-1 request leaves it at 1.
        if (isLoadMore && page > 1) {
            page -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void setPresenter(ShopCommentContract.IShopDetailsPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check prevents a second registration, because onResume runs on every return to the
        // fragment while unregister happens only in onDestroyView. The subscribers are sticky, so
        // registering delivers the last posted RefreshDataBean or RefreshUiEntity at once and
        // triggers a page-1 reload.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding sets the bound views to null, which is what the refreshLayout null checks in
        // the callbacks test for.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshData(RefreshDataBean bean) {
        // Resets paging so the reply is handled as a fresh first page, going through refresh or
        // the empty page.
        isLoadMore = false;
        page = 1;
        mPresenter.shopComentP(page, count, Long.valueOf(ShopInfoActivity.shopId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshUI(RefreshUiEntity refreshUiEntity) {
        // Same reset and reload as onRefreshData, triggered by a different event type.
        isLoadMore = false;
        page = 1;
        mPresenter.shopComentP(page, count, Long.valueOf(ShopInfoActivity.shopId));
    }
}
