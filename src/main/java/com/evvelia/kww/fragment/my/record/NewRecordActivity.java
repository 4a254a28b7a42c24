/*
 * Shows a three-page browsing-history screen: a TabLayout tied to a ViewPager whose pages are the
 * car, information and video record fragments, supplied through StrictCarTabFragmentAdapter.
 * onCreate binds the views, sets the header text and calls initView. initView builds the parallel
 * title and fragment lists, replaces each tab's default view with an inflated custom view, and
 * restyles tabs as the selection changes. The title list must be filled before getTabView runs,
 * because getTabView reads each label from it by position.
 */
package com.evvelia.kww.fragment.my.record;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;

import java.util.ArrayList;

public class NewRecordActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Tab labels, index-aligned with fragments; the adapter and getTabView both read them by
     * position.
     */
    private ArrayList<String> title;
    private ArrayList<Fragment> fragments;
    /**
     * Page selected at startup; nothing here changes it, so the first tab opens.
     */
    private int tabPositions = 0;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        ButterKnife.bind(this);
        mainTitle.setText("浏览记录");
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        title.add("车辆");
        title.add("文章");
        title.add("视频");
        RecordCarFragment recordCarFragment = new RecordCarFragment();
        RecordInformationFragment recordInformationFragment = new RecordInformationFragment();
        RecordVideoFragment recordVideoFragment = new RecordVideoFragment();
        fragments.add(recordCarFragment);
        fragments.add(recordInformationFragment);
        fragments.add(recordVideoFragment);
        // The adapter receives both lists, so page i and title i belong together; three labels and
        // three fragments keep the lists the same length.
        StrictCarTabFragmentAdapter strictCarTabFragmentAdapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(),
                title, fragments, NewRecordActivity.this);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPage.setAdapter(strictCarTabFragmentAdapter);
        // This call creates the tabs from the adapter's titles, so the custom-view loop below must
        // come after it.
        tab.setupWithViewPager(viewPage);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(getTabView(i));
            }
        }
        viewPage.setCurrentItem(tabPositions);
        // With three titles the limit is 2, so every page stays alive and swiping never recreates
        // one.
        viewPage.setOffscreenPageLimit(title.size() - 1);
        // Registered after the starting page is set, so it styles tabs only from the first
        // selection change onward: the selected tab gets 18sp order_blue text and the unselected
        // one 14sp tab-coloured text.
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPage.setCurrentItem(tab.getPosition());
                View tabView = tab.getCustomView();
                // Restyling happens only when the custom view's root is itself a TextView;
                // otherwise the tab still switches pages but keeps its look.
                if (tabView != null && tabView instanceof TextView) {
                    TextView textView = (TextView) tabView;
                    textView.setTextSize(18);
                    textView.setTextColor(ContextCompat.getColor(NewRecordActivity.this, R.color.order_blue));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null && tabView instanceof TextView) {
                    TextView textView = (TextView) tabView;
                    textView.setTextSize(14);
                    textView.setTextColor(ContextCompat.getColor(NewRecordActivity.this, R.color.tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(int position) {
        // Inflated with no parent, so layout attributes that need a parent's layout params are
        // dropped; the Tab attaches the view afterwards.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(title.get(position));
        return view;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

}
