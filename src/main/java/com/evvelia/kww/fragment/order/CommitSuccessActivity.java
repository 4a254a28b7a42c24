/*
 * Screen shown after an order is submitted. It sets the title, reads orderId from the launching
 * intent, and offers a back button and a go-to-order button. Going to the order passes the same
 * orderId to OrderListDetailActivity and finishes this screen, so back from the detail screen does
 * not return here.
 */
package com.evvelia.kww.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.order.detail.OrderListDetailActivity;
import com.evvelia.kww.utils.CommonUtils;

public class CommitSuccessActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    private String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        ButterKnife.bind(this);
        mainTitle.setText("提交成功");
        // orderId is not checked here. Whatever the intent held, including null, is passed on
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({R.id.ll_back, R.id.btn_go_order})
    public void onViewClicked(View view) {
        // Taps are ignored whenever CommonUtils.isClickable returns false. This applies to both
        // ids routed here.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_go_order:
                startActivity(new Intent(CommitSuccessActivity.this , OrderListDetailActivity.class).putExtra("orderId",orderId));
                // finish runs after startActivity, so this screen leaves the back stack once the
                // detail screen is launched.
                finish();
                break;
        }
    }
}
