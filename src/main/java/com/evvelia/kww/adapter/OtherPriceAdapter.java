/*
 * Feeds a ListView with the prices of similar products from other shops, taken from an order's
 * detail data. Each row shows the minimum price and the shop name. Its contact button opens a
 * dialog with that shop's phone number. Rows reuse recycled views through a holder kept in the
 * view's tag.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class OtherPriceAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes show up only after the list is notified.
     */
    private List<OrderDetailBean.DataBean.OrderInfoBean.SimilarProductListBean> mData;
    private Context mContext;

    public OtherPriceAdapter(List<OrderDetailBean.DataBean.OrderInfoBean.SimilarProductListBean> mData, Context context) {
        this.mData = mData;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the position boxed as an Integer, not the bean, so callers of getItem get an index.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderDetailBean.DataBean.OrderInfoBean.SimilarProductListBean similarProductListBean = mData.get(position);
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            //加载布局
            convertView = View.inflate(mContext, R.layout.item_other_shop_price, null);
            //初始化ViewHolder
            holder = new ViewHolder(convertView);
            //将ViewHolder存入tag
            convertView.setTag(holder);
        } else {
            //复用convertView中的ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        //获取bean,并显示数据
        holder.tvMonty.setText("¥"+similarProductListBean.getMinPrice());
        // Both texts are set on every call, so a recycled view always shows the current row.
        holder.tvShopName1.setText(similarProductListBean.getProductShopName());

        // A new listener replaces the old one on each call, so the button always opens the dialog
        // for the phone of the row it now shows.
        holder.btnContactShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showNormalDialog(mContext,similarProductListBean.getShopPhone());
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_monty)
        TextView tvMonty;
        @BindView(R.id.tv_shop_name1)
        TextView tvShopName1;
        @BindView(R.id.btn_contact_shopping)
        TextView btnContactShopping;
        ViewHolder(View view) {
            // Unlike the RecyclerView holder there is no superclass, so binding is the
            // constructor's only work.
            ButterKnife.bind(this,view);
        }
    }
}
