/*
 * Supplies colour names to an AdapterView grid and highlights one chosen cell. getView inflates a
 * new item_gridview view on each call and paints the cell blue when its position equals
 * selectorPosition, gray otherwise. changeState moves the highlight and redraws the grid. A null
 * list reports zero items.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;

import java.util.List;

public class GrideViewColorAdapter extends BaseAdapter {

    private Context mContext;
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> mList;
    /**
     * Starts at 0, so the first cell shows as selected until changeState is called.
     */
    private int selectorPosition;


    public GrideViewColorAdapter(Context mContext, List<SeekSeriesModelTypeColor.DataBean.ColorListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call, and convertView is not reused.
        View itemView = View.inflate(mContext, R.layout.item_gridview, null);

        TextView textView=itemView.findViewById(R.id.tv_color);
        textView.setText(mList.get(position).getName());

        if (selectorPosition == position) {
            textView.setBackgroundResource(R.drawable.shape_comment_blue_bg);
        } else {
            textView.setBackgroundResource(R.drawable.shape_comment_gray_bg);
        }
        return itemView;
    }


    /**
     * For example, changeState(3) followed by the redraw makes cell 3 blue and every other cell
     * gray, while a value matching no position leaves all cells gray.
     */
    public   void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

}
