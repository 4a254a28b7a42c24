/*
 * Shows a list of message notices in a RecyclerView, using four row layouts: activity or sign
 * notices, news with one picture, news with three pictures, and video news. For each position,
 * getItemViewType maps the item's type and thumType to one of four constants. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder switches on the same mapping again
 * to cast the holder and fill it. Each holder fills its view fields through ButterKnife in its
 * constructor. Tapping a row's detail link starts AdActivity, InformationTextDetailActivity or
 * VideoDetailActivity with ids taken from the item.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.MessageNoticeEntity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

/**
 * description: 消息通知
 */
public class MessageNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list reference is stored as passed, not copied, so changes the caller makes later show
     * up here. RecyclerView only redraws after it is told about those changes.
     */
    private List<MessageNoticeEntity.DataBean.MessageDataBean> messageList;
    private Context mContext;
    /**
     * These four values are the only view types getItemViewType returns. onCreateViewHolder and
     * onBindViewHolder both switch on them, so all three methods must agree whenever a type is
     * added.
     */
    private static final int TYPE_ACTIVITY = 0;//0:带广告图片(广告/通知)
    private static final int TYPE_AD_ONE_PIC = 1;//新闻,1张图片
    private static final int TYPE_AD_THREE_PIC = 2;//新闻,3张图片
    private static final int TYPE_VIDEO = 3;//视频新闻(新闻，视频)
    private LayoutInflater mLayoutInflater;

    public MessageNoticeAdapter(Context context, List<MessageNoticeEntity.DataBean.MessageDataBean> messageList) {
        mContext = context;
        this.messageList = messageList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type 0 or 1 gives TYPE_ACTIVITY, type 2 with thumType 1 gives
        // TYPE_AD_ONE_PIC, and type 2 with thumType 2 gives TYPE_AD_THREE_PIC. Type 2 with any
        // other thumType continues into case 3 and gives TYPE_VIDEO, type 3 gives TYPE_VIDEO, and
        // an unknown type such as 7 gives TYPE_ACTIVITY.
        switch (messageList.get(position).getType()) {
            case 0://活动
            case 1://招牌
                return TYPE_ACTIVITY;
            case 2://新闻
                if (messageList.get(position).getThumType() == 1) {
                    return TYPE_AD_ONE_PIC;
                } else if (messageList.get(position).getThumType() == 2) {
                    return TYPE_AD_THREE_PIC;
                }
            case 3:
                return TYPE_VIDEO;
            default:
                return TYPE_ACTIVITY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ACTIVITY://活动
                // Passing parent with attachToRoot false gives the row layout params from the
                // RecyclerView without attaching it; RecyclerView attaches the row itself.
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_notice_item, parent, false);
                return new ActivityViewHolder(view);
            case TYPE_AD_ONE_PIC://一张图的广告
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_one_pic_item, parent, false);
                return new OnePicViewHolder(view);
            case TYPE_AD_THREE_PIC://三张图的广告
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_three_pic_item, parent, false);
                return new ThreePicViewHolder(view);
            case TYPE_VIDEO://视频
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_video_item, parent, false);
                return new VideoViewHolder(view);
            default:
                break;
        }
        // getItemViewType returns only the four constants handled above, so this null return is
        // not reached for view types produced by this adapter.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast in each case depends on getItemViewType giving the same answer for this
        // position as when the holder was created. If the list changes without a notify call, that
        // can stop being true.
        switch (getItemViewType(position)) {
            case TYPE_ACTIVITY://活动
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                // A createTime of 0 skips setText, so the view keeps whatever text it already
                // held. Any other value is turned into a string and formatted by
                // CommonUtils.stampToLongDate.
                if (messageList.get(position).getCreateTime() != 0) {
                    activityViewHolder.createTimeTv.setText(CommonUtils.stampToLongDate(messageList.get(position).getCreateTime() + ""));
                }

                activityViewHolder.titleTv.setText(messageList.get(position).getTitle());
                activityViewHolder.contentTv.setText(messageList.get(position).getContent());
                // Only the first URL is shown, loaded without the thumbnail suffix that the news
                // rows add. With a null or empty list the image view is hidden, and the row's
                // layout closes up the space.
                if (messageList.get(position).getImgList() != null && messageList.get(position).getImgList().size() > 0) {
                    activityViewHolder.activityImgIv.setVisibility(View.VISIBLE);
                    // Loading with the application context ties the request to the app's lifetime
                    // rather than to the hosting activity.
                    Glide.with(mContext.getApplicationContext()).load(messageList.get(position).getImgList().get(0))
                            .into(activityViewHolder.activityImgIv);
                } else {
                    activityViewHolder.activityImgIv.setVisibility(View.GONE);
                }
                // Only sign notices (type 1) show the detail link. Activity notices hide it, and
                // the click handler below also checks the type again.
                if (messageList.get(position).getType() == 1) {//1:招牌
                    activityViewHolder.enterDetailTv.setVisibility(View.VISIBLE);
                } else {//0:活动
                    activityViewHolder.enterDetailTv.setVisibility(View.GONE);
                }
                // The listener captures the position passed in and reads the list when tapped. The
                // numeric id is sent as a string, and the extras carry the URL, share URL, title
                // and content to AdActivity.
                activityViewHolder.enterDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (messageList.get(position).getType() == 1) {//1:招牌
                            mContext.startActivity(new Intent(mContext, AdActivity.class)
                                    .putExtra("adId", messageList.get(position).getId() + "")
                                    .putExtra("adType", "news_ad")
                                    .putExtra("ad_url", messageList.get(position).getUrl())
                                    .putExtra("shareUrl", messageList.get(position).getShareUrl())
                                    .putExtra("title", messageList.get(position).getTitle())
                                    .putExtra("description", messageList.get(position).getContent()));
                        }

                    }
                });

                break;
            case TYPE_AD_ONE_PIC://一张图的广告
                OnePicViewHolder onePicViewHolder = (OnePicViewHolder) holder;
                if (messageList.get(position).getCreateTime() != 0) {
                    onePicViewHolder.tvCreateTime.setText(CommonUtils.stampToLongDate(messageList.get(position).getCreateTime() + ""));
                }
                onePicViewHolder.tvEnterDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                onePicViewHolder.tvTitle.setText(messageList.get(position).getTitle());
                // The first URL and a fixed suffix string are passed to
                // CommonUtils.imgUrlAddSuffix, and the car placeholder is shown while the image
                // loads.
                if (messageList.get(position).getImgList() != null && messageList.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(messageList.get(position).getImgList().get(0),
                                    "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions().placeholder(R.mipmap.car))
                            .into(onePicViewHolder.ivCar);
                } else {
                    // With no image, clear cancels any pending load into this view and empties it,
                    // so a recycled row does not keep the previous item's picture.
                    Glide.with(mContext.getApplicationContext()).clear(onePicViewHolder.ivCar);
                }
                // This listener replaces the one set a few lines above. A tap opens the text
                // detail screen with params.newsId, and with null params the tap does nothing.
                onePicViewHolder.tvEnterDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (messageList.get(position).getParams() != null) {
                            mContext.startActivity(new Intent(mContext, InformationTextDetailActivity.class)
                                    .putExtra("newsId", messageList.get(position).getParams().getNewsId()));
                        }

                    }
                });
                break;
            case TYPE_AD_THREE_PIC://三张图的广告
                ThreePicViewHolder threePicViewHolder = (ThreePicViewHolder) holder;
                if (messageList.get(position).getCreateTime() != 0) {
                    threePicViewHolder.tvCreateTime.setText(CommonUtils.stampToLongDate(messageList.get(position).getCreateTime() + ""));
                }
                threePicViewHolder.tvTitle.setText(messageList.get(position).getTitle());
                // Each slot is read only when the list holds a URL for it; slots without one are
                // cleared.
                if (messageList.get(position).getImgList() != null && messageList.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(messageList.get(position).getImgList().get(0),
                                    "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions().placeholder(R.mipmap.car))
                            .into(threePicViewHolder.ivCar1);
                    // For example, with two URLs, ivCar1 and ivCar2 load images 0 and 1 and ivCar3
                    // is cleared. With a single URL, ivCar2 and ivCar3 are both cleared.
                    if (messageList.get(position).getImgList().size() > 1) {
                        Glide.with(mContext.getApplicationContext())
                                .load(CommonUtils.imgUrlAddSuffix(messageList.get(position).getImgList().get(1),
                                        "?x-oss-process=style/yaoyao_thumb"))
                                .apply(new RequestOptions().placeholder(R.mipmap.car))
                                .into(threePicViewHolder.ivCar2);
                    } else {
                        Glide.with(mContext.getApplicationContext()).clear(threePicViewHolder.ivCar2);
                    }
                    if (messageList.get(position).getImgList().size() > 2) {
                        Glide.with(mContext.getApplicationContext())
                                .load(CommonUtils.imgUrlAddSuffix(messageList.get(position).getImgList().get(2),
                                        "?x-oss-process=style/yaoyao_thumb"))
                                .apply(new RequestOptions().placeholder(R.mipmap.car))
                                .into(threePicViewHolder.ivCar3);
                    } else {
                        Glide.with(mContext.getApplicationContext()).clear(threePicViewHolder.ivCar3);
                    }
                }
                // News rows with three pictures open the same text detail screen as one-picture
                // rows, keyed by params.newsId.
                threePicViewHolder.tvEnterDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (messageList.get(position).getParams() != null) {
                            mContext.startActivity(new Intent(mContext, InformationTextDetailActivity.class)
                                    .putExtra("newsId", messageList.get(position).getParams().getNewsId()));
                        }
                    }
                });
                break;
            case TYPE_VIDEO://视频
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                if (messageList.get(position).getCreateTime() != 0) {
                    videoViewHolder.tvCreateTime.setText(CommonUtils.stampToLongDate(messageList.get(position).getCreateTime() + ""));
                }
                videoViewHolder.tvTitle.setText(messageList.get(position).getTitle());
                // Uses the same thumbnail suffix, placeholder and clear-on-empty rule as the
                // picture rows.
                if (messageList.get(position).getImgList() != null && messageList.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(messageList.get(position).getImgList().get(0),
                                    "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions().placeholder(R.mipmap.car))
                            .into(videoViewHolder.ivCar);
                } else {
                    Glide.with(mContext.getApplicationContext()).clear(videoViewHolder.ivCar);
                }
                // The video duration comes from params. With null params the field is emptied.
                if (messageList.get(position).getParams() != null) {
                    videoViewHolder.tvVideoTime.setText(messageList.get(position).getParams().getVideosTime());
                } else {
                    videoViewHolder.tvVideoTime.setText("");
                }
                videoViewHolder.tvEnterDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Video rows open VideoDetailActivity instead of the text detail screen,
                        // with the same newsId extra and the same null-params guard.
                        if (messageList.get(position).getParams() != null) {
                            mContext.startActivity(new Intent(mContext, VideoDetailActivity.class)
                                    .putExtra("newsId", messageList.get(position).getParams().getNewsId()));
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it matches whatever the list holds
        // when RecyclerView asks.
        return messageList.size();
    }


    //带广告图片，招牌（通知）
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_message_notice_item_createtime)
        TextView createTimeTv;
        @BindView(R.id.layout_message_notice_item_title)
        TextView titleTv;
        @BindView(R.id.layout_message_notice_item_activity_content)
        TextView contentTv;
        @BindView(R.id.layout_message_notice_item_enter_detail)
        TextView enterDetailTv;
        @BindView(R.id.layout_message_notice_item_activity_img)
        ImageView activityImgIv;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching _ViewBinding class, which fills every
            // @BindView field above. This has to finish before onBindViewHolder touches those
            // fields, and it throws if the row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    //视频新闻
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_title and iv_car are also used in the one- and three-picture layouts. The lookup runs
         * only inside this holder's own row view, so the shared names do not clash.
         */
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.rl_video)
        FrameLayout rlVideo;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.layout_message_video_item_enter_detail)
        TextView tvEnterDetail;//查看详情
        @BindView(R.id.layout_message_video_item_createtime)
        TextView tvCreateTime;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //一张图的广告
    static class OnePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * The one-picture layout must declare iv_car as an EaseImageView, while the video layout
         * uses a plain ImageView for the same id name.
         */
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.layout_message_one_pic_item_enter_detail)
        TextView tvEnterDetail;
        @BindView(R.id.layout_message_one_pic_item_createtime)
        TextView tvCreateTime;

        OnePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //三张图的广告
    static class ThreePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_message_three_pic_item_createtime)
        TextView tvCreateTime;
        /**
         * The three slots are filled in order from image list entries 0, 1 and 2 by
         * onBindViewHolder.
         */
        @BindView(R.id.iv_car_1)
        EaseImageView ivCar1;
        @BindView(R.id.iv_car_2)
        EaseImageView ivCar2;
        @BindView(R.id.iv_car_3)
        EaseImageView ivCar3;
        @BindView(R.id.layout_message_three_pic_item_enter_detail)
        TextView tvEnterDetail;//查看详情

        ThreePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
