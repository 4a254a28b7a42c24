/*
 * Shows a ranked list of vehicles split into nine category tabs, with a TabLayout driving a
 * ViewPager of CrazeFragment pages. initView creates one page per title and gives each a Bundle
 * with a title, a type code and a page size. It then hands titles and pages to
 * CrazeTabFragmentAdapter and replaces every tab's view with a custom label. A selection listener
 * restyles labels as tabs change. Once layout has run, setIndicator resizes the tab margins
 * through reflection. The back row finishes the activity.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 热门榜单
 */

public class CrazeActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Tab labels in display order; a title's index is also its page index, and getTabView reads
     * labels by that position.
     */
    private ArrayList<String> title;
    private ArrayList<Fragment> fragments;
    /**
     * Holds only the page most recently created; each pass of the loop in initView overwrites it.
     */
    private Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home_craze);
        // Binding has to come before initView, which uses tab, viewPage and mainTitle right away.
        ButterKnife.bind(this);
        mainTitle.setText("热门榜");
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        title.add("综合");
        title.add("轿车");
        title.add("新能源");
        title.add("运动轿车");
        title.add("SUV");
        title.add("旅行轿车");
        title.add("跑车");
        title.add("皮卡");
        title.add("MPV");

        // Page 0 asks for titleType 8 with 10 items, and every other page i asks for titleType i-1
        // with 5 items. So 轿车 at index 1 gets 0 and MPV at index 8 gets 7, giving nine distinct
        // type codes.
        for (int i = 0; i < title.size(); i++) {
            fragment = new CrazeFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("title", title.get(i));
                bundle.putInt("titleType", 8);
                bundle.putInt("count", 10);
            } else {
                bundle.putString("title", title.get(i));
                bundle.putInt("titleType", i - 1);
                bundle.putInt("count", 5);
            }
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        CrazeTabFragmentAdapter adapter = new CrazeTabFragmentAdapter(getSupportFragmentManager(), title, fragments,this);

        viewPage.setAdapter(adapter);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are applied
        // after this call; set earlier, they would be removed with the old tabs.
        tab.setupWithViewPager(viewPage);
        viewPage.setCurrentItem(0);
        // With nine titles the limit is 8, so every page stays alive once created and a swipe
        // never destroys another page's view.
        viewPage.setOffscreenPageLimit(title.size() - 1);

        // Posted so that setIndicator runs after the TabLayout has been laid out and the tab
        // widths are known.
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab);
            }
        });

        // The selection listener is added only after this loop, so tab 0's selected look comes
        // from getTabView and not from a callback.
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 !=null ) {
                tab1.setCustomView(getTabView(i));
            }
        }
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            /**
             * Called when a tab enters the selected state.
             *
             * @param tab The tab that was selected
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPage.setCurrentItem(tab.getPosition());

                // Restyling happens only when the custom view is itself a TextView; for any other
                // root view the tab keeps its current look.
                final View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView title = (TextView) customView;
                        title.setTextSize(16);
                        title.setTextColor(ContextCompat.getColor(CrazeActivity.this, R.color.order_blue));
                    }
                }
            }

            /**
             * Called when a tab exits the selected state.
             *
             * @param tab The tab that was unselected
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView title = (TextView) customView;
                        title.setTextSize(14);
                        title.setTextColor(ContextCompat.getColor(CrazeActivity.this, R.color.tab));
                    }
                }
            }

            /**
             * Called when a tab that is already selected is chosen again by the user.
             * Some applications may use this action to return to the top level of a category.
             *
             * @param tab The tab that was reselected.
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Inflated without a parent because TabLayout attaches it as the tab's custom view. Position 0
     * gets the selected size and color at creation.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.order_blue));
            tv.setTextSize(16);
        }
        tv.setText(title.get(position));
        return v;
    }

    /**
     * Reaches the private slidingTabIndicator strip of TabLayout and each tab view's private
     * textView through reflection, so those names must be declared on the runtime classes. Each
     * tab gets zero padding and equal left and right margins of half the gap between tab width and
     * text width. A 200px tab with 120px text gets 40px on each side; a 201px tab also gets 40px,
     * because integer division drops the odd pixel.
     */
    public static void setIndicator(TabLayout tabs) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }


        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            Field mTextView = null;
            try {
                mTextView = child.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            mTextView.setAccessible(true);

            TextView mTextViewObj = null;
            try {
                mTextViewObj = (TextView) mTextView.get(child);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            child.setPadding(0, 0, 0, 0);

            //计算文字的宽度
            int width = mTextViewObj.getWidth();
            // A zero width means the view has not been laid out yet. measure(0, 0) passes an
            // UNSPECIFIED spec, so the view reports its natural size instead.
            if (width == 0) {
                mTextViewObj.measure(0, 0);
                width = mTextViewObj.getMeasuredWidth();
            }
            //计算tab的宽度
            int width2 = child.getWidth();
            if (width2 == 0) {
                child.measure(0, 0);
                width2 = child.getMeasuredWidth();
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = params.rightMargin = (width2 - width) / 2;
            child.setLayoutParams(params);
        }
    }

    /**
     * Tapping the back row closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
