/*
 * Feeds a RecyclerView list of recommended news items and ads, all drawn from one inflated layout
 * that holds a one-picture block, a text-ad block and a big-picture ad block. getItemViewType
 * sorts each item by its type field: 5 or 6 go to the ad branch, and everything else to the
 * information branch. onBindViewHolder uses that result to choose which fields to fill, which
 * blocks to show and which screen a click opens. Label taps go to the listener set through
 * setOnItemClickListener. The adapter keeps the caller's list rather than a copy, so getItemCount
 * and every bind read it live.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.Utils;

import java.util.ArrayList;

public class GuessULikeAdapter extends RecyclerView.Adapter<GuessULikeAdapter.ViewHolder> {

    private static final int TYPE_INFORMATION = 0;
    private static final int TYPE_AD = 1;
    private Context mContext;
    /**
     * The caller's list, held by reference; changes made outside appear on the next bind once the
     * adapter is notified.
     */
    private ArrayList<RecommendListBean.DataBean.NewsListBean> mList;
    /**
     * Receives label taps; stays null until setOnItemClickListener is called.
     */
    private MyOnItemClickLister onItemClickListener;

    public GuessULikeAdapter(Context context, ArrayList<RecommendListBean.DataBean.NewsListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Maps the item's type to a view type. For example, type 6 returns TYPE_AD (1) and type 2
     * returns TYPE_INFORMATION (0).
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).getType() == 5 || mList.get(position).getType() == 6) {
            return TYPE_AD;

        } else if (mList.get(position).getType() == 1 || mList.get(position).getType() == 2) {
            return TYPE_INFORMATION;
        }
        // Any other type falls back to the RecyclerView default of 0, the same value as
        // TYPE_INFORMATION, so such items are bound as information items.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed so
        // that the layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_INFORMATION) {
            holder.tvContent.setText(mList.get(position).getTitle());
            // The browse count gets a fixed suffix. The color is set here because the ad branch
            // recolors this same view.
            holder.tvLookNum.setText(mList.get(position).getBrowseCount() + "人浏览");
            holder.tvLookNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_717788));
            holder.tvSource.setText(mList.get(position).getUsername());
            // Only the first image is used. A null or empty list clears the image to the placeholder.
            if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {
                Glide.with(mContext)
                        .load(mList.get(position).getImgList().get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.car))
                        .into(holder.ivCar);
            } else {
                // Clearing cancels any pending Glide load on this recycled ImageView, so a late
                // image from a previous item cannot replace the placeholder.
                Glide.with(mContext).clear(holder.ivCar);
                holder.ivCar.setImageResource(R.mipmap.car);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is read again at click time: 1 opens the text detail and 2 the
                    // video detail, each passing the item id as newsId. Other types that reached
                    // this branch do nothing on click.
                    if (mList.get(position).getType() == 1) {
                        mContext.startActivity(new Intent(mContext, InformationTextDetailActivity.class).putExtra("newsId", mList.get(position).getId()));
                    } else if (mList.get(position).getType() == 2) {
                        mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", mList.get(position).getId()));
                    }
                }
            });

            // Shows up to three labels, each prefixed with '#'. For example, two labels show the
            // first two views and hide the third, and five labels still fill only the first three.
            // A null or empty list hides the whole label row.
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


            // Each label view passes the label at its own index to the listener, which is called
            // without a null check, so the listener must be set before a label is tapped.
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
        } else if (getItemViewType(position) == TYPE_AD) {
            // For type 5, all three tip views get the same text, and whether the item has an image
            // decides between the one-picture block and the text-ad block.
            if (mList.get(position).getType() == 5) {//活动
                holder.tvAdTip.setText("活动");
                holder.tvTextAdTip.setText("活动");
                holder.tvBigPicAdTip.setText("活动");

                if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {

                    holder.itemTextAdView.setVisibility(View.GONE);
                    holder.itemOnePicView.setVisibility(View.VISIBLE);
                    holder.itemBigPicAdView.setVisibility(View.GONE);

                    holder.tvAdTip.setVisibility(View.VISIBLE);


                    holder.ivCar.setVisibility(View.VISIBLE);
                    // Loads the first image with a processing style suffix added by
                    // CommonUtils.imgUrlAddSuffix. The application context ties the request to the
                    // app's lifecycle rather than to the context held here.
                    Glide.with(mContext.getApplicationContext())
                            .load(CommonUtils.imgUrlAddSuffix(mList.get(position).getImgList().get(0), "?x-oss-process=style/yaoyao_thumb"))
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.car))
                            .into(holder.ivCar);

                } else {
                    // With no image, only the text-ad block shows and the picture is hidden.
                    holder.itemTextAdView.setVisibility(View.VISIBLE);
                    holder.itemOnePicView.setVisibility(View.GONE);
                    holder.itemBigPicAdView.setVisibility(View.GONE);

                    holder.ivCar.setVisibility(View.GONE);
                    holder.tvAdTip.setVisibility(View.VISIBLE);
                }

            } else {//广告  信息流
                holder.tvAdTip.setText("广告");
                holder.tvTextAdTip.setText("广告");
                holder.tvBigPicAdTip.setText("广告");
                // For type 6, showType picks the block: 0 shows the text ad, 1 the one-picture
                // layout and 2 the big-picture ad.
                if (mList.get(position).getShowType() == 0) {
                    holder.ivCar.setVisibility(View.GONE);
                    holder.tvAdTip.setVisibility(View.VISIBLE);

                    holder.itemTextAdView.setVisibility(View.VISIBLE);
                    holder.itemOnePicView.setVisibility(View.GONE);
                    holder.itemBigPicAdView.setVisibility(View.GONE);

                } else if (mList.get(position).getShowType() == 1) {
                    holder.ivCar.setVisibility(View.VISIBLE);
                    holder.tvAdTip.setVisibility(View.VISIBLE);

                    holder.itemTextAdView.setVisibility(View.GONE);
                    holder.itemOnePicView.setVisibility(View.VISIBLE);
                    holder.itemBigPicAdView.setVisibility(View.GONE);
                } else if (mList.get(position).getShowType() == 2) {

                    holder.itemTextAdView.setVisibility(View.GONE);
                    holder.itemOnePicView.setVisibility(View.GONE);
                    holder.itemBigPicAdView.setVisibility(View.VISIBLE);
                }
            }

            // Ads never show labels. The look count and source are also blanked below, so values
            // from an information item that last used this holder do not remain.
            holder.labelLayout.setVisibility(View.GONE);//都隐藏标签
            holder.tvContent.setText(mList.get(position).getContent());
            holder.tvAdContent.setText(mList.get(position).getContent());
            holder.tvTextAdContent.setText(mList.get(position).getContent());
            // A non-empty pic is loaded into both ivCar and ivAdCar, whatever block is visible.
            // With a null or empty pic, neither view is loaded here.
            if (!TextUtils.isEmpty(mList.get(position).getPic())) {
                Glide.with(mContext)
                        .load(mList.get(position).getPic())
                        .into(holder.ivCar);
                Glide.with(mContext)
                        .load(mList.get(position).getPic())
                        .into(holder.ivAdCar);
            }
            holder.tvLookNum.setText("");
            // Recolored because the information branch gives this view a different color on the
            // same recycled holder.
            holder.tvLookNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
            holder.tvSource.setText("");
            // Each ad click records the tap with Utils.setAdClickData, using the item id and a
            // destination tag, then opens the screen chosen by type and contentType.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 5 opens AdActivity with the item's url, share url, title and content as
                    // its description.
                    if (mList.get(position).getType() == 5) {
                        Utils.setAdClickData("" + mList.get(position).getId(), "ad_detail", "" + mList.get(position).getId(), 4, mContext);
                        //活动点击
                        mContext.startActivity(new Intent(mContext, AdActivity.class)
                                .putExtra("adId", "" + mList.get(position).getId())
                                .putExtra("adType", "news_ad")
                                .putExtra("ad_url", mList.get(position).getUrl())
                                .putExtra("shareUrl", mList.get(position).getShareUrl())
                                .putExtra("title", mList.get(position).getTitle())
                                .putExtra("description", mList.get(position).getContent())
                        );
                    } else {
                        // For type 6, contentType picks the destination: 1 opens the same
                        // AdActivity page as type 5, 2 the car list in MainActivity, 3 a shop, 4 a
                        // car detail and 5 a news item. Other values record nothing and open
                        // nothing.
                        if (mList.get(position).getContentType() == 1) {//原生广告点击----外链
                            Utils.setAdClickData("" + mList.get(position).getId(), "ad_detail", "" + mList.get(position).getId(), 4, mContext);
                            mContext.startActivity(new Intent(mContext, AdActivity.class)
                                    .putExtra("adId", "" + mList.get(position).getId())
                                    .putExtra("adType", "news_ad")
                                    .putExtra("ad_url", mList.get(position).getUrl())
                                    .putExtra("shareUrl", mList.get(position).getShareUrl())
                                    .putExtra("title", mList.get(position).getTitle())
                                    .putExtra("description", mList.get(position).getContent()));
                        } else if (mList.get(position).getContentType() == 2) {
                            //原生广告点击---车型库
                            Utils.setAdClickData("" + mList.get(position).getId(), "car_List", "" + mList.get(position).getId(), 4, mContext);
                            // Stores 2 under clickTabNum in preferences before MainActivity
                            // starts, so the value is already saved when the activity is launched
                            // with the brand and model names and isSelectFindCar set to true.
                            PreferencesUtils.putInt(mContext, "clickTabNum", 2);
                            mContext.startActivity(new Intent(mContext, MainActivity.class)
                                    .putExtra("brand", mList.get(position).getParams().getBrandName())
                                    .putExtra("model", mList.get(position).getParams().getModelName())
                                    .putExtra("isSelectFindCar", true));

                        } else if (mList.get(position).getContentType() == 3) {
                            //原生广告点击-----店铺
                            Utils.setAdClickData("" + mList.get(position).getId(), "shop_detail", "" + mList.get(position).getId(), 4, mContext);
                            // Shop and product ids come from the item's params object, not from
                            // the ad's own id.
                            mContext.startActivity(new Intent(mContext, ShopInfoActivity.class).putExtra("shopId", mList.get(position).getParams().getShopId()));
                        } else if (mList.get(position).getContentType() == 4) {
                            //原生广告点击--商品
                            Utils.setAdClickData("" + mList.get(position).getId(), "car_detail", "" + mList.get(position).getId(), 4, mContext);
                            mContext.startActivity(new Intent(mContext, NewVersionCarDetailActivity.class)
                                    .putExtra("carId", mList.get(position).getParams().getProductId()));
                        } else if (mList.get(position).getContentType() == 5) {//资讯---推荐广告
                            //推荐广告点击---资讯
                            Utils.setAdClickData("" + mList.get(position).getId(), "info_detail", mList.get(position).getParams().getNewsId(), 4, mContext);
                            // Uses the news id and news type from params: news type 1 opens the
                            // text detail and 2 the video detail. Any other news type only records
                            // the click.
                            if (mList.get(position).getParams().getNewsType() == 1) {//图文
                                mContext.startActivity(new Intent(mContext, InformationTextDetailActivity.class).putExtra("newsId", mList.get(position).getParams().getNewsId()));
                            } else if (mList.get(position).getParams().getNewsType() == 2) {//视频
                                mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", mList.get(position).getParams().getNewsId()));
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its size is the row count at the moment
        // RecyclerView asks.
        return mList.size();
    }

    /**
     * Holds the views of the shared layout. ButterKnife.bind fills every annotated field in the
     * constructor, and a missing id fails there rather than at bind time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.iv_ad_car)
        EaseImageView ivAdCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_text_ad_content)
        TextView tvTextAdContent;
        @BindView(R.id.tv_ad_content)
        TextView tvAdContent;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_ad_tip)
        TextView tvAdTip;
        @BindView(R.id.tv_text_ad_secondtype_tip)
        TextView tvTextAdTip;
        @BindView(R.id.tv_ad_secondtype_tip)
        TextView tvBigPicAdTip;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.item_text_ad_item)
        RelativeLayout itemTextAdView;
        @BindView(R.id.item_big_pic_ad_item)
        RelativeLayout itemBigPicAdView;

        @BindView(R.id.information_item_one_pic_label_layout)
        LinearLayout labelLayout;
        @BindView(R.id.information_item_one_pic_first_label)
        TextView firstLabel;
        @BindView(R.id.information_item_one_pic_second_label)
        TextView secondLabel;
        @BindView(R.id.information_item_one_pic_third_label)
        TextView thirdLabel;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for label taps; it receives the raw label string, without the '#' prefix shown on
     * screen.
     */
    public interface MyOnItemClickLister {
        void onLabelClickListener(String label);
    }

    /**
     * Label click handlers read this field when tapped, so setting it later also applies to rows
     * already on screen.
     */
    public void setOnItemClickListener(MyOnItemClickLister onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
