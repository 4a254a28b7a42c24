/*
 * Shows the name of each colour bean in an item_data_text row. The row's TextView is found once on
 * inflation and kept in the tag, so a rebind only sets the text.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;

import java.util.ArrayList;

/**
 * One text row per colour name. The list is kept by reference, so the screen refills it and calls
 * notifyDataSetChanged.
 */
public class TextAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SeekSeriesModelTypeColor.DataBean.ColorListBean> mList;

    public TextAdapter(Context context, ArrayList<SeekSeriesModelTypeColor.DataBean.ColorListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so a click handler can read the chosen colour from getItem.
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
            // The else branch relies on every row of this adapter having been tagged with its
            // TextView here.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getName());
        return convertView;
    }
}
