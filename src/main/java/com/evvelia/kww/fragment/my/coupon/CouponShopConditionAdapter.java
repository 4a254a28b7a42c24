/*
 * Adapts a list of shop-condition entries for a list widget, showing each entry's name in one text
 * row. When a row is first inflated, its TextView is stored as the row's tag, so a recycled row
 * skips the lookup. The first row is colored order_blue and every other row text_color.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.ShopConditionBean;

import java.util.List;

public class CouponShopConditionAdapter extends BaseAdapter {
    private Context context;
    private List<ShopConditionBean.DataBean> shopConditionList;

    public CouponShopConditionAdapter(Context context, List<ShopConditionBean.DataBean> list) {
        this.context = context;
        this.shopConditionList = list;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor throws here; an empty list yields no rows.
        return shopConditionList.size();
    }

    @Override
    public Object getItem(int i) {
        return shopConditionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order rather than the entries.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView text;
        if (view == null) {
            new TextView(context);
            view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_shop_condition_item,null);
            text = (TextView) view.findViewById(R.id.layout_coupon_shop_name_tv);
            view.setTag(text);
        }else {
            text = (TextView) view.getTag();
        }
        text.setText(shopConditionList.get(position).getName());
        //根据每一个item的position参数来显示对应行的内容
        if(position==0){
            // The color is set in both branches because a recycled row may still carry the
            // highlight from position 0.
            text.setTextColor(context.getResources().getColor(R.color.order_blue));
        }else{
            text.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        return view;
    }
}
