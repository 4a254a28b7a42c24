/*
 * Activity that runs only the base class's onCreate and sets up nothing of its own.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvelia.kww.base.BaseActivity;

public class ShopOrderServiceActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}
