/*
 * RecyclerView adapter over a list of product beans. onCreateViewHolder inflates
 * item_new_car_info, and the holder hides two unused views once per row. onBindViewHolder fills
 * the picture, name, price, colours and heat each time a row comes into view, and sets the row's
 * click handler. The listener is optional and is read at tap time.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.hyphenate.easeui.bean.EaseSaleCarListBean;

import java.util.ArrayList;

/**
 * The salesperson's cars, one item_new_car_info row each, with the fields the car page shows. A
 * tap hands the row's position and car to the listener.
 */
public class OptionsLibraryAdapter extends RecyclerView.Adapter<OptionsLibraryAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<EaseSaleCarListBean.DataBean.ProductListBean> list;
    /**
     * May stay null, in which case taps are ignored.
     */
    private onItemClickListener onItemClickListener;

    public OptionsLibraryAdapter(Context mContext, ArrayList<EaseSaleCarListBean.DataBean.ProductListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, EaseSaleCarListBean.DataBean.ProductListBean bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_car_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final EaseSaleCarListBean.DataBean.ProductListBean bean = list.get(i);
        // The application context keeps the load independent of the screen's lifecycle; the
        // default_car mipmap shows while it loads.
        Glide.with(mContext.getApplicationContext())
                .load(bean.getMianImg())
                .apply(new RequestOptions().placeholder(R.mipmap.default_car))
                .into(viewHolder.ivCar);
        // The title and vehicle name are joined by one space: title "A" and vehicle "B" give "A
        // B".
        viewHolder.tvCarName.setText(bean.getTitle() + " " + bean.getVehicleName());
        viewHolder.tvCarPrice.setText(bean.getPriceVo());
        // The three prefixes label the exterior colour, the interior colour and the heat; each
        // value is appended as the bean returns it.
        viewHolder.tvOutColor.setText("外观 - " + bean.getOutcolor());
        viewHolder.tvInColor.setText("内饰 - " + bean.getIncolor());
        viewHolder.tvHotDegree.setText("热度 " + bean.getHeat());
        // A new handler is set on every bind, replacing the one from the row's previous position,
        // and it captures this call's position and bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(i, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCar;
        TextView tvCarName;
        TextView tvCarPrice;
        TextView tvOutColor;
        TextView tvInColor;
        TextView tvHotDegree;

        ViewHolder(@NonNull View itemView) {
            // super stores itemView, which onBindViewHolder uses for the click handler.
            super(itemView);
            ivCar = itemView.findViewById(R.id.iv_car);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvCarPrice = itemView.findViewById(R.id.tv_car_price);
            tvOutColor = itemView.findViewById(R.id.tv_out_color);
            tvInColor = itemView.findViewById(R.id.tv_in_color);
            tvHotDegree = itemView.findViewById(R.id.tv_hot_degree);
            // This row has no average price or off-shelf mark.
            itemView.findViewById(R.id.tv_average_price).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_xiajia).setVisibility(View.GONE);
        }
    }
}
