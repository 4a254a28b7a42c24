/*
 * Renders car-type tiles with an image and a name, highlighting each tile whose bean is marked
 * selected. Taps on either the image box or the name report the tile's index through the listener.
 * The adapter only reads the selected flag. The caller changes the beans in the shared list and
 * notifies the adapter for the highlight to move.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<CarTypeEntity.CarTypeBean> carTypeList;
    private onClickLisenter onClickLisenter;

    public CarTypeAdapter(Context mContext, List<CarTypeEntity.CarTypeBean> carTypeList) {
        this.mContext = mContext;
        this.carTypeList = carTypeList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // A final copy is needed because the anonymous click listeners below capture it. It is the
        // index at bind time.
        final int position = i;
        Glide.with(mContext.getApplicationContext()).load(carTypeList.get(position).getImgCarType()).into(holder.carImgIv);
        holder.tvCarTypeName.setText(carTypeList.get(position).getName());
        // Both branches set the colour and the background, so a recycled tile never keeps another
        // tile's highlight.
        if(carTypeList.get(position).isSelected()){
            holder.tvCarTypeName.setTextColor(mContext.getResources().getColor(R.color.order_blue));
            holder.carImgLayout.setBackgroundResource(R.drawable.shape_blue_line_white_bg);
        }else{
            holder.tvCarTypeName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.carImgLayout.setBackgroundResource(R.drawable.shape_white_bg_radius_5);
        }

        // Both views report the same index. The listener must be set through setOnClickLisenter
        // before a tap, as it is called without a check.
        holder.carImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickCarTypeListener(position);
            }
        });

        holder.tvCarTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickCarTypeListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per bean. The list must be non-null when the RecyclerView asks for the count.
        return carTypeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_car_type_item_carimg_layout)
        RelativeLayout carImgLayout;
        @BindView(R.id.layout_car_type_item_car_img)
        EaseImageView carImgIv;
        @BindView(R.id.layout_car_type_item_name)
        TextView tvCarTypeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface onClickLisenter {
        void onClickCarTypeListener(int position);
    }

    /**
     * Replaces any earlier listener. Only one receives the taps.
     */
    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
