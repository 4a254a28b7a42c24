/*
 * Embeds the same nine-category ranked list as CrazeActivity inside a fragment. initViews builds
 * one CrazeFragment per title with the same arguments and passes titles and pages to
 * CrazeTabFragmentAdapter under the child fragment manager. It then swaps every tab's view for a
 * custom label and restyles labels on selection changes. setIndicator adjusts tab margins through
 * reflection once layout has run. Labels stay at 13sp in both states; only color and text style
 * change.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CrazeNewFragment extends BaseFragment {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;

    private ArrayList<String> title;
    private ArrayList<Fragment> fragments;
    private Fragment fragment;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_craze_new_layout, container, false);
        // Views are bound before initViews because the setup there uses tab and viewPage
        // immediately.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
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

        // Uses the same argument scheme as CrazeActivity: page 0 gets titleType 8 and count 10,
        // and page i gets titleType i-1 and count 5, so SUV at index 4 gets 3.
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
        // The child fragment manager ties the nine nested pages to this fragment and not to the
        // activity.
        CrazeTabFragmentAdapter adapter = new CrazeTabFragmentAdapter(getChildFragmentManager(), title, fragments, getActivity());

        viewPage.setAdapter(adapter);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // Tabs are rebuilt from the adapter here, which is why custom views are applied only after
        // this call.
        tab.setupWithViewPager(viewPage);
        viewPage.setCurrentItem(0);
        // A limit of 8 keeps all nine pages alive once created.
        viewPage.setOffscreenPageLimit(title.size() - 1);

        // Posted so that indicator margins are computed after the tabs have a laid-out width.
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
            if (tab1 != null) {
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

                final View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView title = (TextView) customView;
                        // Size stays 13 in both states. The style is applied after the color and
                        // can still override size and color if it defines them, since
                        // setTextAppearance sets those attributes from the style.
                        title.setTextSize(13);
                        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.order_blue));
                        title.setTextAppearance(getActivity(), R.style.HomeTabLayoutTextStyle);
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
                // Applies the normal color and style only when the custom view is itself a
                // TextView.
                final View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        TextView title = (TextView) customView;
                        title.setTextSize(13);
                        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextcolor));
                        title.setTextAppearance(getActivity(), R.style.HomeTabLayoutNormalTextStyle);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound tab and viewPage fields when the view is torn down.
        unbinder.unbind();
    }

    private View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_item_textview);
        // Position 0 is styled as selected at creation because it starts as the current page;
        // every other position gets the normal color and style.
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.order_blue));
            tv.setTextSize(13);
            ((TextView) v).setTextAppearance(getActivity(), R.style.HomeTabLayoutTextStyle);
        } else {
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextcolor));
            tv.setTextSize(13);
            ((TextView) v).setTextAppearance(getActivity(), R.style.HomeTabLayoutNormalTextStyle);
        }
        tv.setText(title.get(position));
        return v;
    }

    /**
     * Works like CrazeActivity.setIndicator: it reads TabLayout's private slidingTabIndicator and
     * each tab's private textView through reflection, so those names must be declared on the
     * runtime classes. It then gives every tab zero padding and left and right margins of
     * (tabWidth - textWidth) / 2.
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
            // A zero width means the view is not laid out yet; measure(0, 0) uses an UNSPECIFIED
            // spec so the natural width is used. For example, a 150px tab with 90px text gets 30px
            // margins.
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
            // The cast assumes the tab views sit inside the LinearLayout strip that the reflection
            // above already reads.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            params.leftMargin = params.rightMargin = (width2 - width) / 2;
            child.setLayoutParams(params);
        }
    }

}
