/*
 * Lists brand names in item_data_text rows, keeping each row's TextView in its tag. The position
 * held in currentItem is coloured order_blue and all other positions text_color. setCurrentItem
 * only stores the index, so the list has to be redrawn before the highlight moves.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.BrandBean;

import java.util.ArrayList;

/**
 * Brand names of the car library's brand menu; the brand set with setCurrentItem shows in blue.
 */
public class BrandAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<BrandBean.DataBean.ResultBean> mList;
    /**
     * Starts at 0, so the first brand is highlighted until another is set; an index outside the
     * list highlights nothing.
     */
    private int currentItem = 0;

    public BrandAdapter(Context context, ArrayList<BrandBean.DataBean.ResultBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_text, parent, false);
            tvName = convertView.findViewById(R.id.tv_name);
            // Keeping the TextView in the tag spares a findViewById on every rebind.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getName());
        // Both colours are set because a recycled row keeps the last one.
        tvName.setTextColor(ContextCompat.getColor(mContext, position == currentItem ? R.color.order_blue : R.color.text_color));
        return convertView;
    }
}
