/*
 * Lets a user rate a salesperson and submit a text review. onCreate reads the shop and salesperson
 * ids from the launching Intent and a login token from global preferences, then initView sets up
 * the title bar, a live remaining-character counter and the star rating bar. A click on the submit
 * view runs publishComment, which checks the text and star count and sends them through the
 * Retrofit service. A reply with code 0 closes the screen, while any other reply or an error shows
 * a toast.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.xz.hratingbar.HrRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.SalerInfoBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能:发布评论
 */

public class PublishSalerCommentActivity extends BaseActivity {
    @BindView(R.id.title_line)
    View lineView;
    @BindView(R.id.main_title)
    TextView titleTv;
    @BindView(R.id.sure)
    TextView publishCommentTv;
    @BindView(R.id.activity_publish_saler_comment_content)
    EditText contentEdit;
    @BindView(R.id.activity_publish_saler_comment_rating_bar)
    HrRatingBar ratingBar;
    @BindView(R.id.activity_publish_saler_comment_word_number)
    TextView tvWordNumber;
    /**
     * Both ids default to 0 when the launching Intent lacks that extra, and they are sent
     * unchanged with the comment.
     */
    private long shopId;
    private long salerId;
    private String loginid;
    private String content;
    private int saleLevel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_saler_comment);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // initView right after relies on the bound fields.
        ButterKnife.bind(this);
        shopId = getIntent().getLongExtra("shopId", 0);
        salerId = getIntent().getLongExtra("salerId", 0);
        loginid = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        initView();

    }

    private void initView() {
        titleTv.setText("填写评价");
        lineView.setVisibility(View.GONE);
        publishCommentTv.setVisibility(View.VISIBLE);
        publishCommentTv.setText("提交");
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character typed, before any trimming, against 170, so 20 characters
                // shows "150/170".
                int remaining = 170 - (s.toString().length());
                tvWordNumber.setText(remaining + "/170");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ratingBar.setRatingChangeListener(new HrRatingBar.OnRatingChangListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Stores the reported rating on the bar, and publishComment later reads it back
                // with getStarSelectedNum.
                ratingBar.setStarSelectedNum(RatingCount);
            }
        });
    }

    @OnClick({R.id.sure, R.id.ll_back})
    public void onViewClicked(View view) {
        // Returns early when CommonUtils.isClickable() is false, so neither closing nor submitting
        // runs for that click.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                publishComment();
                break;
        }
    }

    private void publishComment() {
        content = contentEdit.getText().toString().trim();
        // The float rating is truncated, so 3.5 stars is sent as 3, and anything under 1 becomes 0
        // and is rejected below.
        saleLevel = (int) ratingBar.getStarSelectedNum();
        // Content was trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入评价内容");
            return;
        }
        if (saleLevel <= 0) {
            ToastUtils.show("请对其服务评分");
            return;
        }
        // The request runs on the io scheduler and its callbacks on the main thread, which the
        // toasts and finish() need.
        HttpUtlis.getService().publishSalerComment(loginid, shopId, salerId, content, null, saleLevel)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SalerInfoBean bean) {
                        // Only code 0 counts as success and closes the screen; any other code
                        // shows the server's message and leaves the input in place so it can be
                        // resent.
                        if (bean.getCode() == 0) {
                            ToastUtils.show("评价成功");
                            PublishSalerCommentActivity.this.finish();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures end here, and the screen stays open with the
                        // input kept.
                        ToastUtils.show("评价失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
