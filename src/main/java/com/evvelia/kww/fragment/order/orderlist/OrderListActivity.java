/*
 * Shows an order list screen with three tabs (all orders, awaiting payment, paid), each backed by
 * an OrderFragment whose arguments carry the tab title and the tab index as "type". onCreate binds
 * the views and calls initView. initView builds the fragments and gives them, with the titles, to
 * a StrictCarTabFragmentAdapter. It then links the TabLayout to the ViewPager and replaces each
 * tab with a custom view that the tab listener restyles on selection. The title list is shared
 * state: getTabView reads it by position, so it must be filled before the tabs get their views.
 * setIndicator is a static helper that narrows each tab's indicator to its text width by reading
 * private TabLayout fields through reflection.
 */
package com.evvelia.kww.fragment.order.orderlist;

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
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;
import com.evvelia.kww.utils.MyLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @desc 订单列表页面
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Parallel to title: the fragment at index i belongs to the tab titled title.get(i).
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; mainTitle is still null before this call.
        ButterKnife.bind(this);
        mainTitle.setText("订单列表");
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        title.add("全部订单");
        title.add("待支付");
        title.add("已支付");

        for (int i = 0; i < title.size(); i++) {
            Fragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title.get(i));
            // The fragment receives its tab index as "type" (0 all, 1 awaiting payment, 2 paid),
            // so the order of the title list defines this mapping.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);

        }
        StrictCarTabFragmentAdapter adapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(), title, fragments, this);

        viewPage.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call or they would be discarded.
        tab.setupWithViewPager(viewPage);

        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);

            if (tabAt != null) {
                // getTabView(i) reads title.get(i), so the tab count must not exceed the title
                // count.
                tabAt.setCustomView(getTabView(i));

            }


        }
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                MyLog.i("type", i + "");

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tab.post(new Runnable() {
            @Override
            public void run() {
            }
        });


        viewPage.setCurrentItem(0);
        // With three titles the limit is 2, so every page stays alive and switching tabs never
        // recreates a fragment.
        viewPage.setOffscreenPageLimit(title.size() - 1);
        // Selected tabs get 18sp text in color_g and unselected tabs get 14sp in the tab color.
        // This restyling applies only when the custom view itself is a TextView; if the inflated
        // layout's root is a container, both branches leave it unchanged.
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPage.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView tv = (TextView) customView;
                        tv.setTextSize(18);
                        tv.setTextColor(ContextCompat.getColor(OrderListActivity.this, R.color.color_g));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView tv = (TextView) customView;
                        tv.setTextSize(14);
                        tv.setTextColor(ContextCompat.getColor(OrderListActivity.this, R.color.tab));
                    }
                }


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private View getTabView(int position) {
        // A null parent means the layout params on the root of the XML are not applied; TabLayout
        // supplies its own when the view is set as a custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView tv = view.findViewById(R.id.tab_item_textview);
        tv.setText(title.get(position));
        return view;
    }


    //设置滑动条的宽度（仅显示文字宽度）
    public static void setIndicator(TabLayout tabs) {
        // getDeclaredField searches only this exact runtime class and not its superclasses, so a
        // TabLayout subclass will not expose "slidingTabIndicator" here.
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
        int childCount = llTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = llTab.getChildAt(i);
            //拿到tabView的textView属性
            Field textView = null;
            try {
                textView = child.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            textView.setAccessible(true);
            TextView mTextView = null;
            try {
                mTextView = (TextView) textView.get(child);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            child.setPadding(0, 0, 0, 0);

            // A view that has not been laid out yet reports width 0, so it is measured with an
            // unspecified spec (0) to get its natural width instead.
            int width = mTextView.getWidth();
            if (width == 0) {
                mTextView.measure(0, 0);
                width = mTextView.getMeasuredWidth();
            }
            int tabWidth = child.getWidth();
            if (tabWidth == 0) {
                child.measure(0, 0);
                tabWidth = child.getMeasuredWidth();
            }

            //左右间距各为tab宽度与文字宽度之差的一半
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            // The margins center the text-wide tab. For example, a 120px tab with 60px of text
            // gets 30px on each side, which leaves the indicator only as wide as the text.
            params.leftMargin = (tabWidth - width) / 2;
            params.rightMargin = params.leftMargin;
            child.setLayoutParams(params);
        }
    }

    /**
     * Tapping the back container closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
