/*
 * Shows recommended shops as rows with a banner image, name, address and an optional level label,
 * and forwards taps on a row to a callback with the position and shop id. The shop list passed to
 * the constructor is used as given, and no method here changes it. The callback is stored in a
 * public field that setOnItemClickLisenter also sets, and the row click handler calls it directly,
 * so it must be set before rows are tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class    RecommendBrandAdapter extends RecyclerView.Adapter<RecommendBrandAdapter.ViewHolder> {
    private List<FindCarEntity.DataBean.ShopListBean> shopList;
    private Context mContext;
    public onItemClickLisenter onItemClickLisenter;
    public RecommendBrandAdapter(List<FindCarEntity.DataBean.ShopListBean> shopList, Context mContext) {
        this.shopList = shopList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_brand,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The id is read into a final local so the click handler below captures this row's id.
        final String  shopId = shopList.get(position).getId();
        // The banner is loaded through imgUrl2imgSuffix under the application context, with the
        // car mipmap as a placeholder.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(shopList.get(position).getBannerImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.shopImg);
        holder.shopName.setText(shopList.get(position).getName());
        holder.shopAddress.setText(shopList.get(position).getAddress());
        //店铺点击事件
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is detected on the parent_view layout rather than on itemView, so only
                // touches inside that layout reach the callback.
                onItemClickLisenter.onItemClickLisenter(position,shopId);
            }
        });


        // Pay flags 1 and 2 show the same level label. Any other value, such as 0, hides it with
        // GONE so the row closes the gap.
        int ispay=shopList.get(position).getIspay();
        if (ispay==1){
            holder.shopLevel.setVisibility(View.VISIBLE);
            holder.shopLevel.setText("严选经销商");

        }else if (ispay==2){

            holder.shopLevel.setVisibility(View.VISIBLE);
            holder.shopLevel.setText("严选经销商");

        }else {
            holder.shopLevel.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parent;
        private ImageView shopImg;
        private TextView shopLevel;
        private TextView shopName;
        private TextView shopAddress;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parent=itemView.findViewById(R.id.parent_view);
            shopImg=itemView.findViewById(R.id.shop_img);
            shopLevel=itemView.findViewById(R.id.shop_level_img);
            shopName=itemView.findViewById(R.id.shop_name);
            shopAddress=itemView.findViewById(R.id.shop_address);

        }
    }
    /**
     * 添加点击接口回调
     * @param onItemClickLisenter
     */
    public  void setOnItemClickLisenter(RecommendBrandAdapter.onItemClickLisenter onItemClickLisenter){
        // This replaces any earlier callback, and the public field can also be assigned directly.
        this.onItemClickLisenter=onItemClickLisenter;
    }
    public interface onItemClickLisenter{
        /**
         * Receives the adapter position and the shop id of the tapped row.
         */
        void onItemClickLisenter(int position,String shopId);
    }
}
