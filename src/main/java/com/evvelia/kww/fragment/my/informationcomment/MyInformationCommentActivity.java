/*
 * Hosts two fragments in a ViewPager, with a TabLayout linked to it: MyInformationReplyFragment
 * first and MyInformationCommentFragment second. initView builds the title and fragment lists in
 * matching order and hands both to the pager adapter. It then links the tabs to the pager,
 * replaces each tab with an inflated custom view, and restyles tabs as the selection changes. The
 * back container closes the activity.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;

import java.util.ArrayList;

public class MyInformationCommentActivity extends BaseActivity {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;
    /**
     * Index of the page shown on open; 0 selects the first tab.
     */
    private int tabPositions = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        ButterKnife.bind(this);
        mainTitle.setText("评论详情");
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length; getTabView reads a title by tab position.
        title.add("收到的回复");
        title.add("我的评论");
        fragments.add(new MyInformationReplyFragment());
        fragments.add(new MyInformationCommentFragment());
        StrictCarTabFragmentAdapter adapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(), title, fragments, this);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPage.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after
        // it; custom views set earlier would be discarded.
        tab.setupWithViewPager(viewPage);

        for (int i = 0; i < tab.getTabCount(); ++i) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }
        viewPage.setCurrentItem(tabPositions);
        // With two titles the limit is 1, which keeps both fragments alive while switching tabs.
        viewPage.setOffscreenPageLimit(title.size() - 1);
        // The listener is added after the first tab is already selected, so that tab keeps the
        // custom layout's default text style until the selection changes.
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                viewPage.setCurrentItem(selectedTab.getPosition());


                View customView = selectedTab.getCustomView();
                // Styling applies only when the custom view itself is a TextView; otherwise
                // selection still changes the page but not the text.
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(18.0F);
                    textView.setTextColor(ContextCompat.getColor(MyInformationCommentActivity.this, R.color.order_blue));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselectedTab) {
                View customView = unselectedTab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTextSize(14.0F);
                    textView.setTextColor(ContextCompat.getColor(MyInformationCommentActivity.this, R.color.tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselectedTab) {

            }
        });
    }

    private View getTabView(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, (ViewGroup) null);
        TextView tabText = (TextView) tabView.findViewById(R.id.tab_item_textview);
        tabText.setText(title.get(position));
        return tabView;
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
