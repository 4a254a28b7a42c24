/*
 * Shows eight car-category tabs in a ViewPager linked to a TabLayout, one StrictCarFragment per
 * tab. onCreate reads the starting tab from the "tabPosition" extra, default 0. initView builds
 * the fragments with their title and index as arguments, puts a custom view on each tab, and saves
 * every selected page index under "strict" in global shared preferences. The selected tab's text
 * is set to 18 and other tabs to 14, each in its own color. After layout, setIndicator uses
 * reflection on TabLayout's private fields to narrow each tab to its text width using margins.
 */
package com.evvelia.kww.fragment.home.strict;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 功能描述：严选车activity
 */

public class StrictCarActivity extends BaseActivity {

    @BindView(R.id.home_strict_return)
    ImageView homeStrictReturn;
    @BindView(R.id.home_strict_toolbar)
    Toolbar homeStrictToolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> mTitles;
    /**
     * Index of the page shown first; it must lie within the eight titles.
     */
    private int mTabPosition;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home_strict);
        ButterKnife.bind(this);
        mTabPosition = getIntent().getIntExtra("tabPosition", 0);
        initView();
    }

    private void initView() {
        homeStrictReturn.setOnClickListener(view -> finish());
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        // List order fixes each category's index: it is the titleType given to the fragment and
        // the value saved on selection. For example, "SUV" is 3 and "MPV" is 7.
        mTitles.add("轿车");
        mTitles.add("新能源");
        mTitles.add("运动轿车");
        mTitles.add("SUV");
        mTitles.add("旅行轿车");
        mTitles.add("跑车");
        mTitles.add("皮卡");
        mTitles.add("MPV");
        StrictCarFragment mStrictCarFragment;
        for (int i = 0; i < mTitles.size(); i++) {
            mStrictCarFragment = new StrictCarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitles.get(i));
            bundle.putInt("titleType", i);
            mStrictCarFragment.setArguments(bundle);
            fragments.add(mStrictCarFragment);
        }
        StrictCarTabFragmentAdapter adapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(), mTitles, fragments, this);

        viewPage.setAdapter(adapter);
        // This call creates the tabs from the adapter's pages, so the custom views can only be set
        // after it.
        tab.setupWithViewPager(viewPage);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab mTab = tab.getTabAt(i);
            if (mTab != null) {
                mTab.setCustomView(getTabView(i));
            }
        }
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saves the index on every page change, whether it comes from a swipe or a tab
                // tap.
                SharePreferenceUtils.saveToGlobalSp(StrictCarActivity.this, "strict", position);
                MyLog.i("type", position + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Posted so it runs after the TabLayout has been laid out, when real widths are available;
        // setIndicator measures the views itself if they still report zero.
        tab.post(() -> {
            //通过反射给indicator设置设置和文字一样的宽
            setIndicator(tab);
        });
        viewPage.setCurrentItem(mTabPosition);
        // With a limit of 7, all eight fragments stay alive once created.
        viewPage.setOffscreenPageLimit(mTitles.size() - 1);
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index.
                viewPage.setCurrentItem(tab.getPosition());
                View v = tab.getCustomView();
                if (v != null) {
                    // Text size and color are changed only when the tab's custom view is itself a
                    // TextView.
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        textView.setTextSize(18);
                        textView.setTextColor(ContextCompat.getColor(StrictCarActivity.this, R.color.color_g));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(StrictCarActivity.this, R.color.tab));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private View getTabView(int currentPosition) {
        // Inflated with no parent; setCustomView attaches it to the tab afterwards. Its
        // tab_item_textview shows the title at the same index.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        tv.setText(mTitles.get(currentPosition));
        return v;
    }

    /**
     * 通过反射修改底部indicator的宽度
     *
     * @param tabs
     */
    public static void setIndicator(TabLayout tabs) {
        // getDeclaredField looks only at fields declared on the runtime class of tabs, so
        // "slidingTabIndicator" and each tab's "textView" must be declared there under exactly
        // those names.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View tab = ll_tab.getChildAt(i);
            Field textView = null;
            try {
                textView = tab.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            textView.setAccessible(true);
            TextView tabTextView = null;
            try {
                tabTextView = (TextView) textView.get(tab);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Padding is cleared so that only the margins set below position the tab.
            tab.setPadding(0, 0, 0, 0);
            int width = tabTextView.getWidth();
            // A width of 0 means the view has not been laid out yet; measure(0, 0) passes
            // unspecified specs, which gives the text's natural width.
            if (width == 0) {
                tabTextView.measure(0, 0);
                width = tabTextView.getMeasuredWidth();
            }
            int tabWidth = tab.getWidth();
            if (tabWidth == 0) {
                tab.measure(0, 0);
                tabWidth = tab.getMeasuredWidth();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // Each side gets half of the tab's extra width. For a 120 px tab holding 60 px of
            // text, both margins are 30. Integer division drops an odd pixel: a 121 px tab also
            // gives 30.
            params.leftMargin = (tabWidth - width) / 2;
            params.rightMargin = (tabWidth - width) / 2;
            tab.setLayoutParams(params);
        }
    }
}
