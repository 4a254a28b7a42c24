/*
 * Binds ChatUserInfoActivity's eight annotated view fields by id and wires the back and call
 * buttons to onViewClicked(View); unbind nulls the fields and detaches both listeners. The
 * constructors are marked for the UI thread and expect every id to be present in the layout.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.MyRecyclerView;

public class ChatUserInfoActivity_ViewBinding implements Unbinder {
	private ChatUserInfoActivity target;

	/**
	 * Back button, kept so unbind can detach its listener.
	 */
	private View view2131297475;

	/**
	 * Call button, kept for the same reason.
	 */
	private View view2131296517;

	@UiThread
	public ChatUserInfoActivity_ViewBinding(ChatUserInfoActivity target) {
		// The activity window's decor view serves as the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChatUserInfoActivity_ViewBinding(final ChatUserInfoActivity target, View source) {
		this.target = target;

		View view;
		target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
		// Each lookup fails with the quoted field description if the id is missing or the view has
		// another type.
		target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", EaseImageView.class);
		target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.tvUserRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_user_register_time, "field 'tvUserRegisterTime'", TextView.class);
		target.tvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'tvBrowseNum'", TextView.class);
		target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rv_browse, "field 'rvBrowse'", MyRecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		view2131297475 = view;
		// Both listeners pass the clicked view on, so onViewClicked tells the two buttons apart by
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_call, "method 'onViewClicked'");
		view2131296517 = view;
		// Debounced like the back button: a click arriving right after one already handled is
		// ignored.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ChatUserInfoActivity target = this.target;
		// Calling unbind a second time throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainTitle = null;
		target.ivUserAvatar = null;
		target.tvUserPhone = null;
		target.tvUserName = null;
		target.tvUserRegisterTime = null;
		target.tvBrowseNum = null;
		target.rvBrowse = null;
		target.refreshLayout = null;

		// Listeners are removed as well as the references, so the buttons no longer call into the
		// activity.
		view2131297475.setOnClickListener(null);
		view2131297475 = null;
		view2131296517.setOnClickListener(null);
		view2131296517 = null;
	}
}
