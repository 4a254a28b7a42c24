/*
 * Supplies a RecyclerView with rows for a news list, choosing one of four row kinds per item from
 * the item's type fields and filling the matching holder. getItemViewType maps each item to a view
 * type, and onCreateViewHolder inflates a layout and builds a holder for that type.
 * onBindViewHolder then recomputes the type from the same position to cast the holder and fill its
 * views from data. data is the caller's list, held by reference; loadMore appends to it and
 * triggers a full rebind. Taps on rows and labels go to the listener set through
 * setOnItemClickListener, with a numeric code for the area tapped.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. RecyclerView keeps a separate recycle pool per
     * code, so a holder bound as one type is only ever rebound as that same type.
     */
    private static final int TYPE_ONE_PIC = 1;
    private static final int TYPE_THREE_PIC = 2;
    private static final int TYPE_VIDEO = 3;
    /**
     * Ad items get their own code even though they share the one-picture layout and holder. This
     * keeps the ad branch's visibility changes out of holders used for ordinary one-picture rows.
     */
    private static final int TYPE_AD = 4;

    /**
     * Backing list, shared with the caller by reference. It must be non-null and support addAll,
     * since loadMore appends into it and getItemCount reads its size.
     */
    private List<InformationListBean.DataBean.NewsListBean> data;
    /**
     * Used for inflating rows and reading colors; image loads use its application context instead.
     */
    private Context mContext;


    public InformationAdapter(Context mContext, List<InformationListBean.DataBean.NewsListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Appends the new page to the end of the shared list, then reports a full data change. That
     * rebinds every visible row, so each click listener captures its current position again.
     * Example: 10 items plus a page of 10 gives getItemCount 20.
     */
    public void loadMore(List<InformationListBean.DataBean.NewsListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // getType 1 picks by getThumType: 1 gives TYPE_ONE_PIC and 2 gives TYPE_THREE_PIC. Any
        // other thumType falls through into case 2 and returns TYPE_VIDEO; for example, type 1
        // with thumType 0 gives 3. getType 2 gives TYPE_VIDEO, 5 and 6 give TYPE_AD, and every
        // other type uses the one-picture row.
        switch (data.get(position).getType()) {
            case 1:
                if (data.get(position).getThumType() == 1) {
                    return TYPE_ONE_PIC;
                } else if (data.get(position).getThumType() == 2) {
                    return TYPE_THREE_PIC;
                }
            case 2:
                return TYPE_VIDEO;
            case 5:
            case 6:
                return TYPE_AD;
            default:
                return TYPE_ONE_PIC;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, parent, false);
                return new OnePicViewHolder(view);
            case TYPE_THREE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.information_item_three_pic, parent, false);
                return new ThreePicViewHolder(view);
            case TYPE_VIDEO:
                view = LayoutInflater.from(mContext).inflate(R.layout.information_item_video, parent, false);
                return new VideoViewHolder(view);
            // Ad rows inflate the same one-picture layout, which also holds the text-ad and
            // big-picture-ad sub-layouts; binding decides which of them is visible.
            case TYPE_AD:
                view = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, parent, false);
                return new OnePicViewHolder(view);
            // getItemViewType only returns codes 1 to 4, so this null default is not reached with
            // the shown mapping.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OnePicViewHolder oneHolder;
        ThreePicViewHolder threeHolder;
        VideoViewHolder videoHolder;
        switch (getItemViewType(position)) {
            case TYPE_ONE_PIC:
                oneHolder = (OnePicViewHolder) holder;
                // Listeners capture position at bind time and look up data only when tapped. The
                // listener field is read on click without a check, so setOnItemClickListener must
                // be called before any tap. Code 1 reports a tap on a one-picture row.
                oneHolder.itemOnePicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(1, position, data.get(position).getId());
                    }
                });

                // Shows at most the first three labels, each prefixed with #, and hides the unused
                // label views. Example: labels [a, b, c, d] show #a, #b and #c and drop d; [a]
                // shows #a with the other two hidden; a null or empty list hides the whole label
                // layout.
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    oneHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        oneHolder.firstLabel.setVisibility(View.VISIBLE);
                        oneHolder.secondLabel.setVisibility(View.GONE);
                        oneHolder.thirdLabel.setVisibility(View.GONE);
                        oneHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        oneHolder.firstLabel.setVisibility(View.VISIBLE);
                        oneHolder.secondLabel.setVisibility(View.VISIBLE);
                        oneHolder.thirdLabel.setVisibility(View.GONE);
                        oneHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        oneHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        oneHolder.firstLabel.setVisibility(View.VISIBLE);
                        oneHolder.secondLabel.setVisibility(View.VISIBLE);
                        oneHolder.thirdLabel.setVisibility(View.VISIBLE);
                        oneHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        oneHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        oneHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    oneHolder.labelLayout.setVisibility(View.GONE);
                }
                // Label taps pass the raw label text, without the #, read from the list at click
                // time. The second and third handlers read indexes 1 and 2, which exist only when
                // those label views were made visible above.
                oneHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                oneHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                oneHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });
                oneHolder.tvContent.setText(data.get(position).getTitle());
                oneHolder.tvLookNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_717788));
                // Browse count followed by a fixed suffix; for example, 120 becomes "120人浏览".
                oneHolder.tvLookNum.setText(data.get(position).getBrowseCount() + "人浏览");
                oneHolder.tvSource.setText(data.get(position).getUsername());
                // With at least one image, the first is loaded through Glide with the thumbnail
                // style suffix and a car placeholder. Otherwise any pending load on the recycled
                // view is cleared first, so it cannot finish later and replace the placeholder set
                // next.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions().placeholder(R.mipmap.car))
                            .into(oneHolder.ivCar);
                } else {
                    Glide.with(mContext.getApplicationContext()).clear(oneHolder.ivCar);
                    oneHolder.ivCar.setImageResource(R.mipmap.car);
                }
                break;
            case TYPE_THREE_PIC:
                threeHolder = (ThreePicViewHolder) holder;
                // Code 2 on the row container reports a tap on a three-picture row.
                threeHolder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(2, position, data.get(position).getId());
                    }
                });


                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    threeHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        threeHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeHolder.secondLabel.setVisibility(View.GONE);
                        threeHolder.thirdLabel.setVisibility(View.GONE);
                        threeHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        threeHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeHolder.secondLabel.setVisibility(View.VISIBLE);
                        threeHolder.thirdLabel.setVisibility(View.GONE);
                        threeHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        threeHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        threeHolder.firstLabel.setVisibility(View.VISIBLE);
                        threeHolder.secondLabel.setVisibility(View.VISIBLE);
                        threeHolder.thirdLabel.setVisibility(View.VISIBLE);
                        threeHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        threeHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        threeHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    threeHolder.labelLayout.setVisibility(View.GONE);
                }
                threeHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                threeHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                threeHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });


                threeHolder.tvContent.setText(data.get(position).getTitle());
                // Formats two integer counts into one line; for example, 120 and 8 give "120人浏览 /
                // 8评论".
                threeHolder.tvLookCommentNum.setText(String.format("%1$d人浏览 / %2$d评论", data.get(position).getBrowseCount(), data.get(position).getCommentCount()));
                threeHolder.tvSource.setText(data.get(position).getUsername());
                // Loads images 0, 1 and 2 without checking the list. A three-picture item
                // therefore needs an image list with at least three entries; a shorter or null
                // list throws while binding.
                Glide.with(mContext.getApplicationContext())
                        .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb"))
                        .apply(new RequestOptions().placeholder(R.mipmap.car))
                        .into(threeHolder.ivCar1);
                Glide.with(mContext.getApplicationContext())
                        .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(1), "?x-oss-process=style/yaoyao_thumb"))
                        .apply(new RequestOptions().placeholder(R.mipmap.car))
                        .into(threeHolder.ivCar2);
                Glide.with(mContext.getApplicationContext())
                        .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(2), "?x-oss-process=style/yaoyao_thumb"))
                        .apply(new RequestOptions().placeholder(R.mipmap.car))
                        .into(threeHolder.ivCar3);
                break;
            case TYPE_VIDEO:
                videoHolder = (VideoViewHolder) holder;
                // Tapping the video area reports code 3, while the title, count and source views
                // below report code 5 for the same item id.
                videoHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(3, position, data.get(position).getId());
                    }
                });
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    videoHolder.labelLayout.setVisibility(View.VISIBLE);
                    if (data.get(position).getLabelList().size() == 1) {
                        videoHolder.firstLabel.setVisibility(View.VISIBLE);
                        videoHolder.secondLabel.setVisibility(View.GONE);
                        videoHolder.thirdLabel.setVisibility(View.GONE);
                        videoHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                    } else if (data.get(position).getLabelList().size() == 2) {
                        videoHolder.firstLabel.setVisibility(View.VISIBLE);
                        videoHolder.secondLabel.setVisibility(View.VISIBLE);
                        videoHolder.thirdLabel.setVisibility(View.GONE);
                        videoHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        videoHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                    } else if (data.get(position).getLabelList().size() >= 3) {
                        videoHolder.firstLabel.setVisibility(View.VISIBLE);
                        videoHolder.secondLabel.setVisibility(View.VISIBLE);
                        videoHolder.thirdLabel.setVisibility(View.VISIBLE);
                        videoHolder.firstLabel.setText("#" + data.get(position).getLabelList().get(0));
                        videoHolder.secondLabel.setText("#" + data.get(position).getLabelList().get(1));
                        videoHolder.thirdLabel.setText("#" + data.get(position).getLabelList().get(2));
                    }
                } else {
                    videoHolder.labelLayout.setVisibility(View.GONE);
                }
                videoHolder.firstLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(0));
                    }
                });
                videoHolder.secondLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(1));
                    }
                });
                videoHolder.thirdLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemLabel(data.get(position).getLabelList().get(2));
                    }
                });


                videoHolder.tvContent.setText(data.get(position).getTitle());
                // The cover is loaded only when an image exists; with none, nothing here changes
                // the image view.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions().placeholder(R.mipmap.car))
                            .into(videoHolder.ivCar);
                }
                // The duration text is shown exactly as getVideosTime returns it.
                videoHolder.tvVideoTime.setText(data.get(position).getVideosTime());
                videoHolder.tvLookCommentNum.setText(String.format("%1$d人浏览 / %2$d评论", data.get(position).getBrowseCount(), data.get(position).getCommentCount()));
                videoHolder.tvSource.setText(data.get(position).getUsername());
                videoHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(5, position, data.get(position).getId());
                    }
                });
                videoHolder.tvLookCommentNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(5, position, data.get(position).getId());
                    }
                });
                videoHolder.tvSource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(5, position, data.get(position).getId());
                    }
                });
                break;
            case TYPE_AD:
                // Ad rows reuse OnePicViewHolder and switch among three sub-layouts: the
                // one-picture layout, the text-ad layout and the big-picture-ad layout.
                oneHolder = (OnePicViewHolder) holder;

                // Type 5 items get one tip text, and every other ad item (type 6, given
                // getItemViewType) gets the other. All three tip views are set because each
                // sub-layout shows its own tip view.
                if(data.get(position).getType()==5){
                    oneHolder.tvAdTip.setText("活动");
                    oneHolder.tvTextAdTip.setText("活动");
                    oneHolder.tvBigPicAdTip.setText("活动");
                    // For type 5, the presence of an image decides the layout. With images, the
                    // first one fills the one-picture layout; without them, only the text-ad
                    // layout is shown.
                    if(data.get(position).getImgList()!=null&&data.get(position).getImgList().size()>0){
                        oneHolder.itemTextAdView.setVisibility(View.GONE);
                        oneHolder.itemOnePicView.setVisibility(View.VISIBLE);
                        oneHolder.bigPicAdItemView.setVisibility(View.GONE);
                        oneHolder.tvAdTip.setVisibility(View.VISIBLE);
                        oneHolder.ivCar.setVisibility(View.VISIBLE);
                        Glide.with(mContext.getApplicationContext())
                                .load(CommonUtils.imgUrlAddSuffix(data.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb"))
                                .apply(new RequestOptions().placeholder(R.mipmap.car))
                                .into(oneHolder.ivCar);
                    }else{
                        oneHolder.itemTextAdView.setVisibility(View.VISIBLE);
                        oneHolder.itemOnePicView.setVisibility(View.GONE);
                        oneHolder.bigPicAdItemView.setVisibility(View.GONE);
                        oneHolder.ivCar.setVisibility(View.GONE);
                        oneHolder.tvAdTip.setVisibility(View.VISIBLE);
                    }
                }else{
                    oneHolder.tvAdTip.setText("广告");
                    oneHolder.tvTextAdTip.setText("广告");
                    oneHolder.tvBigPicAdTip.setText("广告");
                    // For type 6, getShowType picks the layout: 0 is text only, 1 is the
                    // one-picture layout with getPic as its image, and 2 is the big-picture layout
                    // with getPic loaded into ivAdCar. Other values set no visibility here.
                    if(data.get(position).getShowType()==0){
                        oneHolder.itemTextAdView.setVisibility(View.VISIBLE);
                        oneHolder.itemOnePicView.setVisibility(View.GONE);
                        oneHolder.bigPicAdItemView.setVisibility(View.GONE);
                        oneHolder.ivCar.setVisibility(View.GONE);
                        oneHolder.tvAdTip.setVisibility(View.VISIBLE);
                    }else if(data.get(position).getShowType()==1){
                        oneHolder.itemTextAdView.setVisibility(View.GONE);
                        oneHolder.itemOnePicView.setVisibility(View.VISIBLE);
                        oneHolder.bigPicAdItemView.setVisibility(View.GONE);
                        oneHolder.tvAdTip.setVisibility(View.VISIBLE);
                        oneHolder.ivCar.setVisibility(View.VISIBLE);
                        Glide.with(mContext.getApplicationContext())
                                .load(CommonUtils.imgUrlAddSuffix(data.get(position).getPic(), "?x-oss-process=style/yaoyao_thumb"))
                                .apply(new RequestOptions().placeholder(R.mipmap.car))
                                .into(oneHolder.ivCar);
                    }else if (data.get(position).getShowType()==2){
                        oneHolder.itemOnePicView.setVisibility(View.GONE);
                        oneHolder.itemTextAdView.setVisibility(View.GONE);
                        oneHolder.bigPicAdItemView.setVisibility(View.VISIBLE);
                        Glide.with(mContext.getApplicationContext())
                                .load(CommonUtils.imgUrlAddSuffix(data.get(position).getPic(), "?x-oss-process=style/yaoyao_thumb"))
                                .apply(new RequestOptions().placeholder(R.mipmap.car))
                                .into(oneHolder.ivAdCar);
                    }
                }
                // The whole row reports code 4, so any tap on an ad goes to the same handler,
                // whichever sub-layout is showing.
                oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(4, position, data.get(position).getId());
                    }
                });

                // Both branches hide the label layout, so ad rows never show labels, and no label
                // listeners are attached to them here.
                if (data.get(position).getLabelList() != null && data.get(position).getLabelList().size() > 0) {
                    oneHolder.labelLayout.setVisibility(View.GONE);

                }else{
                    oneHolder.labelLayout.setVisibility(View.GONE);
                }
                // The title goes into all three content views so that whichever sub-layout is
                // visible has it. The count and source texts are emptied and the count color is
                // switched, since ads show neither.
                oneHolder.tvContent.setText(data.get(position).getTitle());
                oneHolder.tvAdContent.setText(data.get(position).getTitle());
                oneHolder.tvTextAdContent.setText(data.get(position).getTitle());
                oneHolder.tvLookNum.setText("");
                oneHolder.tvLookNum.setTextColor(ContextCompat.getColor(mContext,R.color.color_c));
                oneHolder.tvSource.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the current list size, so it grows after loadMore.
        return data.size();
    }

    /**
     * Receiver for row and label taps; it stays null until setOnItemClickListener is called.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(InformationAdapter.onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * onItemClick gets an area code, the adapter position captured at bind time and the item's id.
     * The codes are 1 for a one-picture row, 2 for a three-picture row, 3 for the video area, 4
     * for an ad row and 5 for video text. onItemLabel gets the tapped label text.
     */
    public interface onItemClickListener {
        void onItemClick(int type, int pos, String id);
        void onItemLabel(String string);
    }

    static
    class OnePicViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds views for the one-picture row and for both ad sub-layouts, since ad rows inflate
         * the same layout.
         */
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.iv_ad_car)
        EaseImageView ivAdCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;
        @BindView(R.id.tv_text_ad_content)
        TextView tvTextAdContent;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_ad_tip)
        TextView tvAdTip;
        @BindView(R.id.tv_text_ad_secondtype_tip)
        TextView tvTextAdTip;
        @BindView(R.id.tv_ad_secondtype_tip)
        TextView tvBigPicAdTip;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.item_text_ad_item)
        RelativeLayout itemTextAdView;
        @BindView(R.id.item_big_pic_ad_item)
        RelativeLayout bigPicAdItemView;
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
     * Three image slots plus text and label views; the adapter fills all three images on every
     * bind.
     */
    static
    class ThreePicViewHolder extends RecyclerView.ViewHolder {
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
     * Video row holder, in which ivCar is a plain ImageView used as the video cover.
     */
    static
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.rl_video)
        FrameLayout rlVideo;
        @BindView(R.id.tv_look_comment_num)
        TextView tvLookCommentNum;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.parent_view)
        RelativeLayout parentView;
        @BindView(R.id.information_item_video_pic_label_layout)
        LinearLayout labelLayout;
        @BindView(R.id.information_item_video_pic_first_label)
        TextView firstLabel;
        @BindView(R.id.information_item_video_pic_second_label)
        TextView secondLabel;
        @BindView(R.id.information_item_video_pic_third_label)
        TextView thirdLabel;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
