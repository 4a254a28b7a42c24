/*
 * Embeds the same three-page collection screen as a fragment rather than an activity. onCreateView
 * inflates and binds the layout, hides the back control, turns off system-window fitting and
 * builds the tabs and pages. onViewCreated then pushes the content below the status bar with a top
 * margin. The page fragments are managed by this fragment's child fragment manager, and the
 * bindings are released in onDestroyView.
 */
package com.evvelia.kww.fragment.my.collect;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.NoScrollViewPager;

import java.util.ArrayList;

public class NewCollectionFragment extends BaseFragment {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    NoScrollViewPager viewPager;
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.parent)
    LinearLayout parentLayout;
    /**
     * Returned by bind in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> title;
    private int tabPositions = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_collection_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mainTitle.setText("我的收藏");
        // The back view is hidden, and this class binds no click handler to it.
        backLayout.setVisibility(View.GONE);
        // Fitting is turned off here and replaced by the explicit top margin set in onViewCreated.
        parentLayout.setFitsSystemWindows(false);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int statusBarHeight = Utils.getStatusBarHeight(getContext());
        FrameLayout.LayoutParams llparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin equals the reported status bar height, so 72 px pushes the content 72 px
        // down. The params are FrameLayout ones and fill the parent in both directions.
        llparams.setMargins(0, statusBarHeight, 0, 0);
        parentLayout.setLayoutParams(llparams);
    }

    private void initView() {

        fragments = new ArrayList<>();

        title = new ArrayList<>();
        title.add("车辆");
        title.add("文章");
        title.add("视频");

        fragments.add(new CollectCarFragment());
        fragments.add(new CollectInformationFragment());
        fragments.add(new CollectVideoFragment());


        // The child fragment manager ties the three page fragments to this fragment's lifecycle
        // instead of the activity's.
        StrictCarTabFragmentAdapter fragmentAdapter = new StrictCarTabFragmentAdapter(
                getChildFragmentManager(), title, fragments, getActivity());

        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPager.setAdapter(fragmentAdapter);
        // Tabs are regenerated from the adapter here, so the custom views below must be set after
        // this call.
        tab.setupWithViewPager(viewPager);

        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab_item = tab.getTabAt(i);

            if (tab_item != null) {
                View textView = getTabView(i);
                tab_item.setCustomView(textView);
            }
        }

        viewPager.setCurrentItem(tabPositions);
        // A limit of 2 for three titles keeps every page in memory.
        viewPager.setOffscreenPageLimit(title.size() - 1);

        tab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {

                // The styles mirror the activity version: 18 sp blue when selected, and 14 sp tab
                // color when not.
                viewPager.setCurrentItem(tabItem.getPosition());

                View view = tabItem.getCustomView();
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setTextSize(18);
                    ((TextView) view).setTextColor(ContextCompat.getColor(getActivity(), R.color.order_blue));

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
                View view = tabItem.getCustomView();
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setTextSize(14);
                    ((TextView) view).setTextColor(ContextCompat.getColor(getActivity(), R.color.tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private View getTabView(int currentPosition) {

        // Inflated from the fragment's context with no parent; the index must lie within title.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView text = view.findViewById(R.id.tab_item_textview);
        text.setText(title.get(currentPosition));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the views are bound again on the next
        // onCreateView.
        unbinder.unbind();
    }
}
