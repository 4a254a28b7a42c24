/*
 * Shows a list of car products in a RecyclerView, one row per product with an image, title, price,
 * optional average price, exterior and interior colors and heat value. The list is kept by
 * reference from the constructor. Each bind reads the product at that position to fill the
 * holder's views, and loads the image through Glide with a placeholder.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

public class WxFootMarkListCarListAdapter extends RecyclerView.Adapter<WxFootMarkListCarListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<WxBrowseFootBean.DataBean.ProductListBean> list;

    public WxFootMarkListCarListAdapter(Context context, ArrayList<WxBrowseFootBean.DataBean.ProductListBean> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_car_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        // The image request uses the application context, so the load follows the application's
        // lifecycle rather than a screen's. The placeholder shows until the image arrives.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(i).getParameters().getMainImgName()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(viewHolder.ivCar);
        viewHolder.tvCarName.setText(list.get(i).getTitle());
        viewHolder.tvCarPrice.setText(String.valueOf(list.get(i).getPrice()));
        // The average-price text is written only when the value is nonzero. Otherwise the view
        // is cleared.
        if (list.get(i).getParameters().getAvgPrice() != 0) {
            // With an average price of 12, for example, the view shows the label followed directly
            // by 12.
            viewHolder.tvAveragePrice.setText("平台均价" + list.get(i).getParameters().getAvgPrice());
        } else {
            // Clearing matters because a recycled holder would otherwise keep the previous row's
            // average price.
            viewHolder.tvAveragePrice.setText("");
        }
        viewHolder.tvOutColor.setText("外观-" + list.get(i).getParameters().getOutcolorName());
        viewHolder.tvInColor.setText("内饰-" + list.get(i).getParameters().getIncolorName());
        viewHolder.tvHotDegree.setText("热度" + list.get(i).getParameters().getHeatNumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0, so ids cannot tell rows apart if stable ids are turned on
        // for this adapter.
        return 0;
    }

    /**
     * Static, so holders keep no reference to the adapter. ButterKnife binds their views in the
     * constructor.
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


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
