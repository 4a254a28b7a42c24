/*
 * Shows car series as a RecyclerView of image-and-name rows taken from a list of
 * SeekBrandSeries.DataBean. Each bind sets the name, loads the model image through Glide with a
 * car placeholder, and attaches a click handler to the whole row. The handler passes the bound
 * position and item to the onItemClick callback set by setmOnItemClick, and does nothing while no
 * callback is set.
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
import com.evvelia.kww.data.source.entity.SeekBrandSeries;

import java.util.List;

public class CarSeriesAdapter extends RecyclerView.Adapter<CarSeriesAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference, so callers that change it must notify the adapter themselves.
     */
    private List<SeekBrandSeries.DataBean> dataBeans;
    private CarSeriesAdapter.onItemClick mOnItemClick;


    public CarSeriesAdapter(List<SeekBrandSeries.DataBean> dataBeans, Context mContext) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }


    @NonNull
    @Override
    public CarSeriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_car_series_adapter_item, parent, false);
        return new CarSeriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarSeriesAdapter.ViewHolder holder, final int position) {
        holder.car_series_title.setText(dataBeans.get(position).getName());
        // Using the application context means the request does not depend on an activity's
        // lifecycle. R.mipmap.car shows until the image loads.
        Glide.with(mContext.getApplicationContext()).load(dataBeans.get(position).getImgModel())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.car_series_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // The position was captured when the row was bound, so it matches the list as
                    // it was at bind time.
                    mOnItemClick.LinsterDianji(position,dataBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public void setmOnItemClick(CarSeriesAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;

    }

    /**
     * A single-method callback. LinsterDianji receives the clicked row's position and its data
     * bean.
     */
    public interface onItemClick {
        void LinsterDianji(int position ,SeekBrandSeries.DataBean dataBean);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private   ImageView car_series_img;
        private   TextView car_series_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            car_series_img = (ImageView) itemView.findViewById(R.id.car_series_img);
            car_series_title = (TextView) itemView.findViewById(R.id.car_series_title);
        }
    }
}
