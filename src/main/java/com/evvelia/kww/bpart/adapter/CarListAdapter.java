/*
 * Shows browse-history entries in a RecyclerView, using the same item_new_car_info row as the
 * favourite adapters. onBindViewHolder handles entries with and without parameters. When
 * isUserInfo is set, it also turns the heat line into a browse date and greys out delisted
 * entries. Because RecyclerView reuses holders, both branches set the image and the price, colour
 * and heat texts, so a row does not keep values from the entry shown there before.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<BrowseFootBean.DataBean.BrowseListBean> list;
    /**
     * False unless the three-argument constructor passes true. It picks the browse-date display
     * and the delisted styling in onBindViewHolder.
     */
    private boolean isUserInfo;

    public CarListAdapter(Context mContext, ArrayList<BrowseFootBean.DataBean.BrowseListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public CarListAdapter(Context mContext, ArrayList<BrowseFootBean.DataBean.BrowseListBean> list, boolean isUserInfo) {
        this.mContext = mContext;
        this.list = list;
        this.isUserInfo = isUserInfo;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_car_info, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // When an entry's parameters are null, the image and every parameter-based field are
        // cleared; only the title is set.
        if(list.get(i).getParameters()!=null){
            // The image URL comes from CommonUtils.imgUrl2imgSuffix applied to the main image
            // name, and the placeholder shows while it loads.
            Glide.with(mContext.getApplicationContext())
                    .load(CommonUtils.imgUrl2imgSuffix(list.get(i).getParameters().getMainImgName()))
                    .apply(new RequestOptions().placeholder(R.mipmap.car)).into(viewHolder.ivCar);
        } else {
            // Clearing cancels any pending Glide load for this reused ImageView. A late result
            // from the previous entry therefore cannot overwrite the placeholder set next.
            Glide.with(mContext.getApplicationContext()).clear(viewHolder.ivCar);
            viewHolder.ivCar.setImageResource(R.mipmap.car);
        }
        viewHolder.tvCarName.setText(list.get(i).getTitle());
        if(list.get(i).getParameters()!=null){
            // The price here is taken from the parameters' getPriceVo, not from the entry's own
            // price as in the favourite adapters.
            viewHolder.tvCarPrice.setText(String.valueOf(list.get(i).getParameters().getPriceVo()));
            viewHolder.tvOutColor.setText("外观-" + list.get(i).getParameters().getOutcolorName());
            viewHolder.tvInColor.setText("内饰-" + list.get(i).getParameters().getIncolorName());
            // In the user-info view, both state branches set visibility and colours. A holder that
            // last showed a delisted entry regains its normal look when it shows an available one.
            if (isUserInfo) {
                if(list.get(i).getState() == 1){//1已下架
                    // For a delisted entry the tv_xiajia label shows, and the name, price and
                    // colour lines all switch to color_c.
                    viewHolder.tvXiaJia.setVisibility(View.VISIBLE);
                    viewHolder.tvCarName.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
                    viewHolder.tvCarPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
                    viewHolder.tvOutColor.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
                    viewHolder.tvInColor.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
                }else{
                    viewHolder.tvXiaJia.setVisibility(View.GONE);
                    viewHolder.tvCarName.setTextColor(ContextCompat.getColor(mContext, R.color.color_38));
                    viewHolder.tvCarPrice.setTextColor(ContextCompat.getColor(mContext, R.color.order_blue));
                    viewHolder.tvOutColor.setTextColor(ContextCompat.getColor(mContext, R.color.color_my_xiu));
                    viewHolder.tvInColor.setTextColor(ContextCompat.getColor(mContext, R.color.color_my_xiu));
                }
                // The heat line becomes a browse date instead. createTime is turned into a string,
                // passed to CommonUtils.stampToFormatDate with the pattern yyyy-MM-dd, and shown
                // after 浏览时间 (browse time) on a transparent background.
                viewHolder.tvHotDegree.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
                viewHolder.tvHotDegree.setText("浏览时间 " +
                        CommonUtils.stampToFormatDate(String.valueOf(list.get(i).getCreateTime()), "yyyy-MM-dd"));
                viewHolder.tvHotDegree.setBackgroundResource(R.color.transparent);
            } else {
                // Outside the user-info view the line shows 热度 (heat), a space, and the heat
                // number.
                viewHolder.tvHotDegree.setTextColor(ContextCompat.getColor(mContext, R.color.color_my_xiu));
                viewHolder.tvHotDegree.setText("热度 " + list.get(i).getParameters().getHeatNumber());
            }
        } else {
            // With no parameters, the dependent lines are emptied so that a reused row shows none
            // of the previous entry's values.
            viewHolder.tvCarPrice.setText("");
            viewHolder.tvOutColor.setText("");
            viewHolder.tvInColor.setText("");
            viewHolder.tvHotDegree.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one row, bound by ButterKnife in the constructor. tvXiaJia is the
     * delisted label that onBindViewHolder shows or hides.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.tv_average_price)
        TextView tvAveragePrice;
        @BindView(R.id.tv_out_color)
        TextView tvOutColor;
        @BindView(R.id.tv_in_color)
        TextView tvInColor;
        @BindView(R.id.tv_hot_degree)
        TextView tvHotDegree;
        @BindView(R.id.tv_xiajia)
        TextView tvXiaJia;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
