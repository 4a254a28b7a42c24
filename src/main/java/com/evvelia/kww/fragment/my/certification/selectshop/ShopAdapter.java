/*
 * Rows are built from item_data_text and recycled, and each shows only the shop name. The list
 * itself belongs to the caller.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SearchShopBean;

import java.util.ArrayList;

/**
 * The 4S shops found by the shop search, one name per row. getItem gives the shop itself, so the
 * screen can read its name and id.
 */
public class ShopAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SearchShopBean.DataBean.ShopBean> mList;

    public ShopAdapter(Context context, ArrayList<SearchShopBean.DataBean.ShopBean> list) {
        this.mContext = context;
        // The caller's list is kept, not copied, so once the caller changes it,
        // notifyDataSetChanged shows the change.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SearchShopBean.DataBean.ShopBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever the list is reordered or
        // trimmed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        // A new row stores its TextView as the tag, so a recycled row reuses it without another
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_text, parent, false);
            tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getName());
        return convertView;
    }
}
