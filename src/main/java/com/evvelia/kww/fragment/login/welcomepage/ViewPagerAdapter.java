/*
 * Pages a fixed list of ImageViews. Each page's key object is the view itself, so isViewFromObject
 * compares identity. instantiateItem adds the list's view to the container, and destroyItem
 * removes it.
 */
package com.evvelia.kww.fragment.login.welcomepage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * viewpager适配器
 */
class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> mPageList = null;
    public ViewPagerAdapter(ArrayList<ImageView> pageList){
        mPageList = pageList;
    }
    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are never recreated; the same instance for a position is added again, so
        // destroyItem must remove it before the pager reuses it.
        View v = mPageList.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mPageList.get(position));
    }
}
