package com.evvelia.kww.bpart.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

public class PlatformDealerActivity extends BaseActivity{

    private PlatformDealerFragment homeFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);

        // The em_activity_chat layout must contain R.id.container, which receives a new
        // PlatformDealerFragment on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            homeFragment = new PlatformDealerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).commit();
        } else {
            homeFragment = (PlatformDealerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

    }
}
