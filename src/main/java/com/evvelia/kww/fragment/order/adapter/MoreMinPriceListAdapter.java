/*
 * Lists the products of one order, one row per entry in the given list, reusing the
 * item_order_list_bottom row layout. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder that binds its views and keeps tvMonty's inflated colours. onBindViewHolder fills the
 * status, labels, price line, product text and image, and sets a row click that opens the car
 * detail screen. The caller's list is held as is, so getItemCount and each bind see its current
 * contents. btnLookMore is bound but never changed in this adapter, so it keeps whatever
 * visibility the layout gives it.
 */
package com.evvelia.kww.fragment.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;

import java.util.ArrayList;

public class MoreMinPriceListAdapter extends RecyclerView.Adapter<MoreMinPriceListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Entries are read by position on every bind and in the click listener; a null list fails in
     * getItemCount.
     */
    private ArrayList<OrderDetailBean.DataBean.OrderInfoBean.ProductListBean> list;
    private onClickOrderListener onClickOrderListener;

    public MoreMinPriceListAdapter(Context mContext, ArrayList<OrderDetailBean.DataBean.OrderInfoBean.ProductListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, leaving the RecyclerView to add the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvShopName.setText(list.get(position).getProductShopName());
        //订单状态0待反馈  1 底价已出  2 已经失效
        switch (list.get(position).getStatus()) {
            case 0:
                holder.tvStatus.setText("待反馈");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                holder.tvMonty.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.tvStatus.setText("底价已出");
                holder.tvMonty.setVisibility(View.VISIBLE);
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                break;

            case 2:
                holder.tvStatus.setText("已失效");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
                // With status 2 tvMonty is hidden, so the price text set below has no visible
                // effect.
                holder.tvMonty.setVisibility(View.GONE);
                break;
        }
        // Same label rule as the order list: null, empty, "0" or the text "null" hides a label,
        // and any other value shows it.
        holder.labelMinPrice.setVisibility(("null".equals(list.get(position).getPriceType()) || "0".equals(list.get(position).getPriceType()) ||
                TextUtils.isEmpty(list.get(position).getPriceType())) ? View.GONE : View.VISIBLE);
        holder.labelLookCar.setVisibility(("null".equals(list.get(position).getSeeType()) || "0".equals(list.get(position).getSeeType()) ||
                TextUtils.isEmpty(list.get(position).getSeeType())) ? View.GONE : View.VISIBLE);
        holder.labelDriveCar.setVisibility(("null".equals(list.get(position).getDriveType()) || "0".equals(list.get(position).getDriveType()) ||
                TextUtils.isEmpty(list.get(position).getDriveType())) ? View.GONE : View.VISIBLE);
        holder.labelOthers.setVisibility(("null".equals(list.get(position).getOtherType()) || "0".equals(list.get(position).getOtherType()) ||
                TextUtils.isEmpty(list.get(position).getOtherType())) ? View.GONE : View.VISIBLE);
        // This block settles tvMonty's colour and alpha. When a price exists, its text is
        // overwritten by the second price check further down.
        if (!TextUtils.isEmpty(list.get(position).getMinPrice())) {
            holder.tvMonty.setText("底价: " + list.get(position).getMinPrice());
            holder.tvMonty.setTextColor(holder.defaultMontyColors);
            holder.tvMonty.setAlpha(1f);
        } else {
            holder.tvMonty.setTextColor(ContextCompat.getColor(mContext, R.color.order_blue));
            holder.tvMonty.setAlpha(0.19f);
            holder.tvMonty.setText("底价未出 请耐心等待");
        }
        holder.tvCarName.setText(list.get(position).getProductTitle());
        Glide.with(mContext).load(list.get(position).getProductMainImg()).into(holder.ivCar);
        holder.tvOutColor.setText(list.get(position).getProductOutColorName());
        holder.tvInColor.setText(list.get(position).getProductInColorName());
        // Opens the car detail screen with the product id as a String carId extra, looked up by
        // the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NewVersionCarDetailActivity.class)
                        .putExtra("carId", String.valueOf(list.get(position).getProductId())));
            }
        });
        // The final text comes from here: a price of 9.8 ends as 車辆底价: ¥ 9.8, still in the default
        // colours at full alpha set above. With no price, the placeholder style and text are
        // applied again, matching the block above.
        if (!TextUtils.isEmpty(list.get(position).getMinPrice())) {
            holder.tvMonty.setText("车辆底价: ¥ " + list.get(position).getMinPrice());
        } else {
            holder.tvMonty.setTextColor(ContextCompat.getColor(mContext, R.color.order_blue));
            holder.tvMonty.setAlpha(0.19f);
            holder.tvMonty.setText("底价未出 请耐心等待");
        }
    }


    @Override
    public int getItemCount() {
        // The size is read from the held list each time, so changes to the list need a notify call
        // on the adapter.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.view_out_color)
        View viewOutColor;
        @BindView(R.id.fl_out_color)
        FrameLayout flOutColor;
        @BindView(R.id.tv_out_color)
        TextView tvOutColor;
        @BindView(R.id.view_in_color)
        View viewInColor;
        @BindView(R.id.fl_in_color)
        FrameLayout flInColor;
        @BindView(R.id.tv_in_color)
        TextView tvInColor;
        @BindView(R.id.tv_monty)
        TextView tvMonty;
        @BindView(R.id.label_min_price)
        TextView labelMinPrice;
        @BindView(R.id.label_look_car)
        TextView labelLookCar;
        @BindView(R.id.label_drive_car)
        TextView labelDriveCar;
        @BindView(R.id.label_others)
        TextView labelOthers;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.btn_look_more)
        TextView btnLookMore;
        /**
         * Shadows the inherited RecyclerView.ViewHolder itemView; the row click listener is
         * attached to this bound RelativeLayout.
         */
        @BindView(R.id.item)
        RelativeLayout itemView;

        /**
         * tvMonty's inflated colours, used to undo the order_blue placeholder colour when a
         * recycled row is bound to an entry that has a price.
         */
        ColorStateList defaultMontyColors;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first because the next line reads tvMonty.
            ButterKnife.bind(this, itemView);
            defaultMontyColors = tvMonty.getTextColors();
        }
    }

    /**
     * 点击事件接口内部回调
     */
    public interface onClickOrderListener {
        void onClickPayListener(int postion, String type);

        void onClickOnLineListener(int postion);

        void onClickServiceListener(int postion);
    }

    /**
     * Stores the listener, replacing any earlier one; null clears it.
     */
    public void setOnClickOrderListener(MoreMinPriceListAdapter.onClickOrderListener onClickOrderListener) {
        this.onClickOrderListener = onClickOrderListener;
    }
}
