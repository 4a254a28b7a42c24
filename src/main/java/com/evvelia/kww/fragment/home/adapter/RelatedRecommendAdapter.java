/*
 * Shows a mixed list of recommended cars and 4S dealer shops in a RecyclerView, using one row
 * layout for both. getItemViewType maps each item's type field to a car or shop view type, and
 * onBindViewHolder fills the same five views differently for each. Tapping a car row or its button
 * hands brand and model to the listener set through setOnItemClickListener. Tapping a shop row
 * opens ShopInfoActivity with the shop id. The list is stored as passed, so the owner's later
 * changes show after a notify call.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;

import java.util.ArrayList;

public class RelatedRecommendAdapter extends RecyclerView.Adapter<RelatedRecommendAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Caller's list, kept without copying; every bind and count reads it directly.
     */
    private ArrayList<InformationDetailBean.DataBean.ProductListBean> mList;

    public RelatedRecommendAdapter(Context context, ArrayList<InformationDetailBean.DataBean.ProductListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    private static final int TYPE_CAR=1;
    private static final int TYPE_4S=2;

    @Override
    public int getItemViewType(int position) {
        if(mList.get(position).getType()==0){
            return TYPE_CAR;
        }else if(mList.get(position).getType()==1){
            return TYPE_4S;
        }else{
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read here. Cars and shops share item_layout_related_recommend, and the
        // bind step hides the views a type does not need.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_related_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAR) {
            holder.tvCarName.setText(mList.get(position).getTitle());
            holder.tvPrice.setText(mList.get(position).getPriceVo());
            // Visibility is set in both branches because a recycled holder may last have shown the
            // other type, with the price hidden or the dealer label visible.
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvShopCharge.setVisibility(View.GONE);
            Glide.with(mContext).load(mList.get(position).getMianImg()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivCar);

            holder.btnGetMinPrice.setText("去看看");
            // The listener is called with no null check, so setOnItemClickListener must run before
            // a car row can be tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(mList.get(position).getBrand(),mList.get(position).getModel());
                }
            });
            holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(mList.get(position).getBrand(),mList.get(position).getModel());
                }
            });
        }else if(getItemViewType(position) == TYPE_4S){//展示4s店推荐
            holder.tvCarName.setText(mList.get(position).getShopName());
            holder.tvPrice.setVisibility(View.GONE);
            // Only charge types 2 and 3 get a dealer label; any other value hides it.
            if (mList.get(position).getShopChargeType() == 2) {//商铺类型 2精选经销商 3严选经销商
                holder.tvShopCharge.setVisibility(View.VISIBLE);
                holder.tvShopCharge.setText("精选经销商");
            } else if (mList.get(position).getShopChargeType() == 3) {
                holder.tvShopCharge.setVisibility(View.VISIBLE);
                holder.tvShopCharge.setText("严选经销商");
            } else {
                holder.tvShopCharge.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(mList.get(position).getShopImg()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivCar);

            holder.btnGetMinPrice.setText("进店");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop's id goes into the intent under the key shopId.
                    mContext.startActivity(new Intent(mContext, ShopInfoActivity.class).putExtra("shopId", mList.get(position).getId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the five row views. ButterKnife.bind fills them through
     * RelatedRecommendAdapter$ViewHolder_ViewBinding, which assigns fields by name, so a renamed
     * field or id must change in both places.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_shop_charge_type)
        TextView tvShopCharge;
        @BindView(R.id.btn_get_min_price)
        TextView btnGetMinPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; the shop branch never uses it.
     */
    private MyOnItemClickLister onItemClickListener;
    /**
     * Callback for car rows, receiving the tapped item's brand and model strings.
     */
    public interface MyOnItemClickLister{
        void onItemClickListener(String brand, String model);
    }
    public void setOnItemClickListener(MyOnItemClickLister onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
