/*
 * Feeds a RecyclerView with news items, sorting them into four view types and filling them into
 * two layouts. getItemViewType maps each item's type and thumType to a view type.
 * onCreateViewHolder inflates the one-picture layout for one-picture, ad and video rows and the
 * three-picture layout for three-picture rows. onBindViewHolder works out the view type again and
 * fills text, Glide images, up to three '#' labels and click handlers. The item list is shared
 * with the caller and grown by loadMore, and clicks are reported through a listener set with
 * setOnItemClickListener.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class ShopInfomationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so loadMore appends to the caller's list too,
     * and every position indexes into it directly.
     */
    private List<InformationListBean.DataBean.NewsListBean> data;
    /**
     * Used to inflate rows, and its application context is handed to each Glide load.
     */
    private Context mContext;
    // 单图片
    private static final int TYPE_ONE_PIC = 1;
    // 多图片
    private static final int TYPE_THREE_PIC = 2;
    // 广告
    private static final int TYPE_AD = 3;
    // 视频
    private static final int TYPE_VIDEO = 4;

    /**
     * The list must be non-null, because getItemCount and every bind step read it directly.
     */
    public ShopInfomationAdapter(Context mContext, List<InformationListBean.DataBean.NewsListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Appends a page of items to the shared list and redraws every row. The list must accept
     * addAll, and an empty page only triggers the redraw.
     */
    public void loadMore(List<InformationListBean.DataBean.NewsListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The type field decides first. Type 1 looks at thumType: 1 gives one-pic and 2 gives
     * three-pic. Type 2 is video, type 5 is ad, and any other type shows as one-pic. For example,
     * type 1 with thumType 2 gives 2, and type 3 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        switch (data.get(position).getType()) {
            case 1:
                if (data.get(position).getThumType() == 1) {//单图
                    return TYPE_ONE_PIC;
                } else if (data.get(position).getThumType() == 2) {//3张图
                    return TYPE_THREE_PIC;
                }
                // A thumType other than 1 or 2 still gets the single-picture row.
                return TYPE_ONE_PIC;
            case 2:
                return TYPE_VIDEO;
            case 5:
                return TYPE_AD;
            default:
                return TYPE_ONE_PIC;
        }
    }

    /**
     * Three of the four view types share the one-picture layout, which holds both a picture block
     * and a video block. The bind step shows one block and hides the other.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_ONE_PIC:
            case TYPE_AD:
            case TYPE_VIDEO:
                View onePicView = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, viewGroup, false);
                return new OnePicViewHolder(onePicView);
            case TYPE_THREE_PIC:
                View threePicView = LayoutInflater.from(mContext).inflate(R.layout.information_item_three_pic, viewGroup, false);
                return new ThreePicViewHolder(threePicView);
            default:
        }
        // Reached only for a view type outside the four constants, and getItemViewType never
        // returns one.
        return null;
    }

    /**
     * Branches on getItemViewType(position), which matches the holder that onCreateViewHolder
     * built for the same item. position is final because the click handlers below capture it and
     * read data at click time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ONE_PIC:
                OnePicViewHolder onePicViewHolder = (OnePicViewHolder) viewHolder;
                onePicViewHolder.labelLayout.setVisibility(View.VISIBLE);

                // The picture block is shown and the video block hidden on every bind, because a
                // recycled holder may last have served a video row.
                onePicViewHolder.itemOnePicView.setVisibility(View.VISIBLE);
                onePicViewHolder.itemVideoView.setVisibility(View.GONE);
                // In this layout the title goes to tvContent; tvTitle belongs to the video block.
                onePicViewHolder.tvContent.setText(data.get(position).getTitle());
                // Browse count followed by a fixed suffix, so a count of 35 shows as "35人浏览".
                onePicViewHolder.tvLookNum.setText(data.get(position).getBrowseCount() + "人浏览");
                onePicViewHolder.tvSource.setText(data.get(position).getUsername());
                // Only the first image is loaded, and a null or empty image list starts no load at
                // all.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0)).into(onePicViewHolder.ivCar);

                }
                // Shows up to three labels. A list of one shows the first label view, two shows
                // two, and three or more shows three and ignores the rest. Each label gets a '#'
                // prefix, so "SUV" appears as "#SUV". A null or empty list hides the whole label
                // row.
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    onePicViewHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.GONE);
                        onePicViewHolder.thirdLabel.setVisibility(View.GONE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.thirdLabel.setVisibility(View.GONE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        onePicViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.thirdLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        onePicViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        onePicViewHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    onePicViewHolder.labelLayout.setVisibility(View.GONE);
                }

                // Reports the item's raw type, its position and its id. The listener field is used
                // without a check, so it must be set before rows are clicked.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(data.get(position).getType(), position, data.get(position).getId());
                    }
                });

                // Each label view reports the label at its own index. A label view that is GONE
                // takes no clicks, so only labels that are shown can report.
                onePicViewHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                onePicViewHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                onePicViewHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });
                break;
            case TYPE_THREE_PIC:
                ThreePicViewHolder threeViewHolder = (ThreePicViewHolder) viewHolder;
                threeViewHolder.tvContent.setText(data.get(position).getTitle());
                // Puts the browse and comment counts into one string, so 120 and 4 give "120人浏览 /
                // 4评论". The %d placeholders take integer values.
                threeViewHolder.tvLookCommentNum.setText(String.format("%1$d人浏览 / %2$d评论", data.get(position).getBrowseCount(), data.get(position).getCommentCount()));
                threeViewHolder.tvSource.setText(data.get(position).getUsername());
                // Each of the three images goes through CommonUtils.imgUrlAddSuffix with the same
                // fixed suffix and shows R.mipmap.car until it loads. The item needs at least
                // three image URLs, because thumType 2 chose this layout and get(2) is read.
                Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb")).apply(new RequestOptions().placeholder(R.mipmap.car)).into(threeViewHolder.ivCar1);
                Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(1), "?x-oss-process=style/yaoyao_thumb")).apply(new RequestOptions().placeholder(R.mipmap.car)).into(threeViewHolder.ivCar2);
                Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(2), "?x-oss-process=style/yaoyao_thumb")).apply(new RequestOptions().placeholder(R.mipmap.car)).into(threeViewHolder.ivCar3);
                // The same 1, 2, three-or-more label rule as the one-picture branch, applied to
                // this layout's label views.
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    threeViewHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        threeViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.secondLabel.setVisibility(View.GONE);
                        threeViewHolder.thirdLabel.setVisibility(View.GONE);
                        threeViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        threeViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.thirdLabel.setVisibility(View.GONE);
                        threeViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        threeViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        threeViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.thirdLabel.setVisibility(View.VISIBLE);
                        threeViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        threeViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        threeViewHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    threeViewHolder.labelLayout.setVisibility(View.GONE);
                }

                // Taps are taken on parentView rather than on the whole item view. They report the
                // type, position and id.
                threeViewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(data.get(position).getType(), position, data.get(position).getId());
                    }
                });
                threeViewHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                threeViewHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                threeViewHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });
                break;
            // Ad rows reuse the one-picture layout with the labels hidden, the browse text cleared
            // and a fixed source text.
            case TYPE_AD:
                onePicViewHolder = (OnePicViewHolder) viewHolder;
                onePicViewHolder.labelLayout.setVisibility(View.GONE);
                onePicViewHolder.itemOnePicView.setVisibility(View.VISIBLE);
                onePicViewHolder.itemVideoView.setVisibility(View.GONE);
                onePicViewHolder.tvContent.setText(data.get(position).getTitle());
                // Cleared so a recycled holder does not keep the browse count of an earlier row.
                onePicViewHolder.tvLookNum.setText("");
                onePicViewHolder.tvSource.setText("活动");
                // Here the image view itself is hidden when there is no image, so the row shows
                // only text.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    onePicViewHolder.ivCar.setVisibility(View.VISIBLE);
                    Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0)).into(onePicViewHolder.ivCar);
                } else {
                    onePicViewHolder.ivCar.setVisibility(View.GONE);
                }
                // Only the row click is set. The label row is GONE, so label handlers from an
                // earlier bind cannot be reached.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(data.get(position).getType(), position, data.get(position).getId());

                    }
                });
                break;
            // Video rows swap the blocks: the picture block is hidden and the video block shown
            // with a cover image, getUsername() in tvVideoPlayNum, the title and getVideosTime().
            case TYPE_VIDEO:
                onePicViewHolder = (OnePicViewHolder) viewHolder;
                onePicViewHolder.itemOnePicView.setVisibility(View.GONE);
                onePicViewHolder.itemVideoView.setVisibility(View.VISIBLE);

                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0)).into(onePicViewHolder.ivVideoCar);
                }
                onePicViewHolder.tvVideoPlayNum.setText(data.get(position).getUsername());
                onePicViewHolder.tvTitle.setText(data.get(position).getTitle());
                onePicViewHolder.tvVideoTime.setText(data.get(position).getVideosTime());
                // Labels follow the same 1, 2, three-or-more rule as the other branches, with the
                // label row hidden when the list is null or empty.
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    onePicViewHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.GONE);
                        onePicViewHolder.thirdLabel.setVisibility(View.GONE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.thirdLabel.setVisibility(View.GONE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        onePicViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        onePicViewHolder.firstLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.secondLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.thirdLabel.setVisibility(View.VISIBLE);
                        onePicViewHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        onePicViewHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        onePicViewHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    onePicViewHolder.labelLayout.setVisibility(View.GONE);
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(data.get(position).getType(), position, data.get(position).getId());

                    }
                });
                onePicViewHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                onePicViewHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                onePicViewHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });
                break;
            default:
        }
    }

    /**
     * Row count is the list size, so items added by loadMore appear after its
     * notifyDataSetChanged.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for the one-picture layout, used by one-picture, ad and video rows. Its fields are
     * package-visible so the binding class can assign them, and each bind step sets visibility
     * explicitly because the holder is reused across those three row kinds.
     */
    static class OnePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_play_num)
        TextView tvVideoPlayNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.item_one_pic_video_view)
        RelativeLayout itemVideoView;
        @BindView(R.id.iv_video_car)
        EaseImageView ivVideoCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.information_item_one_pic_label_layout)
        LinearLayout labelLayout;
        @BindView(R.id.information_item_one_pic_first_label)
        TextView firstLabel;
        @BindView(R.id.information_item_one_pic_second_label)
        TextView secondLabel;
        @BindView(R.id.information_item_one_pic_third_label)
        TextView thirdLabel;

        OnePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the three-picture layout. parentView is the click target for the whole row.
     */
    static class ThreePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_car_1)
        EaseImageView ivCar1;
        @BindView(R.id.iv_car_2)
        EaseImageView ivCar2;
        @BindView(R.id.iv_car_3)
        EaseImageView ivCar3;
        @BindView(R.id.tv_look_comment_num)
        TextView tvLookCommentNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.parent_view)
        RelativeLayout parentView;
        @BindView(R.id.information_item_three_pic_label_layout)
        LinearLayout labelLayout;
        @BindView(R.id.information_item_three_pic_first_label)
        TextView firstLabel;
        @BindView(R.id.information_item_three_pic_second_label)
        TextView secondLabel;
        @BindView(R.id.information_item_three_pic_third_label)
        TextView thirdLabel;

        ThreePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single receiver for row and label clicks. It stays null until setOnItemClickListener is
     * called.
     */
    private onItemClickListener onItemClickListener;

    /**
     * onItemClick gets the item's raw type field (not the view type), its adapter position and its
     * id as vid. onItemLabel gets the label text without the '#' prefix.
     */
    public interface onItemClickListener {
        void onItemClick(int type, int position, String vid);

        void onItemLabel(String label);
    }

    /**
     * Replaces any previous listener. The handlers read the field at click time, so setting it
     * after rows are bound still takes effect.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
