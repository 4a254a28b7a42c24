/*
 * Shows an about screen: onCreate inflates the layout, binds its views and fills the version text
 * from Utils.getVersionName, while the close view finishes the activity.
 */
package com.evvelia.kww.fragment.my.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.utils.Utils;

/**
 * 描述: 关于Activity
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_tv_version)
    TextView mVerison;
    /**
     * Keeps the Unbinder returned by ButterKnife.bind so the view bindings can be released later.
     */
    private Unbinder mUnBinder;

    @OnClick(R.id.about_close)
    public void click() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_about);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout; mVerison stays null until this call.
        mUnBinder = ButterKnife.bind(AboutActivity.this);
        mVerison.setText(Utils.getVersionName(this));
    }
}
