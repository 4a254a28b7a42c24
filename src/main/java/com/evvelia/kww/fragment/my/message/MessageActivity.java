/*
 * Shows the message screen by inflating its layout on top of the shared BaseActivity setup, with
 * no state or logic of its own.
 */
package com.evvelia.kww.fragment.my.message;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

public class MessageActivity extends BaseActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_my_mwssage);
	}

}
