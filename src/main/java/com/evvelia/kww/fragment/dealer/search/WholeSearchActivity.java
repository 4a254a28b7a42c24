/*
 * Runs a search screen. As the user types, a text field fetches keyword suggestions, and a
 * confirmed query runs a paged whole search whose reply fills a brand/model card, a horizontal
 * shop row and a news list. Input arrives from the editor action, the history and hot-search
 * chips, suggestion rows and the recommend menu. Each of these either calls SearchPortalPresenter,
 * or ends the screen by posting a sticky SearchConditionBean and setting a result code on the
 * launching Intent. Replies return through the ISearchPortalView callbacks, chiefly
 * searchConnectSuccess, wholeSearchSuccess and wholeSearchFail. The input handlers and the reply
 * handlers share keyword, page and isRefresh, so every fresh search sets page to 1 and isRefresh
 * to true before wholeSearchP, and a load-more raises page and clears isRefresh.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.InformationAdapter;
import com.evvelia.kww.adapter.SearchConnectionAdapter;
import com.evvelia.kww.adapter.SearchShopAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.HotSearchBean;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.SearchConditionBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.craze.CrazePraiseActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.AutoPlayRecyclerViewActivity;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Two onItemClick overloads arrive here. The one-argument form comes from
 * SearchConnectionAdapter's suggestion rows, and the three-argument form from InformationAdapter's
 * news rows.
 */
public class WholeSearchActivity extends BaseActivity implements SearchPortalContract.ISearchPortalView, SearchConnectionAdapter.onItemClickListener, InformationAdapter.onItemClickListener {
    @BindView(R.id.iv_search_brand)
    ImageView ivBrand;
    @BindView(R.id.search_brand_layout)
    RelativeLayout brandLayout;
    @BindView(R.id.iv_search_brand_model)
    ImageView ivBrandModel;
    @BindView(R.id.search_brand_model_layout)
    LinearLayout brandModelLayout;
    @BindView(R.id.iv_search_cartype)
    ImageView ivCarType;
    @BindView(R.id.tv_search_brand)
    TextView tvBrand;
    @BindView(R.id.search_model_layout)
    RelativeLayout modelLayout;
    @BindView(R.id.tv_search_brand_model)
    TextView tvBrandModel;
    @BindView(R.id.tv_search_brand_model_code)
    TextView tvCarType;
    /**
     * Shown in place of results when a connectivity check fails or a whole search fails. Its
     * reload button repeats the current keyword from page 1.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    /**
     * The query input. Its TextWatcher copies every change into keyword, so any setText call in
     * this class also updates keyword and sends a suggestion request.
     */
    @BindView(R.id.search_button)
    EditText mSearchButton;
    @BindView(R.id.iv_clear_content)
    ImageView ivClearContent;
    @BindView(R.id.activity_keywords_search_connection_rv)
    XRecyclerView keywordConnectionRv;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.activity_home_whole_search_layout_news_rv)
    RecyclerView rvInformation;
    @BindView(R.id.tv_search_more_brand_model)
    TextView tvMoreBrandModel;
    @BindView(R.id.tv_search_more_brand)
    TextView tvMoreBrand;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.layout_nodata_page_type_iv)
    ImageView ivNodataPage;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    @BindView(R.id.activity_home_whole_search_layout_shop_rv)
    RecyclerView rvSearchShop;
    @BindView(R.id.activity_home_whole_search_layout_shop_layout)
    LinearLayout shopLayout;
    @BindView(R.id.flow_view_group_history_content)
    FlowViewGroup historySearchGroup;
    @BindView(R.id.flow_view_group_current_hot_search)
    FlowViewGroup hotSearchGroup;
    /**
     * Its text doubles as the confirm prompt: empty before the first tap, set after it. See the
     * clear_history case in onViewClicked.
     */
    @BindView(R.id.clear_history_search_content)
    TextView ivClearHistory;
    @BindView(R.id.flow_view_group_recommend_menu)
    FlowViewGroup recommendMenuGroup;
    /**
     * Released in onDestroy. After that the bound view fields are null, which is why several
     * handlers test them before use.
     */
    private Unbinder mUnbinder;
    private SearchPortalPresenter searchPortalPresenter;
    /** The model card's brand and model as the reply gave them; either may hold a space. */
    private WholeSearchBean.DataBean.ModelBean searchModel;

    /**
     * Optional starting query from the launching Intent. When present, initView fills the field
     * and searches at once.
     */
    private String searchLabel;
    /**
     * Mirror of the input text, written by the TextWatcher. It starts empty so the replace and
     * isEmpty calls never meet null before the first edit.
     */
    private String keyword = "";

    /**
     * A 1-based page for wholeSearchP. Every fresh search resets it to 1 and each load-more raises
     * it by one. size is the page size sent with it.
     */
    private int page = 1;
    private int size = 10;

    private SearchConnectionAdapter connectionAdapter;
    private InformationAdapter mInformationAdapter;
    private SearchShopAdapter searchShopAdapter;

    /**
     * Records whether the first tap on the clear-history label has happened. A second tap while it
     * is true wipes the stored history.
     */
    private boolean isShowClearText = false;

    private List<KeywordConnectBean.DataBean> connectionList = new ArrayList<>();
    private List<InformationListBean.DataBean.NewsListBean> informationList = new ArrayList<>();
    private List<WholeSearchBean.DataBean.ShopSearchBean> searchShopList = new ArrayList<>();

    /**
     * True for page-1 searches and false for load-more. wholeSearchSuccess reads it to choose
     * between replacing the results and appending news.
     */
    private boolean isRefresh = true;

    /**
     * Location read once in onCreate from global preferences. An empty locationCity stops the
     * keyboard, history and hot-search paths from searching.
     */
    private String latitude;
    private String longitude;
    private String locationCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvitity_home_whole_search_layout);
        // Views must be bound before initView and the presenter callbacks touch them.
        mUnbinder = ButterKnife.bind(this);

        // attachView comes before any request so that replies have a view to reach. setPresenter
        // below is an empty override, so the field is what holds the presenter.
        searchPortalPresenter = new SearchPortalPresenter(SearchPortalRepository.getInstance(this), SearchInformationRepository.getInstance(this));
        searchPortalPresenter.attachView(this);
        setPresenter(searchPortalPresenter);

        searchLabel = getIntent().getStringExtra("searchLabel");

        // Read before initView, since initView may search at once with searchLabel and passes
        // these values.
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");

        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Pull-to-refresh and load-more are switched off on the suggestion list. Paging for
        // results lives on refreshLayout instead.
        keywordConnectionRv.setLoadingMoreEnabled(false);
        keywordConnectionRv.setPullRefreshEnabled(false);
        keywordConnectionRv.setLayoutManager(layoutManager);
        keywordConnectionRv.addItemDecoration(new LinearDividerDecoration(1, 1));
        // Later code changes connectionList in place and then notifies this adapter, so the list
        // object is never swapped out.
        connectionAdapter = new SearchConnectionAdapter(WholeSearchActivity.this, connectionList);
        keywordConnectionRv.setAdapter(connectionAdapter);
        connectionAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvInformation.addItemDecoration(new LinearDividerDecoration(1, 1));
        mInformationAdapter = new InformationAdapter(WholeSearchActivity.this, informationList);
        rvInformation.setLayoutManager(layoutManager2);
        rvInformation.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnItemClickListener(this);

        searchShopAdapter = new SearchShopAdapter(WholeSearchActivity.this, searchShopList);
        rvSearchShop.addItemDecoration(new LinearDividerDecoration(0, 10));
        // Shops scroll sideways in one row, unlike the two vertical lists above.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSearchShop.setLayoutManager(layoutManager1);
        rvSearchShop.setAdapter(searchShopAdapter);

        //发现搜历史索
        initHistoty();
        // The four recommend chips are built even when offline, since they need no network.
        initRecommendMenu();
        // Hot keywords are fetched only here, at start and when online. If the device is offline
        // the error page shows and the hot section stays empty.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            getHotKeywords();
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down re-runs the current keyword from page 1, so the reply replaces
                // cards, shops and news.
                page = 1;
                isRefresh = true;
                searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page, for example 1 to 2 after the first page. With
                // isRefresh false the reply only appends news.
                page++;
                isRefresh = false;
                searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
            }
        });

        mSearchButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, including ones not handled below.
                hideKeyBoard(v);
                // Only an Enter key-down event starts a search. A null event or any other key
                // returns false so default handling runs.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (NetUtil.isNetConnected(WholeSearchActivity.this)) {
                        networtErrorLayout.setVisibility(View.GONE);
                        // With no known city nothing is searched, yet the event is still reported
                        // as handled.
                        if (!TextUtils.isEmpty(locationCity)) {
                            // Spaces are stripped from keyword but not from the field: " a b " is
                            // searched and saved as "ab". Input made only of spaces becomes empty
                            // and gets the prompt toast.
                            keyword = keyword.replace(" ", "");
                            if (!TextUtils.isEmpty(keyword)) {
                                showLoadingPage(1);
                                // History is saved before the request, so it records the query
                                // even if the search then fails.
                                SharePreferenceUtils.saveSearchHistory(WholeSearchActivity.this, keyword);
                                page = 1;
                                isRefresh = true;
                                searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
                            } else {
                                Toast.makeText(WholeSearchActivity.this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        networtErrorLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(WholeSearchActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        //关键字输入监听
        mSearchButton.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Emptying the field returns the screen to its start state. Suggestions, results
                // and the no-data page are hidden, the suggestion list is cleared, and the history
                // chips are rebuilt from storage.
                if (TextUtils.isEmpty(keyword)) {
                    ivClearContent.setVisibility(View.GONE);
                    keywordConnectionRv.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    if (connectionList != null) {
                        connectionList.clear();
                    }
                    if (connectionAdapter != null) {
                        connectionAdapter.notifyDataSetChanged();
                    }
                    //发现搜历史索
                    historySearchGroup.removeAllViews();
                    // initHistoty only appends chips, so the group was emptied first to avoid
                    // duplicates. This also shows queries saved since the screen opened.
                    initHistoty();
                } else {
                    ivClearContent.setVisibility(View.VISIBLE);
                    // Every non-empty change, typed or set in code, sends a suggestion request for
                    // the whole text. Replies arrive in searchConnectSuccess.
                    if (NetUtil.isNetConnected(WholeSearchActivity.this)) {
                        networtErrorLayout.setVisibility(View.GONE);
                        searchPortalPresenter.connectSearchBrandM(keyword);
                    } else {
                        hideKeyBoard(mSearchButton);
                        networtErrorLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(WholeSearchActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setText fires the watcher, which sets keyword to searchLabel and requests suggestions
        // before the full search below uses that keyword.
        if (!TextUtils.isEmpty(searchLabel)) {
            mSearchButton.setText(searchLabel);
            mSearchButton.setSelection(mSearchButton.getText().length());

            if (!TextUtils.isEmpty(locationCity)) {
                refreshLayout.setVisibility(View.VISIBLE);
                showLoadingPage(1);
                // page and isRefresh still hold their initial values of 1 and true here.
                searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
            }
        } else {
            // With no starting query the field gets focus and the keyboard opens.
            showInput(mSearchButton);
        }

    }

    @OnClick({R.id.tv_search_back, R.id.search_brand_layout, R.id.search_model_layout, R.id.network_error_page_reload_btn,
            R.id.tv_search_more_brand, R.id.tv_search_more_brand_model, R.id.clear_history_search_content, R.id.iv_clear_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_content:
                // Clearing goes through the watcher's empty branch, which hides the result areas
                // and rebuilds history.
                mSearchButton.setText("");
                break;
            case R.id.tv_search_more_brand:
            case R.id.search_brand_layout:
                // A brand pick travels two ways: a sticky event, and result code 1 with the brand,
                // an empty model and type 1 on the launching Intent.
                SearchConditionBean bean = new SearchConditionBean();
                bean.setBrand(tvBrand.getText().toString());
                bean.setModel("");
                bean.setType(1);
                EventBus.getDefault().postSticky(bean);
                // getIntent returns the Intent this screen was started with. Extras are added to
                // it and it is handed back as the result.
                Intent intent = getIntent();
                intent.putExtra("brand", tvBrand.getText().toString());
                intent.putExtra("model", "");
                intent.putExtra("type", 1);
                setResult(1, intent);
                finish();
                // removeToTop follows finish here and on the selection paths of the recommend menu
                // and suggestion rows. The back button only finishes.
                MyApplication.getInstance().removeToTop();
                break;
            case R.id.tv_search_more_brand_model:
            case R.id.search_model_layout:
                // searchModel comes from the last page-1 reply. The model card is visible only
                // when that reply held a model.
                String brand = searchModel.getBrand();
                String model = searchModel.getModel();
                SearchConditionBean bean2 = new SearchConditionBean();
                bean2.setBrand(brand);
                bean2.setModel(model);
                bean2.setType(1);
                EventBus.getDefault().postSticky(bean2);
                Intent intent2 = getIntent();
                intent2.putExtra("brand", brand);
                intent2.putExtra("model", model);
                intent2.putExtra("type", 1);
                setResult(1, intent2);
                finish();
                MyApplication.getInstance().removeToTop();
                break;
            case R.id.tv_search_back:
                finish();
                break;
            case R.id.network_error_page_reload_btn:
                if (NetUtil.isNetConnected(this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    page = 1;
                    isRefresh = true;
                    // Reload re-runs the current keyword from page 1 without the locationCity
                    // check or loading page of the other search paths.
                    searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
                break;
            case R.id.clear_history_search_content:
                // A two-step clear. The first tap only shows the confirm label. The second removes
                // the chips, the stored history and the section, and resets the label.
                if (isShowClearText) {
                    //清空数据
                    isShowClearText = false;
                    ivClearHistory.setText("");
                    historySearchGroup.removeAllViews();
                    SharePreferenceUtils.clearSerachHistory(this);
                    ll_history.setVisibility(View.GONE);
                } else {
                    isShowClearText = true;
                    ivClearHistory.setText("清空全部");
                }
                break;
        }
    }

    //发现搜历史索
    private void initHistoty() {
        // Builds one chip per stored query, in the order the list is returned. A null or empty
        // list hides the section.
        List<String> list = SharePreferenceUtils.getSearchHistory(this);
        if (list != null && list.size() != 0) {
            ll_history.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {

                // Inflated against the group with attachToRoot false so the group supplies the
                // layout params, then added explicitly below.
                final TextView iv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, historySearchGroup, false);
                // Copied to a final local so the click listener can capture it, since the loop
                // index cannot be used there.
                final String text = list.get(i);
                iv.setText(list.get(i));
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText runs the watcher synchronously, so keyword equals text by the
                        // time it is saved and searched below.
                        mSearchButton.setText(text);
                        mSearchButton.setSelection(mSearchButton.getText().length());
                        hideKeyBoard(v);
                        if (NetUtil.isNetConnected(WholeSearchActivity.this)) {
                            networtErrorLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(locationCity)) {
                                showLoadingPage(1);
                                refreshLayout.setVisibility(View.VISIBLE);
                                SharePreferenceUtils.saveSearchHistory(WholeSearchActivity.this, keyword);
                                page = 1;
                                isRefresh = true;
                                searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
                            }
                        } else {
                            networtErrorLayout.setVisibility(View.VISIBLE);
                            Toast.makeText(WholeSearchActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                historySearchGroup.addView(iv);
            }
        } else {
            ll_history.setVisibility(View.GONE);
        }

    }

    //热门搜索
    private void getHotKeywords() {
        // The request runs on the io scheduler and delivers on the main thread, so onNext may
        // touch views.
        HttpUtlis.getService().getHotKeywords()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HotSearchBean value) {
                        // A non-zero code or an empty list leaves the hot section with no chips.
                        if (value.getCode() == 0) {
                            if (value.getData() != null && value.getData().size() > 0) {
                                initHotSearch(value.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end callbacks remove the loading page. Nothing else reacts to a
                        // failed hot-keyword fetch.
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    private void initHotSearch(List<String> hots) {
        // Null once unbind has run in onDestroy, so a late reply is ignored.
        if (hotSearchGroup == null) {
            return;
        }
        for (int i = 0; i < hots.size(); i++) {
            final TextView iv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, hotSearchGroup, false);
            final String text = hots.get(i);
            iv.setText(hots.get(i));
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as a history chip, with an extra null check on refreshLayout.
                    mSearchButton.setText(text);
                    mSearchButton.setSelection(mSearchButton.getText().length());
                    hideKeyBoard(v);
                    if (NetUtil.isNetConnected(WholeSearchActivity.this)) {
                        networtErrorLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(locationCity)) {
                            if (refreshLayout != null) {
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            showLoadingPage(1);
                            SharePreferenceUtils.saveSearchHistory(WholeSearchActivity.this, keyword);
                            page = 1;
                            isRefresh = true;
                            searchPortalPresenter.wholeSearchP(locationCity, keyword, latitude, longitude, page, size);
                        }
                    } else {
                        networtErrorLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(WholeSearchActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            hotSearchGroup.addView(iv);
        }
    }

    private void initRecommendMenu() {
        // The four labels are fixed here, and the click handler matches the same literal texts, so
        // renaming one means changing both places.
        List<String> recommends = new ArrayList<>();
        recommends.add("附近商家");
        recommends.add("条件选车");
        recommends.add("销量排行");
        recommends.add("新能源");
        for (int i = 0; i < recommends.size(); i++) {
            final TextView iv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, recommendMenuGroup, false);
            final String text = recommends.get(i);
            iv.setText(recommends.get(i));
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first entry needs a login token. Without one it starts one-key login and
                    // the screen stays open. With one it posts a type-2 event and returns result
                    // code 3.
                    if (text.equals("附近商家")) {
                        String loginToken = SharePreferenceUtils.getFromGlobalSp(WholeSearchActivity.this, "loginToken", "");
                        if (TextUtils.isEmpty(loginToken)) {
                            OneKeyLoginUtils.oneKeyLogin(WholeSearchActivity.this, false, 0);
                        } else {
                            SearchConditionBean bean = new SearchConditionBean();
                            bean.setType(2);
                            EventBus.getDefault().postSticky(bean);
                            Intent intent = getIntent();
                            setResult(3, intent);
                            finish();
                            MyApplication.getInstance().removeToTop();
                        }
                    } else if (text.equals("条件选车")) {
                        // The second entry posts a type-1 event with no brand or model and returns
                        // result code 2.
                        SearchConditionBean bean = new SearchConditionBean();
                        bean.setType(1);
                        EventBus.getDefault().postSticky(bean);
                        Intent intent = getIntent();
                        setResult(2, intent);
                        finish();
                        MyApplication.getInstance().removeToTop();
                    } else if (text.equals("销量排行")) {
                        // The third entry opens CrazePraiseActivity for a result, and
                        // onActivityResult forwards a code-1 reply.
                        Intent intent = new Intent(WholeSearchActivity.this, CrazePraiseActivity.class);
                        startActivityForResult(intent, 2);
                    } else if (text.equals("新能源")) {
                        // The last entry posts a type-5 event carrying a fixed keyword and returns
                        // result code 1 with keyword and type extras.
                        SearchConditionBean bean = new SearchConditionBean();
                        bean.setKeyword("新能源汽车");
                        bean.setType(5);
                        EventBus.getDefault().postSticky(bean);
                        Intent intent = getIntent();
                        intent.putExtra("keyword", "新能源汽车");
                        intent.putExtra("type", 5);
                        setResult(1, intent);
                        finish();
                        MyApplication.getInstance().removeToTop();
                    }
                }
            });
            recommendMenuGroup.addView(iv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a code-1 reply with data from any activity started for a
        // result is forwarded. Its brand and model go into a fresh Intent with type 1 and this
        // screen closes, without an event or removeToTop.
        if (resultCode == 1) {
            if (data != null) {
                Intent intent = new Intent();
                intent.putExtra("brand", data.getStringExtra("brand"));
                intent.putExtra("model", data.getStringExtra("model"));
                intent.putExtra("type", 1);
                setResult(1, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, so callbacks arriving later see null fields.
        mUnbinder.unbind();
    }

    @Override
    public void setPresenter(SearchPortalContract.ISearchPortalPresenter presenter) {

    }

    /**
     * The empty callbacks here and below are contract methods this screen does not act on. Only
     * searchConnectSuccess, wholeSearchSuccess and wholeSearchFail change its views.
     */
    @Override
    public void dealerSuccess(Seek seek) {

    }

    @Override
    public void dealerFail(String msg) {

    }

    @Override
    public void ideaBrandModelSuccess(AlwaysGetList alwaysGetList) {

    }

    @Override
    public void ideaBrandModelFail(String msg) {
    }

    @Override
    public void onItemLabel(String label) {

    }

    @Override
    public void searchPortalSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void searchPortalFail(String msg) {

    }

    @Override
    public void searchInformationSuccess(IdeaInformationListBean bean) {

    }

    @Override
    public void searchConnectSuccess(KeywordConnectBean bean) {
        // Old suggestions are dropped first, so a reply with a non-zero code leaves an empty list
        // after the notify below.
        if (connectionList != null) {
            connectionList.clear();
        }
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // The list is made visible only when the reply has suggestions. With none, it
                // keeps its current visibility even though the search row is still added.
                if (keywordConnectionRv != null) {
                    keywordConnectionRv.setVisibility(View.VISIBLE);
                }
                connectionList.addAll(bean.getData());
            }
            // On code 0 a final type-2 row is always appended. Its label wraps keyword in quotes
            // and its model holds keyword, which onItemClick uses to run a full search. keyword is
            // read when the reply arrives, so after more typing the row shows the newest text.
            KeywordConnectBean.DataBean connect_one = new KeywordConnectBean.DataBean();
            connect_one.setType(2);
            connect_one.setBrand("搜索\u201C" + keyword + "\u201D");
            connect_one.setModel(keyword);
            connectionList.add(connect_one);
        }
        if (connectionAdapter != null) {
            connectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A refresh replaces the cards, shops and news and picks which card layout to show. A
     * load-more only appends news. A non-zero code hides the result area. The adapters are
     * notified and both refresh spinners stopped on every path. A reply that arrives after
     * onDestroy, when unbind has cleared the bound views, is dropped.
     */
    @Override
    public void wholeSearchSuccess(WholeSearchBean bean) {
        // The loading page is removed before the null check, so it goes even on a late reply.
        removeLoadingPage();
        if (refreshLayout == null) {
            return;
        }
        if (bean.getCode() == 0) {
            // A full result takes the place of the suggestion list on screen.
            if (keywordConnectionRv != null) {
                keywordConnectionRv.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            if (bean.getData() != null) {
                if (isRefresh) {
                    // Kept for the model-card click, which sends its brand and model. It is set on
                    // every refresh and is null when the reply has no model.
                    searchModel = bean.getData().getModel();
                    // The card layout follows which of brand and model came back: both, brand
                    // only, model only, or neither.
                    if (bean.getData().getBrand() != null && bean.getData().getModel() != null) {
                        noDataLayout.setVisibility(View.GONE);
                        brandModelLayout.setVisibility(View.VISIBLE);
                        brandLayout.setVisibility(View.VISIBLE);
                        modelLayout.setVisibility(View.VISIBLE);

                        tvBrand.setText(bean.getData().getBrand().getBrand());
                        Glide.with(this).load(bean.getData().getBrand().getBrandImg()).into(ivBrand);
                        // The model card title joins brand and model with one space: brand "A" and
                        // model "B" show "A B".
                        tvBrandModel.setText(bean.getData().getModel().getBrand() + " " + bean.getData().getModel().getModel());
                        tvCarType.setText(bean.getData().getModel().getCarType());
                        Glide.with(this).load(bean.getData().getModel().getBrandImg()).into(ivBrandModel);
                        Glide.with(this).load(bean.getData().getModel().getModelImg()).into(ivCarType);
                    } else if (bean.getData().getBrand() != null) {
                        noDataLayout.setVisibility(View.GONE);
                        brandModelLayout.setVisibility(View.VISIBLE);
                        brandLayout.setVisibility(View.VISIBLE);
                        modelLayout.setVisibility(View.GONE);

                        tvBrand.setText(bean.getData().getBrand().getBrand());
                        Glide.with(this).load(bean.getData().getBrand().getBrandImg()).into(ivBrand);
                    } else if (bean.getData().getModel() != null) {
                        noDataLayout.setVisibility(View.GONE);
                        brandModelLayout.setVisibility(View.VISIBLE);
                        brandLayout.setVisibility(View.GONE);
                        modelLayout.setVisibility(View.VISIBLE);

                        tvBrandModel.setText(bean.getData().getModel().getBrand() + " " + bean.getData().getModel().getModel());
                        tvCarType.setText(bean.getData().getModel().getCarType());
                        Glide.with(this).load(bean.getData().getModel().getBrandImg()).into(ivBrandModel);
                        Glide.with(this).load(bean.getData().getModel().getModelImg()).into(ivCarType);
                    } else {
                        brandModelLayout.setVisibility(View.GONE);
                        // With no card, the no-data page appears only when shops and news are both
                        // null or empty.
                        if ((bean.getData().getShopList() == null || bean.getData().getShopList().size() <= 0) &&
                                (bean.getData().getNewsList() == null || bean.getData().getNewsList().size() <= 0)) {
                            ivNodataPage.setImageResource(R.mipmap.page_no_car_info);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }

                    // The shop list is replaced only when the reply has shops. Otherwise the row
                    // is hidden and its old list stays behind it.
                    if (bean.getData().getShopList() != null && bean.getData().getShopList().size() > 0) {
                        shopLayout.setVisibility(View.VISIBLE);
                        if (searchShopList != null) {
                            searchShopList.clear();
                        }
                        searchShopList.addAll(bean.getData().getShopList());
                    } else {
                        shopLayout.setVisibility(View.GONE);
                    }

                    // News is replaced by the new page. An empty news list leaves none shown.
                    if (informationList != null) {
                        informationList.clear();
                    }
                    if (bean.getData().getNewsList() != null && bean.getData().getNewsList().size() > 0) {
                        informationList.addAll(bean.getData().getNewsList());
                    }

                } else {
                    // Load-more appends only news, and the cards and shops stay from page 1. An
                    // empty page adds nothing, and the spinners still stop below.
                    if (bean.getData().getNewsList() != null && bean.getData().getNewsList().size() > 0) {
                        informationList.addAll(bean.getData().getNewsList());
                    }
                }
            }

        } else {
            // A non-zero code hides the results but keeps the lists, page and isRefresh as they
            // were.
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
        }

        if (mInformationAdapter != null) {
            mInformationAdapter.notifyDataSetChanged();
        }
        if (searchShopAdapter != null) {
            searchShopAdapter.notifyDataSetChanged();
        }

        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void searchInformationFail(String msg) {

    }

    /**
     * A failed search, refresh or load-more stops both spinners and shows the network error page
     * in place of the results. Its reload asks again from page 1, so no page is left out.
     */
    @Override
    public void wholeSearchFail(String msg) {
        removeLoadingPage();
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // Shown only while refreshLayout is still bound, so a failure after onDestroy touches
            // nothing.
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchConnectFail(String msg) {

    }

    @Override
    public void searchInformationNews(InformationListBean bean) {

    }

    @Override
    public void searchInformationNewsFail(String msg) {

    }

    @Override
    public Context getContextObject() {
        // Callers get the application context, not this Activity.
        return getApplicationContext();
    }

    /**
     * 显示输入法
     *
     * @param editText 要输入文本的控件
     */
    public void showInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request is delayed 400 ms after focus is requested. It runs on the UI
        // thread, as the view calls need.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The request uses the application's input service and targets this field only,
                // then moves the cursor to the end.
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 400);
    }

    private void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when isActive reports true. Without an InputMethodManager
        // nothing happens.
        boolean isOpen = false;
        if (imm != null) {
            isOpen = imm.isActive();
        }
        if (isOpen) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Type 2 is the appended search row, whose model holds the typed keyword. setText sends
        // another suggestion request through the watcher, then the full search runs from page 1.
        // It skips the history save and the network and city checks used on the other search
        // paths.
        if (connectionList.get(pos).getType() == 2) {
            mSearchButton.setText(connectionList.get(pos).getModel());
            mSearchButton.setSelection(mSearchButton.getText().length());
            hideKeyBoard(mSearchButton);
            //直接关键字查询资讯及车
            page = 1;
            isRefresh = true;
            searchPortalPresenter.wholeSearchP(locationCity, connectionList.get(pos).getModel(), latitude, longitude, page, size);
        } else {
            // Other rows are brand or model suggestions returned as result code 1. A null or empty
            // model is sent as an empty string.
            Intent intent = getIntent();
            intent.putExtra("brand", connectionList.get(pos).getBrand());
            intent.putExtra("model", TextUtils.isEmpty(connectionList.get(pos).getModel()) ? "" : connectionList.get(pos).getModel());
            intent.putExtra("type", 1);
            setResult(1, intent);
            finish();
            MyApplication.getInstance().removeToTop();
        }
    }

    @Override
    public void onItemClick(int type, int pos, String id) {
        // type is the row kind reported by InformationAdapter. It is separate from the item's own
        // type and contentType, which are checked inside case 4.
        if (type == 3) {
            // Video rows use the first entry of imgList as the thumbnail, so such rows need at
            // least one image. commentNum is passed as a string.
            startActivity(new Intent(WholeSearchActivity.this, AutoPlayRecyclerViewActivity.class)
                    .putExtra("videoUrl", informationList.get(pos).getVideoUrl())
                    .putExtra("thumbUrl", informationList.get(pos).getImgList().get(0))
                    .putExtra("title", informationList.get(pos).getTitle())
                    .putExtra("userName", informationList.get(pos).getUsername())
                    .putExtra("userImg", informationList.get(pos).getUserImg())
                    .putExtra("commentNum", "" + informationList.get(pos).getCommentCount())
                    .putExtra("newsId", id));

        } else if (type == 1 || type == 2) {
            // Text articles open for a result with request 1001, and onActivityResult handles a
            // code-1 reply.
            startActivityForResult(new Intent(WholeSearchActivity.this, InformationTextDetailActivity.class).putExtra("newsId", id), 1001);
        } else if (type == 4) {
            if (informationList.get(pos).getType() == 5) { //news广告
                // Each ad click is reported through setAdClickData before its page opens, tagged
                // with the item id and a destination label.
                com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "ad_detail", informationList.get(pos).getId() + "", 4, this);
                startActivity(new Intent(WholeSearchActivity.this, AdActivity.class)
                        .putExtra("adId", informationList.get(pos).getId() + "")
                        .putExtra("adType", "news_ad")
                        .putExtra("ad_url", informationList.get(pos).getUrl())
                        .putExtra("shareUrl", informationList.get(pos).getShareUrl())
                        .putExtra("title", informationList.get(pos).getTitle())
                        .putExtra("description", informationList.get(pos).getContent()));
            } else {
                // Other rows route by contentType 1 to 5. Any other value opens nothing.
                if (informationList.get(pos).getContentType() == 1) {
                    com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "ad_detail", informationList.get(pos).getId() + "", 4, this);
                    startActivity(new Intent(WholeSearchActivity.this, AdActivity.class)
                            .putExtra("adId", informationList.get(pos).getId() + "")
                            .putExtra("adType", "news_ad")
                            .putExtra("ad_url", informationList.get(pos).getUrl())
                            .putExtra("shareUrl", informationList.get(pos).getShareUrl())
                            .putExtra("title", informationList.get(pos).getTitle())
                            .putExtra("description", informationList.get(pos).getContent()));
                } else if (informationList.get(pos).getContentType() == 2) { //品牌车型跳转车源列表
                    com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "car_List", "", 4, this);
                    // Stores 2 under clickTabNum before MainActivity opens with brand, model and
                    // isSelectFindCar.
                    PreferencesUtils.putInt(WholeSearchActivity.this, "clickTabNum", 2);
                    startActivity(new Intent(WholeSearchActivity.this, MainActivity.class)
                            .putExtra("brand", informationList.get(pos).getParams().getBrandName())
                            .putExtra("model", informationList.get(pos).getParams().getModelName())
                            .putExtra("isSelectFindCar", true));
                } else if (informationList.get(pos).getContentType() == 3) { //车商详情
                    com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "shop_detail", informationList.get(pos).getParams().getShopId() + "", 4, this);
                    startActivity(new Intent(WholeSearchActivity.this, ShopInfoActivity.class)
                            .putExtra("shopId", informationList.get(pos).getParams().getShopId()));
                } else if (informationList.get(pos).getContentType() == 4) { //车辆详情
                    com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "car_detail", informationList.get(pos).getParams().getProductId(), 4, this);
                    Intent intent = new Intent(WholeSearchActivity.this, NewVersionCarDetailActivity.class);
                    intent.putExtra("carId", informationList.get(pos).getParams().getProductId());
                    startActivity(intent);
                } else if (informationList.get(pos).getContentType() == 5) { //资讯详情
                    com.evvelia.kww.utils.Utils.setAdClickData(informationList.get(pos).getId() + "", "info_detail", informationList.get(pos).getParams().getNewsId(), 4, this);
                    // newsType picks the text or video detail page. Any other value opens nothing,
                    // though the click has already been reported.
                    if (informationList.get(pos).getParams().getNewsType() == 1) {
                        startActivity(new Intent(WholeSearchActivity.this, InformationTextDetailActivity.class)
                                .putExtra("newsId", informationList.get(pos).getParams().getNewsId()));
                    } else if (informationList.get(pos).getParams().getNewsType() == 2) {
                        startActivity(new Intent(WholeSearchActivity.this, VideoDetailActivity.class)
                                .putExtra("newsId", informationList.get(pos).getParams().getNewsId()));
                    }
                }
            }
        } else if (type == 5) {
            // Video articles open for a result with the same request code 1001 as text articles.
            startActivityForResult(new Intent(WholeSearchActivity.this, VideoDetailActivity.class).putExtra("newsId", id), 1001);
        }
    }
}
