/*
 * Turns a list of order entries into RecyclerView rows. onCreateViewHolder inflates the row
 * layout, and the ViewHolder constructor binds its views through ButterKnife. onBindViewHolder
 * then fills the shop name, a status label and colour derived from the numeric status, the visit
 * time, deposit, title, image, colours and vehicle number. It also sets a click that opens
 * OrderListDetailActivity with the order id. The adapter keeps the caller's list by reference, so
 * getItemCount and binding see whatever that list holds at the time.
 */
package com.evvelia.kww.fragment.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;
import com.evvelia.kww.fragment.order.detail.OrderListDetailActivity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Used for inflating, resource colours, Glide loads and starting the detail activity.
     */
    private Context mContext;
    /**
     * The caller's list, not a copy; it must be non-null because getItemCount reads its size.
     */
    private ArrayList<OrderListItemBean.DataBean.OrderListBean> list;

    public OrderListAdapter(Context mContext, ArrayList<OrderListItemBean.DataBean.OrderListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // parameters while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_bottom,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListAdapter.ViewHolder holder, final int position) {
        holder.tvShopName.setText(list.get(position).getProductShopName());
        //0等待审核,1是待支付,2已支付,3已失效,4已退款,5已完成
        switch (list.get(position).getStatus()) {
            case 0:
                holder.tvStatus.setText("等待审核");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                holder.tvGoShopTime.setVisibility(View.GONE);
                holder.tvMonty.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvStatus.setText("待支付");
                holder.tvGoShopTime.setVisibility(View.VISIBLE);
                holder.tvMonty.setVisibility(View.VISIBLE);
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                break;
            case 2:
                holder.tvStatus.setText("已支付");
                holder.tvGoShopTime.setVisibility(View.VISIBLE);
                holder.tvMonty.setVisibility(View.VISIBLE);
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                break;
            case 3:
                holder.tvStatus.setText("已失效");
                holder.tvGoShopTime.setVisibility(View.VISIBLE);
                holder.tvMonty.setVisibility(View.VISIBLE);
                // Status 3 is the only case drawn in gray; every other case uses orange.
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
                break;
            case 4:
                holder.tvStatus.setText("已退款");
                holder.tvGoShopTime.setVisibility(View.VISIBLE);
                holder.tvMonty.setVisibility(View.VISIBLE);
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                break;
                case 5:
                holder.tvStatus.setText("已完成");
                holder.tvGoShopTime.setVisibility(View.VISIBLE);
                holder.tvMonty.setVisibility(View.VISIBLE);
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
                break;
        }

        //设置预约到店时间,如果预约时间为空就隐藏
        if (!TextUtils.isEmpty(list.get(position).getArrivalBeginTime()) && !TextUtils.isEmpty(list.get(position).getArrivalEndTime())) {
            holder.tvGoShopTime.setText("到店时间 " + CommonUtils.stampToDate(list.get(position).getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(list.get(position).getArrivalEndTime()));
        } else {
            // This runs after the switch, so for statuses 1 to 5 the view shown there is hidden
            // again when either time is empty.
            holder.tvGoShopTime.setVisibility(View.GONE);
        }

        // A zero price clears tvMonty's text.
        if (list.get(position).getOrderPrice() != 0) {
            holder.tvMonty.setText("订金: ¥ "+list.get(position).getOrderPrice());
        } else {
            // Clearing rather than skipping matters because a recycled holder would otherwise
            // still show the previous order's deposit.
            holder.tvMonty.setText("");
        }

        //设置标题,图片
        holder.tvCarName.setText(list.get(position).getProductTitle());
        // Glide loads the main image asynchronously into ivCar, replacing any request left on that
        // view by a previous binding.
        Glide.with(mContext).load(list.get(position).getProductMainImg()).into(holder.ivCar);
        //设置颜色
        holder.tvOutColor.setText(list.get(position).getProductOutColorName());
        holder.tvInColor.setText(list.get(position).getProductInColorName());
        //设置编号
        holder.tvProductNum.setText("车辆编号:" + list.get(position).getProductNumber());

        // A new listener is set on every bind, replacing the old one. It reads the list at the
        // position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is converted to a String, so the receiving activity must read the extra
                // as a string under the key orderId.
                mContext.startActivity(new Intent(mContext, OrderListDetailActivity.class).putExtra("orderId", String.valueOf(list.get(position).getId())));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views; the generated binding fills its fields when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_monty)
        TextView tvMonty;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_out_color)
        TextView tvOutColor;
        @BindView(R.id.tv_in_color)
        TextView tvInColor;
        @BindView(R.id.tv_go_shop_time)
        TextView tvGoShopTime;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.item)
        RelativeLayout itemView;


        ViewHolder(View view) {
            super(view);
            // Must run in the constructor, before onBindViewHolder touches any field, or those
            // fields are still null.
            ButterKnife.bind(this, view);
        }
    }

    //第一：定义接口，包含有所有需要传递出去的数据类型的返回值
    public interface onClickOrderListener {

        void onClickOnLineListener(int position);

        void onClickPayListener(int position, String orderNumber);

        void onClickServiceListener(int position);
    }

    //第二：声明回调接口对象
    private onClickOrderListener onClickOrderListener;

    /**
     * Replaces any previously set listener; null is accepted.
     */
    public void setOnClickOrderListener(onClickOrderListener onClickOrderListener) {
        this.onClickOrderListener = onClickOrderListener;
    }



}
