/*
 * Shows a list of strings as a grid of text cells. Each cell's TextView is stored as the cell's
 * view tag, so findViewById runs only when a cell is first inflated and recycled cells just get
 * new text.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;

import java.util.ArrayList;

/**
 * Names in a grid, for the hot cities and the areas of the current city.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mList;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_grid_text, parent, false);
            tvName = convertView.findViewById(R.id.tv_name);
            // The else branch reads this tag back when the grid hands in a recycled cell.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position));
        return convertView;
    }
}
