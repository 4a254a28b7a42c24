/*
 * Screen with two tabs of the user's reviews, each a fragment in a ViewPager linked to a
 * TabLayout. onCreate binds the views, sets the header text and hides the title line, then calls
 * initView. initView builds matching title and fragment lists, installs the shared tab adapter and
 * replaces each tab with a custom text view. A tab listener enlarges and recolors the selected
 * tab's text and restores the others. setIndicator is a static helper that reshapes the tab views
 * by reflection.
 */
package com.evvelia.kww.fragment.my.comment;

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
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Index of the page shown first; 0 opens the first tab.
     */
    private int tabPositions = 0;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View viewLine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mainTitle.setText("我的评价");
        viewLine.setVisibility(View.GONE);

        initView();

    }

    private void initView() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        title.add("4S店");
        title.add("销售");

        // Fragments and titles are matched by index, so both lists must keep the same length and
        // order.
        fragments.add(new CommentFragment());
        fragments.add(new SaleCommentListFragment());

        StrictCarTabFragmentAdapter strictCarTabFragmentAdapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(), title, fragments, CommentActivity.this);

        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPage.setAdapter(strictCarTabFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be set
        // after this call.
        tab.setupWithViewPager(viewPage);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab mTab = tab.getTabAt(i);
            if (mTab != null) {
                // The custom view replaces the default tab label. The listener below restyles it
                // only when its root view is a TextView.
                mTab.setCustomView(getTabView(i));
            }
        }
        viewPage.setCurrentItem(tabPositions);
        // With two pages the limit is 1, so the other fragment stays alive offscreen and switching
        // tabs does not recreate it.
        viewPage.setOffscreenPageLimit(title.size() - 1);
        // Only selection changes restyle the text: the selected tab gets 18sp in order_blue and an
        // unselected one gets 14sp in the tab color.
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPage.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(18);
                    textView.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.order_blue));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(14);
                    textView.setTextColor(ContextCompat.getColor(CommentActivity.this, R.color.tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabView(int position) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(title.get(position));
        return view;
    }

    /**
     * Reads TabLayout's private slidingTabIndicator strip and each tab view's private textView
     * field by reflection, so it depends on the support library's internal field names. For each
     * tab it clears the padding and sets equal left and right margins of (tab width − text width)
     * / 2. For example, a 200px tab with 80px of text gets margins of 60 on each side.
     */
    public static void setIndicator(TabLayout tabLayout) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int childCount = llTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = llTab.getChildAt(i);
            Field tvField = null;
            try {
                tvField = child.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tvField.setAccessible(true);

            TextView tv = null;
            try {
                tv = (TextView) tvField.get(child);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            child.setPadding(0, 0, 0, 0);

            int width = tv.getWidth();
            // A width of 0 means the view has not been laid out yet. measure(0, 0) passes
            // UNSPECIFIED specs, so the view reports its natural size.
            if (width == 0) {
                tv.measure(0, 0);
                width = tv.getMeasuredWidth();
            }
            int width2 = child.getWidth();
            if (width2 == 0) {
                child.measure(0, 0);
                width2 = child.getMeasuredWidth();
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = (width2 - width) / 2;
            params.rightMargin = params.leftMargin;
            child.setLayoutParams(params);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
