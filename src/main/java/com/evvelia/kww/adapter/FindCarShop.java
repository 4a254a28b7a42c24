/*
 * Renders shop entries as rows with a banner image, the city name as title and the street address
 * below. The banner address is first passed through CommonUtils.imgUrl2imgSuffix and then loaded
 * by Glide, with R.mipmap.car shown while loading. The adapter has no click handling and no
 * refresh method, so whoever holds shopList must notify the adapter after changing it.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class FindCarShop extends RecyclerView.Adapter<FindCarShop.ViewHolder>{

    private List<FindCarEntity.DataBean.ShopListBean> shopList;
    private Context mContext;
    /**
     * Stores the list reference as given, so later changes to it show up once the adapter is
     * notified.
     */
    public FindCarShop(List<FindCarEntity.DataBean.ShopListBean> shopList,Context mContext){
        this.shopList=shopList;
        this.mContext=mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_find_car_shop,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The placeholder is drawn until the request finishes. Because Glide.with receives the
        // application context, the request follows the application's lifecycle rather than the
        // screen's.
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(shopList.get(position).getBannerImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.shop_img);
        // The title line is the shop's city name, and the address goes in the content line below
        // it.
        holder.shop_title.setText(shopList.get(position).getCityName());
        holder.shop_content.setText(shopList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder{
        private ImageView shop_img;
        private TextView shop_title;
        private TextView shop_content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shop_img=itemView.findViewById(R.id.shop_img);
            shop_content=itemView.findViewById(R.id.shop_content);
            shop_title=itemView.findViewById(R.id.shop_title);
        }
    }
}
