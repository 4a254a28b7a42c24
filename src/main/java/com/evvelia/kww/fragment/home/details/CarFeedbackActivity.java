/*
 * Collects one feedback answer about a car and submits it. onCreate reads the car id from the
 * intent and the login token from global preferences, then initViews wires the back button, three
 * mutually exclusive check boxes and the submit button. The check-box listeners keep submit
 * enabled only while a box is checked. Submit gathers the checked id into typeIds and calls
 * updateFeedback, which posts it with the token and car id and closes the screen on a zero result
 * code.
 */
package com.evvelia.kww.fragment.home.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CarFeedbackActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.title_line)
    View lineView;
    @BindView(R.id.tv_car_source_realize)
    CheckBox ckCarSource;
    @BindView(R.id.tv_car_price_realize)
    CheckBox ckCarPrice;
    @BindView(R.id.tv_no_problem)
    CheckBox ckNoProblem;
    @BindView(R.id.tv_submit_feedback)
    TextView tvSubmit;

    /**
     * Read once from the intent extra carId; it is null if the launching intent did not supply it.
     */
    private String carId;
    /**
     * Login token from the global preference key loginToken, with the call's default used when
     * none is stored.
     */
    private String loginId;
    /**
     * Reused across taps; it holds the ids of the current submission only.
     */
    private List<String> typeIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_car_detail_feedback_layout);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        carId = getIntent().getStringExtra("carId");
        loginId = SharePreferenceUtils.getFromGlobalSp(this,"loginToken","");

        initViews();
    }

    private void initViews() {
        mainTitle.setText("用户反馈");
        lineView.setVisibility(View.GONE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checked boxes map to ids "1", "2" and "3". The boxes exclude each other, so one tap adds
        // at most one id. typeIds is cleared at the start of each tap, so only the current choice
        // is sent.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeIds.clear();
                if (ckCarSource.isChecked()) {
                    typeIds.add("1");
                }
                if (ckCarPrice.isChecked()) {
                    typeIds.add("2");
                }
                if (ckNoProblem.isChecked()) {
                    typeIds.add("3");
                }

                // With no box checked nothing is sent; the check-box listeners normally keep
                // submit disabled in that state.
                if (typeIds != null && typeIds.size() > 0) {
                    updateFeedback();
                }
            }
        });
        // Checking this box unchecks the other two, which runs their listeners with false. Those
        // listeners see this box already checked and leave submit enabled. Example: source is
        // checked and the user checks price; price's listener enables submit and unchecks source;
        // source's listener finds price checked, keeps submit enabled and only resets its own text
        // color.
        ckCarSource.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    ckCarSource.setTextColor(getResources().getColor(R.color.color_car_feedback));
                    ckCarPrice.setChecked(false);
                    ckNoProblem.setChecked(false);
                } else {
                    // Submit is disabled only when no box stays checked, as when the user unchecks
                    // the single checked box.
                    if (!ckCarPrice.isChecked() && !ckNoProblem.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    ckCarSource.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });

        // Mirrors the source box's listener, here for the price box.
        ckCarPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    ckCarPrice.setTextColor(getResources().getColor(R.color.color_car_feedback));
                    ckCarSource.setChecked(false);
                    ckNoProblem.setChecked(false);
                } else {
                    if (!ckCarSource.isChecked() && !ckNoProblem.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    ckCarPrice.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });
        // Mirrors the source box's listener, here for the no-problem box.
        ckNoProblem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    ckNoProblem.setTextColor(getResources().getColor(R.color.color_car_feedback));
                    ckCarSource.setChecked(false);
                    ckCarPrice.setChecked(false);
                } else {
                    if (!ckCarSource.isChecked() && !ckCarPrice.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    ckNoProblem.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });
    }

    private void updateFeedback() {
        // A copy of typeIds is sent, so clearing the list later, on a new tap or in the callbacks,
        // cannot change the request already built. The call runs on the io scheduler, and results
        // arrive on the main thread, where toasts and finish may run.
        HttpUtlis.getService().saveCarFeedback(loginId,carId,new ArrayList<>(typeIds))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshUiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RefreshUiEntity refreshUiEntity) {
                        // Code 0 counts as success: a toast is shown and the activity closes. Any
                        // other code only clears typeIds, with no message to the user.
                        if (refreshUiEntity.getCode() == 0) {
                            ToastUtils.show("反馈成功");
                            finish();
                        } else {
                            typeIds.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures arrive here; the check-box state is kept, so
                        // the user can tap submit again.
                        typeIds.clear();
                        Log.i("",String.valueOf(e.getMessage()));
                        ToastUtils.show("反馈失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
