/*
 * Runs a search screen with three modes held in currSelect: mode 0 searches cars, mode 1 searches
 * dealers and mode 2 searches news. Typing in the box drives a text watcher, which asks
 * SearchPortalPresenter for brand and series suggestions in mode 0 or for keyword suggestions in
 * mode 2. The presenter answers through the ISearchPortalView callbacks. These fill the shared
 * lists behind each adapter and switch which list, tip, history panel or hot panel is visible. A
 * mode 0 keyword search, history pick or suggestion pick does not list results here: it posts a
 * sticky SearchConditionBean on EventBus, sets a result on the launching intent and finishes,
 * while a mode 0 hot pick returns result code 100. Dealer and news results are paged through the
 * SmartRefreshLayout, and the request and response methods share page, count and isRefresh.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.util.DensityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.DealerAdapter;
import com.evvelia.kww.adapter.FindCarAdapter;
import com.evvelia.kww.adapter.IdeaBrandModelAdapter;
import com.evvelia.kww.adapter.IdeaInformationAdapter;
import com.evvelia.kww.adapter.InformationAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.SearchConditionBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for SearchPortalContract and as the click listener for both the car and news
 * result adapters, so the presenter callbacks and row clicks below all run on this activity.
 */
public class SearchPortalActivity extends BaseActivity implements SearchPortalContract.ISearchPortalView, FindCarAdapter.onItemClickListener,
        InformationAdapter.onItemClickListener {
    /**
     * These lists are public and static, so they outlive any one instance. getSearchPortalPData
     * passes all three to searchPortalP as filter lists, and nothing in this class adds to them.
     */
    public static List<String> vehicles=new ArrayList<>();
    public static List<String> checkColorList=new ArrayList<>();
    public static List<String> checkCaerList=new ArrayList<>();

    private Unbinder mUnbinder;
    private SearchPortalPresenter searchPortalPresenter;
    private boolean shopListShow = false;
    private boolean productListShow = false;
    private List<AlwaysGetList.DataBean.ResultBean> ideaList = new ArrayList<>();//联想到的品牌、车系
    private List<String> ideaInformationList = new ArrayList<>();//资讯联想
    private List<Seek.DataBean.ShopListBean> searchShopList = new ArrayList<Seek.DataBean.ShopListBean>();//搜索到的经销商
    private List<FindCarEntity.DataBean.ProductListBean> productList = new ArrayList<>();//搜索到的车
    private List<InformationListBean.DataBean.NewsListBean> informationList = new ArrayList<>();//搜索到的资讯
    private boolean isRefresh = true;//真表示刷新，假表示加载
    /**
     * Search mode: 0 for cars, 1 for dealers, 2 for news. It is read from the "currSelect" intent
     * extra in initView and changed by the mode spinner. The request, refresh, load-more and click
     * handlers all branch on it.
     */
    private int currSelect = 0;
    /**
     * Mirrors the search box: the text watcher copies every change into it, so setting the box
     * text also sets the keyword that later requests send.
     */
    private String keyword = "";
    private IdeaBrandModelAdapter mIdeaBrandModelAdapter;
    private IdeaInformationAdapter mIdeaInformationAdapter;
    @BindView(R.id.search_button)
    EditText mSearchButton;
    @BindView(R.id.search)
    TextView mSearch;
    @BindView(R.id.flow_view_group)
    FlowViewGroup flow_view_group;
    @BindView(R.id.flow_view_group_brand)
    FlowViewGroup flow_view_group_brand;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.iv_clear_content)
    ImageView ivClearContent;
    @BindView(R.id.tips)
    TextView tipsView;
    @BindView(R.id.xrv_idea_shop)
    RecyclerView mXrvSearch_shop;
    @BindView(R.id.xrv_product)
    RecyclerView mXrvProduct;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.xrv_idea)
    XRecyclerView mXrvIdea;
    @BindView(R.id.back)
    ImageView mBack;

    String isDynamics=null;//是否动销
    int sort=0;
    private String brand = "";//品牌
    private String series = "";//车系
    /**
     * Page number for dealer, car and news requests, starting at 1. Load-more adds one and a
     * failed load-more takes it back. Fresh dealer and news searches reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every paged request.
     */
    private int count = 20;
    private String latitude;//定位纬度
    private String longitude;//定位经度
    String area;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private DealerAdapter mDealerAdapter;
    private InformationAdapter mInformationAdapter;
    private FindCarAdapter mFindCarAdapter;
    private String locationCity;//定位的城市
    private String currentCity;//切换的城市
    @BindView(R.id.clear)
    ImageView clearSearchHistory;//清除全部搜索历史
    @BindView(R.id.btn_sort)
    TextView tvValue;

    private List<String> list = new ArrayList<>();
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * While true, the text watcher skips suggestion requests. Only a news suggestion pick in the
     * initView adapter sets it, and only updateListData clears it, so after such a pick further
     * typing in the same mode fetches no suggestions.
     */
    private boolean isSearch=false;
    /**
     * Preset keyword, read from the "searchLabel" extra only when the screen opens in mode 2;
     * onCreate searches it straight away.
     */
    private String searchLabel;
    private String max;
    private String min;
    /**
     * Binds the views before initView and attaches the presenter first, since the listeners set up
     * in initView use both. updateListData must run after initView, which reads currSelect from
     * the intent, and before the preset label is applied, because it clears the search box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_dealer_search_portal2);
        mUnbinder = ButterKnife.bind(this);
        searchPortalPresenter = new SearchPortalPresenter(SearchPortalRepository.getInstance(this), SearchInformationRepository.getInstance(this));
        searchPortalPresenter.attachView(this);
        setPresenter(searchPortalPresenter);

        initView();//初始化视图
        updateListData();
        // The label goes into keyword and into the box. In mode 2, setting the box also runs the
        // text watcher, which requests keyword suggestions because isSearch was just reset, and
        // then search() queries news. Without a located city, only a toast is shown.
        if (!TextUtils.isEmpty(searchLabel)) {
            keyword = searchLabel;
            mSearchButton.setText(searchLabel);
            if (!TextUtils.isEmpty(locationCity)) {
                search();
            } else {
                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
            }
        }
    }

    /**
     * Rebuilds the mode spinner for the current mode: the list gets the labels of the two other
     * modes, tvValue shows the current one and the box gets that mode's hint. For example, mode 1
     * puts the labels that map to modes 2 and 0 into the list. A new popup is built over the
     * refilled list each time, with the dismiss listener attached again.
     */
    private void updateListData() {
        if (list != null) {
            list.clear();
        }
        // Clearing the box also resets isSearch. When the box held text, the text watcher's empty
        // branch runs, which hides the result lists and shows the history panel.
        isSearch = false;
        mSearchButton.setText("");
        if (currSelect == 0) {
            list.add("\u8d44\u8baf");
            list.add("\u7ecf\u9500\u5546");
            tvValue.setText("\u65b0\u8f66");
            mSearchButton.setHint("\u8f93\u5165\u54c1\u724c\u3001\u8f66\u7cfb");
        } else if (currSelect == 1) {
            list.add("\u8d44\u8baf");
            list.add("\u65b0\u8f66");
            tvValue.setText("\u7ecf\u9500\u5546");
            mSearchButton.setHint("\u8f93\u5165\u54c1\u724c\u3001\u7ecf\u9500\u5546");
        } else if (currSelect == 2) {
            list.add("\u65b0\u8f66");
            list.add("\u7ecf\u9500\u5546");
            tvValue.setText("\u8d44\u8baf");
            mSearchButton.setHint("\u8f93\u5165\u54c1\u724c\u3001\u8f66\u7cfb\u3001\u5173\u952e\u8bcd");
        }
        mSpinerPopWindow = new SpinerPopWindow<>(this, list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Puts the given arrow icon at the right of tvValue. setCompoundDrawables draws nothing until
     * the drawable has bounds, so the bounds are set to its minimum size first.
     */
    private void setTextImage(int drawable) {
        Drawable top = getResources().getDrawable(drawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvValue.setCompoundDrawables(null, null, top, null);
    }

    /**
     * Restores the down arrow whenever the spinner closes, undoing the up arrow set when it
     * opened.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.search_button_list_down_normal);
        }
    };
    /**
     * Maps the picked label back to a mode by comparing it with the same labels updateListData
     * adds, then rebuilds the spinner and clears the box. The suggestion adapter set in initView
     * is not swapped here; the suggestion callbacks create the one they need.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The current popup is dismissed before updateListData replaces it with a new one.
            mSpinerPopWindow.dismiss();
            tvValue.setText(list.get(i));
            if (list.get(i).equals("\u65b0\u8f66")) {
                currSelect = 0;
            } else if (list.get(i).equals("\u7ecf\u9500\u5546")) {
                currSelect = 1;
            } else if (list.get(i).equals("\u8d44\u8baf")) {
                currSelect = 2;
            }
            updateListData();
        }
    };

    /**
     * Handles the mode spinner, back, clear-history and clear-text buttons. Clearing the text goes
     * through the text watcher, which restores the history panel.
     */
    @OnClick({R.id.btn_sort, R.id.back, R.id.clear, R.id.iv_clear_content})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sort:
                // The popup width is fixed at 80dp converted to pixels for this screen's density,
                // and the arrow flips to up while the popup is open.
                mSpinerPopWindow.setWidth(CommonUtil.dip2px(this, 80));
                mSpinerPopWindow.showAsDropDown(tvValue);
                setTextImage(R.mipmap.search_button_list_up_selected);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                clearAllSearchRecord();
                break;
            case R.id.iv_clear_content:
                mSearchButton.setText("");
                break;
        }
    }

    /**
     * Asks for confirmation before wiping the saved search history. The dialog is 280dp wide and
     * centered, and it ignores touches outside it, so it closes only through its buttons or the
     * back key.
     */
    public void clearAllSearchRecord() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_search_record_layout, null);
        TextView cancle = dialogView.findViewById(R.id.dialog_clear_search_record_layout_cancle);
        TextView confirm = dialogView.findViewById(R.id.dialog_clear_search_record_layout_confirm);
        final Dialog dialog = new Dialog(this, R.style.prompt_progress_dailog_dimenabled);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 280), LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);//设置居中
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtils.clearSerachHistory(SearchPortalActivity.this);
                // The old chips are removed before initHistoty runs, because initHistoty only adds
                // views and would otherwise leave the cleared entries on screen.
                flow_view_group_brand.removeAllViews();
                initHistoty();//初始化搜索历史
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Location values come from global shared preferences. The coordinates go into dealer and
        // car requests, and most search paths check locationCity and only show a toast when it is
        // empty.
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        locationCity=SharePreferenceUtils.getFromGlobaSP(this,"locationCity");
        area=SharePreferenceUtils.getFromGlobaSP(this,"area");
        // The mode must be known here because it decides which suggestion adapter mXrvIdea starts
        // with: brand and series for mode 0, keyword suggestions for mode 2, and none for mode 1.
        currSelect = getIntent().getIntExtra("currSelect", 0);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        // The suggestion list neither pulls to refresh nor loads more; paging is handled only by
        // refreshLayout's listeners.
        mXrvIdea.setLoadingMoreEnabled(false);
        mXrvIdea.setPullRefreshEnabled(false);
        mXrvIdea.setLayoutManager(manager2);//设置联想列表的布局管理器
        if (currSelect == 0) {
            mIdeaBrandModelAdapter = new IdeaBrandModelAdapter(this, ideaList);
            mXrvIdea.setAdapter(mIdeaBrandModelAdapter);//设置适配器
            mIdeaBrandModelAdapter.setOnItemClickLisenter(new IdeaBrandModelAdapter.OnItemClickLisenter() {//品牌车系联想单选反馈回调
                @Override
                public void onItemClickLisenter(int position, AlwaysGetList.DataBean.ResultBean mData) {
                    if (mData.equals(getResources().getString(R.string.no_idea_brand_model))) return;//如果是默认显示，不做任何处理
                    mXrvIdea.setVisibility(View.GONE);//关闭联想模式视图
                    mXrvSearch_shop.setVisibility(View.GONE);//关闭联想经销商视图
                    mXrvProduct.setVisibility(View.VISIBLE);//打开搜索的产品视图
                    ll_history.setVisibility(View.GONE);//关闭搜索历史
                    ll_hot.setVisibility(View.GONE);//关闭热门搜索

                    SearchConditionBean searchConditionBean = new SearchConditionBean();
                    searchConditionBean.setBrand(mData.getBrand());//设置搜索的品牌
                    searchConditionBean.setModel(TextUtils.isEmpty(mData.getModel()) ? "" : mData.getModel());//设置搜索的车系
                    searchConditionBean.setType(1);//设置搜索类型
                    // A pick here ends the search screen. The sticky event with type 1 carries the
                    // brand and series to subscribers, and the same values go back as result code
                    // 1 on the launching intent.
                    EventBus.getDefault().postSticky(searchConditionBean);

                    // getIntent() returns the intent that started this screen, so the extras are
                    // written onto it and handed back with setResult.
                    Intent intent = getIntent();
                    intent.putExtra("brand", mData.getBrand());
                    intent.putExtra("model", TextUtils.isEmpty(mData.getModel()) ? "" : mData.getModel());
                    intent.putExtra("type", 1);
                    setResult(1, intent);
                    finish();
                    // removeToTop still runs after finish(), because finish only schedules the
                    // close and does not leave this method.
                    MyApplication.getInstance().removeToTop();
                }
            });
        } else if (currSelect == 2) {//如果是资讯，就显示资讯联想
            searchLabel = getIntent().getStringExtra("searchLabel");

            mIdeaInformationAdapter = new IdeaInformationAdapter(this, ideaInformationList);
            mXrvIdea.setAdapter(mIdeaInformationAdapter);//设置适配器
            mIdeaInformationAdapter.setOnItemClickLisenter(new IdeaInformationAdapter.OnItemClickLisenter() {
                @Override
                public void onItemClickLisenter(int position, String item) {
                    // Starts a fresh news search from the picked keyword. Page 1 with isRefresh
                    // true makes searchInformationNews replace the list instead of appending to
                    // it.
                    page = 1;
                    isRefresh = true;
                    mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                    rvInformation.setVisibility(View.VISIBLE);//打开资讯视图
                    mXrvIdea.setVisibility(View.GONE);//关闭联想模式视图
                    mXrvSearch_shop.setVisibility(View.GONE);//关闭联想经销商视图
                    ll_history.setVisibility(View.GONE);//关闭搜索历史
                    ll_hot.setVisibility(View.GONE);//关闭热门搜索
                    // setText runs the text watcher before isSearch becomes true. That pass still
                    // requests suggestions for the item, sets keyword to it, hides the news list
                    // and shows the suggestions again. search() then hides the suggestions, and
                    // searchInformationNews shows the news list when results arrive.
                    mSearchButton.setText(item);
                    mSearchButton.setSelection(item.length());
                    isSearch=true;
                    hideKeyBoard(mSearch);
                    if (!TextUtils.isEmpty(locationCity)) {
                        search();
                    } else {
                        ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                    }
                }
            });
        }

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        mXrvSearch_shop.setLayoutManager(manager3);//设置搜索经销商的适配器布局管理器
        // The dealer adapter is built over searchShopList, and dealerSuccess changes that same
        // list and then notifies the adapter.
        mDealerAdapter = new DealerAdapter(searchShopList, this);
        mXrvSearch_shop.setAdapter(mDealerAdapter);
        mDealerAdapter.setOnItemClickLisenter(new DealerAdapter.onItemClickLisenter() {
            @Override
            public void onItemClickLisenter(int position, String shopId) {
                //经销商ID
                String loginToken = SharePreferenceUtils.getFromGlobalSp(SearchPortalActivity.this, "loginToken", "");
                // Opening a dealer page needs a stored login token. Without one, the one-key login
                // flow starts instead and the shop id is not used.
                if (!TextUtils.isEmpty(loginToken)) {
                    Intent intent = new Intent(SearchPortalActivity.this, ShopInfoActivity.class);
                    intent.putExtra("shopId", shopId);
                    startActivity(intent);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(SearchPortalActivity.this, false, 0);
                }
            }
        });

        // Car results fill productList, which searchPortalSuccess replaces or extends before
        // notifying this adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mFindCarAdapter = new FindCarAdapter(this, productList);
        mXrvProduct.setLayoutManager(linearLayoutManager);
        mXrvProduct.setAdapter(mFindCarAdapter);
        mFindCarAdapter.setOnItemClickListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mInformationAdapter = new InformationAdapter(this, informationList);
        rvInformation.setLayoutManager(layoutManager);
        rvInformation.setAdapter(mInformationAdapter);
        // The divider decoration is added once here; RecyclerView keeps every decoration added, so
        // adding it again would stack a second divider.
        rvInformation.addItemDecoration(new LinearDividerDecoration(1, 1));
        mInformationAdapter.setOnItemClickListener(this);

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard(mSearch);
                // An entry of only spaces counts as empty and only shows the hint toast. search()
                // reads the trimmed box text for mode 0, but uses keyword for modes 1 and 2.
                if (TextUtils.isEmpty(mSearchButton.getText().toString().trim())) {
                    ToastUtils.show("\u8f93\u5165\u54c1\u724c\u3001\u8f66\u7cfb\u3001\u5173\u952e\u8bcd");
                } else {
                    if (!TextUtils.isEmpty(locationCity)) {
                        search();
                    } else {
                        ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                    }
                }
            }
        });

        // The keyboard is hidden for every editor action, but a search starts only on an Enter
        // key-down event. An action with a null event, such as one an IME action button may send,
        // returns false, so the default handling applies.
        mSearchButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                hideKeyBoard(mSearch);
                // 判断是否按下回车键
                if (keyEvent != null) {
                    if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // 搜索
                        if (!TextUtils.isEmpty(locationCity)) {
                            search();
                        } else {
                            ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        mSearchButton.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword follows every edit, including setText calls made in code, before any
                // branch below runs.
                keyword = s.toString();
                // An empty box returns to the start view: the history panel is shown, and the
                // clear icon, the product, suggestion and dealer lists and refreshLayout are
                // hidden.
                if (TextUtils.isEmpty(keyword)) {
                    ll_history.setVisibility(View.VISIBLE);
                    ivClearContent.setVisibility(View.GONE);
                    mXrvProduct.setVisibility(View.GONE);
                    mXrvIdea.setVisibility(View.GONE);
                    mXrvSearch_shop.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    ivClearContent.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    if (currSelect == 0) {//如果是用车，就根据品牌车系联想
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            mXrvIdea.setVisibility(View.VISIBLE);//打开联想视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索

                            // Suggestions are requested only while isSearch is false and a city is
                            // located; the reply arrives in ideaBrandModelSuccess.
                            if (!isSearch) {
                                if (!TextUtils.isEmpty(locationCity)) {
                                    searchPortalPresenter.ideaBrandModelP(keyword);
                                }
                            }
                        } else {
                            // When offline, typing in modes 0 and 2 shows a toast and the
                            // no-network tip and hides the car list; no suggestion is requested.
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            mXrvProduct.setVisibility(View.GONE);
                        }
                    } else if (currSelect == 2) {
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            rvInformation.setVisibility(View.GONE);
                            mXrvIdea.setVisibility(View.VISIBLE);//打开联想视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            // Keyword suggestions for news go out on each edit under the same
                            // conditions; the reply arrives in searchInformationSuccess.
                            if (!isSearch) {
                                if (!TextUtils.isEmpty(locationCity)) {
                                    searchPortalPresenter.searchInformationPresenter(keyword);
                                }
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            mXrvProduct.setVisibility(View.GONE);
                        }
                    } else {
                        // Mode 1 fetches no suggestions while typing, so every list stays hidden
                        // until a dealer search runs.
                        mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                        mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                        mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                        rvInformation.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hot chips are built once. History chips are built here and rebuilt by the clear-history
        // dialog after it removes the old ones.
        initHot();//初始化热门搜索
        initHistoty();//初始化搜索历史

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh goes back to page 1 with isRefresh true, so the response
                // callback replaces its list rather than appending. Mode 0 ends the refresh at
                // once. Mode 1 refreshes only when both the keyword and the located city are set.
                isRefresh = true;
                page = 1;
                if (currSelect == 0) {
                    refreshLayout.finishRefresh();
                } else if (currSelect == 1) {
                    if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(locationCity)) {
                        getSearchShopPData();
                    }
                } else if (currSelect == 2) {//资讯
                    // A news refresh first switches the screen to the news list, then reloads page
                    // 1 of keyword. When offline, it hides the list and shows the no-network tip
                    // instead.
                    if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                        rvInformation.setVisibility(View.VISIBLE);
                        mXrvProduct.setVisibility(View.GONE);
                        mXrvIdea.setVisibility(View.GONE);
                        mXrvSearch_shop.setVisibility(View.GONE);
                        ll_history.setVisibility(View.GONE);
                        ll_hot.setVisibility(View.GONE);
                        searchPortalPresenter.searchInformationNewsPresenter(keyword, page, count);
                    } else {
                        Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                        tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                        tipsView.setVisibility(View.VISIBLE);
                        rvInformation.setVisibility(View.GONE);
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page with isRefresh false, so the callbacks append.
                // If the request fails, the fail callbacks step page back while the layout is
                // still loading. For example, a failed page 2 returns page to 1, so the next pull
                // asks for page 2 again.
                isRefresh = false;
                page++;
                if (currSelect == 0) {
                    // Modes 0 and 1 load more only with a non-empty keyword, while mode 2 sends
                    // the request even with an empty one.
                    if (!TextUtils.isEmpty(keyword)) {
                        getSearchPortalPData();
                    }
                } else if (currSelect == 1) {
                    if (!TextUtils.isEmpty(keyword)) {
                        getSearchShopPData();
                    }
                } else if (currSelect == 2) {//资讯
                    if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                        rvInformation.setVisibility(View.VISIBLE);
                        mXrvProduct.setVisibility(View.GONE);
                        mXrvIdea.setVisibility(View.GONE);
                        mXrvSearch_shop.setVisibility(View.GONE);
                        ll_history.setVisibility(View.GONE);
                        ll_hot.setVisibility(View.GONE);
                        searchPortalPresenter.searchInformationNewsPresenter(keyword, page, count);
                    } else {
                        Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                        tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                        tipsView.setVisibility(View.VISIBLE);
                        rvInformation.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //查询
    private void search() {
        // Runs the search for the current mode, then saves keyword to history whatever the mode or
        // network state. In mode 0 that save happens after finish() has been called, which still
        // lets the method run to its end.
        hideKeyBoard(mSearch);
        if (currSelect == 0) {//如果是用车，就查询车
            if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                mXrvProduct.setVisibility(View.VISIBLE);//打开车搜索视图
                mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                ll_hot.setVisibility(View.GONE);//关闭热门搜索

                // Mode 0 hands the keyword to the caller instead of listing results. The sticky
                // event carries type 7 and the trimmed keyword, and result code 1 returns the same
                // text in the "keyword" extra.
                SearchConditionBean searchConditionBean = new SearchConditionBean();
                searchConditionBean.setKeyword(mSearchButton.getText().toString().trim());//关键字
                searchConditionBean.setType(7);//设置搜索类型
                EventBus.getDefault().postSticky(searchConditionBean);

                Intent intent = getIntent();
                intent.putExtra("keyword", mSearchButton.getText().toString().trim());
                setResult(1, intent);
                finish();
                MyApplication.getInstance().removeToTop();
            }
        } else if (currSelect == 1) {//查询经销商
            if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                ll_hot.setVisibility(View.GONE);//关闭热门搜索
                // page and isRefresh are reset before the request so that dealerSuccess replaces
                // the old results with page 1; the dealer list itself is shown by dealerSuccess
                // when the reply arrives.
                page = 1;
                isRefresh = true;
                getSearchShopPData();
            } else {
                Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                tipsView.setVisibility(View.VISIBLE);
                mXrvSearch_shop.setVisibility(View.GONE);
            }
        } else if (currSelect == 2) {//查询资讯
            if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                ll_hot.setVisibility(View.GONE);//关闭热门搜索
                page=1;
                isRefresh=true;
                // keyword is sent rather than the trimmed box text, so any surrounding spaces stay
                // in the news query. Page 1 with isRefresh true makes searchInformationNews clear
                // informationList first.
                searchPortalPresenter.searchInformationNewsPresenter(keyword,page,count);

            } else {
                Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                tipsView.setVisibility(View.VISIBLE);
                rvInformation.setVisibility(View.GONE);
            }
        }
        //保存搜索记录
        SharePreferenceUtils.saveSearchHistory(this, keyword);
    }

    /**
     * 向服务器请求查询的数据
     */
    public void getSearchPortalPData() {
        // currentCity is read fresh from global preferences on each call. When it differs from
        // locationCity, the request goes out with empty latitude and longitude. The stored
        // coordinates are sent only when the chosen city equals the located city. Both calls pass
        // locationCity as the city, along with the current page and count.
        currentCity=SharePreferenceUtils.getFromGlobaSP(this,"currentCity");
        if(!currentCity.equals(locationCity)){
            searchPortalPresenter.searchPortalP(locationCity, area,keyword,sort,"","",brand, series,vehicles,checkCaerList,checkColorList,min,max,0,isDynamics,page,count);
        }else {
            searchPortalPresenter.searchPortalP(locationCity, area,keyword,sort, latitude, longitude,brand, series,vehicles,checkCaerList,checkColorList,min,max,0,isDynamics,page,count);
        }
    }

    /**
     * isActive() reports whether the input method is active at all. When it is, the keyboard is
     * hidden using the window token of the given view, so any view attached to this window works.
     * A null manager skips the hide.
     */
    private void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = false;
        if (imm != null) {
            isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
        }
        if (isOpen) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void getSearchShopPData() {
        currentCity=SharePreferenceUtils.getFromGlobaSP(this,"currentCity");
        // Sends the dealer query for keyword and the current page. Like getSearchPortalPData, it
        // sends coordinates only when the chosen city equals the located city and leaves them
        // empty otherwise.
        if(!currentCity.equals(locationCity)){
            searchPortalPresenter.searchShopP(locationCity, area,0,keyword, 0, "", "",  "", page, count);
        }else{
            searchPortalPresenter.searchShopP(locationCity, area,0,keyword, 0, "", latitude, longitude, page, count);
        }
    }

    /**
     * 初始化搜索历史
     */
    private void initHistoty() {
        List<String> list = SharePreferenceUtils.getSearchHistory(this);
        // With no stored history, the panel is hidden and no chips are built. Otherwise one chip
        // per entry is added in stored order and the panel is shown.
        if (list == null || list.size() == 0) {
            ll_history.setVisibility(View.GONE);
            return;
        } else {
            ll_history.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, flow_view_group_brand, false);
            // Each listener captures its own chip text, so a click searches that entry even after
            // the box has changed.
            final String text = list.get(i);
            textView.setText(list.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // History clicks repeat the search flows inline. In mode 0 the chip text goes
                    // straight to the caller, by event and result, without touching the box.
                    if (currSelect == 0) {//如果是用车，就查询车
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.VISIBLE);//打开车搜索视图
                            mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                            ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            if (!TextUtils.isEmpty(locationCity)) {
                                SearchConditionBean searchConditionBean = new SearchConditionBean();
                                searchConditionBean.setKeyword(text);//关键字
                                searchConditionBean.setType(7);//设置搜索类型
                                EventBus.getDefault().postSticky(searchConditionBean);

                                Intent intent = getIntent();
                                intent.putExtra("keyword", text);
                                setResult(1, intent);
                                finish();
                                MyApplication.getInstance().removeToTop();
                            } else {
                                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            mXrvProduct.setVisibility(View.GONE);
                        }
                    } else if (currSelect == 1) {//查询经销商
                        // Putting the text in the box also sets keyword through the text watcher,
                        // and getSearchShopPData then sends that keyword.
                        mSearchButton.setText(text);
                        mSearchButton.setSelection(mSearchButton.getText().length());
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                            ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            page = 1;
                            isRefresh=true;
                            if (!TextUtils.isEmpty(locationCity)) {
                                getSearchShopPData();
                            } else {
                                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            mXrvSearch_shop.setVisibility(View.GONE);
                        }
                    } else if (currSelect == 2) {//查询资讯
                        // Here too the watcher copies the chip text into keyword, which the news
                        // request below sends; that same watcher pass also asks for suggestions
                        // while isSearch is false.
                        mSearchButton.setText(text);
                        mSearchButton.setSelection(mSearchButton.getText().length());
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                            ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            page=1;
                            isRefresh=true;
                            if (!TextUtils.isEmpty(locationCity)) {
                                searchPortalPresenter.searchInformationNewsPresenter(keyword,page,count);
                            } else {
                                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            rvInformation.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Chips are appended, so a second call without removeAllViews would duplicate them.
            flow_view_group_brand.addView(textView);
        }
    }

    /**
     * 初始化热门搜索
     */
    private void initHot() {
        // The eight hot labels are fixed in code.
        List<String> list = new ArrayList<>();
        list.add("\u5927\u4f17");
        list.add("\u4e30\u7530");
        list.add("\u5954\u9a70");
        list.add("\u672c\u7530");
        list.add("\u5b9d\u9a6c");
        list.add("\u65e5\u4ea7");
        list.add("\u6377\u8c79");
        list.add("\u5965\u8fea");
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, flow_view_group, false);
            final String text = list.get(i);
            textView.setText(list.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A hot pick is saved to history before any mode check, so it is recorded even
                    // when the later search cannot run. Setting the box then updates keyword
                    // through the text watcher.
                    SharePreferenceUtils.saveSearchHistory(SearchPortalActivity.this, text);
                    mSearchButton.setText(text);
                    mSearchButton.setSelection(mSearchButton.getText().length());
                    if (currSelect == 0) {
                        if (!TextUtils.isEmpty(locationCity)) {
                            // Mode 0 returns the pick as result code 100, with "carType" set to it
                            // and "series" empty. Unlike the other mode 0 paths, it posts no
                            // EventBus event and does not call removeToTop.
                            Intent intent = getIntent();
                            intent.putExtra("series", "");
                            intent.putExtra("carType", text);
                            setResult(100, intent);
                            finish();
                        } else {
                            ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                        }
                    } else if (currSelect == 2) {
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                            ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            page = 1;
                            isRefresh = true;
                            if (!TextUtils.isEmpty(locationCity)) {
                                searchPortalPresenter.searchInformationNewsPresenter(keyword, page, count);
                            } else {
                                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            rvInformation.setVisibility(View.GONE);
                        }
                    } else {
                        // Mode 1 runs the dealer search here.
                        if (NetUtil.isNetConnected(SearchPortalActivity.this)) {
                            mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                            mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                            mXrvSearch_shop.setVisibility(View.VISIBLE);//打开经销商搜索视图
                            ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索
                            page = 1;
                            if (!TextUtils.isEmpty(locationCity)) {
                                getSearchShopPData();
                            } else {
                                ToastUtils.show("\u7a7a\u7a7a\u5982\u4e5f");
                            }
                        } else {
                            Toast.makeText(SearchPortalActivity.this, "\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002", Toast.LENGTH_SHORT).show();
                            tipsView.setText("\u65e0\u7f51\u7edc\u8fde\u63a5");
                            tipsView.setVisibility(View.VISIBLE);
                            mXrvSearch_shop.setVisibility(View.GONE);
                        }
                    }


                }
            });
            flow_view_group.addView(textView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the ButterKnife view bindings.
        // searchInformationSuccess and searchInformationNews check some views for null before
        // using them.
        mUnbinder.unbind();
    }

    /**
     * Returns the application context rather than the activity, so whatever keeps this context
     * does not keep a reference to the activity.
     */
    @Override
    public Context getContextObject() {
        return this.getApplicationContext();
    }

    @Override
    public void setPresenter(SearchPortalContract.ISearchPortalPresenter presenter) {

    }

    /**
     * Handles a car page. A null product list shows the no-data tip. An empty list, even on page
     * 1, shows the all-loaded toast and stops further load-more. A non-empty list replaces
     * productList on refresh or is appended on load-more. Both refresh and load-more are finished
     * at the end whatever the outcome.
     */
    @Override
    public void searchPortalSuccess(FindCarEntity mData) {
        if (mData != null && mData.getCode() == 0) {
            if (mData.getData() != null) {
                List<FindCarEntity.DataBean.ProductListBean> list = mData.getData().getProductList();
                if (list == null) {//如果查询结果为空
                    mXrvProduct.setVisibility(View.GONE);
                    tipsView.setText("\u672a\u67e5\u8be2\u5230\u6570\u636e");
                    tipsView.setVisibility(View.VISIBLE);
                } else {//结果不为空
                    mXrvProduct.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        if (isRefresh) {
                            productList.clear();
                            productList.addAll(list);
                        } else {
                            productList.addAll(list);
                        }
                        mFindCarAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(SearchPortalActivity.this, "\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            ToastUtils.show(mData.getMsg());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void searchPortalFail(String msg) {
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002");
        }
        // The page is stepped back only when a load-more was in progress and page is above 1, so a
        // failed refresh or first search keeps page at 1.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 联想品牌车系请求数据成功
     *
     * @param mData 联想品牌车系返回的数据
     */
    @Override
    public void ideaBrandModelSuccess(AlwaysGetList mData) {
        // The history panel is hidden whenever suggestions come back, whatever their content.
        ll_history.setVisibility(View.GONE);
        if (mData != null && mData.getCode() == 0) {
            if (mData.getData() != null) {
                // A numFound of 0 empties the suggestions and hides the dealer list. Otherwise,
                // the result list replaces the old suggestions and the dealer list is shown.
                if (mData.getData().getNumFound() == 0) {
                    mXrvSearch_shop.setVisibility(View.GONE);
                    ideaList.clear();
                } else {
                    mXrvSearch_shop.setVisibility(View.VISIBLE);//显示经销商搜索
                    List<AlwaysGetList.DataBean.ResultBean> list = mData.getData().getResult();
                    ideaList.clear();
                    ideaList.addAll(list);
                }

                // The adapter is created here when it does not exist, which happens when the
                // screen opened in a mode other than 0 or news suggestions replaced it.
                if (mIdeaBrandModelAdapter != null) {
                    mIdeaBrandModelAdapter.notifyDataSetChanged();
                } else {
                    mIdeaBrandModelAdapter = new IdeaBrandModelAdapter(this, ideaList);
                    mXrvIdea.setAdapter(mIdeaBrandModelAdapter);//设置适配器
                    mIdeaInformationAdapter = null;
                    mIdeaBrandModelAdapter.setOnItemClickLisenter(new IdeaBrandModelAdapter.OnItemClickLisenter() {//品牌车系联想单选反馈回调
                        @Override
                        public void onItemClickLisenter(int position, AlwaysGetList.DataBean.ResultBean mData) {
                            if (mData.equals(getResources().getString(R.string.no_idea_brand_model)))
                                return;//如果是默认显示，不做任何处理
                            mXrvIdea.setVisibility(View.GONE);//关闭联想模式视图
                            mXrvSearch_shop.setVisibility(View.GONE);//关闭联想经销商视图
                            mXrvProduct.setVisibility(View.VISIBLE);//打开搜索的产品视图
                            ll_history.setVisibility(View.GONE);//关闭搜索历史
                            ll_hot.setVisibility(View.GONE);//关闭热门搜索

                            SearchConditionBean searchConditionBean = new SearchConditionBean();
                            searchConditionBean.setBrand(mData.getBrand());//设置搜索的品牌
                            searchConditionBean.setModel(TextUtils.isEmpty(mData.getModel()) ? "" : mData.getModel());//设置搜索的车系
                            searchConditionBean.setType(1);//设置搜索类型
                            EventBus.getDefault().postSticky(searchConditionBean);

                            Intent intent = getIntent();
                            intent.putExtra("brand", mData.getBrand());
                            intent.putExtra("model", TextUtils.isEmpty(mData.getModel()) ? "" : mData.getModel());
                            intent.putExtra("type", 1);
                            setResult(1, intent);
                            finish();
                            MyApplication.getInstance().removeToTop();
                        }
                    });
                }
            } else {
                mXrvSearch_shop.setVisibility(View.GONE);
            }
        } else {
            mXrvSearch_shop.setVisibility(View.GONE);
            ToastUtils.show(mData.getMsg());
        }

        // The adapter is notified again here on every path, so a cleared ideaList is redrawn as
        // well.
        if (mIdeaBrandModelAdapter != null) {
            mIdeaBrandModelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 联想请求反馈联系失败
     */
    @Override
    public void ideaBrandModelFail(String msg) {
        // The failure message is shown with the application context returned by getContextObject.
        Toast.makeText(this.getContextObject(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void wholeSearchSuccess(WholeSearchBean bean) {

    }

    @Override
    public void wholeSearchFail(String message) {

    }

    /**
     * 请求查询到的经销商的数据
     */
    @Override
    public void dealerSuccess(Seek mData) {

        if (mData != null && mData.getData() != null) {
            List<Seek.DataBean.ShopListBean> list = mData.getData().getShopList();
            // An empty or missing list on page 1 clears the old dealers and shows the no-data tip.
            // On a later page, the same empty reply means the end of the data: for example, page 3
            // returning nothing shows the all-loaded toast and stops further load-more.
            if (page == 1 && (list == null || list.size() == 0)) {//如果查询结果为空
                searchShopList.clear();
                mXrvSearch_shop.setVisibility(View.GONE);
                tipsView.setText("\u672a\u67e5\u8be2\u5230\u6570\u636e");
                tipsView.setVisibility(View.VISIBLE);
            } else {
                mXrvSearch_shop.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
                if (list != null && list.size() > 0) {
                    // A refresh replaces searchShopList, while load-more appends to it and keeps
                    // the earlier pages.
                    if (isRefresh) {
                        searchShopList.clear();
                        searchShopList.addAll(list);
                    } else {
                        searchShopList.addAll(list);
                    }
                    mDealerAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(SearchPortalActivity.this, "\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            ToastUtils.show(mData.getMsg());
        }

        if (mDealerAdapter != null) {
            mDealerAdapter.notifyDataSetChanged();
        }
        // Both refresh and load-more are ended on every path, so neither the header nor the footer
        // stays in its loading state after a reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 查询经销商失败
     */
    @Override
    public void dealerFail(String msg) {
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002");
        }
        // Uses the same page rollback as searchPortalFail, applied to a dealer load-more that
        // fails.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void searchConnectSuccess(KeywordConnectBean bean) {

    }

    @Override
    public void searchConnectFail(String msg) {

    }

    /**
     * 联想资讯请求数据成功
     *
     * @param mData 请求数据的返回
     */
    @Override
    public void searchInformationSuccess(IdeaInformationListBean mData) {
        // The null checks cover a reply that arrives after the views were unbound.
        if (ll_history != null) {
            ll_history.setVisibility(View.GONE);
        }
        if (mData != null && mData.getData() != null) {
            // A numFound of 0 empties the suggestions; otherwise the reply's result replaces them.
            // In both cases the adapter below is either notified or created over
            // ideaInformationList.
            if (mData.getData().getNumFound() == 0) {
                ideaInformationList.clear();
            } else {
                List<String> list = mData.getData().getResult();
                ideaInformationList.clear();
                ideaInformationList.addAll(list);
            }

            // If the screen did not open in mode 2, or car suggestions replaced it, the news
            // suggestion adapter does not exist, so it is created here.
            if (mIdeaInformationAdapter != null) {
                mIdeaInformationAdapter.notifyDataSetChanged();
            } else {
                mIdeaInformationAdapter = new IdeaInformationAdapter(this, ideaInformationList);
                mXrvIdea.setAdapter(mIdeaInformationAdapter);//设置适配器
                mIdeaBrandModelAdapter = null;
                mIdeaInformationAdapter.setOnItemClickLisenter(new IdeaInformationAdapter.OnItemClickLisenter() {
                    @Override
                    public void onItemClickLisenter(int position, String item) {
                        page = 1;
                        isRefresh=true;
                        mXrvProduct.setVisibility(View.GONE);//关闭车搜索视图
                        rvInformation.setVisibility(View.VISIBLE);
                        mXrvIdea.setVisibility(View.GONE);//关闭联想视图
                        mXrvSearch_shop.setVisibility(View.GONE);//关闭经销商搜索视图
                        ll_history.setVisibility(View.GONE);//关闭关键字历史记录
                        ll_hot.setVisibility(View.GONE);//关闭热门搜索
                        // A suggestion picked through this adapter searches for the picked item
                        // directly and makes it the keyword; the search box is left as it is.
                        keyword = item;
                        searchPortalPresenter.searchInformationNewsPresenter(item,page,count);
                    }
                });
            }
        } else {
            ToastUtils.show(mData.getMsg());
        }
    }

    /**
     * 联想资讯 请求反馈失败
     *
     * @param msg 请求反馈失败的提示信息
     */
    @Override
    public void searchInformationFail(String msg) {
        // Only a connection loss gets a toast; other suggestion failures pass silently and the old
        // suggestions stay on screen.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002");
        }
    }

    /**
     * 请求数据查询的资讯反馈成功
     *
     * @param mData 请求反馈获取的数据
     */
    @Override
    public void searchInformationNews(InformationListBean mData) {
        // The reply is handled according to isRefresh. A refresh clears informationList first,
        // then fills it and shows the list, or shows the no-data tip when the page is empty. A
        // load-more appends whatever came back, and an empty page only ends the load.
        if (mData.getCode() == 0) {
            if (isRefresh) {
                informationList.clear();
                if (mData.getData() != null && mData.getData().getNewsList() != null && mData.getData().getNewsList().size() > 0) {
                    informationList.addAll(mData.getData().getNewsList());
                    if (tipsView != null) {
                        tipsView.setVisibility(View.GONE);
                    }
                    if (rvInformation != null) {
                        rvInformation.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tipsView != null) {
                        tipsView.setText("\u672a\u67e5\u8be2\u5230\u6570\u636e");
                        tipsView.setVisibility(View.VISIBLE);
                    }
                    if (rvInformation != null) {
                        rvInformation.setVisibility(View.GONE);
                    }
                }
                if (mInformationAdapter != null) {
                    mInformationAdapter.notifyDataSetChanged();
                }
            } else {
                if (mData.getData() != null && mData.getData().getNewsList() != null) {
                    informationList.addAll(mData.getData().getNewsList());
                }
                if (mInformationAdapter != null) {
                    mInformationAdapter.notifyDataSetChanged();
                }
            }
            // Both the header and the footer are finished in each branch, because this one
            // callback serves both refresh and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        } else {
            ToastUtils.show(mData.getMsg());
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 请求查询资讯失败
     */
    @Override
    public void searchInformationNewsFail(String msg) {
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("\u4f3c\u4e4e\u5df2\u65ad\u5f00\u4e0e\u4e92\u8054\u7f51\u7684\u8fde\u63a5\u3002");
        }
        // A failed load-more steps page back so the same page is requested next time; for example,
        // a failed page 3 leaves page at 2.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }


    /**
     * A car row click opens the car detail page with the row id as "carId".
     */
    @Override
    public void onClick(int viewType, String id) {
        Intent intent = new Intent(this, NewVersionCarDetailActivity.class);
        intent.putExtra("carId", id);
        startActivity(intent);
    }

    /**
     * The price action opens the self-info input page with type 2 and the product id.
     */
    @Override
    public void getMinPrice(int viewType, String id) {
        Intent intent = new Intent(this, NewInputSelfInfoActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("productId", id);
        startActivity(intent);
    }

    @Override
    public void addCompareClick(int type, String mBrand, View view) {

    }

    @Override
    public void onItemLabel(String type) {

    }

    @Override
    public void onItemVagueText(String vagueText) {

    }

    @Override
    public void onItemClick(int index, int type, String newId) {
        // index selects the detail page: 1 and 2 open the text article, 3 opens the video page,
        // and any other value does nothing.
        switch (index) {
            case 1:
            case 2:
                startActivity(new Intent(this, InformationTextDetailActivity.class).putExtra("newsId", newId));
                break;
            case 3:
                startActivity(new Intent(this, VideoDetailActivity.class).putExtra("newsId", newId));
                break;
        }
    }
}
