/*
 * Feeds coupon rows to an AdapterView from a list of CouponBean. Each row has a button whose text
 * and style follow the coupon's use state. Each getView call inflates and fills a fresh row. A tap
 * on the button passes the row position and coupon id to the listener set through
 * setOnItemClickListener.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

/**
 * @desc 商家优惠券适配器
 */
public class ShopCouponAdapter extends BaseAdapter {

    private Context context;
    private List<CommentShop.DataBean.ShopBean.CouponBean> couponList;

    public ShopCouponAdapter(Context context, List<CommentShop.DataBean.ShopBean.CouponBean> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, which is held by reference.
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with a coupon when the list
        // changes order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call builds a new holder and a new row; convertView is not reused, so every row
        // starts from the layout defaults.
        final ViewHolder holder = new ViewHolder();

        // With a null parent, the layout params on the XML root are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layou_shop_coupon_item, null);

        holder.tvCouponName = (TextView) view.findViewById(R.id.layout_shop_coupon_item_name);
        holder.tvCouponDetails = (TextView) view.findViewById(R.id.layout_shop_coupon_item_details);
        holder.tvCouponExpireTime = (TextView) view.findViewById(R.id.layout_shop_coupon_item_expiretime);
        holder.tvReceiveStatus = (TextView) view.findViewById(R.id.layout_shop_coupon_item_receive_status);

        view.setTag(holder);


        holder.tvCouponName.setText(couponList.get(position).getName());
        holder.tvCouponDetails.setText(couponList.get(position).getDetails());
        // State 0 means claimable: white text on a filled blue shape, with the expiry date shown.
        // State 1 means claimed: blue text on a blue outline. Any other state leaves the button
        // and expiry text as the layout defines them.
        if (couponList.get(position).getUseState() == 0) {
            //优惠券可领取
            holder.tvReceiveStatus.setText("立即领取");
            holder.tvReceiveStatus.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvReceiveStatus.setBackgroundResource(R.drawable.shape_blue_90_bg);
            holder.tvCouponExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponList.get(position).getExpireTime()));

        } else if (couponList.get(position).getUseState() == 1) {
            //优惠券已被领取
            holder.tvReceiveStatus.setText("去使用");
            holder.tvReceiveStatus.setTextColor(context.getResources().getColor(R.color.order_blue));
            holder.tvReceiveStatus.setBackgroundResource(R.drawable.shape_line_blue_90);
            holder.tvCouponExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponList.get(position).getExpireTime()));

        }


        holder.tvReceiveStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A listener must be set before any button is tapped, since the click calls it
                // directly; it receives, for example, position 3 and that coupon's id string.
                onItemClickListener.onItemClick(position, couponList.get(position).getId());

            }
        });


        return view;
    }


    /**
     * One listener serves every row.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ShopCouponAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, String id);
    }

    class ViewHolder {
        TextView tvCouponName, tvCouponDetails, tvCouponExpireTime, tvReceiveStatus;

    }
}
