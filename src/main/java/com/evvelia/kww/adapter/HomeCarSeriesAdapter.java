/*
 * Lists a brand's car series in a RecyclerView, one row per SeekBrandSeries.DataBean, showing the
 * series name and image. A tap passes the row position and series name to the listener registered
 * through setMyOnItemClick. While no listener is set, taps are ignored.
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

public class HomeCarSeriesAdapter extends RecyclerView.Adapter<HomeCarSeriesAdapter.ViewHolder> {

    private Context mContext;
    private List<SeekBrandSeries.DataBean> dataBeans;
    private onItemClick mOnItemClick;

    public HomeCarSeriesAdapter(List<SeekBrandSeries.DataBean> dataBeans, Context mContext){
        this.mContext = mContext;
        this.dataBeans = dataBeans;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_car_series_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.car_series_title.setText(dataBeans.get(position).getName());
        // The image loads through the application context, with the car mipmap as a placeholder.
        Glide.with(mContext.getApplicationContext()).load(dataBeans.get(position).getImgModel()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.car_series_img);
        // The position is captured when the row is bound. If the list changes, the rows must be
        // re-bound so that taps report current positions and names.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null){
                    mOnItemClick.onMyItemClick(position,dataBeans.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataBeans must be non-null, because its size is the row count.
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

    //建立自己的接口并暴露方法
    public interface onItemClick{
       /**
        * pos is the adapter position at bind time, and name is that series' name.
        */
       void onMyItemClick(int pos,String name);
    }

    //在外面添加监听事件
    public void setMyOnItemClick(onItemClick mItemClick){
        this.mOnItemClick = mItemClick;
    }

}
