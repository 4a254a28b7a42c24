/*
 * Shows a paged list of shared prices and lets the user delete one entry after a confirmation
 * dialog. onCreate reads the saved login token, attaches a PricePersenter built on the
 * PriceRepository singleton, and asks for page 1. Pull-to-refresh and load-more send further
 * requests, and the answers come back through PriceSuccess, PriceFail and deletePriceSuccess. The
 * listeners and those callbacks share isRefresh and pageCount: a listener sets isRefresh before
 * each request, and the callback reads it to decide whether rows are replaced or appended.
 */
package com.evvelia.kww.fragment.my.price;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.PriceAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.DeletePrice;
import com.evvelia.kww.data.source.entity.Price;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 最新分享价格
 */
public class PriceActivity extends BaseActivity implements PriceContract.IPriceView, PriceAdapter.onItemClickLisenter {
    /**
     * Read once in onCreate and sent with every list request; the delete request does not take it.
     */
    private String loginToken;
    @BindView(R.id.price_return)
    ImageView priceReturn;
    @BindView(R.id.main_price_list)
    XRecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private List<Price.DataBean.DatasBean> priceList;
    private PriceAdapter mPriceAdapter;
    private PricePersenter mPresenter;
    /**
     * Set to false by pull-to-refresh and to true by load-more just before each request. The first
     * request in onCreate leaves it true, but PriceSuccess builds the adapter in that case and
     * does not read it.
     */
    private boolean isRefresh = true;
    /**
     * 1-based index of the last page shown; a refresh's page sets it to 1 and each load-more page
     * adds one when it arrives, so a failed request leaves it as it was.
     */
    private int pageCount = 1;
    /**
     * Rows asked for per page; it is 5 in every path here.
     */
    private int datenum = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_price);
        ButterKnife.bind(this);
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        // The presenter is attached before the first request because its callbacks call back into
        // this view.
        mPresenter = new PricePersenter(PriceRepository.getInstance(this));
        mPresenter.attachView(this);
        // The response is delivered later on the main thread, after onCreate and initView have
        // returned, so the recycler view already has its layout manager when the adapter is set.
        mPresenter.PriceP(loginToken, pageCount, datenum);
        setPresenter(mPresenter);

        initView();
    }


    private void initView() {
        priceReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1, and pageCount is reset only when that page
                // arrives.
                isRefresh = false;
                datenum = 5;
                mPresenter.PriceP(loginToken, 1, datenum);
            }

            @Override
            public void onLoadMore() {
                // The load-more request is sent one second later from the Timer's own thread; the
                // repository delivers its result back on the main thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        // Example: with pages 1 and 2 shown, pageCount is 2, so page 3 is asked
                        // for, and pageCount becomes 3 when it arrives.
                        mPresenter.PriceP(loginToken, pageCount + 1, datenum);
                        Log.i("page", pageCount + 1 + "");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void PriceSuccess(Price price) {
        // On the first result the adapter is created from this list. After that, isRefresh decides
        // whether the list is appended or replaced. A refused request (e.g. "请先登录") has no data.
        priceList = price.getData() == null ? null : price.getData().getDatas();
        Log.i("心享价 activity", "成功");
        if (priceList != null) {
            Log.i("心享价-数据-activity", priceList.toString());
            if (mPriceAdapter != null) {
                // True means the result answers a load-more, so rows are appended; false means a
                // pull-to-refresh, so they replace the list.
                if (isRefresh) {
                    // pageCount rises here even when the page comes back empty.
                    pageCount = pageCount + 1;
                    /**
                     * 说明到底了
                     */
                    if (priceList.size() < 1) {
                        Toast.makeText(PriceActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mPriceAdapter.loadMore(priceList);
                    }
                    mRecyclerView.loadMoreComplete();
                } else {
                    pageCount = 1;
                    mPriceAdapter.refresh(priceList);
                    mRecyclerView.refreshComplete();
                }
                // Item clicks come back to onItemClickLisenter, which opens the delete dialog.
                mPriceAdapter.onItemClickLisenter(PriceActivity.this);
            } else {
                mPriceAdapter = new PriceAdapter(PriceActivity.this, priceList);
                mPriceAdapter.onItemClickLisenter(PriceActivity.this);
                mRecyclerView.setAdapter(mPriceAdapter);
                // The first list may come from a pull-to-refresh after the first request failed.
                mRecyclerView.refreshComplete();
            }
            // Each list that arrives also shows the server's message.
            Toast.makeText(this, price.getMsg(), Toast.LENGTH_SHORT).show();
            Log.d("item_other_shop_price", price.getMsg());
        } else {
            // A result without data is handled as a failure, so both loading indicators stop.
            PriceFail(price.getMsg());
        }
    }

    /**
     * Ends the refresh or load-more indicator and shows the message (a failed delete comes here
     * too). The list and pageCount stay as they were, so the next pull asks again for the page.
     */
    @Override
    public void PriceFail(String message) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        Toast.makeText(PriceActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deletePriceSuccess(DeletePrice price) {
        if (price != null) {
            Toast.makeText(PriceActivity.this, price.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PriceActivity.this, price.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void setPresenter(PriceContract.IPricePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // The application context is returned, so whatever holds it does not keep this activity
        // alive.
        return getApplicationContext();
    }

    private void showNormalDialog(long id) {
        // deletePriceP takes a list, so the single id is wrapped in a one-element list.
        List<Long> longList = new ArrayList<>();
        longList.add(id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The answer arrives in deletePriceSuccess, which only shows the server's message;
                // nothing here changes the rows on screen.
                mPresenter.deletePriceP(longList);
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

    @Override
    public void onItemClickLisenter(int position, long id) {
        // position is not used; only the row's id is passed on.
        showNormalDialog(id);
    }

}
