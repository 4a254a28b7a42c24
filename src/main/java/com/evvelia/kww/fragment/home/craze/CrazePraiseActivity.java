/*
 * Shows ranking tabs, each backed by a fragment, after two chained network calls. onCreate checks
 * connectivity and either starts getRankingType or shows the error page, whose reload button
 * repeats the check. A successful type response leads to getRankingParams, which builds one
 * fragment per type entry; only then does initViews wire up the pager, the tabs and the custom tab
 * views. The title and fragments lists are filled together so that tab i matches page i, and
 * rankingDisposable holds the latest subscription so that onDestroy can dispose it.
 */
package com.evvelia.kww.fragment.home.craze;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.tablayout.XTabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CrazePraiseActivity extends BaseActivity {

    @BindView(R.id.activity_craze_praise_layout_title_tab)
    XTabLayout titleTab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    /**
     * Tab labels in server order. They are appended on each successful params load and read by
     * index in getTabView.
     */
    private ArrayList<String> title = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    /**
     * The fragments list holds all pages; these two fields keep only the most recently created
     * fragment of each kind.
     */
    private CarShopRankingFragment shopFragment;
    private PraiseFragment praiseFragment;
    /**
     * Each new subscription replaces this value, so onDestroy can dispose only the latest request.
     */
    private Disposable rankingDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craze_praise_layout);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // With a connection the request starts and the error page is hidden; offline, a toast is
        // shown and the error page with its reload button stays visible.
        if (NetUtil.isNetConnected(CrazePraiseActivity.this)) {
            getRankingType();
            networtErrorLayout.setVisibility(View.GONE);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        // Reload runs the same check again. It hides the error page before the request so that a
        // later failure can show it again.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(CrazePraiseActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    getRankingType();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches the tab types on an io thread and delivers them on the main thread, so the callbacks
     * may touch views. A response code of 0 hides the error page and passes the types to
     * getRankingParams; any other code, or an error, shows the error page.
     */
    private void getRankingType() {
        HttpUtlis.getService().getRankingType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingTypeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rankingDisposable = d;
                    }

                    @Override
                    public void onNext(RankingTypeEntity typeBean) {
                        if (typeBean.getCode() == 0) {
                            if (networtErrorLayout != null)
                                networtErrorLayout.setVisibility(View.GONE);
                            getRankingParams(typeBean);
                        } else {
                            if (networtErrorLayout != null)
                                networtErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (networtErrorLayout != null)
                            networtErrorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Made only after the types have arrived; typeBean is captured so that both responses are
     * combined in onNext.
     */
    private void getRankingParams(RankingTypeEntity typeBean) {
        HttpUtlis.getService().getRankingParams()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingParamsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rankingDisposable = d;
                    }

                    @Override
                    public void onNext(RankingParamsEntity entity) {
                        if (entity.getCode() == 0) {
                            // With null or empty type data nothing is built and initViews never
                            // runs, so the pager stays empty while the error page stays hidden.
                            if (typeBean.getData() != null && typeBean.getData().size() > 0) {
                                fragments = new ArrayList<>();
                                // The last type entry always gets a CarShopRankingFragment, and
                                // every earlier entry gets a PraiseFragment with its type and the
                                // whole params entity as arguments. Three entries give two
                                // PraiseFragments, then one shop fragment, and three names in
                                // title.
                                for (int i = 0; i < typeBean.getData().size(); i++) {
                                    title.add(typeBean.getData().get(i).getName());
                                    if (i == typeBean.getData().size() - 1) {
                                        shopFragment = new CarShopRankingFragment();
                                        fragments.add(shopFragment);
                                    } else {
                                        praiseFragment = new PraiseFragment();
                                        Bundle args = new Bundle();
                                        args.putInt("type", typeBean.getData().get(i).getType());
                                        // The params entity travels in the Bundle as a
                                        // Serializable, so RankingParamsEntity has to implement
                                        // Serializable for this to compile.
                                        args.putSerializable("bean", entity);
                                        praiseFragment.setArguments(args);
                                        fragments.add(praiseFragment);
                                    }
                                }
                                initViews();
                            }
                        } else {
                            if (networtErrorLayout != null)
                                networtErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (networtErrorLayout != null)
                            networtErrorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs once the fragments list is filled. The adapter pairs title[i] with fragments[i], so
     * both lists must have the same length.
     */
    private void initViews() {
        titleTab.setxTabDisplayNum(4);
        CrazeTabFragmentAdapter adapter = new CrazeTabFragmentAdapter(getSupportFragmentManager(), title, fragments, CrazePraiseActivity.this);
        viewPage.setAdapter(adapter);
        titleTab.setupWithViewPager(viewPage);
        // The offscreen limit equals the tab count, so every page stays created for as long as the
        // screen lives.
        viewPage.setOffscreenPageLimit(title.size());
        // Custom tab views are attached after setupWithViewPager, because the tabs exist only once
        // it has filled the layout from the adapter.
        for (int i = 0; i < title.size(); i++) {
            XTabLayout.Tab tab = titleTab.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
        // Page 0 is selected to match getTabView, which gives only position 0 the larger selected
        // style.
        viewPage.setCurrentItem(0);
        // Selecting a tab moves the pager and switches its label to size 15 with the selected
        // style; the tab being left goes back to size 13 with the normal style. Both keep the same
        // color.
        titleTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPage.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.tab_text)).setTextSize(15);
                    ((TextView) view.findViewById(R.id.tab_text)).setTextColor(ContextCompat.getColor(CrazePraiseActivity.this, R.color.text_color));
                    ((TextView) view.findViewById(R.id.tab_text)).setTextAppearance(CrazePraiseActivity.this, R.style.HomeTabLayoutTextStyle);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    ((TextView) view.findViewById(R.id.tab_text)).setTextSize(13);
                    ((TextView) view.findViewById(R.id.tab_text)).setTextColor(ContextCompat.getColor(CrazePraiseActivity.this, R.color.text_color));
                    ((TextView) view.findViewById(R.id.tab_text)).setTextAppearance(CrazePraiseActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                }
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflates the custom tab layout with no parent and styles the label by position: size 15 and
     * the selected style for position 0, size 13 and the normal style for every other position.
     * The text comes from title, so position must be below title.size().
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null);
        TextView textView = v.findViewById(R.id.tab_text);
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            textView.setTextSize(15);
            textView.setTextAppearance(this, R.style.HomeTabLayoutTextStyle);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            textView.setTextSize(13);
            textView.setTextAppearance(this, R.style.HomeTabLayoutNormalTextStyle);
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(title.get(position));
        return v;
    }

    /**
     * Centers each tab's content by reflection. It reads the private slidingTabIndicator field of
     * the tab layout's runtime class, then each child's textView field, removes the child's
     * padding and sets equal left and right margins of (child width - text width) / 2. A 200-pixel
     * child with an 80-pixel label gets margins of 60 on each side.
     */
    public static void setIndicator(XTabLayout tabs) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the exact runtime class, not its superclasses, so the
            // field must be declared on the class of the instance passed in.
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

            View child = ll_tab.getChildAt(i);
            Field mTextView = null;
            try {
                mTextView = child.getClass().getDeclaredField("textView");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            mTextView.setAccessible(true);
            TextView mTextView_ = null;
            try {
                mTextView_ = (TextView) mTextView.get(child);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            child.setPadding(0, 0, 0, 0);
            int width = mTextView_.getWidth();
            // Before layout the width is 0, so the view is measured with a zero spec, which means
            // UNSPECIFIED, and its measured wrap-content width is used instead.
            if (width == 0) {
                mTextView_.measure(0, 0);
                width = mTextView_.getMeasuredWidth();
            }
            int wid =child.getWidth();
            if (wid == 0) {
                child.measure(0, 0);
                wid = child.getMeasuredWidth();
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();

            // If the label is wider than the child, the difference is negative and so are both
            // margins.
            params.leftMargin = (wid - width) / 2;
            params.rightMargin = (wid - width) / 2;

            child.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        if (rankingDisposable != null)
            rankingDisposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
