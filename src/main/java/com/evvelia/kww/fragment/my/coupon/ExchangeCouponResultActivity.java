/*
 * Shows a coupon found by redeem code and lets the user claim it. onCreate reads the coupon from a
 * serializable intent extra and the stored login token, then fills in the name, details and expiry
 * date. The claim button is active only for use state 0; otherwise it shows the claimed style and
 * is disabled. Clicks pass through CommonUtils.isClickable before acting. A claim sends the coupon
 * id as a Long with the token: a code 0 reply switches the button to the claimed style and shows a
 * toast, while other codes or errors only show a toast.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExchangeCouponResultActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View titleView;
    @BindView(R.id.activity_exchange_coupon_result_layout_name)
    TextView tvCouponName;
    @BindView(R.id.activity_exchange_coupon_result_layout_detail)
    TextView tvCouponDetail;
    @BindView(R.id.activity_exchange_coupon_result_layout_expire_time)
    TextView tvCouponExpireTime;
    @BindView(R.id.activity_exanchge_coupon_layout_get)
    TextView tvGetCoupon;
    /**
     * Stays null when the intent carries no coupon extra; the screen then shows only its title,
     * and claim clicks do nothing.
     */
    private ShopCouponBean.DataBean couponInfo = null;
    private String loginToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupon_result_layout);
        ButterKnife.bind(this);
        couponInfo = (ShopCouponBean.DataBean) getIntent().getSerializableExtra("couponInfo");
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        initView();
    }

    private void initView() {
        titleView.setVisibility(View.GONE);
        mainTitle.setText("兑换优惠券");
        if (couponInfo != null) {
            tvCouponName.setText(couponInfo.getName());
            tvCouponDetail.setText(couponInfo.getDetails());
            // The expiry timestamp is formatted by CommonUtils.stampToSpeDate and prefixed with
            // the validity label.
            tvCouponExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponInfo.getExpireTime()));
            if(couponInfo.getUseState()==0){
                tvGetCoupon.setText("立即领取");
                tvGetCoupon.setBackgroundResource(R.drawable.shape_blue_90_bg);
                tvGetCoupon.setTextColor(getResources().getColor(R.color.white));
                // Enabled state is set in both branches so the button's clickability always
                // matches its look.
                tvGetCoupon.setEnabled(true);
            }else{
                tvGetCoupon.setText("领取成功");
                tvGetCoupon.setBackgroundResource(R.drawable.shape_white_bg_gray_line_radis_50);
                tvGetCoupon.setTextColor(getResources().getColor(R.color.color_c));
                tvGetCoupon.setEnabled(false);
            }
        }

    }

    @OnClick({R.id.activity_exanchge_coupon_layout_get, R.id.ll_back})
    public void onViewClicked(View view) {
        // Clicks rejected by isClickable are dropped entirely, including back.
        if(CommonUtils.isClickable()){
            switch (view.getId()) {
                case R.id.activity_exanchge_coupon_layout_get:
                    if (couponInfo != null) {
                        redeemCoupon(couponInfo.getId());
                    }
                    break;
                case R.id.ll_back:
                    finish();
                    break;
            }
        }

    }

    private void redeemCoupon(String id) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id before any
        // request is made.
        HttpUtlis.getService().redeemCoupon(Long.valueOf(id), loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentShop>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(CommentShop commentShop) {
                        // This is the same claimed style initView uses for a nonzero use state, so
                        // after success the screen looks as if it had been opened for an already
                        // claimed coupon.
                        if (commentShop.getCode() == 0) {
                            tvGetCoupon.setText("领取成功");
                            tvGetCoupon.setBackgroundResource(R.drawable.shape_white_bg_gray_line_radis_50);
                            tvGetCoupon.setTextColor(getResources().getColor(R.color.color_c));
                            tvGetCoupon.setEnabled(false);
                            ToastUtils.show("已领取，在“我的-卡包”可查看");
                        } else {
                            ToastUtils.show(commentShop.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The button stays enabled after an error, so the user can try again.
                        ToastUtils.show("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }
}
