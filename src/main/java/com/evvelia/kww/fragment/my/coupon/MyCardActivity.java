/*
 * Shows the user's coupon wallet as three swipeable tabs, each a MyCardFragment given its list
 * type through a "type" argument of 0, 1 or 2 in tab order. initView builds the titles and
 * fragments in matching order and hands them to StrictCarTabFragmentAdapter. It then links the
 * TabLayout to the ViewPager and gives each tab a custom text view. A tab listener enlarges and
 * colors the selected tab's text and restores the others. The header button opens
 * ExanchgeCouponActivity.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Intent;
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

public class MyCardActivity extends BaseActivity{
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView tvExchange;
    @BindView(R.id.title_line)
    View titleView;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    /**
     * Starting page index; it stays 0 here, so the first tab opens first.
     */
    private int tabPositions = 0;
    private ArrayList<String> title;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleView.setVisibility(View.GONE);
        tvExchange.setVisibility(View.VISIBLE);
        mainTitle.setText("我的卡包");
        tvExchange.setText("兑换券");
        // Titles and fragments are index-aligned, with title i labeling fragment i, so both lists
        // must change together.
        title = new ArrayList<>();
        title.add("未使用");
        title.add("已使用");
        title.add("无效券");
        fragments = new ArrayList<>();
        MyCardFragment noUse = new MyCardFragment();
        // Each fragment gets its own Bundle, and the type value is all that distinguishes the
        // three otherwise identical fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        noUse.setArguments(bundle);
        fragments.add(noUse);
        MyCardFragment hasUse = new MyCardFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        hasUse.setArguments(bundle1);
        fragments.add(hasUse);
        MyCardFragment noWork = new MyCardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        noWork.setArguments(bundle2);
        fragments.add(noWork);
        StrictCarTabFragmentAdapter strictCarTabFragmentAdapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(),title,fragments,this);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPage.setAdapter(strictCarTabFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it.
        tab.setupWithViewPager(viewPage);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab htab=tab.getTabAt(i);
            if(htab !=null){
                htab.setCustomView(getTabView(i));
            }
        }
        // The listener is added after this call, so the initially selected tab keeps the layout's
        // own text style until the user changes tabs.
        viewPage.setCurrentItem(tabPositions);
        // With three titles this is 2, which keeps every page alive so switching tabs does not
        // recreate fragments.
        viewPage.setOffscreenPageLimit(title.size()-1);


        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPage.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();//获取当前tab的布局
                // Styling happens only when the inflated tab root is itself a TextView; instanceof
                // is already false for null, and any other root keeps its look.
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(18);
                    textView.setTextColor(ContextCompat.getColor(MyCardActivity.this, R.color.order_blue));//设置字体大小，颜色
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();//获取当前tab的布局
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(14);
                    textView.setTextColor(ContextCompat.getColor(MyCardActivity.this, R.color.tab));//设置字体大小，颜色
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View getTabView(int i) {
        // Inflated without a parent; TabLayout attaches it once it is set as the custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(title.get(i));
        return view;
    }

    @OnClick({R.id.ll_back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                startActivity(new Intent(this, ExanchgeCouponActivity.class));
                break;
        }
    }
}
