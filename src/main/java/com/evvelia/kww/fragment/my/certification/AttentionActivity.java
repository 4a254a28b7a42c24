/*
 * Shows a static screen of points to note, with a fixed title and a back row that closes the
 * activity.
 */
package com.evvelia.kww.fragment.my.certification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

/**
 * 信息录入的注意事项
 */
public class AttentionActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ((TextView) findViewById(R.id.main_title)).setText("注意事项");
        // The back row only finishes the activity; no result is returned to the caller.
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
