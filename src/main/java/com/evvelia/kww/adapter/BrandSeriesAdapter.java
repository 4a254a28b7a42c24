/*
 * Backs a two-level list of a shop's brands, each of which expands into its model list, with names
 * only. Both row kinds reuse the generic item_data_group and item_data_text layouts. The group
 * layout's look-all view is hidden because this list has no per-brand action. The caller's list is
 * read at each call, so updates show after notifyDataSetChanged.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ShopModelListBean;

import java.util.ArrayList;

/**
 * A shop's brands as groups with their series as children, for the series picker of the shop
 * pages.
 */
public class BrandSeriesAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Shared with the caller rather than copied.
     */
    private ArrayList<ShopModelListBean.DataBean.BrandListBean> mList;

    public BrandSeriesAdapter(Context context, ArrayList<ShopModelListBean.DataBean.BrandListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A brand with a null model list reports zero children, so its header still shows.
        return mList.get(groupPosition).getModelList() == null ? 0 : mList.get(groupPosition).getModelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getModelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions unique only within one group; hasStableIds returning false keeps
        // the list from treating them as stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_group, parent, false);
            // Hidden once on inflation, because a recycled group row keeps the GONE state.
            convertView.findViewById(R.id.tv_look_all).setVisibility(View.GONE);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(String.valueOf(mList.get(groupPosition).getName()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_text, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // The child text is read through the group and then the child position, from the same
        // model list that getChildrenCount measures, so the two indexes agree.
        tvName.setText(String.valueOf(mList.get(groupPosition).getModelList().get(childPosition).getName()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
