/*
 * Shows a vertical list of videos. The first row is the video the user opened, built from the
 * Intent extras; later rows come page by page from the presenter. Loading more calls getData,
 * which checks the network and asks for the next page. A successful reply appends its items,
 * skipping the opened video's id, and advances page. playPosition records which adapter position
 * is playing, or -1 for none; autoPlay and pausePlaying keep it current when scrolling stops and
 * when the screen pauses. Back first leaves full-screen playback if it is on.
 */
package com.evvelia.kww.fragment.home.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.home.information.videolist.InformationVideoListContract;
import com.evvelia.kww.fragment.home.information.videolist.InformationVideoListPresenter;
import com.evvelia.kww.fragment.home.information.videolist.InformationVideoListRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.video.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表：第一条是点开的视频，下面是更多视频；滑动停止后自动播放第一条完整可见的视频
 */
public class AutoPlayRecyclerViewActivity extends BaseActivity implements InformationVideoListContract.IInformationVideoView {

    @BindView(R.id.list_item_recycler)
    RecyclerView videoList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;

    private InformationVideoListPresenter mPresenter;
    private String newsId;
    /**
     * page starts at 1 and advances only on a good reply, so a failed load retries the same page.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Position 0 always holds the opened video; fetched items are appended after it.
     */
    private List<VideoItem> list = new ArrayList<>();
    private VideoListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private int playPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_play_recycler_view);
        ButterKnife.bind(this);
        // newsId is the first row's id, the key sent to the presenter, and the id that fetched
        // items are filtered against.
        newsId = getIntent().getStringExtra("newsId");
        VideoItem first = new VideoItem();
        first.id = newsId;
        first.videoUrl = getIntent().getStringExtra("videoUrl");
        first.thumbUrl = getIntent().getStringExtra("thumbUrl");
        first.title = getIntent().getStringExtra("title");
        // A missing extra comes back null and is written out as the text "null" in this line.
        first.info = getIntent().getStringExtra("userName") + "  " + getIntent().getStringExtra("commentNum") + "评论";
        list.add(first);

        // The presenter is attached before the first getData call, so its replies have a view to
        // reach.
        mPresenter = new InformationVideoListPresenter(InformationVideoListRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        layoutManager = new LinearLayoutManager(this);
        videoList.setLayoutManager(layoutManager);
        mAdapter = new VideoListAdapter();
        videoList.setAdapter(mAdapter);
        // A row is chosen only once scrolling stops, so rows passed during a fling are never
        // started.
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlay();
                }
            }
        });
        // Pull-down refresh is off, so loading more is the only way to fetch.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
        // Posting defers autoPlay until after the first layout; run at once, it would find no
        // laid-out rows and play nothing.
        videoList.post(new Runnable() {
            @Override
            public void run() {
                autoPlay();
            }
        });
    }

    private void getData() {
        // When offline, the error page is shown and finishLoadMore stops the footer; page is
        // unchanged, so a reload asks for the same page.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            mPresenter.getInformationVideoListPresenter(newsId, page, size);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 播放第一条完整可见的视频，暂停原来播放的那条
     */
    private void autoPlay() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // NO_POSITION means no row is fully visible, for example when a row is taller than the
        // list; the current video then keeps playing. The playPosition check keeps the playing
        // video from restarting.
        if (position == RecyclerView.NO_POSITION || position == playPosition) {
            return;
        }
        pausePlaying();
        // The holder is null if that row is not laid out; playPosition then stays -1 and nothing
        // plays.
        RecyclerView.ViewHolder holder = videoList.findViewHolderForAdapterPosition(position);
        if (holder instanceof VideoHolder) {
            playPosition = position;
            ((VideoHolder) holder).player.startPlayLogic();
        }
    }

    private void pausePlaying() {
        if (playPosition < 0) {
            return;
        }
        // If the playing row has been scrolled off and recycled, no holder is found and no pause
        // call is made, but playPosition is still reset.
        RecyclerView.ViewHolder holder = videoList.findViewHolderForAdapterPosition(playPosition);
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).player.onVideoPause();
        }
        playPosition = -1;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getInformationVideoListSuccess(VideoListBean bean) {
        // The footer is stopped before the checks, so it stops whatever the reply holds; a
        // non-zero code or missing data leaves page unchanged.
        refreshLayout.finishLoadMore();
        if (bean == null || bean.getCode() != 0 || bean.getData() == null || bean.getData().getNewsList() == null) {
            return;
        }
        // page advances before filtering, even when every item in the reply is skipped.
        page++;
        for (VideoListBean.DataBean.NewsListBean news : bean.getData().getNewsList()) {
            // The opened video is already at position 0, so a copy of it in the page is skipped.
            if (news.getId() != null && news.getId().equals(newsId)) {
                continue;
            }
            VideoItem item = new VideoItem();
            item.id = news.getId();
            item.videoUrl = news.getUrl();
            // Example: imgList ["a","b"] gives "a"; a null or empty imgList falls back to pic.
            item.thumbUrl = news.getImgList() != null && news.getImgList().size() > 0 ? news.getImgList().get(0) : news.getPic();
            item.title = news.getTitle();
            // A null length shows as empty text rather than "null".
            item.info = news.getVideoPlayNum() + "次播放  " + (news.getVideosTime() == null ? "" : news.getVideosTime());
            list.add(item);
        }
        // Every row is rebound, and each bind rebuilds that row's player options.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String msg) {
        refreshLayout.finishLoadMore();
        // The reload button calls getData with the same page, so the failed request is repeated.
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(InformationVideoListContract.IInformationVideoPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context, not the activity, to callers that ask for one.
        return getApplicationContext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets playPosition to -1, so the next time scrolling stops, autoPlay can start a row
        // again.
        pausePlaying();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has closed full-screen playback; the activity
        // then stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private static class VideoItem {
        String id;
        String videoUrl;
        String thumbUrl;
        String title;
        String info;
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        SampleCoverVideo player;
        TextView tvTitle;
        TextView tvInfo;

        VideoHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.video_item_player);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_video_info);
        }
    }

    private class VideoListAdapter extends RecyclerView.Adapter<VideoHolder> {

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(AutoPlayRecyclerViewActivity.this).inflate(R.layout.item_auto_play_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            final VideoItem item = list.get(position);
            holder.tvTitle.setText(item.title);
            holder.tvInfo.setText(item.info);
            // A new thumbnail view is made on every bind; Glide shows the placeholder until the
            // image loads.
            ImageView thumb = new ImageView(AutoPlayRecyclerViewActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getApplicationContext()).load(item.thumbUrl).apply(new RequestOptions().placeholder(R.mipmap.car)).into(thumb);
            // Touch gestures, auto-rotation and caching while playing are turned off, and build
            // applies these options to this row's player.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(thumb)
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setUrl(item.videoUrl)
                    .setCacheWithPlay(false)
                    .setVideoTitle(item.title)
                    .build(holder.player);
            View.OnClickListener toDetail = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the first row, item.id is the newsId taken from the Intent.
                    startActivity(new Intent(AutoPlayRecyclerViewActivity.this, VideoDetailActivity.class).putExtra("newsId", item.id));
                }
            };
            holder.tvTitle.setOnClickListener(toDetail);
            holder.tvInfo.setOnClickListener(toDetail);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
