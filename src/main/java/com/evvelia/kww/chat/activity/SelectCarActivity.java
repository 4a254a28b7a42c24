/*
 * Shows a car model picker by adding an OptionsLibraryFragment to the layout's container, with the
 * fragment argument "type" set to 1.
 */
package com.evvelia.kww.chat.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.fragment.optionslibrary.OptionsLibraryFragment;

/**
 * 选择车型
 */
public class SelectCarActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        OptionsLibraryFragment carOptionsFragment = new OptionsLibraryFragment();
        Bundle bd = new Bundle();
        // The arguments are set before the transaction commits, so the fragment can read "type"
        // once it is attached.
        bd.putInt("type",1);
        carOptionsFragment.setArguments(bd);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, carOptionsFragment)
                .commit();
    }

}
