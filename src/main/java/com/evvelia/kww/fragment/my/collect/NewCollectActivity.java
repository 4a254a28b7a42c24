/*
 * Hosts a screen that shows the car, information and video collection fragments as swipeable pages
 * under a tab strip. onCreate inflates the layout, binds the views, sets the header text and calls
 * initView. initView pairs each title with its fragment in the same order, gives both to a pager
 * adapter, links the tabs to the pager and swaps in custom tab views. A tab listener then keeps
 * the pager and the tab text styling in step, and the back view closes the activity.
 */
package com.evvelia.kww.fragment.my.collect;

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

public class NewCollectActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;

    /**
     * Index of the page shown first; 0 selects the first page.
     */
    private int tabPositions = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        // Binding must happen before initView, which dereferences the bound tab, pager and title
        // views.
        ButterKnife.bind(this);
        mainTitle.setText("我的收藏");
        initView();
    }


    private void initView() {

        fragments = new ArrayList<>();

        title = new ArrayList<>();
        title.add("车辆");
        title.add("文章");
        title.add("视频");

        // Order must match title, because page i is shown under title.get(i).
        fragments.add(new CollectCarFragment());
        fragments.add(new CollectInformationFragment());
        fragments.add(new CollectVideoFragment());


        StrictCarTabFragmentAdapter fragmentAdapter = new StrictCarTabFragmentAdapter(
                getSupportFragmentManager(), title, fragments, this);

        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPage.setAdapter(fragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
        // only after this call.
        tab.setupWithViewPager(viewPage);

        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab_item = tab.getTabAt(i);

            if (tab_item != null) {
                View textView = getTabView(i);
                tab_item.setCustomView(textView);
            }
        }

        viewPage.setCurrentItem(tabPositions);
        // With three titles the limit is 2, so every page stays alive and is not recreated when
        // switching tabs.
        viewPage.setOffscreenPageLimit(title.size() - 1);

        // This listener is registered after the initial setCurrentItem, so it reacts only to later
        // selections.
        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {

                // Selected tab text grows to 18 sp and turns blue, and onTabUnselected restores 14
                // sp and the tab color.
                viewPage.setCurrentItem(tabItem.getPosition());

                View view = tabItem.getCustomView();
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setTextSize(18);
                    ((TextView) view).setTextColor(ContextCompat.getColor(NewCollectActivity.this, R.color.order_blue));

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
                View view = tabItem.getCustomView();
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setTextSize(14);
                    ((TextView) view).setTextColor(ContextCompat.getColor(NewCollectActivity.this, R.color.tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    private View getTabView(int currentPosition) {

        // Inflated without a parent; currentPosition must be a valid index into title.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView text = view.findViewById(R.id.tab_item_textview);
        text.setText(title.get(currentPosition));

        return view;
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
