/*
 * Hosts a PlatformSelectFragment in R.id.container of the activity_platform_select_car layout and
 * keeps a field pointing at it.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

/**
 * 平台选车：承载 PlatformSelectFragment
 */
public class PlatformSelectCarActivity extends BaseActivity {

    private PlatformSelectFragment selectFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_select_car);

        // On a fresh start the fragment is created and added. After re-creation the fragment
        // manager has already restored it, so it is looked up by container id rather than added a
        // second time.
        if (savedInstanceState == null) {
            selectFragment = new PlatformSelectFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, selectFragment).commit();
        } else {
            selectFragment = (PlatformSelectFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
