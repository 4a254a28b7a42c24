package com.evvelia.kww.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

public class ParentViewPager extends ViewPager {

	private int childVPHeight = 0;

	public ParentViewPager(Context context) {
		super(context);
		init(context);
	}

	public ParentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context cx) {//获取屏幕宽度
		WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
		int wd = wm.getDefaultDisplay().getWidth();
		// The screen width is already in pixels, so it is used as is. For example,
		// 1080 px gives 1080.
		childVPHeight = wd;

	}



	/**
	 * 第二页上方子ViewPager区域内的触摸不拦截，交给子ViewPager处理
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// On page index 1, touches above childVPHeight are not intercepted, so the child pager
		// gets them. Everywhere else, normal paging applies.
		if (getCurrentItem() == 1 && ev.getY () < childVPHeight) {
			return false;
		} else {
			return super.onInterceptTouchEvent (ev);
		}

	}

}
