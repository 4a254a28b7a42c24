/*
 * Shows one news article, chosen by the "newsId" intent extra, with its videos, related products,
 * a paged recommendation list and a paged, expandable comment thread. onCreate wires the lists and
 * hands every network call to InformationDetailPresenter. Results come back through the
 * view-contract callbacks, which refill the shared list fields in place and notify the adapters
 * that wrap them. Comment paging is coordinated through page and isRefresh across onResume, the
 * load-more listener, addCommentSuccess and fail. When the activity is destroyed, the time spent
 * on the page is stored as an exposure entry.
 */
package com.evvelia.kww.fragment.home.information.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.remote.retrofit.utils.RequestUtils;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.adapter.GuessULikeAdapter;
import com.evvelia.kww.fragment.home.adapter.InformationCommentAdapter;
import com.evvelia.kww.fragment.home.adapter.RelatedRecommendAdapter;
import com.evvelia.kww.fragment.home.adapter.VideoAdapter;
import com.evvelia.kww.fragment.home.information.CommentDetailActivity;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppConstact;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.ExposureLogUtil;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ShareUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.ViewCompleteShowCountUtils;
import com.evvelia.kww.view.CommentExpandableListView;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LoadingPage;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the click listener for the comment, related-product and
 * recommendation adapters and for the loading page. Each of those callbacks therefore lands in a
 * method of this activity.
 */
public class InformationTextDetailActivity extends BaseActivity implements InformationDetailContract.IInformationDetailView
        , InformationCommentAdapter.onReplyClickListener, RelatedRecommendAdapter.MyOnItemClickLister, LoadingPage.OnReloadCallBack,
        GuessULikeAdapter.MyOnItemClickLister {

    @BindView(R.id.information_detail_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.iv_user)
    EaseImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.tv_information_title)
    TextView tvInformationTitle;
    @BindView(R.id.tv_look_comment_num)
    TextView tvLookCommentNum;
    @BindView(R.id.tv_information_content)
    TextView tvInformationContent;
    @BindView(R.id.tv_information_all_content)
    TextView tvInformationAllContent;
    @BindView(R.id.btn_look_all)
    TextView btnLookAll;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /**
     * Holds the label tags that initLabel builds; its old children are removed on each rebuild.
     */
    @BindView(R.id.activity_information_label_list)
    FlowViewGroup infoLabelGroup;
    @BindView(R.id.information_detail_first_label)
    TextView tvFirstLabel;
    @BindView(R.id.information_detail_second_label)
    TextView tvSecondLabel;
    @BindView(R.id.information_detail_third_label)
    TextView tvThirdLabel;
    @BindView(R.id.information_detail_label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.rv_related_recommend)
    RecyclerView rvRelatedRecommend;
    @BindView(R.id.tv_related_recommend)
    TextView tvRelatedRecommend;
    @BindView(R.id.rv_guess_u_like)
    RecyclerView rvGuessULike;
    @BindView(R.id.btn_load_more)
    TextView btnLoadMore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num_total)
    TextView tvCommentNumTotal;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each group is a top-level comment from commentListBeans, and every group is expanded again
     * after each comment response.
     */
    @BindView(R.id.elv_comment)
    CommentExpandableListView elvComment;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Shown when there is no connection at start, when the detail response code is non-zero, and
     * on any fail callback.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.rl_no_comment_tips)
    RelativeLayout rlNoCommentTips;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Created in onCreate before onResume runs, and onResume is the first place that requests
     * comments.
     */
    private InformationDetailPresenter mPresenter;
    /**
     * One-based comment page. The load-more listener raises it, onResume and addCommentSuccess
     * reset it to 1, and fail lowers it again when a load-more request fails. Each page holds size
     * (10) comments.
     */
    private int page = 1;
    private int size = 10;

    private String newsId;
    /**
     * One-based page of the recommendation list, with recommendSize (5) items per page. getData
     * resets it to 1 and the load-more button raises it.
     */
    private int recommendPage = 1;
    private int recommendSize = 5;
    private RelatedRecommendAdapter relatedRecommendAdapter;
    private VideoAdapter videoAdapter;
    private GuessULikeAdapter guessULikeAdapter;
    private InformationCommentAdapter commentAdapter;
    /**
     * These lists back the adapters created in onCreate. They are cleared and refilled in place
     * and never reassigned, so each adapter keeps seeing current data after notifyDataSetChanged.
     */
    private ArrayList<InformationDetailBean.DataBean.VideoListBean> videoList = new ArrayList<>();
    private ArrayList<InformationDetailBean.DataBean.ProductListBean> productListBeans = new ArrayList<>();
    /**
     * Holds one stub entry (id and shop type) per related product, built in
     * getInformationDetailSuccess. It is handed to ViewCompleteShowCountUtils in onCreate.
     */
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<>();
    private ArrayList<RecommendListBean.DataBean.NewsListBean> newsListBeans = new ArrayList<>();
    private ArrayList<InformationCommentListBean.DataBean.CommentListBean> commentListBeans = new ArrayList<>();
    private String shareInformationImageUrl;
    private String shareTitle;
    /**
     * Holds the bottom sheet shown last. Each show method replaces it, and its send button
     * dismisses it.
     */
    private BottomSheetDialog dialog;
    /**
     * Set from the detail response; until that arrives, showCommentDialog sends nothing.
     */
    private String informationCreateUserId;
    private boolean recommendLoadMore;
    private String loginId;
    /**
     * True means the next comment response replaces the list, false means it is appended. Only the
     * load-more listener sets it to false; it returns to true after every comment response and in
     * fail.
     */
    private boolean isRefresh = true;
    /**
     * The article HTML after the file-to-http rewrite. It stays null until a detail response with
     * content arrives, and the expand toggle does nothing while it is empty.
     */
    private String info;
    /**
     * Tracks which of the two content views is visible: false for the collapsed
     * tvInformationContent, true for tvInformationAllContent.
     */
    private boolean isShowAllContent = false;
    private String locationCity;
    private String area;
    private String latitude;
    private String longitude;
    /**
     * City id looked up from locationCity in getData; it stays null while no city is stored.
     */
    private String placeId;
    /**
     * enterTime is set in onCreate and leaveTime in setStartAppData; their difference gives the
     * browse duration.
     */
    private long enterTime;
    private long leaveTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_text_detail);
        // Binding must come before any of the view calls below.
        ButterKnife.bind(this);
        // Start point of the browse duration that setStartAppData reports.
        enterTime = System.currentTimeMillis();
        // Sets RichText's cache directory before any HTML is rendered into the content views.
        RichText.initCacheDir(this);
        mainTitle.setText("资讯详情");
        // Missing extras give null here, and that value is passed unchanged into every request and
        // share address.
        newsId = getIntent().getStringExtra("newsId");
        videoAdapter = new VideoAdapter(InformationTextDetailActivity.this, videoList);
        // The video and related-product lists scroll horizontally; the recommendation list below
        // is vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InformationTextDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvVideo.setLayoutManager(linearLayoutManager);
        rvVideo.setAdapter(videoAdapter);
        rvVideo.addItemDecoration(new LinearDividerDecoration(0, 30));
        videoAdapter.notifyDataSetChanged();
        relatedRecommendAdapter = new RelatedRecommendAdapter(this, productListBeans);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(InformationTextDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvRelatedRecommend.setLayoutManager(linearLayoutManager2);
        rvRelatedRecommend.setAdapter(relatedRecommendAdapter);
        rvRelatedRecommend.addItemDecoration(new LinearDividerDecoration(0, 30));
        relatedRecommendAdapter.notifyDataSetChanged();
        relatedRecommendAdapter.setOnItemClickListener(this);
        // carLists is still empty at this point. getInformationDetailSuccess later clears and
        // fills this same list object.
        ViewCompleteShowCountUtils viewCompleteShowCountUtils = new ViewCompleteShowCountUtils(this, 3);
        viewCompleteShowCountUtils.recordViewShowCount(rvRelatedRecommend, carLists);
        guessULikeAdapter = new GuessULikeAdapter(this, newsListBeans);
        // With nested scrolling off, the vertical list moves with the outer ScrollView instead of
        // scrolling on its own.
        rvGuessULike.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(InformationTextDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvGuessULike.setLayoutManager(linearLayoutManager1);
        rvGuessULike.setAdapter(guessULikeAdapter);
        rvGuessULike.addItemDecoration(new LinearDividerDecoration(1, 2));
        guessULikeAdapter.notifyDataSetChanged();
        guessULikeAdapter.setOnItemClickListener(this);
        // Pull-to-refresh is disabled and only load-more is used. A fresh first page comes from
        // onResume or addCommentSuccess.
        refreshLayout.setEnableRefresh(false);
        // Marks the next comment response as an append and asks for the following page. Example:
        // page 1 becomes 2; if that request fails, fail() sets it back to 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                page++;
                mPresenter.getInformationCommentPresenter(newsId, page, size);
            }
        });
        commentAdapter = new InformationCommentAdapter(this, commentListBeans);
        elvComment.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();
        commentAdapter.setOnReplyClickListener(this);
        // Returning false keeps the list's default expand and collapse on a group tap.
        elvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // A tap on any reply opens the detail screen for its parent comment at groupPosition;
        // childPosition is not read.
        elvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                startActivity(new Intent(InformationTextDetailActivity.this, CommentDetailActivity.class)
                        .putExtra("headUrl", commentListBeans.get(groupPosition).getUser().getUserImg())
                        .putExtra("name", commentListBeans.get(groupPosition).getUser().getUsername())
                        .putExtra("time", String.valueOf(commentListBeans.get(groupPosition).getCreateTime()))
                        .putExtra("content", commentListBeans.get(groupPosition).getContent())
                        .putExtra("create_user_id", String.valueOf(commentListBeans.get(groupPosition).getCreateUser()))
                        .putExtra("newsId", newsId).putExtra("id", String.valueOf(commentListBeans.get(groupPosition).getId())));
                return false;
            }
        });
        // The presenter is created after the listeners above, which only use mPresenter when they
        // fire later.
        mPresenter = new InformationDetailPresenter(InformationDetailRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // loginId is an empty string when no token is stored. Later code treats empty as logged
        // out.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        // With a connection, the loading page is shown and detail, recommendations and a browse
        // record are requested. Without one, only the error layout appears until the reload button
        // is pressed. onResume still requests comments in both cases.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getData();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        // Repeats the same connectivity check on each press, so it can be tapped again while still
        // offline.
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(InformationTextDetailActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getData();
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts three presenter calls: the article detail, sent as a request body built from this
     * map, then the first recommendation page, then a browse record for newsId.
     */
    private void getData() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", newsId);
        stringStringHashMap.put("loginid", loginId);
        // With no stored city, a fixed default region name is sent; otherwise the stored city name
        // is used. areaName is passed as read from preferences.
        if (TextUtils.isEmpty(locationCity)) {
            stringStringHashMap.put("regionName", "北京市");
        } else {
            stringStringHashMap.put("regionName", locationCity);
        }
        stringStringHashMap.put("areaName", area);
        stringStringHashMap.put("latitude", "");
        stringStringHashMap.put("longitude", "");
        mPresenter.getInformationDetailPresenter(RequestUtils.getRequestBody(stringStringHashMap));
        // placeId is only looked up when a city is known, so it otherwise keeps its earlier value.
        if (!TextUtils.isEmpty(locationCity)) {
            placeId = SplashActivity.pCityListMap.get(locationCity);
        }
        // Resetting to 1 makes getRecommendListSuccess clear the list instead of appending to it.
        recommendPage = 1;
        mPresenter.getRecommendListPresenter(newsId, placeId, recommendPage, recommendSize);
        mPresenter.addNewsBrowsePresenter(newsId);
    }

    /**
     * Builds the shared page address by appending newsId and passes shareTitle as both title and
     * description. shareTitle and the thumbnail are null until the detail response has arrived.
     */
    private void share() {
        String url = "http://wx.share.example/newixuncarProvider/html/information.html?id=" + newsId;
        ShareUtils.umShareToWechat(shareTitle, shareTitle, shareInformationImageUrl, url, InformationTextDetailActivity.this);
    }

    /**
     * Reloads comment page 1 and replaces the list every time the activity comes to the front,
     * including the first start, so the thread is current after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        isRefresh = true;
        mPresenter.getInformationCommentPresenter(newsId, page, size);
    }

    private UMShareListener umShareListener;

    /**
     * Clears RichText state bound to this activity, then records the browse duration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        setStartAppData();
    }

    /**
     * Duration is whole seconds, truncated. Example: entering at 10,000 ms and leaving at 75,500
     * ms gives 65,500 / 1000 = 65. The entry is keyed by the current time in milliseconds in
     * AppConstact.hashMap before ExposureLogUtil.updateExposureCount runs.
     */
    private void setStartAppData() {
        leaveTime = System.currentTimeMillis();
        int picTime = (int) ((leaveTime - enterTime) / 1000);
        FindCarEntity.DataBean.ProductListBean listbean = new FindCarEntity.DataBean.ProductListBean();
        listbean.setBrowseLength(picTime);
        listbean.setExposureType(4);
        listbean.setEventType(1);
        listbean.setId(newsId);
        listbean.setEtt(System.currentTimeMillis() + "");
        AppConstact.hashMap.put(System.currentTimeMillis() + "", listbean);
        ExposureLogUtil.updateExposureCount(this);
    }

    private int getWindowHeight() {

        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        return dm.heightPixels;

    }

    /**
     * Opens a bottom sheet for a new top-level comment on this article.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(InformationTextDetailActivity.this, R.style.BottomSheetDialog);
        View parentView = LayoutInflater.from(InformationTextDetailActivity.this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) parentView.findViewById(R.id.dialog_comment_et);
        Button btnComment = (Button) parentView.findViewById(R.id.dialog_comment_bt);
        // The content must be set first: getParent then returns the sheet container that carries
        // the BottomSheetBehavior looked up next.
        dialog.setContentView(parentView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parentView.getParent());
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // layout's natural height. Using it as the peek height opens the sheet with the whole
        // input visible.
        parentView.measure(0, 0);
        behavior.setPeekHeight(parentView.getMeasuredHeight());
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so input made only of spaces counts as empty and shows the
                // toast instead of sending.
                String commentTextStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentTextStr)) {
                    dialog.dismiss();
                    // The comment is sent only once the author id is known; before that the sheet
                    // closes and nothing is posted. The two empty arguments mean no parent
                    // comment.
                    if (!TextUtils.isEmpty(informationCreateUserId)) {
                        mPresenter.addCommentPresenter(loginId, newsId, informationCreateUserId, "", "", commentTextStr);
                    }
                } else {
                    ToastUtils.show("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes the button colour: blue when there is any text, grey when empty.
                // Untrimmed spaces turn it blue, but the click handler still refuses them.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnComment.setBackgroundColor(Color.parseColor("#4076FF"));
                } else {
                    btnComment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * position indexes commentListBeans. The hint shows that comment author's name, and the reply
     * is addressed to that comment.
     */
    private void showReplyDialog(final int position) {
        dialog = new BottomSheetDialog(InformationTextDetailActivity.this, R.style.BottomSheetDialog);
        View parentView = LayoutInflater.from(InformationTextDetailActivity.this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) parentView.findViewById(R.id.dialog_comment_et);
        Button btnComment = (Button) parentView.findViewById(R.id.dialog_comment_bt);
        commentText.setHint("回复 " + commentListBeans.get(position).getUser().getUsername() + " 的评论:");
        dialog.setContentView(parentView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parentView.getParent());
        parentView.measure(0, 0);
        behavior.setPeekHeight(parentView.getMeasuredHeight());
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentTextStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentTextStr)) {
                    dialog.dismiss();
                    // Sends the comment's own news id, its author's user id and its comment id, so
                    // the server attaches the reply to that comment. No author-id check applies
                    // here.
                    mPresenter.addCommentPresenter(loginId, String.valueOf(commentListBeans.get(position).getNewsId())
                            , String.valueOf(commentListBeans.get(position).getUser().getId())
                            , String.valueOf(commentListBeans.get(position).getId()), "", commentTextStr);
                } else {
                    ToastUtils.show("回复内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnComment.setBackgroundColor(Color.parseColor("#4076FF"));
                } else {
                    btnComment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    @OnClick({R.id.ll_back, R.id.btn_look_all, R.id.btn_collect, R.id.btn_share, R.id.information_detail_first_label,
            R.id.information_detail_second_label, R.id.information_detail_third_label, R.id.ll_add_comment
            , R.id.btn_load_more, R.id.information_detail_comment_num, R.id.btn_to_comment})
    public void onViewClicked(View view) {
        // loginId is read again on every click, so a login finished elsewhere takes effect. The
        // read happens before the click throttle check.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Returns early whenever CommonUtils.isClickable() is false, ignoring the tap.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.btn_look_all://展开详情
                // Expanded state: renders into the short view, hides the full one and scrolls back
                // to the top of the content. Both branches return early while info is empty,
                // leaving the state unchanged.
                if (isShowAllContent) {
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }
                    isShowAllContent = false;
                    RichText.fromHtml(info).bind(InformationTextDetailActivity.this)
                            .placeHolder(R.mipmap.car).into(tvInformationContent);
                    tvInformationAllContent.setVisibility(View.GONE);
                    tvInformationContent.setVisibility(View.VISIBLE);
                    btnLookAll.setText("展开全部");
                    scrollView.scrollTo(0, tvInformationContent.getTop());
                } else {
                    if (TextUtils.isEmpty(info)) {
                        return;
                    }
                    RichText.fromHtml(info).bind(InformationTextDetailActivity.this)
                            .placeHolder(R.mipmap.car).into(tvInformationAllContent);
                    tvInformationAllContent.setVisibility(View.VISIBLE);
                    tvInformationContent.setVisibility(View.GONE);
                    btnLookAll.setText("收起");
                    isShowAllContent = true;
                }
                break;
            // Favoriting needs a login token; without one the one-key login starts and the click
            // ends. The new state arrives in updateMyFavoriteNewsSuccess.
            case R.id.btn_collect://收藏资讯
                if (TextUtils.isEmpty(loginId)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    return;
                }
                mPresenter.updateMyFavoriteNewsPresenter(newsId, loginId);
                break;
            case R.id.btn_share://分享
                share();
                break;
            // Both the comment button and the comment-count badge scroll the outer view to the
            // comment header.
            case R.id.btn_to_comment://切换到评论区
                scrollView.scrollTo(0, tvCommentNumTotal.getTop());
                break;
            case R.id.information_detail_comment_num://切换到评论区
                scrollView.scrollTo(0, tvCommentNumTotal.getTop());
                break;
            // The label text without its "#" is used as the search term. Request code 2 routes the
            // search result to onActivityResult.
            case R.id.information_detail_first_label://标签
                String label = tvFirstLabel.getText().toString().trim().replace("#", "");
                Intent intent = new Intent(InformationTextDetailActivity.this, WholeSearchActivity.class);
                intent.putExtra("currSelect", 2);
                intent.putExtra("searchLabel", label);
                InformationTextDetailActivity.this.startActivityForResult(intent, 2);
                break;
            case R.id.information_detail_second_label://标签
                String label2 = tvSecondLabel.getText().toString().trim().replace("#", "");
                Intent intent2 = new Intent(InformationTextDetailActivity.this, WholeSearchActivity.class);
                intent2.putExtra("currSelect", 2);
                intent2.putExtra("searchLabel", label2);
                InformationTextDetailActivity.this.startActivityForResult(intent2, 2);
                break;
            case R.id.information_detail_third_label://标签
                String label3 = tvThirdLabel.getText().toString().trim().replace("#", "");
                Intent intent3 = new Intent(InformationTextDetailActivity.this, WholeSearchActivity.class);
                intent3.putExtra("currSelect", 2);
                intent3.putExtra("searchLabel", label3);
                InformationTextDetailActivity.this.startActivityForResult(intent3, 2);
                break;
            case R.id.ll_add_comment://添加评论
                if (TextUtils.isEmpty(loginId)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    return;
                }
                showCommentDialog();
                break;
            // Asks for the next page of 5 recommendations, which getRecommendListSuccess appends
            // because recommendPage is no longer 1.
            case R.id.btn_load_more://加载更多
                recommendLoadMore = true;
                recommendPage++;
                mPresenter.getRecommendListPresenter(newsId, placeId, recommendPage, recommendSize);
                break;
            default:
                break;
        }
    }

    /**
     * Always removes the loading page first. A code of 0 fills the screen; any other code hides
     * the content and shows the error layout.
     */
    @Override
    public void getInformationDetailSuccess(InformationDetailBean informationDetailBean) {
        removeLoadingPage();
        if (informationDetailBean.getCode() == 0) {
            rlSuccess.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
            tvInformationTitle.setText(informationDetailBean.getData().getNews().getTitle());
            // The browse count is shown followed by a fixed suffix.
            tvLookCommentNum.setText(informationDetailBean.getData().getNews().getBrowseCount() + "浏览");
            shareTitle = informationDetailBean.getData().getNews().getTitle();
            shareInformationImageUrl = informationDetailBean.getData().getNews().getThumUrl();
            // User name and avatar are set only when a user object is present. The avatar also
            // needs the bound ImageView.
            if (informationDetailBean.getData() != null && informationDetailBean.getData().getUser() != null) {
                tvUserName.setText(informationDetailBean.getData().getUser().getUsername());
                if (ivUser != null) {
                    Glide.with(this.getApplicationContext()).load(informationDetailBean.getData().getUser().getUserImg()).into(ivUser);
                }
            }
            if (!TextUtils.isEmpty(String.valueOf(informationDetailBean.getData().getNews().getCreateTime()))) {
                tvTime.setText(CommonUtils.stampToLongDate(String.valueOf(informationDetailBean.getData().getNews().getCreateTime())));
            }
            //帖子内容
            if (informationDetailBean.getData().getNewsInfo() != null) {
                // The tag group is shown and rebuilt only for a non-empty label list; otherwise it
                // is hidden.
                if (informationDetailBean.getData().getNewsInfo().getLabelList() != null && informationDetailBean.getData().getNewsInfo().getLabelList().size() > 0) {
                    infoLabelGroup.setVisibility(View.VISIBLE);
                    initLabel(informationDetailBean.getData().getNewsInfo().getLabelList());
                } else {
                    infoLabelGroup.setVisibility(View.GONE);
                }
                // Content is rendered only when non-empty. LinkMovementMethod makes links inside
                // the HTML tappable.
                if (!TextUtils.isEmpty(informationDetailBean.getData().getNewsInfo().getContent())) {
                    tvInformationContent.setMovementMethod(LinkMovementMethod.getInstance());
                    if (informationDetailBean.getData().getNewsInfo().getContent().trim().contains("src=\"file:")) {
                        info = informationDetailBean.getData().getNewsInfo().getContent().replaceAll("src=\"file:",
                                "src=\"http:");
                    } else {
                        info = informationDetailBean.getData().getNewsInfo().getContent();
                    }
                    RichText.fromHtml(info).bind(InformationTextDetailActivity.this)
                            .placeHolder(R.mipmap.car).into(tvInformationContent);
                }
            }
            // An isFavorite of 0 shows the uncollected icon; any other value shows the collected
            // one.
            if (informationDetailBean.getData().getNews().getIsFavorite() == 0) {
                btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_uncollect));
            } else {
                btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_collect));
            }
            // Storing the author id is what lets showCommentDialog post comments.
            informationCreateUserId = informationDetailBean.getData().getNews().getCreateUser();
            // Videos are cleared and refilled, so reloading the detail replaces them instead of
            // duplicating them.
            videoList.clear();
            if (informationDetailBean.getData().getVideoList() != null) {
                videoList.addAll(informationDetailBean.getData().getVideoList());
            }
            videoAdapter.notifyDataSetChanged();
            // Both product lists are cleared first. Each product then adds one stub to carLists
            // with its id and its type as the shop type; for example, two products give two stubs.
            // The section is hidden when there are no products.
            productListBeans.clear();
            carLists.clear();
            if (informationDetailBean.getData().getProductList() != null && informationDetailBean.getData().getProductList().size() > 0) {
                for (int i = 0; i < informationDetailBean.getData().getProductList().size(); i++) {
                    FindCarEntity.DataBean.ProductListBean listBean = new FindCarEntity.DataBean.ProductListBean();
                    listBean.setId(informationDetailBean.getData().getProductList().get(i).getId());
                    listBean.setShopType(informationDetailBean.getData().getProductList().get(i).getType());
                    carLists.add(listBean);
                }
                rvRelatedRecommend.setVisibility(View.VISIBLE);
                tvRelatedRecommend.setVisibility(View.VISIBLE);
                productListBeans.addAll(informationDetailBean.getData().getProductList());
                relatedRecommendAdapter.notifyDataSetChanged();
            } else {
                rvRelatedRecommend.setVisibility(View.GONE);
                tvRelatedRecommend.setVisibility(View.GONE);
            }
        } else {
            rlSuccess.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces all tags with one TextView per label, shown as "#" plus the name. Backgrounds cycle
     * by i % 3: indexes 0, 3, 6 get the green drawable, 1, 4 the plain one and 2, 5 the orange
     * one. A tap searches for the name without "#".
     */
    public void initLabel(List<InformationDetailBean.DataBean.NewsInfoBean.LabelBean> listBeans) {
        infoLabelGroup.removeAllViews();
        for (int i = 0; i < listBeans.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, infoLabelGroup, false);
            final String text = listBeans.get(i).getName();
            tag.setText("#" + listBeans.get(i).getName());
            tag.setTextColor(getResources().getColor(R.color.white));
            tag.setTextSize(10f);
            if (i % 3 == 0) {
                tag.setBackgroundResource(R.drawable.information_label_green_bg);
            } else if (i % 3 == 1) {
                tag.setBackgroundResource(R.drawable.information_label_bg);
            } else if (i % 3 == 2) {
                tag.setBackgroundResource(R.drawable.information_label_oragne_bg);
            }
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InformationTextDetailActivity.this, WholeSearchActivity.class);
                    intent.putExtra("currSelect", 2);
                    intent.putExtra("searchLabel", text);
                    InformationTextDetailActivity.this.startActivityForResult(intent, 2);
                }
            });
            infoLabelGroup.addView(tag);
        }
    }


    /**
     * Responses with a non-zero code are ignored entirely, leaving the list and the button
     * unchanged.
     */
    @Override
    public void getRecommendListSuccess(RecommendListBean recommendListBean) {
        if (recommendListBean.getCode() == 0) {
            if (recommendPage == 1) {
                newsListBeans.clear();
            }
            if (recommendListBean.getData().getNewsList() != null) {
                newsListBeans.addAll(recommendListBean.getData().getNewsList());
            }
            // The load-more button stays visible only while a page returns at least 5 items,
            // matching recommendSize. Both branches give the same result whether or not this was a
            // load-more, and a short or null page hides the button. Results are appended, and
            // newsListBeans is cleared only when the first page arrives.
            if (recommendLoadMore && (recommendListBean.getData().getNewsList() != null && recommendListBean.getData().getNewsList().size() >= 5)) {
                btnLoadMore.setVisibility(View.VISIBLE);
            } else if (!recommendLoadMore && (recommendListBean.getData().getNewsList() != null && recommendListBean.getData().getNewsList().size() >= 5)) {
                btnLoadMore.setVisibility(View.VISIBLE);
            } else {
                btnLoadMore.setVisibility(View.GONE);
            }
            // Runs after both the clear and the append so the adapter redraws once.
            guessULikeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addNewsBrowseSuccess(BaseBean baseBean) {

    }

    @Override
    public void addNewsVideoPlay(BaseBean baseBean) {

    }

    /**
     * Handles both first-page loads and load-more pages; isRefresh decides between replacing and
     * appending.
     */
    @Override
    public void getInformationCommentSuccess(InformationCommentListBean informationCommentListBean) {
        if (informationCommentListBean.getCode() == 0 && informationCommentListBean.getData() != null) {
            // The badge shows the total only when it is non-zero; for example, 12 shows "12", and
            // 0 hides the badge.
            if (informationCommentListBean.getData() != null && informationCommentListBean.getData().getTotalElements() != 0) {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(informationCommentListBean.getData().getTotalElements() + "");
            } else {
                tvCommentNum.setVisibility(View.GONE);
            }
            // The header inserts the total through %1$d, so a total of 12 puts 12 inside the
            // parentheses.
            tvCommentNumTotal.setText(String.format("最新评论(%1$d)", informationCommentListBean.getData().getTotalElements()));
            // On a replace, an empty or null page hides the list, shows the no-comment tips and
            // sets a different prompt in tvComment.
            if (isRefresh) {
                commentListBeans.clear();
                if (informationCommentListBean.getData().getCommentList() != null && informationCommentListBean.getData().getCommentList().size() > 0) {
                    commentListBeans.addAll(informationCommentListBean.getData().getCommentList());
                    rlNoCommentTips.setVisibility(View.GONE);
                    elvComment.setVisibility(View.VISIBLE);
                    tvComment.setText("发表评论…");
                } else {
                    elvComment.setVisibility(View.GONE);
                    rlNoCommentTips.setVisibility(View.VISIBLE);
                    tvComment.setText("抢沙发");
                }
            } else if (informationCommentListBean.getData().getCommentList() != null) {
                // Load-more responses are appended in arrival order. The list is only cleared when
                // isRefresh is set, which happens in onResume, after a new comment or once a
                // response has been handled.
                commentListBeans.addAll(informationCommentListBean.getData().getCommentList());
            }
            // Every group is expanded so replies show without a tap. The loop covers the whole
            // list, including the groups just appended.
            for (int i = 0; i < commentListBeans.size(); i++) {
                elvComment.expandGroup(i);
            }
            commentAdapter.notifyDataSetChanged();

        }
        // These run for every response, even one with a non-zero code, so the load-more spinner
        // always stops and the next response defaults to replacing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = true;
    }

    @Override
    public void getMoreVideoListSuccess(VideoListBean videoListBean) {
    }

    /**
     * Posts RefreshUiEntity(2) on the default EventBus for any subscribers before updating the
     * icon. Here a state of 0 selects the collected icon and any other value the uncollected one.
     */
    @Override
    public void updateMyFavoriteNewsSuccess(CollectBean collectBean) {
        EventBus.getDefault().post(new RefreshUiEntity(2));
        if (collectBean.getData().getState() == 0) {
            btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_collect));
        } else {
            btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_uncollect));
        }
    }

    /**
     * On code 0, reloads comment page 1 and replaces the list so the new comment appears.
     * Otherwise the server message is shown.
     */
    @Override
    public void addCommentSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtils.show("评论成功");
            isRefresh = true;
            page = 1;
            mPresenter.getInformationCommentPresenter(newsId, page, size);
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    /**
     * Shared by every presenter request, so any failure hides the content and shows the error
     * layout. For a failed load-more it also undoes the page increment; for example, page 3 goes
     * back to 2.
     */
    @Override
    public void fail(String errorMessage) {
        rlSuccess.setVisibility(View.GONE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        removeLoadingPage();
        if (!isRefresh) {
            isRefresh = true;
            page--;
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Passes the result to UMShareAPI first so share callbacks are delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the search screen copies keyword, brand, model and type (default
        // 0) into this activity's own intent. It then returns them with result 1 and finishes,
        // passing the search result back to this screen's caller.
        if (resultCode == 1) {
            Intent intent = getIntent();
            intent.putExtra("keyword", data.getStringExtra("keyword"));
            intent.putExtra("brand", data.getStringExtra("brand"));
            intent.putExtra("model", data.getStringExtra("model"));
            intent.putExtra("type", data.getIntExtra("type", 0));
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public void setPresenter(InformationDetailContract.IInformationDetailPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Needs a login token; without one the one-key login starts. With a token, the same extras as
     * a reply tap are sent to CommentDetailActivity, and nothing happens when the comment has no
     * user.
     */
    @Override
    public void onGroupReplyClick(int groupPosition) {
        if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
            Intent intent = new Intent(this, CommentDetailActivity.class);
            if (commentListBeans != null && commentListBeans.get(groupPosition).getUser() != null) {
                intent.putExtra("headUrl", commentListBeans.get(groupPosition).getUser().getUserImg());
                intent.putExtra("name", commentListBeans.get(groupPosition).getUser().getUsername());
                intent.putExtra("time", String.valueOf(commentListBeans.get(groupPosition).getCreateTime()));
                intent.putExtra("content", commentListBeans.get(groupPosition).getContent());
                intent.putExtra("create_user_id", String.valueOf(commentListBeans.get(groupPosition).getCreateUser()));
                intent.putExtra("newsId", newsId);
                intent.putExtra("id", String.valueOf(commentListBeans.get(groupPosition).getId()));
                startActivity(intent);
            }
        } else {
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
        }
    }

    /**
     * Needs a login token. The reply dialog is addressed to the parent comment at groupPosition;
     * childPosition is not used.
     */
    @Override
    public void onChildReplyClick(int groupPosition, int childPosition) {
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (TextUtils.isEmpty(loginId)) {
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
            return;
        }
        showReplyDialog(groupPosition);
    }

    /**
     * Stores 2 under "clickTabNum", opens MainActivity with the brand, model and isSelectFindCar
     * flag, and finishes this screen.
     */
    @Override
    public void onItemClickListener(String brand, String model) {
        PreferencesUtils.putInt(this, "clickTabNum", 2);
        startActivity(new Intent(InformationTextDetailActivity.this, MainActivity.class)
                .putExtra("brand", brand)
                .putExtra("model", model)
                .putExtra("isSelectFindCar", true)
        );
        finish();
    }

    /**
     * Called by the loading page; it repeats the three requests from getData without checking
     * connectivity first.
     */
    @Override
    public void reload() {
        getData();
    }

    /**
     * Starts the same label search as the tag taps, with request code 2 so the result reaches
     * onActivityResult.
     */
    @Override
    public void onLabelClickListener(String text) {
        Intent intent =
                new Intent(this, WholeSearchActivity.class);
        intent.putExtra("currSelect", 2);
        intent.putExtra("searchLabel", text);
        startActivityForResult(intent,
                2);
    }
}
