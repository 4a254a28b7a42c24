/*
 * Lets the user type a redeem code and looks it up on the server before the coupon is claimed. A
 * non-blank code shows the loading page and starts the lookup on an io thread, with results
 * delivered on the main thread; a blank code only shows a toast. A reply with code 0 goes to
 * setData, which opens the result screen with the coupon data only for use state 0 and then closes
 * this screen; states 1 and 2 show a toast. The login token is read once in onCreate and sent with
 * every lookup.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExanchgeCouponActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View titleView;
    @BindView(R.id.activity_exanchge_coupon_layout_code_number)
    EditText editCouponCode;
    @BindView(R.id.activity_exanchge_coupon_layout_submit)
    TextView tvSubmit;
    private String loginToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exanchge_coupon_layout);
        ButterKnife.bind(this);
        // Read before any click can fire, since getCouponList sends it with the request.
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        initView();

    }

    private void initView() {
        titleView.setVisibility(View.GONE);
        mainTitle.setText("兑换优惠券");
    }

    @OnClick({R.id.activity_exanchge_coupon_layout_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_exanchge_coupon_layout_submit:
                // Trimmed, so a code of only spaces counts as empty and never reaches the server.
                String couponCode = editCouponCode.getText().toString().trim();
                if (!TextUtils.isEmpty(couponCode)) {
                    // The loading page is removed in onError or onComplete, so a request that ends
                    // either way clears it.
                    showLoadingPage(1);
                    getCouponList(couponCode);
                }else{
                    ToastUtils.show("请输入兑换码后再兑换");
                }

                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void getCouponList(String couponCode) {
        HttpUtlis.getService().findCouponByRedeemCode(couponCode, loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopCouponBean bean) {
                        // For a nonzero code the server message is shown; the loading page still
                        // closes through onComplete.
                        if (bean.getCode() == 0) {
                            setData(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeLoadingPage();
                        ToastUtils.show("兑换失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    private void setData(ShopCouponBean bean) {
        // Null data, or a use state other than 0, 1 or 2, leaves the screen unchanged with no
        // message.
        if (bean.getData() != null) {
            if (bean.getData().getUseState() == 0) {
                Intent intent = new Intent(this, ExchangeCouponResultActivity.class);
                intent.putExtra("couponInfo", bean.getData());
                startActivity(intent);
                // Finishing here means going back from the result screen skips this entry screen.
                finish();
            } else if (bean.getData().getUseState() == 1) {
                ToastUtils.show("此券已领取");
            } else if (bean.getData().getUseState() == 2) {
                ToastUtils.show("此券已使用");
            }

        }
    }
}
