/*
 * Expandable list of series as groups, each expanding into its vehicle list, with names in every
 * row. The selection is two indexes set from outside: currentGroupPosition colours that group
 * header, and the pair together colours one child. Each header's look-all view calls back with its
 * group's position and name. The setters only store values, so colours change only when the list
 * redraws.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.BrandBean;

import java.util.List;

/**
 * Series of the chosen brand as groups, with their trims as children. Each group header has a
 * "look all" button that picks the whole series; the current group and trim show in blue.
 */
public class SeriesAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<BrandBean.DataBean.ResultBean.ModelListBean> mList;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int currentGroupPosition = -1;
    /**
     * Compared only together with currentGroupPosition; a child index on its own highlights
     * nothing.
     */
    private int currentChildPosition = -1;
    /**
     * Optional; a look-all tap with no listener does nothing.
     */
    private OnClickLookAllBtn onClickLookAllBtn;

    public SeriesAdapter(Context context, List<BrandBean.DataBean.ResultBean.ModelListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setCurrentGroupPosition(int currentGroupPosition) {
        this.currentGroupPosition = currentGroupPosition;
    }

    public void setCurrentChildPosition(int currentChildPosition) {
        this.currentChildPosition = currentChildPosition;
    }

    public void setOnClickLookAllBtn(OnClickLookAllBtn onClickLookAllBtn) {
        this.onClickLookAllBtn = onClickLookAllBtn;
    }

    public interface OnClickLookAllBtn {
        void onLookAllClick(int groupPosition, String name);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A series whose vehicle list is null shows no children.
        return mList.get(groupPosition).getVehicleList() == null ? 0 : mList.get(groupPosition).getVehicleList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getVehicleList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // BrandSeriesAdapter hides tv_look_all in its rows of item_data_group, while this adapter
        // shows it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_group, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvLookAll = convertView.findViewById(R.id.tv_look_all);
        final String name = mList.get(groupPosition).getName();
        tvName.setText(name);
        tvName.setTextColor(ContextCompat.getColor(mContext, groupPosition == currentGroupPosition ? R.color.order_blue : R.color.text_color));
        // Set visible on every bind rather than once, so the row shows the view whatever state it
        // was in before.
        tvLookAll.setVisibility(View.VISIBLE);
        // A new listener is set per bind because a recycled header may now stand for another
        // group; groupPosition and name are captured from this call.
        tvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLookAllBtn != null) {
                    onClickLookAllBtn.onLookAllClick(groupPosition, name);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_text, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(mList.get(groupPosition).getVehicleList().get(childPosition).getName());
        // Both indexes must match: with group 2 and child 0 selected, child 0 of group 2 turns
        // blue and child 0 of group 1 stays text_color.
        boolean current = groupPosition == currentGroupPosition && childPosition == currentChildPosition;
        // Both colours are set because a recycled row carries the previous one.
        tvName.setTextColor(ContextCompat.getColor(mContext, current ? R.color.order_blue : R.color.text_color));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
