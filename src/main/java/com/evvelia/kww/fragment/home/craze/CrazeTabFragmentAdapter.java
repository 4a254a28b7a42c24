package com.evvelia.kww.fragment.home.craze;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment, titled by the entry at the same index of the title list. Pages are
 * state-saving, so a screen that builds a new adapter with new fragments shows the new ones.
 */
public class CrazeTabFragmentAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> mFragments;

    public CrazeTabFragmentAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments, FragmentActivity activity) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
