/*
 * Shows coupon beans as rows, each drawn in one of two layouts picked by the bean's show type.
 * getView binds a recycled or new row through a ViewHolder and fills the visible layout's name and
 * detail with a vertical text gradient. It sets the status labels from the bean's use state.
 * Tapping a name or detail opens ShopCouponInfoActivity with that coupon's id, and tapping a
 * status label hands the row position and the adapter's type to the listener set through
 * setOnItemClickListener.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.bean.EaseProduct;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.my.coupon.ShopCouponInfoActivity;

import java.util.List;

public class CarCouponAdapter extends BaseAdapter {

    private Context context;
    private List<EaseProduct.Parameters.CouponBean> couponList;

    /**
     * Passed unchanged to onRedeemItemClick on every status tap; the adapter itself never branches
     * on it.
     */
    private int type;
    /**
     * Must be set before any status label is tapped, because the status click handlers call it
     * directly.
     */
    private onItemClickListener onItemClickListener;

    public CarCouponAdapter(Context context, List<EaseProduct.Parameters.CouponBean> couponList, int type) {
        this.context = context;
        this.couponList = couponList;
        this.type = type;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
       // A null view means no row is free for reuse, so the layout is inflated and its two
       // containers and six text views are looked up once and stored in the tag; later binds reuse
       // them and skip the lookups.
       if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_car_coupnt_item, null);
            holder.firstLayout = (RelativeLayout) view.findViewById(R.id.layout_car_coupon_item_first_layout);
            holder.secondLayout = (RelativeLayout)view.findViewById(R.id.layout_car_coupon_item_second_layout);

            holder.fCouponName = (TextView) view.findViewById(R.id.layout_car_coupon_item_firsttype_name);
            holder.fCouponDetail = (TextView)view.findViewById(R.id.layout_car_coupon_item_firsttype_detail);
            holder.fCouponStatus = (TextView)view.findViewById(R.id.layout_car_coupon_item_firsttype_status);

            holder.sCouponName = (TextView) view.findViewById(R.id.layout_car_coupon_item_secondtype_name);
            holder.sCouponDetail = (TextView)view.findViewById(R.id.layout_car_coupon_item_secondtype_detail);
            holder.sCouponStatus = (TextView)view.findViewById(R.id.layout_car_coupon_item_secondtype_status);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

       // Show type 1 selects the first layout, and any other value selects the second. Both
       // branches set visibility explicitly because a recycled row may last have shown the other
       // layout.
       if (couponList.get(i).getShowType() == 1) {
           holder.firstLayout.setVisibility(View.VISIBLE);
           holder.secondLayout.setVisibility(View.GONE);

           holder.fCouponName.setText(couponList.get(i).getName());
           holder.fCouponDetail.setText(couponList.get(i).getDetails());

           // The gradient is reapplied on every bind; the second layout uses setTextViewStyles1,
           // which differs only in its end color.
           setTextViewStyles(holder.fCouponName);
           setTextViewStyles(holder.fCouponDetail);
       } else {
           holder.firstLayout.setVisibility(View.GONE);
           holder.secondLayout.setVisibility(View.VISIBLE);

           holder.sCouponName.setText(couponList.get(i).getName());
           holder.sCouponDetail.setText(couponList.get(i).getDetails());

           setTextViewStyles1(holder.sCouponName);
           setTextViewStyles1(holder.sCouponDetail);
       }

       //useState优惠券是否被用户领取  0=没有领取  其他=已领取
        if (couponList.get(i).getUseState() == 0) {
           holder.fCouponStatus.setText("立即抢");
           holder.sCouponStatus.setText("立即抢");
       } else {
            holder.fCouponStatus.setText("已领取");
            holder.sCouponStatus.setText("已领取");
       }


       // Listeners are reattached on every bind because the captured position i changes when a row
       // is recycled, so each tap stays tied to the row now shown. The detail screen always
       // receives type 1 here, whatever the type field holds.
       holder.fCouponName.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(context, ShopCouponInfoActivity.class);
               intent.putExtra("couponId", couponList.get(i).getId());
               intent.putExtra("type", 1);
               context.startActivity(intent);
           }
       });
       holder.fCouponDetail.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(context, ShopCouponInfoActivity.class);
               intent.putExtra("couponId", couponList.get(i).getId());
               intent.putExtra("type", 1);
               context.startActivity(intent);
           }
       });

       holder.sCouponName.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(context, ShopCouponInfoActivity.class);
               intent.putExtra("couponId", couponList.get(i).getId());
               intent.putExtra("type", 1);
               context.startActivity(intent);
           }
       });
       holder.sCouponDetail.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(context, ShopCouponInfoActivity.class);
               intent.putExtra("couponId", couponList.get(i).getId());
               intent.putExtra("type", 1);
               context.startActivity(intent);
           }
       });

       holder.fCouponStatus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onItemClickListener.onRedeemItemClick(i,type);
           }
       });
       holder.sCouponStatus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onItemClickListener.onRedeemItemClick(i,type);
           }
       });

        return view;
    }

    /**
     * Caches one row's views: the first three text views sit inside firstLayout and the other
     * three inside secondLayout, as the lookups in getView show.
     */
    class ViewHolder {
        RelativeLayout firstLayout;
        RelativeLayout secondLayout;
        TextView fCouponName, fCouponDetail, fCouponStatus;
        TextView sCouponName, sCouponDetail, sCouponStatus;
    }






    /**
     * Shades the text with a vertical gradient that starts white at the top and reaches a second
     * color one text-size height down; CLAMP holds the end color below that. invalidate redraws
     * the view so the new shader shows at once.
     */
    public void setTextViewStyles(TextView textView) {
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor("#FFFFFF"), Color.parseColor("#FFA595"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * Same as setTextViewStyles except for the gradient's end color; used for the second layout.
     */
    public void setTextViewStyles1(TextView textView) {
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(), Color.parseColor("#FFFFFF"), Color.parseColor("#FF98A2"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    public void setOnItemClickListener(CarCouponAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the host to act on a status tap; position indexes the coupon list and type is
     * the value given to the constructor.
     */
    public interface onItemClickListener {
        void onRedeemItemClick(int position,int type);
    }

}
