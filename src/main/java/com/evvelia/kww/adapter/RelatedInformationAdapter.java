/*
 * Feeds a RecyclerView with the news entries of a car detail. getItemViewType sorts each entry by
 * its type code into an article, an ad or a video. Every row inflates the same layout, and
 * onBindViewHolder shows or hides its sections per entry. Because holders are recycled across
 * kinds, each branch must reset the visibility and text it relies on. Article, video and label
 * clicks go to the listener passed to setOnItemClickListener, which must be set before such a
 * click. Ad clicks record the click through Utils.setAdClickData and start the target activity
 * directly.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.details.CarDetail;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.Utils;

import java.util.ArrayList;

/**
 * 车辆详情里面的 相关资讯 adapter
 * 包含广告资讯
 * 包含图文资讯和视频资讯
 */
public class RelatedInformationAdapter extends RecyclerView.Adapter<RelatedInformationAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images through Glide and start activities from ad clicks.
     */
    private Context mContext;
    /**
     * Stored by reference, not copied, so the caller's later changes show after the adapter is
     * notified; it must not be null, as getItemCount reads its size.
     */
    private ArrayList<CarDetail.DataBean.NewsListBean> mList;
    /**
     * Row kind codes returned by getItemViewType; onCreateViewHolder ignores them because every
     * kind shares one layout.
     */
    private static final int TYPE_INFORMATION = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_VIDEO = 2;
    public RelatedInformationAdapter(Context mContext, ArrayList<CarDetail.DataBean.NewsListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 5 and 6 are ads, 1 is an article and 2 is a video. Any other type falls to the
        // base class, which returns 0, the same value as TYPE_INFORMATION; for example, type 3 is
        // bound as an article.
        if (mList.get(position).getType() == 5||mList.get(position).getType() == 6) {
            return TYPE_AD;
        } else if (mList.get(position).getType() == 1) {
            return TYPE_INFORMATION;
        } else if (mList.get(position).getType() == 2) {
            return TYPE_VIDEO;
        } else {
            return super.getItemViewType(position);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout holds the article, big ad and video sections, so viewType is not needed here;
        // onBindViewHolder picks the section.
        View view = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // getItemViewType is called again for each branch; a value outside the three constants
        // would leave the holder untouched.
        if (getItemViewType(position) == TYPE_INFORMATION) {
            holder.itemOnePicView.setVisibility(View.VISIBLE);
            holder.itemVideoView.setVisibility(View.GONE);
            holder.tvContent.setText(mList.get(position).getTitle());
            holder.tvLookNum.setText(mList.get(position).getBrowseCount() + "人浏览");
            holder.tvSource.setText(mList.get(position).getUsername());
            // Only the first image is shown. With a null or empty list no load is issued, and
            // ivCar keeps whatever a recycled holder last showed.
            if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0)
                Glide.with(mContext.getApplicationContext()).load(mList.get(position).getImgList().get(0)).into(holder.ivCar);
            // position is captured when the row is bound, and the click passes the entry's raw
            // type and id to the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onNewsItemClickListener(mList.get(position).getType(), mList.get(position).getId());

                }
            });
            // At most three labels are shown, each prefixed with "#". For labels [a, b, c, d] the
            // size is 4, which is at least 3, so the row shows #a, #b and #c, and d is dropped.
            if (mList.get(position).getLabelList() != null && mList.get(position).getLabelList().size() > 0) {
                holder.labelLayout.setVisibility(View.VISIBLE);
                if (mList.get(position).getLabelList().size() == 1) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.GONE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                } else if (mList.get(position).getLabelList().size() == 2) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                    holder.secondLabel.setText("#" + mList.get(position).getLabelList().get(1));
                } else if (mList.get(position).getLabelList().size() >= 3) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.VISIBLE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                    holder.secondLabel.setText("#" + mList.get(position).getLabelList().get(1));
                    holder.thirdLabel.setText("#" + mList.get(position).getLabelList().get(2));
                }
            } else {
                // Hiding the container hides all three labels without resetting their own
                // visibility.
                holder.labelLayout.setVisibility(View.GONE);
            }
            // The label listeners are set whatever the label count and index the list only at
            // click time. Only labels left visible by the code above can receive the click.
            holder.firstLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(0));

                }
            });
            holder.secondLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(1));

                }
            });
            holder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(2));

                }
            });
        } else if (getItemViewType(position) == TYPE_AD) {  //如果是广告
            // showType 0 is the small row without a picture, 1 the small row with a picture, and 2
            // the big picture section. For any other value these four views keep their recycled
            // state.
            if (mList.get(position).getShowType() == 0) {//如果没有图片
                holder.ivCar.setVisibility(View.GONE);
                holder.tvAdTip.setVisibility(View.VISIBLE);
                holder.itemOnePicView.setVisibility(View.VISIBLE);
                holder.itemBigPicAdView.setVisibility(View.GONE);
            } else if (mList.get(position).getShowType() == 1) {
                holder.ivCar.setVisibility(View.VISIBLE);
                holder.tvAdTip.setVisibility(View.VISIBLE);
                holder.itemOnePicView.setVisibility(View.VISIBLE);
                holder.itemBigPicAdView.setVisibility(View.GONE);
            } else if (mList.get(position).getShowType() == 2) {
                holder.itemOnePicView.setVisibility(View.GONE);
                holder.itemBigPicAdView.setVisibility(View.VISIBLE);
            }
            // Ads never show labels, so the container is hidden even if an earlier article filled
            // it.
            holder.labelLayout.setVisibility(View.GONE);
            // For any showType except 2, including values outside 0 to 2, the small row is forced
            // visible again.
            if (mList.get(position).getShowType() != 2)
                holder.itemOnePicView.setVisibility(View.VISIBLE);
            // The video section is hidden because a recycled holder may last have shown a video.
            holder.itemVideoView.setVisibility(View.GONE);
            holder.tvContent.setText(mList.get(position).getContent());
            Glide.with(mContext.getApplicationContext()).load(mList.get(position).getPic()).into(holder.ivCar);
            // The view count and source are cleared so an ad row keeps no text from an earlier
            // article in the same holder.
            holder.tvLookNum.setText("");
            holder.tvSource.setText("");
            holder.tvAdContent.setText(mList.get(position).getContent());

            // When the picture URL is non-empty it is loaded into both the small and the big ad
            // image, so whichever section showType made visible has it.
            if (!TextUtils.isEmpty(mList.get(position).getPic())) {
                Glide.with(mContext).load(mList.get(position).getPic()).into(holder.ivCar);
                Glide.with(mContext).load(mList.get(position).getPic()).into(holder.ivAdCar);
            }

            // Type 5 is checked first and wins over contentType. Otherwise contentType 1 to 5
            // picks the page, and each branch logs the click before starting it. For example, a
            // type 6 entry with contentType 3 logs "shop_detail" and opens ShopInfoActivity with
            // params.shopId. A type 6 entry with any other contentType does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mList.get(position).getType() == 5) {//信息流广告
                        Utils.setAdClickData(mList.get(position).getId() + "", "ad_detail", mList.get(position).getId() + "", 4,mContext);
                        mContext.startActivity(new Intent(mContext, AdActivity.class)
                                .putExtra("adId", mList.get(position).getId() + "").putExtra("adType", "news_ad")
                                .putExtra("ad_url", mList.get(position).getUrl()).putExtra("shareUrl", mList.get(position).getShareUrl())
                                .putExtra("title", mList.get(position).getTitle()).putExtra("description", mList.get(position).getContent()));
                    } else if (mList.get(position).getContentType() == 1) {  //文字链接广告
                        Utils.setAdClickData(mList.get(position).getId() + "", "ad_detail", mList.get(position).getId() + "", 4,mContext);
                        mContext.startActivity(new Intent(mContext, AdActivity.class)
                                .putExtra("adId", mList.get(position).getId() + "").putExtra("adType", "news_ad")
                                .putExtra("ad_url", mList.get(position).getUrl()).putExtra("shareUrl", mList.get(position).getShareUrl())
                                .putExtra("title", mList.get(position).getTitle()).putExtra("description", mList.get(position).getContent()));
                    } else if (mList.get(position).getContentType() == 2) {  //车源列表广告
                        Utils.setAdClickData(mList.get(position).getId() + "", "car_List", mList.get(position).getId() + "", 4,mContext);
                        // The value 2 is stored under "clickTabNum" before MainActivity starts,
                        // and the brand, model and isSelectFindCar flag go in the intent.
                        PreferencesUtils.putInt(mContext, "clickTabNum", 2);
                        mContext.startActivity(new Intent(mContext, MainActivity.class)
                                .putExtra("brand", mList.get(position).getParams().getBrandName())
                                .putExtra("model", mList.get(position).getParams().getModelName()).putExtra("isSelectFindCar", true));
                    } else if (mList.get(position).getContentType() == 3) {  //经销商详情页广告
                        Utils.setAdClickData(mList.get(position).getId() + "", "shop_detail", mList.get(position).getId() + "", 4,mContext);
                        mContext.startActivity(new Intent(mContext, ShopInfoActivity.class).putExtra("shopId", mList.get(position).getParams().getShopId()));
                    } else if (mList.get(position).getContentType() == 4) {  //车辆详情页广告
                        Utils.setAdClickData(mList.get(position).getId() + "", "car_detail", mList.get(position).getId() + "", 4,mContext);
                        mContext.startActivity(new Intent(mContext, NewVersionCarDetailActivity.class).putExtra("carId", mList.get(position).getParams().getProductId()));
                    } else if (mList.get(position).getContentType() == 5) {  //资讯详情页广告
                        // Unlike the other branches, the third argument here is the news id from
                        // params rather than the ad id.
                        Utils.setAdClickData(mList.get(position).getId() + "", "info_detail", mList.get(position).getParams().getNewsId(), 4,mContext);
                        // newsType 1 opens the text detail and 2 the video detail; any other
                        // newsType logs the click but opens nothing.
                        if (mList.get(position).getParams().getNewsType() == 1) {//图文详情页
                            mContext.startActivity(new Intent(mContext, InformationTextDetailActivity.class).putExtra("newsId", mList.get(position).getParams().getNewsId()));
                        } else if (mList.get(position).getParams().getNewsType() == 2) {//视频详情页
                            mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", mList.get(position).getParams().getNewsId()));
                        }
                    }
                }
            });

        } else if (getItemViewType(position) == TYPE_VIDEO) {
            // The small row is hidden so a recycled article or ad layout does not show under the
            // video section.
            holder.itemOnePicView.setVisibility(View.GONE);
            holder.itemVideoView.setVisibility(View.VISIBLE);
            // As for articles, only the first image is loaded, and an empty list leaves the
            // previous image in place.
            if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0)
                Glide.with(mContext.getApplicationContext()).load(mList.get(position).getImgList().get(0)).into(holder.ivVideoCar);
            holder.tvTitle.setText(mList.get(position).getTitle());
            holder.tvVideoTime.setText(mList.get(position).getVideosTime());
            holder.tvVideoSource.setText(mList.get(position).getUsername());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onNewsItemClickListener(mList.get(position).getType(), mList.get(position).getId());
                }
            });

            // The same label rules as for articles: up to three labels with "#", and the container
            // hidden when there are none.
            if (mList.get(position).getLabelList() != null && mList.get(position).getLabelList().size() > 0) {
                holder.labelLayout.setVisibility(View.VISIBLE);
                if (mList.get(position).getLabelList().size() == 1) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.GONE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                } else if (mList.get(position).getLabelList().size() == 2) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.GONE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                    holder.secondLabel.setText("#" + mList.get(position).getLabelList().get(1));
                } else if (mList.get(position).getLabelList().size() >= 3) {
                    holder.firstLabel.setVisibility(View.VISIBLE);
                    holder.secondLabel.setVisibility(View.VISIBLE);
                    holder.thirdLabel.setVisibility(View.VISIBLE);
                    holder.firstLabel.setText("#" + mList.get(position).getLabelList().get(0));
                    holder.secondLabel.setText("#" + mList.get(position).getLabelList().get(1));
                    holder.thirdLabel.setText("#" + mList.get(position).getLabelList().get(2));
                }
            } else {
                holder.labelLayout.setVisibility(View.GONE);
            }
            // Like the article listeners, these are set whatever the label count and reach only
            // labels left visible.
            holder.firstLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(0));

                }
            });
            holder.secondLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(1));

                }
            });
            holder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onLabelClickListener(mList.get(position).getLabelList().get(2));

                }
            });
        }
    }

    /**
     * One row for each entry; the list must not be null.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which uses the id of each
     * BindView annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.iv_ad_car)
        EaseImageView ivAdCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;

        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_ad_tip)
        TextView tvAdTip;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.item_big_pic_ad_item)
        RelativeLayout itemBigPicAdView;

        //视频的布局
        @BindView(R.id.item_one_pic_video_view)
        RelativeLayout itemVideoView;
        @BindView(R.id.iv_video_car)
        EaseImageView ivVideoCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_play_num)  //视频的来源
                TextView tvVideoSource;
        @BindView(R.id.information_item_one_pic_label_layout)  //标签布局
                LinearLayout labelLayout;
        @BindView(R.id.information_item_one_pic_first_label) //第一个标签
                TextView firstLabel;
        @BindView(R.id.information_item_one_pic_second_label) //第二个标签
                TextView secondLabel;
        @BindView(R.id.information_item_one_pic_third_label) //第三个标签
                TextView thirdLabel;

        /**
         * Binding runs once per holder; the later binds in onBindViewHolder reuse these
         * references.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be called before any article, video or label row is clicked; until then the field is
     * null and those clicks would throw a NullPointerException.
     */
    public void setOnItemClickListener(MyOnItemClickLister onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private MyOnItemClickLister onItemClickListener;

    /**
     * Receives clicks this adapter does not handle itself. onNewsItemClickListener gets the
     * entry's raw type, so an entry shown as an article because of an unknown type reports that
     * unknown type.
     */
    public interface MyOnItemClickLister {
        void onNewsItemClickListener(int type, String id);

        /**
         * Receives the label text without the "#" prefix, read from the label list at the clicked
         * index.
         */
        void onLabelClickListener(String label); //标签的点击事件

    }
}
