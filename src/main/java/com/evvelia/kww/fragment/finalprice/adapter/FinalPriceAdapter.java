/*
 * Shows a list of final-price records as RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout and the ViewHolder binds its views; onBindViewHolder
 * then fills them from the entity at that position. The vehicle name comes from the record or from
 * the name set by updateAdapter, depending on type. Taps on the picture label or the bill image
 * pass that record's bill image URL to the listener registered through setOnClickLisenter.
 */
package com.evvelia.kww.fragment.finalprice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;

import java.util.List;

public class FinalPriceAdapter extends RecyclerView.Adapter<FinalPriceAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes show up after a
     * notify call; getItemCount reads its size, so it must not be null.
     */
    private List<FinalPriceEntity.DataBean.CarFinalPriceBean> finalPriceList;
    private FinalPriceAdapter.onClickLisenter onClickLisenter;
    private int type = 0;//如果是0显示从接口获取的车型名称，如果是1，显示搜索条件选择的车型名称
    /**
     * Read only when type is 1; it stays null until updateAdapter is called.
     */
    private String vehicleName;

    public FinalPriceAdapter(Context context, List<FinalPriceEntity.DataBean.CarFinalPriceBean> finalPriceList, int type) {
        this.context = context;
        this.finalPriceList = finalPriceList;
        this.type = type;
    }
    /**
     * Sets the name shown on every row in type 1 mode and redraws all rows; with type 0 the name
     * is stored but never displayed.
     */
    public void updateAdapter(String vehicleName){
        this.vehicleName = vehicleName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalPriceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while leaving the
        // attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_final_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FinalPriceAdapter.ViewHolder holder, final int position) {
        // Avatar and user name are cleared when the record carries no user, so a reused row does
        // not keep those of an earlier record.
        if(finalPriceList.get(position).getUser()!=null){
            Glide.with(context).load(finalPriceList.get(position).getUser().getUserImg()).into(holder.ivUserPhoto);
            holder.tvUserName.setText(finalPriceList.get(position).getUser().getUserName());
        }else{
            Glide.with(context).load((String) null).into(holder.ivUserPhoto);
            holder.tvUserName.setText("");
        }
        Glide.with(context).load(finalPriceList.get(position).getBillImgsUrl()).into(holder.ivBillImg);

        // The picture label gets text only when the record has a non-empty bill image URL;
        // otherwise it is blanked so a reused row does not keep the label.
        if(!TextUtils.isEmpty(finalPriceList.get(position).getBillImgsUrl())){
            holder.tvSeePicture.setText("查看图片");
        }else{
            holder.tvSeePicture.setText("");
        }

        holder.tvCreateTime.setText(finalPriceList.get(position).getCreateTime());
        holder.tvFinalPrice.setText(finalPriceList.get(position).getFinalPrice());
        holder.tvBuyTime.setText(finalPriceList.get(position).getBuyCarTime());
        holder.tvBuyCity.setText(finalPriceList.get(position).getPlaceName());
        // Example: with type 1 and updateAdapter called with some name, every row shows that name
        // and ignores each record's own vehicle name.
        if(type==1){
            holder.tvVehicleName.setText(vehicleName);
        }else{
            holder.tvVehicleName.setText(finalPriceList.get(position).getVehicleName());
        }

        // Both click targets send the same value, which is the bill image URL of the record at the
        // position captured when this row was bound.
        holder.tvSeePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLisenter.onClickLisenter(finalPriceList.get(position).getBillImgsUrl());
            }
        });
        holder.ivBillImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLisenter.onClickLisenter(finalPriceList.get(position).getBillImgsUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return finalPriceList.size();
    }


    public void setOnClickLisenter(FinalPriceAdapter.onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface onClickLisenter {
        /**
         * This adapter passes a bill image URL as the argument, not an item name.
         */
        void onClickLisenter(String itemName);
    }


    static  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_history_final_price_userphoto)
        EaseImageView ivUserPhoto;
        @BindView(R.id.item_history_final_price_vehiclename)
        TextView tvVehicleName;
        @BindView(R.id.item_history_final_price_username)
        TextView tvUserName;
        @BindView(R.id.item_history_final_price_createtime)
        TextView tvCreateTime;
        @BindView(R.id.item_history_final_price_value)
        TextView tvFinalPrice;
        @BindView(R.id.item_history_final_price_buytime)
        TextView tvBuyTime;
        @BindView(R.id.item_history_final_price_buyplace)
        TextView tvBuyCity;
        @BindView(R.id.item_history_final_price_click_pic)
        TextView tvSeePicture;
        @BindView(R.id.iv_final_price_bill_picture)
        EaseImageView ivBillImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through FinalPriceAdapter$ViewHolder_ViewBinding, which
            // ButterKnife locates by class name.
            ButterKnife.bind(this, itemView);
        }
    }
}
