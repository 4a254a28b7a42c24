/*
 * Shows the details of one shop coupon, fetched from a remote service, in one of two layouts
 * chosen by the coupon's state. onCreate reads couponId and type from the launching Intent and the
 * login token from shared preferences. initViews then either shows the network-error panel or
 * starts a fetch: type 1 goes through findUnGetCouponInfo and every other type through
 * findCouponInfo, and both results reach setData on the main thread. The redeem button calls
 * redeemCoupon, which on success fetches again and posts a sticky RefreshUiEntity that this
 * activity's own refreshUI subscriber also receives. The EventBus registration made in onResume is
 * undone in onDestroy.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * couponId and type are set once in onCreate and read by every fetch path (initViews, the reload
 * button, refreshUI), so all three pick the same endpoint.
 */
public class ShopCouponInfoActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView titleTv;
    /**
     * Shared title-bar action view; it is made visible and labelled only when type is 1, and its
     * click opens MyCardActivity or the login flow.
     */
    @BindView(R.id.sure)
    TextView tvMyCard;
    @BindView(R.id.title_line)
    View titleView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;

    //    我的优惠卷
    @BindView(R.id.activity_shop_coupon_info_layout_user_status)
    TextView tvCouponStatus;
    @BindView(R.id.activity_shop_coupon_info_layout_name)
    TextView tvMyCouponName;
    @BindView(R.id.activity_shop_coupon_info_layout_use_time)
    TextView tvUseTime;
    @BindView(R.id.activity_shop_coupon_info_layout_code)
    TextView tvCouponCode;
    @BindView(R.id.activity_shop_coupon_info_layout_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.activity_shop_coupon_info_layout_remark)
    TextView tvCouponRemark;
    @BindView(R.id.activity_shop_coupon_info_layout_shopname)
    TextView tvMyShopName;
    /**
     * Whenever the response has data, setData makes exactly one of myCouponLayout and couponLayout
     * visible and hides the other.
     */
    @BindView(R.id.activity_shop_mycoupon_info_layout)
    RelativeLayout myCouponLayout;

    //    优惠卷
    @BindView(R.id.activity_shop_coupon_info_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.activity_shop_coupon_info_layout_couponname)
    TextView tvCouponName;
    @BindView(R.id.activity_shop_coupon_info_layout_price)
    TextView tvCouponPrice;
    @BindView(R.id.activity_shop_coupon_info_layout_coupondetail)
    TextView tvCouponDetail;
    @BindView(R.id.activity_shop_coupon_info_layout_endtime)
    TextView tvEndTime;
    @BindView(R.id.activity_shop_coupon_info_layout_shop_name)
    TextView tvShopName;
    @BindView(R.id.activity_shop_coupon_info_layout_redeemcoupon)
    TextView tvRedeemCoupon;
    /**
     * Raw id from the Intent; the fetch paths skip the request when it is empty, and it is parsed
     * with Long.valueOf when sent.
     */
    private String couponId;
    /**
     * Re-read from shared preferences before each use, so a login finished through
     * OneKeyLoginUtils while this screen is open is seen on the next fetch or click; setData's
     * type 1 branch reads the value stored by the latest fetch.
     */
    private String loginid;
    /**
     * 0 when the Intent has no "type" extra; only the value 1 selects the findUnGetCouponInfo
     * request and its layout rules, and every other value is handled the same as 0.
     */
    private int type;

    /**
     * Runs on the main thread for each RefreshUiEntity posted while this activity is registered,
     * including the one redeemCoupon posts; it repeats the connectivity check and fetch from
     * initViews, so the details are reloaded, or the error panel is shown when offline.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUiEntity refreshUiEntity) {
        if (NetUtil.isNetConnected(ShopCouponInfoActivity.this)) {
            networkErrorLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(couponId)) {
                // Only the fetch observer's onError or onComplete removes this loading page again.
                showLoadingPage(1);
                if (type == 1) {
                    getCouponInfo();
                } else {
                    getMyCouponInfo();
                }
            }
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: the views must be bound before initViews touches them, and couponId and type
     * must be read before initViews picks the endpoint.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_coupon_info_layout);
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("couponId");
        type = getIntent().getIntExtra("type", 0);
        loginid = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        initViews();
    }

    /**
     * onResume runs on every return to the screen and EventBus throws when a subscriber registers
     * twice, so registration is guarded; it is undone only in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets the title bar, makes the first connectivity check and fetch, and installs the two click
     * listeners; the reload button repeats the same check and fetch so it can be pressed again
     * after a failure.
     */
    private void initViews() {
        titleView.setVisibility(View.GONE);
        titleTv.setText("优惠券详情");
        if (type == 1) {
            tvMyCard.setVisibility(View.VISIBLE);
            tvMyCard.setText("我的卡包");
        }
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(couponId)) {
                showLoadingPage(1);
                if (type == 1) {
                    getCouponInfo();
                } else {
                    getMyCouponInfo();
                }
            }
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        // While there is still no connection, each press repeats the toast and keeps the error
        // panel visible.
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(ShopCouponInfoActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(couponId)) {
                        showLoadingPage(1);
                        if (type == 1) {
                            getCouponInfo();
                        } else {
                            getMyCouponInfo();
                        }
                    }
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The token is read at click time, not taken from onCreate, so a login done after the page
        // opened is honoured; without a token the one-key login flow starts instead of the card
        // list.
        tvMyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginid = SharePreferenceUtils.getFromGlobaSP(ShopCouponInfoActivity.this, "loginToken");
                if (!TextUtils.isEmpty(loginid)) {
                    Intent intent = new Intent(ShopCouponInfoActivity.this, MyCardActivity.class);
                    startActivity(intent);

                } else {
                    OneKeyLoginUtils.oneKeyLogin(ShopCouponInfoActivity.this, false, 0);
                }
            }
        });
    }

    /**
     * 用户优惠码接口
     */
    private void getMyCouponInfo() {
        // Used for every type other than 1. A response code of 0 fills the views through setData,
        // and any other code only toasts the server message; the loading page goes away in
        // onComplete, or in onError on a transport failure, which shows no message.
        loginid = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        // The request runs on the io scheduler and results are observed on the main thread, which
        // setData needs because it writes to views.
        HttpUtlis.getService().findCouponInfo(Long.valueOf(couponId), loginid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopCouponBean couponBean) {
                        if (couponBean.getCode() == 0) {
                            setData(couponBean);
                        } else {
                            ToastUtils.show(couponBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    /**
     * 未领取的优惠券接口
     */
    private void getCouponInfo() {
        // Same flow as getMyCouponInfo but against findUnGetCouponInfo; it runs for type 1 and
        // again after a successful redeem so the claimed state is shown.
        loginid = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        HttpUtlis.getService().findUnGetCouponInfo(Long.valueOf(couponId), loginid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopCouponBean couponBean) {
                        if (couponBean.getCode() == 0) {
                            setData(couponBean);
                        } else {
                            ToastUtils.show(couponBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    /**
     * Nothing changes when data is null. The fields shared by both layouts are filled first, then
     * type picks the layout and the state text. Example: type 1, logged in, useState non-zero
     * shows myCouponLayout; a couponUser with state 1 and an updateTime then sets the status to
     * the redeemed text, the use time to the formatted update time, clears the expiry and greys
     * the code.
     */
    private void setData(ShopCouponBean couponBean) {
        if (couponBean.getData() != null) {
            tvShopName.setText(couponBean.getData().getShopName());
            tvCouponName.setText(couponBean.getData().getName());
            tvCouponDetail.setText(couponBean.getData().getDetails());
            tvEndTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponBean.getData().getExpireTime()));
            tvMyShopName.setText(couponBean.getData().getShopName());
            tvCouponRemark.setText(couponBean.getData().getRemark());
            // An empty price removes the price from couponLayout (GONE) but keeps the space of the
            // name slot in myCouponLayout (INVISIBLE).
            if (!TextUtils.isEmpty(couponBean.getData().getPrice())) {
                tvMyCouponName.setVisibility(View.VISIBLE);
                tvMyCouponName.setText(couponBean.getData().getPrice());
                tvCouponPrice.setVisibility(View.VISIBLE);
                tvCouponPrice.setText(couponBean.getData().getPrice());
            } else {
                tvCouponPrice.setVisibility(View.GONE);
                tvMyCouponName.setVisibility(View.INVISIBLE);
            }
            // For type 1 the claim layout is shown unless the user is logged in and useState is
            // non-zero; a logged-out user always sees the claim layout.
            if (type == 1) {
                if (!TextUtils.isEmpty(loginid)) {
                    if (couponBean.getData().getUseState() == 0) {
                        myCouponLayout.setVisibility(View.GONE);
                        couponLayout.setVisibility(View.VISIBLE);
                    } else {
                        myCouponLayout.setVisibility(View.VISIBLE);
                        couponLayout.setVisibility(View.GONE);
                    }
                } else {
                    myCouponLayout.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.VISIBLE);
                }
                tvCouponStatus.setText(couponBean.getData().getName());
                // With no couponUser, the code, use time and expiry keep whatever text they
                // already had; state values other than 0, 1 and 2 leave the status and times as
                // set above.
                if (couponBean.getData().getCouponUser() != null) {
                    tvCouponCode.setText(couponBean.getData().getCouponUser().getCouponCode());
                    if (couponBean.getData().getCouponUser().getState() == 0) {
                        tvUseTime.setText(couponBean.getData().getDetails());
                        if (couponBean.getData().getExpireTime() != null) {
                            tvExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponBean.getData().getExpireTime()));
                        }
                        tvCouponCode.setTextColor(getResources().getColor(R.color.order_blue));
                    } else if (couponBean.getData().getCouponUser().getState() == 1) {
                        tvCouponStatus.setText("优惠券已兑换");
                        if (couponBean.getData().getUpdateTime() != null) {
                            tvUseTime.setText("兑换时间  " + CommonUtils.stampToSpeDate(couponBean.getData().getUpdateTime()));
                        }
                        tvExpireTime.setText("");
                        tvCouponCode.setTextColor(getResources().getColor(R.color.color_c));
                    } else if (couponBean.getData().getCouponUser().getState() == 2) {
                        tvCouponStatus.setText("优惠券已过期");
                        tvUseTime.setText("");
                        tvCouponCode.setTextColor(getResources().getColor(R.color.color_c));
                    }
                }
            } else {
                // Every type other than 1 reads code and state from the top-level data instead of
                // couponUser, and always shows myCouponLayout.
                myCouponLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
                tvCouponStatus.setText(couponBean.getData().getCouponName());
                tvCouponCode.setText(couponBean.getData().getCouponCode());
                if (couponBean.getData().getState() == 0) {
                    tvUseTime.setText(couponBean.getData().getDetails());
                    if (couponBean.getData().getExpireTime() != null) {
                        tvExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponBean.getData().getExpireTime()));
                    }
                    tvCouponCode.setTextColor(getResources().getColor(R.color.order_blue));
                } else if (couponBean.getData().getState() == 1) {
                    tvCouponStatus.setText("优惠码已兑换");
                    if (couponBean.getData().getUpdateTime() != null) {
                        tvUseTime.setText("兑换时间  " + CommonUtils.stampToSpeDate(couponBean.getData().getUpdateTime()));
                    }
                    tvExpireTime.setText("");
                    tvCouponCode.setTextColor(getResources().getColor(R.color.color_c));
                } else if (couponBean.getData().getState() == 2) {
                    tvCouponStatus.setText("优惠码已过期");
                    tvUseTime.setText("");
                    tvCouponCode.setTextColor(getResources().getColor(R.color.color_c));
                }
            }
        }
    }

    /**
     * Claims the coupon with the token read at call time. Code 0 reloads through getCouponInfo,
     * posts a sticky RefreshUiEntity so that registered subscribers, this activity's refreshUI
     * included, reload too, and toasts where to find the coupon; other codes toast the server
     * message and transport errors toast a fixed failure text.
     */
    private void redeemCoupon(String couponId) {
        String loginid = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        HttpUtlis.getService().redeemCoupon(Long.valueOf(couponId), loginid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentShop>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading page is shown for a claim. Errors show a toast, and
                        // completion produces no UI change.
                        System.out.println();
                    }

                    @Override
                    public void onNext(CommentShop commShop) {
                        if (commShop.getCode() == 0) {
                            getCouponInfo();
                            EventBus.getDefault().postSticky(new RefreshUiEntity());
                            ToastUtils.show("已领取，在“我的-卡包”可查看");
                        } else {
                            ToastUtils.show(commShop.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Clicks are ignored whenever CommonUtils.isClickable() returns false. Redeem reads the token
     * at click time and starts the one-key login flow instead of calling the server when the token
     * is empty.
     */
    @OnClick({R.id.ll_back, R.id.activity_shop_coupon_info_layout_redeemcoupon})
    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.activity_shop_coupon_info_layout_redeemcoupon:
                loginid = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
                if (!TextUtils.isEmpty(loginid)) {
                    redeemCoupon(couponId);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(ShopCouponInfoActivity.this, false, 0);
                }
                break;
        }
    }

    /**
     * Pairs with the register in onResume, so refreshUI can still fire while the activity is
     * stopped but not yet destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
