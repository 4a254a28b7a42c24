/*
 * Lists car series in a RecyclerView with each series' name and model image. A tapped row forwards
 * its position and series to a listener set through setmOnItemClick. Unlike the listener, the data
 * list is fixed at construction: no method replaces it.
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

public class WishListSeriesAdapter extends RecyclerView.Adapter<WishListSeriesAdapter.ViewHolder> {
    private List<SeekBrandSeries.DataBean> dataBeans;
    private Context mContext;
    /**
     * Note the argument order here: the list comes before the context.
     */
    public WishListSeriesAdapter(List<SeekBrandSeries.DataBean> dataBeans, Context mContext) {
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.layout_activity_car_series_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.car_series_title.setText(dataBeans.get(position).getName());
        Glide.with(mContext.getApplicationContext())
                .load(dataBeans.get(position).getImgModel())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.car_series_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes the listener optional: with none set, taps do nothing.
                if (mOnItemClick != null){
                    mOnItemClick.LinsterDianji(position,dataBeans.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Since no method replaces the list, content changes have to be made in the list passed
        // in, followed by a notify call.
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView car_series_img;
        private TextView car_series_title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            car_series_img = itemView.findViewById(R.id.car_series_img);
            car_series_title = itemView.findViewById(R.id.car_series_title);
        }
    }
    private WishListSeriesAdapter.onItemClick mOnItemClick;

    public void setmOnItemClick(WishListSeriesAdapter.onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }
    public interface onItemClick{
        void LinsterDianji(int position,SeekBrandSeries.DataBean dataBean);
    }
}
