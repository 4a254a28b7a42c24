/*
 * Feeds an ExpandableListView from DataBean groups, each of which expands into its model list.
 * Group rows show the sub-brand name. Child rows show a Glide-loaded picture and a name, and the
 * count and label views of the shared child layout are hidden. Every lookup reads mList at call
 * time, so the view only shows changes to the caller's list once it is notified.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ModelListEntity;

import java.util.ArrayList;

/**
 * Two-level list of a brand's series. Each entry of mList is a group headed by its sub-brand name,
 * and its model list supplies the children, shown with picture and name.
 */
public class AllModelAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, not copied, and read again on every adapter call.
     */
    private ArrayList<ModelListEntity.DataBean> mList;
    private Context mContext;

    public AllModelAdapter(Context context, ArrayList<ModelListEntity.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose model list is null reports zero children, so its header still shows but it
        // expands to nothing.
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
        // Child ids are positions within one group, so they repeat across groups; hasStableIds
        // returning false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered; a recycled convertView already holds the
        // group layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_list_group, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_year_name);
        Object smallBrandName = mList.get(groupPosition).getSmallBrandName();
        // The name is typed as Object, and String.valueOf would turn null into the text "null", so
        // null is mapped to an empty string instead: null gives "" and 5 gives "5".
        tvName.setText(smallBrandName == null ? "" : String.valueOf(smallBrandName));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The views are hidden only on inflation because a recycled child row keeps its GONE
        // state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_model_list_child, parent, false);
            // This list shows no car counts or labels.
            convertView.findViewById(R.id.tv_vehicle_carnum).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_first_label).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_second_label).setVisibility(View.GONE);
        }
        ModelListEntity.DataBean.ModelListBean bean = mList.get(groupPosition).getModelList().get(childPosition);
        ImageView ivModel = convertView.findViewById(R.id.iv_model);
        TextView tvName = convertView.findViewById(R.id.tv_vehicle_name);
        // Loading into a reused ImageView replaces the Glide request left from the row's old
        // position, and the car mipmap shows until the picture arrives.
        Glide.with(mContext).load(bean.getImgModel()).apply(new RequestOptions()
                .placeholder(R.mipmap.car)).into(ivModel);
        tvName.setText(bean.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
