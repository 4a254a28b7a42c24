/*
 * Shows one video news item and everything around it: the player, author, play count, labels,
 * related products, recommendations, a "more videos" panel and paged comments. onCreate wires the
 * adapters and calls getData when online. The detail request is sent only from the
 * addNewsVideoPlay callback, so the page fills after the play-count call returns;
 * getInformationDetailSuccess then builds the player through setVideo. Comments load from
 * onResume, and the flags commentIsRefresh, moreVideoIsRefresh and recommendLoadMore tell each
 * success callback whether to replace its list or append to it. onDestroy releases the player and
 * records how long the page was open.
 */
package com.evvelia.kww.fragment.home.information.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.remote.retrofit.utils.RequestUtils;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.adapter.GuessULikeAdapter;
import com.evvelia.kww.fragment.home.adapter.InformationCommentAdapter;
import com.evvelia.kww.fragment.home.adapter.MoreVideoListAdapter;
import com.evvelia.kww.fragment.home.adapter.RelatedRecommendAdapter;
import com.evvelia.kww.fragment.home.adapter.VideoAdapter;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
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
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.utils.ViewCompleteShowCountUtils;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.CommentExpandableListView;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LoadingPage;
import com.evvelia.kww.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoDetailActivity extends AppCompatActivity implements InformationDetailContract.IInformationDetailView,
        MoreVideoListAdapter.OnItemClickListener,
        InformationCommentAdapter.onReplyClickListener,
        RelatedRecommendAdapter.MyOnItemClickLister,
        LoadingPage.OnReloadCallBack,GuessULikeAdapter.MyOnItemClickLister{
    /**
     * Comment page number, starting at 1. It is reset to 1 for a full reload (onResume,
     * addCommentSuccess), raised by one on load-more, and stepped back by one in fail when the
     * comment list was loading.
     */
    private int page = 1;
    /**
     * Page size shared by the comment requests and the more-video requests.
     */
    private int size = 10;
    /**
     * Page number for the more-video panel, kept the same way as page: reset to 1 on
     * pull-to-refresh and in getData, raised on load-more, stepped back in fail.
     */
    private int moreVideoPage = 1;
    @BindView(R.id.rv_more_video)
    RecyclerView rvMoreVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_related_recommend)
    RecyclerView rvRelatedRecommend;
    @BindView(R.id.rv_guess_u_like)
    RecyclerView rvGuessULike;
    @BindView(R.id.elv_comment)
    CommentExpandableListView elvComment;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_advertising_title)
    TextView tvAdvertisingTitle;
    @BindView(R.id.ll_advertising)
    LinearLayout llAdvertising;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_related_recommend)
    TextView tvRelatedRecommend;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.iv_head)
    EaseImageView ivHead;
    /**
     * Inline player. In fullscreen the library shows a separate full-window player, which
     * getCurPlay returns instead of this one.
     */
    @BindView(R.id.video_item_player)
    SampleCoverVideo detailPlayer;
    @BindView(R.id.btn_load_more)
    TextView btnLoadMore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_comment_num_total)
    TextView tvCommentNumTotal;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rl_no_comment_tips)
    RelativeLayout rlNoCommentTips;
    @BindView(R.id.more_video_refresh_layout)
    SmartRefreshLayout moreVideoRefreshLayout;
    @BindView(R.id.ll_more_video)
    LinearLayout llMoreVideo;
    @BindView(R.id.btn_more_video)
    TextView btnMoreVideo;
    @BindView(R.id.scrollview)
    VerticalScrollView scrollview;
    @BindView(R.id.video_detail_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rl_close_more_video)
    RelativeLayout rlCloseMoreVideo;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.head_view)
    LinearLayout headView;
    @BindView(R.id.bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.activity_video_label_list)
    FlowViewGroup videoLabelGroup;
    @BindView(R.id.video_detail_first_label)
    TextView tvFirstLabel;
    @BindView(R.id.video_detail_second_label)
    TextView tvSecondLabel;
    @BindView(R.id.video_detail_third_label)
    TextView tvThirdLabel;
    @BindView(R.id.video_detail_label_layout)
    LinearLayout labelLayout;

    /**
     * Holds whichever comment or reply bottom sheet was opened last; each dialog method replaces
     * it with a new instance.
     */
    private BottomSheetDialog dialog;
    private InformationDetailPresenter mPresenter;
    /**
     * Loading overlay attached to the content view; null means no overlay is attached, and the
     * next showLoadingPage inflates a new one.
     */
    private LoadingPage mLoadingPage;

    private String newsId;
    private String loginId;
    private String locationCity;
    private String latitude;
    private String longitude;
    private String area;
    /**
     * Region id looked up from the stored city name in getData; stays null when no city is stored
     * or the map has no entry, and is passed on unchanged to the recommendation and more-video
     * requests.
     */
    private String placeId;
    /**
     * Author id taken from the detail response; a top-level comment is sent only while this is
     * non-empty.
     */
    private String informationCreateUserId;
    /**
     * Each list below is the same instance its adapter was built with. The success callbacks
     * change these lists in place and then notify, so they must not be reassigned.
     */
    private ArrayList<InformationDetailBean.DataBean.VideoListBean> videoList = new ArrayList<>();
    private ArrayList<InformationDetailBean.DataBean.ProductListBean> productListBeans = new ArrayList<>();
    /**
     * Copy of the related products holding only id and shop type, handed to the exposure counter
     * set up in onCreate; it is cleared and refilled together with productListBeans.
     */
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<> ();
    private ArrayList<RecommendListBean.DataBean.NewsListBean> newsListBeans = new ArrayList<>();
    private ArrayList<InformationCommentListBean.DataBean.CommentListBean> commentListBeans = new ArrayList<>();
    private ArrayList<VideoListBean.DataBean.NewsListBean> moreVideoList = new ArrayList<>();
    /**
     * Set when the player reports onPrepared and never cleared afterward; rotation handling and
     * release in onDestroy both depend on it.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so rotation is ignored while the activity is in the
     * background.
     */
    private boolean isPause;
    private VideoAdapter videoAdapter;
    private RelatedRecommendAdapter relatedRecommendAdapter;
    private GuessULikeAdapter guessULikeAdapter;
    private InformationCommentAdapter commentAdapter;
    private MoreVideoListAdapter moreVideoAdapter;
    /**
     * True means the next comment response replaces the list, false means it is appended to it.
     */
    private boolean commentIsRefresh = true;
    /**
     * Same replace-or-append switch for the more-video list.
     */
    private boolean moreVideoIsRefresh = true;
    private OrientationUtils orientationUtils;
    private int recommendPage = 1;
    private int recommendSize = 5;
    /**
     * False for the first recommendation page requested by getData, true after the load-more
     * button, which makes getRecommendListSuccess append rather than clear.
     */
    private boolean recommendLoadMore;
    private UMShareListener umShareListener;
    private String shareTitle;
    private String shareInformationImageUrl;
    /**
     * Wall-clock milliseconds taken at creation and at destruction; setStartAppData turns the
     * difference into seconds spent on the page.
     */
    private long enterTime;
    private long leaveTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // Taken first so the recorded browse time covers setup and loading as well.
        enterTime = System.currentTimeMillis();
        // The news id is the key for every request this screen makes.
        newsId = getIntent().getStringExtra("newsId");
        // An empty token means the user is not logged in; it is read again before clicks and in
        // onResume, so a login finished on another screen is picked up.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(this, "area");
        //经纬度
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");


        videoAdapter = new VideoAdapter(this, videoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(videoAdapter);
        // Horizontal strip of the item's videos with a 30 gap between cells.
        rvVideo.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.HORIZONTAL, 30));
        videoAdapter.notifyDataSetChanged();

        relatedRecommendAdapter = new RelatedRecommendAdapter(this, productListBeans);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRelatedRecommend.setLayoutManager(layoutManager1);
        rvRelatedRecommend.setAdapter(relatedRecommendAdapter);
        rvRelatedRecommend.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.HORIZONTAL, 30));
        relatedRecommendAdapter.notifyDataSetChanged();
        relatedRecommendAdapter.setOnItemClickListener(this);
        // Exposure counting watches the related-products strip against carLists, so carLists must
        // stay in step with what that strip shows.
        new ViewCompleteShowCountUtils(this,3).recordViewShowCount(rvRelatedRecommend,carLists);

        guessULikeAdapter = new GuessULikeAdapter(this, newsListBeans);
        // Vertical recommendation list with nested scrolling turned off, so it does not take part
        // in nested scroll dispatch with its parent.
        rvGuessULike.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGuessULike.setLayoutManager(layoutManager2);
        rvGuessULike.setAdapter(guessULikeAdapter);
        rvGuessULike.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        guessULikeAdapter.notifyDataSetChanged();
        guessULikeAdapter.setOnItemClickListener(this);

        // Comments are shown as groups (top-level comments) with their replies as children.
        commentAdapter = new InformationCommentAdapter(this, commentListBeans);
        elvComment.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();
        commentAdapter.setOnReplyClickListener(this);

        // The more-video panel uses a vertical list with a 2 gap between rows.
        rvMoreVideo.setLayoutManager(new LinearLayoutManager(this));
        rvMoreVideo.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        moreVideoAdapter = new MoreVideoListAdapter(this, moreVideoList);
        rvMoreVideo.setAdapter(moreVideoAdapter);
        moreVideoAdapter.setOnMoreVideoItemClickListener(this);

        // Comments have no pull-to-refresh; full reloads come only from onResume and after a
        // comment is posted.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Append mode is set and the page advanced before the request, so with size 10
                // going from page 1 to page 2 asks for the next ten comments; fail undoes the
                // increment if the request errors.
                commentIsRefresh = false;
                page += 1;
                mPresenter.getInformationCommentPresenter(newsId, page, size);
            }
        });

        moreVideoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 in replace mode, so the list is rebuilt from
                // the response.
                moreVideoIsRefresh = true;
                moreVideoPage = 1;
                mPresenter.getMoreVideoListPresenter(placeId, newsId, moreVideoPage, size);
            }
        });

        moreVideoRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                moreVideoIsRefresh = false;
                moreVideoPage += 1;
                mPresenter.getMoreVideoListPresenter(placeId, newsId, moreVideoPage, size);
            }
        });

        // Returning true consumes group taps, which blocks ExpandableListView's built-in expand
        // and collapse.
        elvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                return true;
            }
        });

        // Tapping any reply opens the detail of its parent comment: every extra comes from the
        // group at groupPosition, and childPosition is not read.
        elvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                startActivity(new Intent(VideoDetailActivity.this, CommentDetailActivity.class)
                        .putExtra("headUrl", commentListBeans.get(groupPosition).getUser().getUserImg())
                        .putExtra("name", commentListBeans.get(groupPosition).getUser().getUsername())
                        .putExtra("time", String.valueOf(commentListBeans.get(groupPosition).getCreateTime()))
                        .putExtra("content", commentListBeans.get(groupPosition).getContent())
                        .putExtra("create_user_id", String.valueOf(commentListBeans.get(groupPosition).getCreateUser()))
                        .putExtra("id", String.valueOf(commentListBeans.get(groupPosition).getId()))
                );
                return false;
            }
        });


        // The presenter has to exist before getData runs; the listeners above also call it, but
        // only after this point, once the user acts.
        mPresenter = new InformationDetailPresenter(InformationDetailRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // With no connection nothing is requested; the error layout stays up until its reload
        // button finds a connection.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getData();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }

        // Repeats the start-up check, so each tap either hides the error and reloads behind the
        // loading overlay or leaves the error layout showing.
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(VideoDetailActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getData();
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets up the title and back button before the player is built in setVideo.
        resolveNormalVideoUI();
        // OrientationUtils starts disabled and is switched on in onPrepared, so the screen cannot
        // rotate into fullscreen before a video is ready.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //不使用屏幕方向来切换全屏
        orientationUtils.setEnable(false);
        //　返回键
        detailPlayer.getBackButton().setImageResource(R.mipmap.yy_back_icon);
        //播放按键：播放中则暂停，否则开始播放
        detailPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses if playing. Otherwise it plays (a paused video plays on) on Wi-Fi, or on
                // mobile data once isAllowNetWork is set. The flag is static, so one confirmation
                // covers the rest of the process.
                if (detailPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                    detailPlayer.onVideoPause();
                } else if (CommonUtil.isWifiConnected(VideoDetailActivity.this) || MainActivity.isAllowNetWork){
                    playOrResume();
                } else {
                    // 提示用流量观看
                    showWifiDialog();
                }
            }
        });
        // Fullscreen is started by hand: resolveByClick adjusts the orientation helper, then the
        // player opens its full-window copy.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });
    }

    /**
     * Sends the start-up requests. The play-count call comes first because its callback,
     * addNewsVideoPlay, is what requests the detail. Comments are not loaded here but in onResume.
     */
    private void getData() {
        mPresenter.addNewsVideoPlay(newsId);
        if (!TextUtils.isEmpty(locationCity)) {
            // placeId is set only when a city is stored; otherwise it keeps its earlier value,
            // which is null on first load.
            placeId = SplashActivity.pCityListMap.get(locationCity);
        }
        // Recommendations restart at page 1 in replace mode, so a reload does not append to old
        // results.
        recommendPage = 1;
        recommendLoadMore = false;
        mPresenter.getRecommendListPresenter(newsId, placeId, recommendPage, recommendSize);
        mPresenter.addNewsBrowsePresenter(newsId);
        // The more-video panel likewise restarts at page 1 and replaces its list.
        moreVideoIsRefresh = true;
        moreVideoPage = 1;
        mPresenter.getMoreVideoListPresenter(placeId, newsId, moreVideoPage, size);
    }

    /** A paused video plays on from where it stopped; any other starts from the beginning. */
    private void playOrResume() {
        if (detailPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            detailPlayer.onVideoResume(false);
        } else {
            detailPlayer.startPlayLogic();
        }
    }

    /**
     * Asks before playing on mobile data. With no network at all, only a toast is shown and no
     * dialog opens.
     */
    private void showWifiDialog() {
        if (!NetworkUtils.isAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //设置为true表示支持移动网络播放了
                MainActivity.isAllowNetWork = true;
                dialog.dismiss();
                // After confirming, the same resume-or-start choice is made as for a start tap on
                // Wi-Fi.
                playOrResume();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; the flag stays unset and playback does not
                // start.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the overlay over the activity's whole content area.
     */
    private void showLoadingPage(int flag) {
        showLoadingPage(android.R.id.content, flag);
    }

    /**
     * Does nothing when the id does not resolve to a ViewGroup.
     */
    private void showLoadingPage(int viewId, int flag) {
        View view = findViewById(viewId);
        if (view instanceof ViewGroup) {
            showLoadingPage((ViewGroup) view, flag);
        }
    }

    /**
     * The first call inflates the overlay and adds it as the last child of the given container, so
     * it sits on top of the layout. Later calls, while it is still attached, restart its loading
     * state with flag instead of adding a second copy.
     */
    private void showLoadingPage(ViewGroup view, int flag) {
        if (mLoadingPage == null) {
            mLoadingPage = (LoadingPage) LayoutInflater.from(this).inflate(R.layout.layout_loading_page, view, false);

            view.addView(mLoadingPage);
        } else {
            mLoadingPage.startLoading(flag);
        }
    }

    /**
     * Detaches the overlay and clears the field so the next showLoadingPage inflates a fresh one.
     * Only getInformationDetailSuccess calls this.
     */
    private void removeLoadingPage() {
        if (mLoadingPage != null) {
            ViewGroup parent = (ViewGroup) mLoadingPage.getParent();
            parent.removeView(mLoadingPage);

            mLoadingPage = null;
        }
    }

    /**
     * Configures detailPlayer for one video and starts it right away. The Wi-Fi prompt applies
     * only to taps on the start button, not to this first start.
     */
    private void setVideo(String videoUrl, String videoImageUrl, String videoTitle) {

        // Headers handed to the player through setMapHeadData.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The thumbnail view is created here and loaded by Glide before the player takes it as its
        // cover.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Skips the image load when the detail arrives after the activity has been destroyed.
        if (!isDestroyed()) {
            Glide.with(this.getApplicationContext())
                    .load(videoImageUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(imageView);
        }

        // Touch gestures stay on, rotation stays manual, fullscreen can be locked, and the video
        // is not cached while it plays.
        gsyVideoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);            //title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);            //当前全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;


                        // Only logs when the ExoPlayer-based manager is in use; no seek setting is
                        // applied.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player

                        // Entering fullscreen sets the back button's visibility and icon on
                        // detailPlayer again.
                        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
                        detailPlayer.getBackButton().setImageResource(R.mipmap.yy_back_icon);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // On leaving fullscreen the orientation helper returns the screen to
                        // portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // While the controls are locked, orientation handling is turned off, so rotating the
            // device does not leave or enter fullscreen.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress is only logged; nothing on this screen reacts to it.
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(detailPlayer);

        detailPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens a new bottom sheet for a top-level comment each time it is called. If the author id is
     * empty, a non-empty comment still closes the sheet but nothing is sent.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = view.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // Measuring with zero specs gives the sheet's natural height; using it as the peek height
        // opens the sheet far enough to show the input and the button.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(informationCreateUserId))
                        mPresenter.addCommentPresenter(loginId, newsId, informationCreateUserId, "", "", content);
                } else {
                    // Input made only of spaces trims to empty and produces this toast.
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

                // The button colour follows the raw text, so spaces alone colour it as active even
                // though sending trims them away.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#4076FF"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * position is a group index into commentListBeans, so the reply always targets the top-level
     * comment, even when started from one of its replies.
     */
    private void showReplyDialog(final int position) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = view.findViewById(R.id.dialog_comment_et);
        Button bt_comment = view.findViewById(R.id.dialog_comment_bt);
        // The hint names the comment author being replied to.
        commentText.setHint("回复 " + commentListBeans.get(position).getUser().getUsername() + " 的评论:");
        dialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The news id, target user id and target comment id all come from the group
                    // comment at position.
                    mPresenter.addCommentPresenter(loginId, String.valueOf(commentListBeans.get(position).getNewsId()), String.valueOf(commentListBeans.get(position).getUser().getId()), String.valueOf(commentListBeans.get(position).getId()), "", content);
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
                    bt_comment.setBackgroundColor(Color.parseColor("#4076FF"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        MobclickAgent.onPause(this);
        // Marks the activity as paused, which makes onConfigurationChanged ignore rotation.
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the player that is showing, then re-reads the login token.
        getCurPlay().onVideoResume(false);
        super.onResume();
        MobclickAgent.onResume(this);
        isPause = false;
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // This also performs the first comment load, since onCreate does not request comments. It
        // reloads from the first page in refresh mode, replacing the list.
        commentIsRefresh = true;
        page = 1;
        // Also runs on first start, since onResume follows onCreate.
        mPresenter.getInformationCommentPresenter(newsId, page, size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that reached onPrepared, or is still preparing, is released.
        if (isPlay || getCurPlay().getCurrentState() == GSYVideoView.CURRENT_STATE_PREPAREING) {
            // A player that never started preparing is left alone here.
            getCurPlay().release();
        }
        // Logs the browse time before the orientation listener is released.
        setStartAppData();
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
        // Releases the orientation helper's listener after disabling it, so rotation callbacks
        // stop once the activity is gone.
        orientationUtils.releaseListener();
    }

    /**
     * Queues one browse record for this news item. Seconds are truncated: entering at 0 ms and
     * leaving at 95,400 ms gives 95.
     */
    private void setStartAppData() {
        leaveTime = System.currentTimeMillis();
        int differTime = (int) ((leaveTime - enterTime) / 1000);
        FindCarEntity.DataBean.ProductListBean dataBean = new FindCarEntity.DataBean.ProductListBean();
        dataBean.setBrowseLength(differTime);
        dataBean.setExposureType(5);
        dataBean.setEventType(1);
        dataBean.setId(newsId);
        dataBean.setEtt(System.currentTimeMillis() + "");
        // The record is keyed by the current time in milliseconds, so a second record stored
        // within the same millisecond replaces the first.
        AppConstact.hashMap.put(System.currentTimeMillis() + "", dataBean);
        // Hands the queued records to the exposure logger.
        ExposureLogUtil.updateExposureCount(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private void resolveNormalVideoUI() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The player's own back button closes the whole screen; the hardware back key goes through
        // onBackPressed instead.
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns the full-window player when one is open, otherwise the inline one, so pause, resume
     * and release act on the player actually on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    @Override
    public void getInformationDetailSuccess(InformationDetailBean bean) {
        Log.e("VideoDetail", "请求成功" + bean.toString());

        removeLoadingPage();
        if (bean.getCode() == 0) {
            rlSuccess.setVisibility(View.VISIBLE);
            networkErrorLayout.setVisibility(View.GONE);
            // The header is hidden only on success; fail and a non-zero code show it.
            headView.setVisibility(View.GONE);
            // Title and thumbnail are kept for share().
            shareTitle = bean.getData().getNews().getTitle();
            shareInformationImageUrl = bean.getData().getNews().getThumUrl();
            // Without newsInfo no player is built, and the label section keeps whatever visibility
            // it already had.
            if (bean.getData().getNewsInfo() != null)
                setVideo(bean.getData().getNewsInfo().getUrl(), bean.getData().getNews().getThumUrl(), bean.getData().getNews().getTitle());
            if (bean.getData() != null && bean.getData().getUser() != null) {
                Glide.with(getApplicationContext()).load(bean.getData().getUser().getUserImg()).into(ivHead);
                tvName.setText(bean.getData().getUser().getUsername());
            }
            tvTitle.setText(bean.getData().getNews().getTitle());
            tvPlayNum.setText(bean.getData().getNews().getVideoPlayNum()+"播放");
            informationCreateUserId = bean.getData().getNews().getCreateUser();
            // isFavorite 0 shows the "not collected" icon; any other value shows the "collected"
            // one.
            if (bean.getData().getNews().getIsFavorite() == 0) {
                btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_uncollect));
            } else {
                btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_collect));
            }
            videoList.clear();
            // A null video list hides the strip; an empty but non-null list leaves the strip
            // visible with no cells.
            if (bean.getData().getVideoList() != null) {
                rlVideo.setVisibility(View.VISIBLE);
                rvVideo.setVisibility(View.VISIBLE);
                videoList.addAll(bean.getData().getVideoList());
            }else{
                rlVideo.setVisibility(View.GONE);
                rvVideo.setVisibility(View.GONE);
            }
            videoAdapter.notifyDataSetChanged();

            productListBeans.clear();
            carLists.clear();
            if (bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                // Builds the slim copies for exposure counting: one per product, with only id and
                // type (stored as shop type), in the same order as productListBeans.
                for (int i = 0; i < bean.getData().getProductList().size(); i++) {
                    FindCarEntity.DataBean.ProductListBean productListBean = new FindCarEntity.DataBean.ProductListBean();
                    productListBean.setId(bean.getData().getProductList().get(i).getId());
                    productListBean.setShopType(bean.getData().getProductList().get(i).getType());
                    carLists.add(productListBean);
                }
                rvRelatedRecommend.setVisibility(View.VISIBLE);
                tvRelatedRecommend.setVisibility(View.VISIBLE);
                productListBeans.addAll(bean.getData().getProductList());
                relatedRecommendAdapter.notifyDataSetChanged();
            } else {
                rvRelatedRecommend.setVisibility(View.GONE);
                tvRelatedRecommend.setVisibility(View.GONE);
            }
            if(bean.getData().getNewsInfo()!=null){
                // Labels are rebuilt on each success; an empty or null list hides the label group.
                if(bean.getData().getNewsInfo().getLabelList()!=null && bean.getData().getNewsInfo().getLabelList().size()>0){
                    videoLabelGroup.setVisibility(View.VISIBLE);
                    initLabel(bean.getData().getNewsInfo().getLabelList());
                }else{
                    videoLabelGroup.setVisibility(View.GONE);
                }
            }
        } else {
            rlSuccess.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            headView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Label views cycle through three backgrounds by index: with five labels, i % 3 gives 0, 1, 2,
     * 0, 1, so green, default, orange, green, default.
     */
    public void initLabel(List<InformationDetailBean.DataBean.NewsInfoBean.LabelBean> labelList) {
        // Each label becomes a view added to videoLabelGroup. Existing children are removed first.
        videoLabelGroup.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            TextView categoryVew = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_activity_dealer_brand, videoLabelGroup, false);
            final String text = labelList.get(i).getName();
            // The shown text has a leading "#", while the search below receives the plain name
            // held in text.
            categoryVew.setText("#" + labelList.get(i).getName());
            categoryVew.setTextColor(getResources().getColor(R.color.white));
            categoryVew.setTextSize(10);
            int position = i % 3;
            if (position == 0) {
                categoryVew.setBackgroundResource(R.drawable.information_label_green_bg);
            } else if (position == 1) {
                categoryVew.setBackgroundResource(R.drawable.information_label_bg);
            } else if (position == 2) {
                categoryVew.setBackgroundResource(R.drawable.information_label_oragne_bg);
            }
            categoryVew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VideoDetailActivity.this,WholeSearchActivity.class);
                    intent.putExtra("currSelect",2);
                    intent.putExtra("searchLabel",text);
                    // Search opens for a result with request code 2; onActivityResult handles
                    // result code 1 from it.
                    startActivityForResult(intent,2);
                }
            });
            videoLabelGroup.addView(categoryVew);
        }
    }
    @Override
    public void getRecommendListSuccess(RecommendListBean bean) {
        if (bean.getCode() == 0) {
            // A fresh load replaces the recommendations, and each load-more page adds to the
            // list.
            if (!recommendLoadMore)
                newsListBeans.clear();
            if (bean.getData().getNewsList() != null)
                newsListBeans.addAll(bean.getData().getNewsList());
            // Both visible branches need the same thing, so the load-more button shows exactly
            // when the page returned at least 5 items (recommendSize). A page of 3, first or
            // later, hides it.
            if (recommendLoadMore && (bean.getData().getNewsList() != null && bean.getData().getNewsList().size() >= 5)) {
                btnLoadMore.setVisibility(View.VISIBLE);
            } else if (!recommendLoadMore && (bean.getData().getNewsList() !=null && bean.getData().getNewsList().size() >= 5)) {
                btnLoadMore.setVisibility(View.VISIBLE);
            } else {
                btnLoadMore.setVisibility(View.GONE);
            }
            guessULikeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMoreVideoListSuccess(VideoListBean bean) {
        if (bean.getCode() == 0) {
            if (moreVideoIsRefresh) {
                moreVideoList.clear();
                if (bean.getData().getNewsList()!= null)
                    moreVideoList.addAll(bean.getData().getNewsList());
            } else if (bean.getData().getNewsList() != null) {
                moreVideoList.addAll(bean.getData().getNewsList());
            }
            moreVideoAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped whatever the response code, so the panel never stays in a
        // loading state after a reply.
        moreVideoRefreshLayout.finishLoadMore();
        moreVideoRefreshLayout.finishRefresh();
    }

    @Override
    public void getInformationCommentSuccess(InformationCommentListBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() == null || bean.getData().getTotalElements() == 0) {
                tvCommentNum.setVisibility(View.GONE);
            } else {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(bean.getData().getTotalElements()+"");
            }
            tvCommentNumTotal.setText(String.format("最新评论(%1$d)", bean.getData() == null ? 0 : bean.getData().getTotalElements()));
            List<InformationCommentListBean.DataBean.CommentListBean> pageList = bean.getData() == null ? null : bean.getData().getCommentList();
            if (commentIsRefresh) {
                // In refresh mode an empty page hides the list view, shows the empty-state tip and
                // switches the prompt text; commentListBeans is not cleared on this path.
                if (pageList != null && pageList.size() > 0) {
                    commentListBeans.clear();
                    commentListBeans.addAll(pageList);
                    rlNoCommentTips.setVisibility(View.GONE);
                    elvComment.setVisibility(View.VISIBLE);
                    tvComment.setText("发表评论…");
                } else {
                    elvComment.setVisibility(View.GONE);
                    rlNoCommentTips.setVisibility(View.VISIBLE);
                    tvComment.setText("抢沙发");
                }
            } else if (pageList != null) {
                // Append mode adds the page's comments and leaves visibility as it is.
                commentListBeans.addAll(pageList);
            }
            // Expands every group in the list. Group clicks are consumed, so expanded groups stay
            // open.
            for (int i = 0; i < commentListBeans.size(); i++) {
                elvComment.expandGroup(i);
            }
            commentAdapter.notifyDataSetChanged();
        }
        // Both comment spinners are stopped whatever the code.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void updateMyFavoriteNewsSuccess(CollectBean bean) {
        EventBus.getDefault().post(new RefreshUiEntity(3));
        if (bean.getData().getState() == 0) {
            btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_collect));
        } else {
            btnCollect.setBackground(ContextCompat.getDrawable(this, R.mipmap.icon_uncollect));
        }
    }

    @Override
    public void addCommentSuccess(BaseBean bean) {
        // On success the comments reload from page 1 in replace mode so the new comment shows;
        // otherwise the server message is shown.
        if (bean.getCode() == 0) {
            ToastUtils.show("评论成功");
            commentIsRefresh = true;
            page = 1;
            mPresenter.getInformationCommentPresenter(newsId, page, size);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void addNewsVideoPlay(BaseBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", newsId);
        map.put("loginid",loginId);
        map.put("regionName",locationCity);
        map.put("areaName",area);
        map.put("latitude","");
        map.put("longitude","");
        mPresenter.getInformationDetailPresenter(RequestUtils.getRequestBody(map));
    }

    @Override
    public void addNewsBrowseSuccess(BaseBean bean) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void fail(String message) {
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        headView.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        // A failed load-more gives its page number back, so from page 3 failing the next attempt
        // asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page -= 1;
        }
        if (moreVideoRefreshLayout.getState() == RefreshState.Loading) {
            moreVideoPage -= 1;
        }
        // Every spinner is stopped, since the failing request could have been any of them.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        moreVideoRefreshLayout.finishLoadMore();
        moreVideoRefreshLayout.finishRefresh();
    }

    @Override
    public void setPresenter(InformationDetailContract.IInformationDetailPresenter presenter) {

    }
    /**
     * Shares a web page for this news item, with the title as both title and description and the
     * thumbnail as its image. The board offers the two platforms in its display list, and a tap
     * starts a ShareAction for that platform with umShareListener.
     */
    private void share() {
        //分享
        final UMWeb web = new UMWeb("http://share.example/newixuncarProvider/html/videoInformation.html?id=" + newsId);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareTitle);//描述
        web.setThumb((new UMImage(this, shareInformationImageUrl)));
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(final SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(VideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(VideoDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                    .setCallback(umShareListener).share();
                        }
                    }
                }).open();
        // This listener is assigned after open(), but it is read only inside the board callback,
        // which runs when the user taps a platform after this method has returned.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The error message is both logged and shown to the user.
                Log.e("message", throwable.getMessage());
                ToastUtils.show(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("取消分享");
            }
        };
    }

    @OnClick({R.id.ll_back,
            R.id.ll_add_comment,
            R.id.btn_to_comment,
            R.id.btn_collect,
            R.id.btn_share,
            R.id.btn_more_video,
            R.id.rl_close_more_video,
            R.id.btn_load_more,
            R.id.video_detail_first_label,
            R.id.video_detail_second_label,
            R.id.video_detail_third_label
    })
    public void onViewClicked(View view) {
        // The token is read again before every click, so a login made elsewhere counts here.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Taps are dropped whenever CommonUtils.isClickable returns false.
        if (!CommonUtils.isClickable()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_add_comment:
                // Commenting and collecting require a login; without a token the one-key login
                // flow starts instead.
                if (TextUtils.isEmpty(loginId)) {
                    OneKeyLoginUtils.oneKeyLogin(this,false,0);
                } else {
                    showCommentDialog();
                }
                break;
            case R.id.btn_to_comment:
                // Scrolls the page so the comment header sits at the top.
                scrollview.scrollTo(0, tvCommentNumTotal.getTop());

                break;
            case R.id.btn_collect:
                if (TextUtils.isEmpty(loginId)) {
                    OneKeyLoginUtils.oneKeyLogin(this,false,0);
                } else {
                    mPresenter.updateMyFavoriteNewsPresenter(newsId, loginId);
                }
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.btn_more_video:
                // Swaps the comment area and bottom bar for the more-video panel; the close case
                // below swaps them back.
                refreshLayout.setVisibility(View.GONE);
                moreVideoRefreshLayout.setVisibility(View.VISIBLE);
                rlBottomView.setVisibility(View.GONE);
                break;
            case R.id.rl_close_more_video:
                refreshLayout.setVisibility(View.VISIBLE);
                rlBottomView.setVisibility(View.VISIBLE);
                moreVideoRefreshLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_load_more:
                // Append mode and the next page are set before the request; recommendations have
                // no failure rollback like comments do.
                recommendLoadMore = true;
                recommendPage += 1;
                mPresenter.getRecommendListPresenter(newsId, placeId, recommendPage, recommendSize);
                break;
            case R.id.video_detail_first_label:
                // Labels display with a leading "#", which is stripped so the search receives the
                // plain name.
                String labelOne = tvFirstLabel.getText().toString().trim().replace("#","");
                Intent labelOneIntent = new Intent(this, WholeSearchActivity.class);
                labelOneIntent.putExtra("currSelect", 2);
                labelOneIntent.putExtra("searchLabel", labelOne);
                startActivityForResult(labelOneIntent, 2);
                break;
            case R.id.video_detail_second_label:
                String labelTwo = tvSecondLabel.getText().toString().trim().replace("#","");
                Intent labelTwoIntent = new Intent(this,WholeSearchActivity.class);
                labelTwoIntent.putExtra("currSelect",2);
                labelTwoIntent.putExtra("searchLabel",labelTwo);
                startActivityForResult(labelTwoIntent, 2);
                break;
            case R.id.video_detail_third_label:
                String labelThree = tvThirdLabel.getText().toString().trim().replace("#","");
                Intent labelThreeIntent = new Intent(this,WholeSearchActivity.class);
                labelThreeIntent.putExtra("currSelect",2);
                labelThreeIntent.putExtra("searchLabel",labelThree);
                startActivityForResult(labelThreeIntent, 2);
                break;
        }
    }

    @Override
    public void onMoreVideoItemClick(int type, int position, String id) {
        // Type 0 opens another video detail. Type 1 routes by item type and
        // content type, and any other value does nothing.
        if (type == 0) {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra("newsId", id));
        } else if (type == 1) {
            // Item type 5 opens AdActivity straight away; other types branch on contentType. Every
            // route first records the click through Utils.setAdClickData.
            if(moreVideoList.get(position).getType()==5) {
                Utils.setAdClickData(moreVideoList.get(position).getId()+"","ad_detail", moreVideoList.get(position).getId()+"", 4, this);
                startActivity(new Intent(this, AdActivity.class)
                        .putExtra("adId", moreVideoList.get(position).getId()+"")
                        .putExtra("adType", "news_ad")
                        .putExtra("ad_url", moreVideoList.get(position).getUrl())
                        .putExtra("shareUrl", moreVideoList.get(position).getShareUrl())
                        .putExtra("title", moreVideoList.get(position).getTitle())
                        .putExtra("description", moreVideoList.get(position).getContent()));
            }else {
                if (moreVideoList.get(position).getContentType() == 1) {
                    Utils.setAdClickData(moreVideoList.get(position).getId()+"", "ad_detail", moreVideoList.get(position).getId()+"", 4, this);
                    startActivity(new Intent(this, AdActivity.class)
                            .putExtra("adId", moreVideoList.get(position).getId()+"")
                            .putExtra("adType", "news_ad")
                            .putExtra("ad_url", moreVideoList.get(position).getUrl())
                            .putExtra("shareUrl", moreVideoList.get(position).getShareUrl())
                            .putExtra("title", moreVideoList.get(position).getTitle())
                            .putExtra("description", moreVideoList.get(position).getContent()));
                } else if (moreVideoList.get(position).getContentType() == 2) {
                    Utils.setAdClickData(moreVideoList.get(position).getId()+"", "car_List", moreVideoList.get(position).getId()+"", 4, this);
                    // Stores tab 2 before launching MainActivity with the brand and model filters.
                    PreferencesUtils.putInt(this, "clickTabNum", 2);
                    startActivity(new Intent(this, MainActivity.class)
                            .putExtra("brand", moreVideoList.get(position).getParams().getBrandName())
                            .putExtra("model", moreVideoList.get(position).getParams().getModelName())
                            .putExtra("isSelectFindCar", true));
                } else if (moreVideoList.get(position).getContentType() == 3) {
                    Utils.setAdClickData(moreVideoList.get(position).getId()+"", "shop_detail", moreVideoList.get(position).getId()+"", 4, this);
                    startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", moreVideoList.get(position).getParams().getShopId()));
                } else if (moreVideoList.get(position).getContentType() == 4) {
                    Utils.setAdClickData(moreVideoList.get(position).getId()+"", "car_detail", moreVideoList.get(position).getId()+"", 4, this);
                    startActivity(new Intent(this, NewVersionCarDetailActivity.class).putExtra("carId", moreVideoList.get(position).getParams().getProductId()));
                } else if (moreVideoList.get(position).getContentType() == 5) {
                    Utils.setAdClickData(moreVideoList.get(position).getId()+"", "info_detail", moreVideoList.get(position).getParams().getNewsId(), 4, this);
                    // newsType 1 opens the text detail and 2 another video detail; any other
                    // newsType records the click and opens nothing.
                    if (moreVideoList.get(position).getParams().getNewsType() == 1) {
                        startActivity(new Intent(this, InformationTextDetailActivity.class).putExtra("newsId", moreVideoList.get(position).getParams().getNewsId()));
                    } else if (moreVideoList.get(position).getParams().getNewsType() == 2) {
                        startActivity(new Intent(this, VideoDetailActivity.class).putExtra("newsId", moreVideoList.get(position).getParams().getNewsId()));
                    }
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives its results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 1 comes back from search. Its keyword, brand, model and type are copied into
        // this activity's own intent and returned as result 1, so the search choice reaches
        // whoever opened this screen. This path expects data to be non-null.
        if(resultCode == 1){
            Intent gainSearchDataActivity = getIntent();
            gainSearchDataActivity.putExtra("keyword",data.getStringExtra("keyword"));
            gainSearchDataActivity.putExtra("brand",data.getStringExtra("brand"));
            gainSearchDataActivity.putExtra("model",data.getStringExtra("model"));
            gainSearchDataActivity.putExtra("type",data.getIntExtra("type",0));
            setResult(1,gainSearchDataActivity);
            finish();
        }
    }

    @Override
    public void onGroupReplyClick(int groupPosition) {
        if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
            startActivity(new Intent(this, CommentDetailActivity.class)
                    .putExtra("headUrl", commentListBeans.get(groupPosition).getUser().getUserImg())
                    .putExtra("name", commentListBeans.get(groupPosition).getUser().getUsername())
                    .putExtra("time", String.valueOf(commentListBeans.get(groupPosition).getCreateTime()))
                    .putExtra("content", commentListBeans.get(groupPosition).getContent())
                    .putExtra("create_user_id", String.valueOf(commentListBeans.get(groupPosition).getCreateUser()))
                    .putExtra("id", String.valueOf(commentListBeans.get(groupPosition).getId()))
            );
        } else {
            OneKeyLoginUtils.oneKeyLogin(this,false,0);
        }
    }

    @Override
    public void onChildReplyClick(int groupPosition, int childPosition) {
        showReplyDialog(groupPosition);
    }

    @Override
    public void onItemClickListener(String brand, String model) {
        // A related-product tap sends the user to the car-search tab with its brand and model and
        // closes this screen.
        PreferencesUtils.putInt(this, "clickTabNum", 2);
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("brand", brand)
                .putExtra("model", model)
                .putExtra("isSelectFindCar", true));
        finish();
    }

    @Override
    public void reload() {
        getData();
    }

    @Override
    public void onLabelClickListener(String label) {
        Intent labelIntent = new Intent(this, WholeSearchActivity.class);
        labelIntent.putExtra("currSelect", 2);
        labelIntent.putExtra("searchLabel", label);
        startActivityForResult(labelIntent, 2);
    }
}
