/*
 * Backs a RecyclerView list of dealer shops. Each row is inflated from the dealer item layout and
 * filled from one Seek.DataBean.ShopListBean: ranking badges, brand and banner images loaded by
 * Glide, a paid-tier label, a type badge, distance text and a star rating. The held list comes
 * from the constructor. setList and setShopList replace or extend it without a redraw, while
 * refresh and loadMore also call notifyDataSetChanged. Row taps go to the listener set with
 * setOnItemClickLisenter, which receives the bound position and shop id and must be set before any
 * row is tapped.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

/**
 * 查询经销商适配器
 */
public class DealerAdapter extends RecyclerView.Adapter<DealerAdapter.ViewHolder> {

    /**
     * Used for inflation, Glide requests and SharedPreferences reads in onBindViewHolder.
     */
    private Context mContext;

    private List<Seek.DataBean.ShopListBean> shopList;
    /**
     * Appends to the held list when one exists. Otherwise it adopts the passed list object itself,
     * so later appends also change the caller's list. It does not call notifyDataSetChanged, so
     * the caller must trigger a redraw.
     */
    public void setShopList(List<Seek.DataBean.ShopListBean> shopList) {
        if (this.shopList == null) {
            this.shopList = shopList;
        } else {
            this.shopList.addAll(shopList);
        }
    }
    /**
     * Replaces contents in place with clear then addAll, keeping the same held list object instead
     * of swapping the reference. Like setShopList, it does not notify the RecyclerView.
     */
    public void setList(List<Seek.DataBean.ShopListBean> shopList) {
        if (this.shopList == null) {
            this.shopList = shopList;
        }else {
            this.shopList.clear();
            this.shopList.addAll(shopList);
        }
    }

    public DealerAdapter(List<Seek.DataBean.ShopListBean> shopList, Context mContext ) {
        this.shopList = shopList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_activity_dealer_capacity_filtrate_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Ranks 1, 2 and 3 each get their own badge, and any other value hides it. Every branch
        // sets visibility explicitly because a recycled holder keeps the state of the row it
        // showed before.
        if (shopList.get(position).getAllBrandRanking() == 1) {
            holder.item_rank_img.setVisibility(View.VISIBLE);
            holder.item_rank_img.setImageResource(R.mipmap.dealer_ranking_first_icon);
        } else if (shopList.get(position).getAllBrandRanking() == 2) {
            holder.item_rank_img.setVisibility(View.VISIBLE);
            holder.item_rank_img.setImageResource(R.mipmap.dealer_ranking_second_icon);
        } else if (shopList.get(position).getAllBrandRanking() == 3) {
            holder.item_rank_img.setVisibility(View.VISIBLE);
            holder.item_rank_img.setImageResource(R.mipmap.dealer_ranking_third_icon);
        } else  {
            holder.item_rank_img.setVisibility(View.GONE);
        }
        // The image URL first goes through CommonUtils.imgUrl2imgSuffix, and the car placeholder
        // shows until loading ends. Passing the application context ties the Glide request to the
        // application rather than the hosting screen.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(shopList.get(position).getBrandImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.item_rank_brand_img);

        // Same 1 to 3 mapping for the rank within the brand, but applied as the layout's
        // background instead of as an image.
        if (shopList.get(position).getSameBrandRanking() == 1) {
            holder.rankBrandLayout.setVisibility(View.VISIBLE);
            holder.rankBrandLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_first_icon);
        } else if (shopList.get(position).getSameBrandRanking() == 2) {
            holder.rankBrandLayout.setVisibility(View.VISIBLE);
            holder.rankBrandLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_second_icon);
        } else if (shopList.get(position).getSameBrandRanking() == 3) {
            holder.rankBrandLayout.setVisibility(View.VISIBLE);
            holder.rankBrandLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_third_icon);
        } else  {
            holder.rankBrandLayout.setVisibility(View.GONE);
        }

        // Read at bind time, so the click listener below reports the id of the shop bound to this
        // row now.
        String shopId = shopList.get(position).getId();
        //检测是否需要付费
        int chargeType = shopList.get(position).getChargeType();
        // Charge types 2 and 3 each show their own tier label in item_img_; other values hide the
        // label.
        if (chargeType == 2) {
            holder.item_img_.setVisibility(View.VISIBLE);
            holder.item_img_.setText("精选经销商");
        } else if (chargeType == 3) {
            holder.item_img_.setVisibility(View.VISIBLE);
            holder.item_img_.setText("严选经销商");
        } else{
            holder.item_img_.setVisibility(View.GONE);
        }

        // Only shop type 2 shows the badge; the else branch resets recycled rows.
        if (shopList.get(position).getType() == 2) {
            holder.item_shop_type.setVisibility(View.VISIBLE);
        }else {
            holder.item_shop_type.setVisibility(View.GONE);
        }
        // When the saved current city equals the located city, the text is relative to the user;
        // for example, distance 3.5 gives 距您3.5公里. Otherwise the text is measured from the located
        // city's center.
        String currentCity = SharePreferenceUtils.getFromGlobaSP(mContext, "currentCity");
        String locationCity = SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");
        if(currentCity.equals(locationCity)){
            holder.distance.setText(String.format("距您%1$s公里",shopList.get(position).getDistance()));
        }else{
            holder.distance.setText(String.format("距%1$s中心%2$s公里",locationCity,
                    shopList.get(position).getDistance()));
        }

        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(shopList.get(position).getBannerImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.item_img_car);

        holder.item_tv_title.setText(shopList.get(position).getName());
        holder.item_tv_cont.setText(shopList.get(position).getAddress());
        holder.store_details_star_one.setRating(shopList.get(position).getStarLevel());

        // A new listener is set on each bind, replacing the one from the holder's previous row.
        // Taps are dropped when CommonUtils.isClickable returns false.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                onItemClickLisenter.onItemClickLisenter(position, shopId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the held list, so a list must have been supplied by the constructor or a setter
        // before the RecyclerView asks.
        return shopList.size();
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values on cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView item_img_car;//经销商图片
        private TextView item_img_;//精选经销商，、严选经销商
        private TextView item_shop_type;//已认证

        private RelativeLayout rankBrandLayout;
        private ImageView item_rank_img;//排名标志
        private ImageView item_rank_brand_img;//品牌
        private TextView item_tv_title;//标题
        private TextView item_tv_cont;//内容
        private TextView distance;//距离
        private RatingBar store_details_star_one;//星星

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_img_car = itemView.findViewById(R.id.item_img_car);
            item_shop_type = itemView.findViewById(R.id.item_img_shop_type);

            item_rank_img = itemView.findViewById(R.id.item_dealer_rank_iv);
            item_rank_brand_img = itemView.findViewById(R.id.item_brand_rank_img);
            item_tv_title = itemView.findViewById(R.id.item_tv_title);
            item_tv_cont = itemView.findViewById(R.id.item_tv_cont);
            store_details_star_one = itemView.findViewById(R.id.store_details_star_one);
            item_img_ = itemView.findViewById(R.id.item_img_);
            distance = itemView.findViewById(R.id.distance);
            rankBrandLayout = itemView.findViewById(R.id.item_brand_rank_layout);
        }
    }

    /**
     * 刷新
     */
    public void refresh(List<Seek.DataBean.ShopListBean> list){
        // Unlike setList, this assumes a list is already held, and it redraws every row.
        this.shopList.clear();
        this.shopList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void loadMore(List<Seek.DataBean.ShopListBean> list){
        // Appends the next page and redraws every row, not only the inserted range.
        this.shopList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called from row taps with the bound position and shop id.
     */
    public onItemClickLisenter onItemClickLisenter;
    public interface onItemClickLisenter{
        void onItemClickLisenter(int position, String shopId);
    }
    public void setOnItemClickLisenter(onItemClickLisenter lisenter){
        this.onItemClickLisenter = lisenter;
    }
}
