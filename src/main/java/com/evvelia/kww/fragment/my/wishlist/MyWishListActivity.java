/*
 * Shows the user's wish list in a pull-to-refresh list, fetched from the presenter in pages of
 * count items. Every onResume, refresh and reload button press starts again at page 1, and
 * load-more asks for the next page. The shared fields page and isRefresh are set before each
 * request and read in getWishListSuccess to decide whether results replace or extend the list.
 * Separate panels show an empty list or a network error. Tapping an item asks for confirmation,
 * deletes it through the presenter, then reloads from page 1.
 */
package com.evvelia.kww.fragment.my.wishlist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindWishListBean;
import com.evvelia.kww.fragment.findcar.wishlist.WishListActivity;
import com.evvelia.kww.fragment.my.wishlist.adapter.MyWishListAdapter;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWishListActivity extends BaseActivity implements MyWishListContract.IMyWishListView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rc_wish_list)
    RecyclerView rcWishList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    private MyWishListAdapter myWishListAdapter;
    private MyWishListPresenter myWishListPresenter;
    /**
     * Handed to the adapter when it is created and cleared after a successful delete.
     */
    private List<FindWishListBean.DataBean.WishListBean> wishList = new ArrayList<>();
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it before the request, and
     * a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Page size sent with every list request; fixed at 10.
     */
    private int count = 10;
    /**
     * True when the pending response should replace the list, false when it should be appended.
     * The callbacks read whatever value the latest request set.
     */
    private boolean isRefresh;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wish_list);
        ButterKnife.bind(this);
        mainTitle.setText("心愿单");
        sure.setVisibility(View.VISIBLE);
        sure.setText("添加");
        myWishListPresenter = new MyWishListPresenter(MyWishListRepository.getInstance(this));
        myWishListPresenter.attachView(this);
        setPresenter(myWishListPresenter);
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        initView();
    }

    /**
     * Runs after onCreate and again on return from WishListActivity opened by the add button, so
     * the list is reloaded from page 1 each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        //判断是否有网，有网加载数据，没网显示错误页
        if (NetUtil.isNetConnected(this)){
            isRefresh = true;
            page = 1;
            myWishListPresenter.getWishList(token,page,count);
        }else {
            // Offline, only the error panel is shown, with the empty-list panel hidden.
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    private void initView() {
        tipTypeTv.setText("暂无心愿单");
        rcWishList.setLayoutManager(new LinearLayoutManager(this));
        myWishListAdapter = new MyWishListAdapter(wishList, this);
        rcWishList.setAdapter(myWishListAdapter);
        myWishListAdapter.notifyDataSetChanged();
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(MyWishListActivity.this)) {
                    isRefresh = true;
                    page = 1;
                    myWishListPresenter.getWishList(token,page,count);
                }else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        myWishListAdapter.setOnItemClickListener(new MyWishListAdapter.onItemClickListener() {
            @Override
            public void onClick(int position, FindWishListBean.DataBean.WishListBean wishListBean) {
                // The item is not deleted yet; its id goes to the confirmation dialog.
                showNormalDialog(wishListBean.getId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The flags are reset before the connectivity check, so they are already set for
                // page 1 whether or not a request is sent.
                isRefresh = true;
                page = 1;
                if (NetUtil.isNetConnected(MyWishListActivity.this)){
                    myWishListPresenter.getWishList(token,page,count);
                }else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more checks no connection. Page is raised before the request, and a failure
                // lowers it again; for example, from page 2 a failed load-more goes to 3 and back
                // to 2, so the next try asks for 3 again.
                isRefresh = false;
                page++;
                myWishListPresenter.getWishList(token,page,count);
            }
        });
    }

    @Override
    public void setPresenter(MyWishListContract.IMyWishListPresenter presenter) {

    }

    @OnClick({R.id.ll_back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                startActivity(new Intent(this, WishListActivity.class));
                break;
        }
    }

    @Override
    public void getWishListSuccess(FindWishListBean findWishListBean) {
        // Code 0 hides the error panel. A non-null list, even an empty one, is shown and replaces
        // or extends the adapter according to isRefresh. A null list on a refresh shows the empty
        // panel, and on a load-more marks that no more data remains. If the data itself is null,
        // only the error panel is hidden.
        if (findWishListBean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (findWishListBean.getData() != null){
                if (findWishListBean.getData().getWishList() != null){
                    rcWishList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    if (isRefresh){
                        myWishListAdapter.refresh(findWishListBean.getData().getWishList());
                    }else {
                        myWishListAdapter.loadMore(findWishListBean.getData().getWishList());
                    }

                }else {
                    if (isRefresh){
                        noDataLayout.setVisibility(View.VISIBLE);
                        rcWishList.setVisibility(View.GONE);
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            // Any nonzero code is treated like a network error, with the server message shown.
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, findWishListBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Both indicators are finished whichever kind of request this answered, so whichever one
        // is running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getWishListFail(String msg) {
        // Undoes the increment from a failed load-more. The page > 1 guard keeps page from
        // dropping below 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        ToastUtils.show("似乎已断开与互联网的连接。");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noDataLayout.setVisibility(View.GONE );
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteWishSuccess(BaseBean o) {
        Toast.makeText(this,o.getMsg(),Toast.LENGTH_SHORT).show();
        // Empties the local list before the page-1 reload that follows.
        wishList.clear();
        // The reload starts again from page 1 and replaces the list.
        isRefresh = true;
        page = 1;
        myWishListPresenter.getWishList(token,page,count);

    }

    @Override
    public void deleteWishFaile(String msg) {
        ToastUtils.show("似乎已断开与互联网的连接。");
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    //判断是否删除
    private void showNormalDialog(final long id) {

        // Confirmation dialog for deleting one wish. Only the positive button sends the delete,
        // and its result arrives in deleteWishSuccess or deleteWishFaile.
        AlertDialog.Builder builder = new AlertDialog.Builder(MyWishListActivity.this);

        builder.setTitle("提示");

        builder.setMessage("是否删除？");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                myWishListPresenter.deleteWish(id);
            }

        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }

        });

        builder.show();
    }
}
