/*
 * Shows one certification status message under a fixed title; the status and msg extras choose the
 * text, and tapping the back row closes the screen.
 */
package com.evvelia.kww.fragment.my.certification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

/**
 * 认证状态：显示启动页、登录或信息录入传来的认证状态码和说明
 */
public class CertificationStatusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_status);
        // status 1 由信息录入提交成功后传入，其余为认证状态接口的返回码
        int status = getIntent().getIntExtra("status", 1);
        String msg = getIntent().getStringExtra("msg");
        ((TextView) findViewById(R.id.main_title)).setText("认证状态");
        TextView tvStatus = findViewById(R.id.tv_status);
        // Status 1 always gets the fixed submitted text, even when a message is present. Any other
        // status shows msg unless msg is null or empty. Example: status 2 with msg "rejected"
        // shows "rejected", while status 2 with no msg falls back to the fixed text.
        if (status == 1 || TextUtils.isEmpty(msg)) {
            tvStatus.setText("认证信息已提交，请耐心等待审核");
        } else {
            tvStatus.setText(msg);
        }
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
