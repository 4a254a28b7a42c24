/*
 * Connects AppFriendActivity's four annotated view fields to views found by id and routes
 * back-button clicks to onViewClicked; unbind reverses both.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class AppFriendActivity_ViewBinding implements Unbinder {
	private AppFriendActivity target;

	/**
	 * Keeps the back button so unbind can remove its click listener.
	 */
	private View view2131297475;

	@UiThread
	public AppFriendActivity_ViewBinding(AppFriendActivity target) {
		// With no root given, views are looked up under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AppFriendActivity_ViewBinding(final AppFriendActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup requires the view to exist with the named type; the description string names
		// the field in the error raised when it does not.
		target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
		target.lvAppFriend = Utils.findRequiredViewAsType(source, R.id.lv_app_friend, "field 'lvAppFriend'", ListView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		view2131297475 = view;
		// The debouncing listener ignores a click that comes too quickly after one already
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AppFriendActivity target = this.target;
		// A second unbind call throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainTitle = null;
		target.lvAppFriend = null;
		target.emptyView = null;
		target.smartRefreshLayout = null;

		view2131297475.setOnClickListener(null);
		view2131297475 = null;
	}
}
