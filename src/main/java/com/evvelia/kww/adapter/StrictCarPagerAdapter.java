/*
 * Gives a view pager one car-list fragment per category title. The constructor builds every
 * fragment up front and keeps it in datas, so getItem only looks up a page index and never creates
 * a fragment.
 */
package com.evvelia.kww.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evvelia.kww.fragment.home.StrictCarListFragment;

import java.util.ArrayList;
import java.util.List;

public class StrictCarPagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] TITLE = {"轿车", "新能源", "运动轿车", "SUV","旅行轿车","跑车","皮卡","MPV"};
    private List<StrictCarListFragment> datas = new ArrayList<>();
    public StrictCarPagerAdapter(FragmentManager fm) {
        super(fm);
        // Adds one fragment per TITLE entry, so datas always has as many entries as getCount
        // reports and getItem stays in range.
        for(int i = 0;i < TITLE.length; i++) {
            StrictCarListFragment fragment = new StrictCarListFragment();
            datas.add(fragment);
        }
    }
    @Override
    public int getCount() {
        return TITLE.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For any valid position (0 to 7) the modulo leaves the index unchanged.
        return TITLE[position % TITLE.length];
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }
}
