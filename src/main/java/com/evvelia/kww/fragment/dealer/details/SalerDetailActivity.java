/*
 * Shows one seller's profile and a paged list of comments about them, with pull-to-refresh and
 * load-more. onResume, the reload button, onRefresh and onLoadMore set the shared page and
 * isRefresh state and then call getSalerInfo, which asks the server for that page. When the reply
 * arrives, setData reads isRefresh to decide whether to replace salerCommentList, the list the
 * adapter displays, or append to it. Failures go through onSalerInfoFailed, which undoes a
 * load-more page step. The publish and call buttons act only when a login token is stored;
 * otherwise they start one-key login.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hr.xz.hratingbar.HrRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.SalerInfoBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SalerDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.main_title)
    TextView titleTv;
    // 发布评论
    @BindView(R.id.sure)
    TextView publishCommentTv;
    @BindView(R.id.title_line)
    View lineView;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    // 评论 recyclerview
    @BindView(R.id.rv_saler_detail_comment_list)
    RecyclerView commentRecyclerView;
    // 销售头像
    @BindView(R.id.activity_saler_detail_photo_iv)
    EaseImageView salerPhotoIv;
    // 销售名字
    @BindView(R.id.activity_saler_detail_username)
    TextView salerNameTv;
    // 销售职位
    @BindView(R.id.activity_saler_detail_position)
    TextView salerPositionTv;
    // 销售电话
    @BindView(R.id.activity_saler_detail_number)
    TextView salerNumberTv;
    // 拨打电话
    @BindView(R.id.activity_saler_detail_call)
    TextView callNumberTv;
    // 所属经销商
    @BindView(R.id.activity_saler_detail_shopname)
    TextView shopNameTv;
    @BindView(R.id.activity_saler_detail_experience)
    TextView salerRemarkTv;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tvNodataTip;
    @BindView(R.id.saler_comment_rating_bar)
    HrRatingBar ratingBar;

    // 入参销售id
    private long salerId;
    // 店铺id
    private long shopId;
    /**
     * This is the mobile number from the last reply's sale record. It is null until that record
     * arrives, and while it is null or empty the call button only shows a toast.
     */
    private String phoneNumber;
    // 当前页
    private int page = 1;
    // 每页数量
    private int size = 10;
    // 是否刷新状态
    private boolean isRefresh = true;
    private SalerCommentAdapter salerCommentAdapter;
    /**
     * This list is shared with salerCommentAdapter by reference. Only setData changes it, and it
     * notifies the adapter after each change.
     */
    private List<SalerInfoBean.DataBean.SalerCommentBean> salerCommentList = new ArrayList<>();
    /**
     * Holds the subscriptions of getSalerInfo requests. onDestroy clears it so that replies
     * arriving after destruction no longer reach the views.
     */
    private final CompositeDisposable salerInfoDisposables = new CompositeDisposable();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_saler_detail_layout);
        ButterKnife.bind(this);
        // Defaults to 0 when the intent carries no salerId, and that 0 is then sent to the server
        // as-is.
        salerId = getIntent().getLongExtra("salerId", 0);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the comment-publishing screen. It
        // starts again from page 1 in refresh mode.
        isRefresh = true;
        page = 1;
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            // The loading page shown here is removed in getSalerInfo's onComplete or onError.
            showLoadingPage(1);
            getSalerInfo();
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            refreshLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        titleTv.setText("销售详情");
        lineView.setVisibility(View.GONE);
        publishCommentTv.setVisibility(View.VISIBLE);
        publishCommentTv.setText("填写评价");
        tvNodataTip.setText("暂无评价");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.addItemDecoration(new LinearDividerDecoration(1, 0));
        salerCommentAdapter = new SalerCommentAdapter(this, salerCommentList);
        commentRecyclerView.setAdapter(salerCommentAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        ratingBar.setRatingChangeListener(new HrRatingBar.OnRatingChangListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Changing the header rating bar only toasts the new value; nothing is sent
                // anywhere.
                Toast.makeText(SalerDetailActivity.this, RatingCount+"", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.network_error_page_reload_btn, R.id.sure, R.id.activity_saler_detail_call})
    public void onViewClicked(View view) {
        // The token is read on every click, but only the publish and call branches use it. An
        // empty or missing token sends the user to one-key login instead.
        String token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.network_error_page_reload_btn:
                if (NetUtil.isNetConnected(this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    // Same reset as in onResume, but it also shows the refresh layout again, which
                    // the offline branch had hidden.
                    refreshLayout.setVisibility(View.VISIBLE);
                    isRefresh = true;
                    page = 1;
                    showLoadingPage(1);
                    getSalerInfo();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    refreshLayout.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    nodataLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.sure: //填写评论
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(this, PublishSalerCommentActivity.class);
                    // shopId stays 0 until setData has read a sale record, so a tap before the
                    // first reply passes 0.
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("salerId", salerId);
                    startActivity(intent);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
            case R.id.activity_saler_detail_call: //打电话
                if (!TextUtils.isEmpty(token)) {
                    if(!TextUtils.isEmpty(phoneNumber)){
                        // The click is counted before the dialer opens. The count request runs on
                        // its own, and the dial does not wait for its reply.
                        savePhoneClickNun(salerId + "");
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }else{
                        ToastUtils.show("暂无电话");
                    }
                } else {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 销售详情
     */
    private void getSalerInfo() {
        // salerId, page and size are sent together. The request runs on an io thread and the
        // callbacks run on the main thread, which they need because they touch views.
        HttpUtlis.getService().salerInfoAndComment(salerId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        salerInfoDisposables.add(d);
                    }

                    @Override
                    public void onNext(SalerInfoBean bean) {
                        // Only code 0 counts as success. Any other code shows the network error
                        // page and, through onSalerInfoFailed, rolls back a load-more page step.
                        if (bean.getCode() == 0) {
                            setData(bean);
                        } else {
                            networkErrorLayout.setVisibility(View.VISIBLE);
                            onSalerInfoFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // removeLoadingPage is called both here and in onComplete because a stream
                        // ends with exactly one of the two.
                        removeLoadingPage();
                        onSalerInfoFailed();
                        ToastUtils.show("似乎已断开与互联网的连接。");
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    /**
     * 获取评论，销售信息刷新一次
     */
    private void setData(SalerInfoBean bean) {
        // A reply with null data shows the network error page, but the refresh and load-more
        // animations are still ended below.
        if (bean.getData() != null) {
            // 销售信息处理
            if (bean.getData().getShopSale() != null) {
                // The sale record is applied on every successful reply, load-more pages included,
                // so the header always reflects the latest data.
                shopId = bean.getData().getShopSale().getShopId();
                phoneNumber = bean.getData().getShopSale().getMobile();
                salerNameTv.setText(bean.getData().getShopSale().getName());
                salerPositionTv.setText(bean.getData().getShopSale().getPositionName());
                salerNumberTv.setText(bean.getData().getShopSale().getMobile());
                shopNameTv.setText("经销商：" + bean.getData().getShopSale().getShopName());
                salerRemarkTv.setText(bean.getData().getShopSale().getRemark());
                ratingBar.setStarSelectedNum(bean.getData().getShopSale().getScore());
                Glide.with(getApplicationContext())
                        .load(CommonUtils.imgUrl2imgSuffix(bean.getData().getShopSale().getUserImg()))
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round))
                        .into(salerPhotoIv);
            }

            //是否是刷新状态
            if (isRefresh) {
                // On refresh, a null or empty comment list shows the no-data page and empties the
                // list.
                if (bean.getData().getCommentList() != null && bean.getData().getCommentList().size() > 0) {
                    nodataLayout.setVisibility(View.GONE);
                    salerCommentList.clear();
                    salerCommentList.addAll(bean.getData().getCommentList());
                    salerCommentAdapter.notifyDataSetChanged();
                } else {
                    nodataLayout.setVisibility(View.VISIBLE);
                    salerCommentList.clear();
                    salerCommentAdapter.notifyDataSetChanged();
                }
            } else {
                // In load-more mode, an empty list shows the no-data page and the reply's comments
                // are not added. Appending therefore only happens after a refresh has put at least
                // one comment in the list.
                if (salerCommentList == null || salerCommentList.size() == 0) {
                    nodataLayout.setVisibility(View.VISIBLE);
                } else {
                    if (bean.getData().getCommentList() != null) {
                        salerCommentList.addAll(bean.getData().getCommentList());
                        salerCommentAdapter.notifyDataSetChanged();
                    }
                }
            }

        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        // Both animations are ended whichever gesture started the request, so the indicator that
        // is spinning always stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves forward before the request is sent; a failed request sets it back.
        isRefresh = false;
        // For example, after a refresh of page 1 the first load-more asks for page 2, and the next
        // one asks for page 3.
        page++;
        getSalerInfo();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to page 1 and refresh mode before the request makes setData replace the list
        // rather than append to it.
        isRefresh = true;
        page = 1;
        getSalerInfo();
    }

    /**
     * Runs on a non-zero code or on an error. It rolls back only a step that load-more made: a
     * failed load of page 3 returns page to 2, so the next load-more asks for page 3 again. A
     * refresh stays at page 1.
     */
    private void onSalerInfoFailed() {
        if (!isRefresh && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // clear disposes every request still running while keeping the container usable.
        salerInfoDisposables.clear();
        super.onDestroy();
    }

    /**
     * ----------------------------------接口埋点
     */
    private void savePhoneClickNun(String id) {
        // Builds its own Retrofit client on every call instead of using HttpUtlis. It passes
        // savePhoneCountNum the stored auth token, cid and userid, the device IMEI, the login
        // token, the seller id and the constant 2; any stored value that is missing is sent as an
        // empty string.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(WARetrofitService.class)
                .savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                        EquipmentUtil.getIMEI(),
                        loginToken, id, 2)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The reply's message is only printed to standard output. The other
                        // callbacks print an empty line, so the user never sees the result of the
                        // count.
                        System.out.println("统计：" + baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }
}
