/*
 * Feeds a two-level expandable list from a list of DataBeans: each group row shows one bean's
 * getYearName text, and its children are that bean's getVehicleList entries. Each child shows a
 * name, a count text and up to two colored labels. Rows are inflated once and reused through
 * holders stored as view tags, with ButterKnife filling the holder fields. A child's name turns
 * blue when that name is in the static FindCarFragment.vehicles collection, so a change to that
 * collection shows only after rows are bound again.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.fragment.findcar.FindCarFragment;

import java.util.ArrayList;

public class AllVehicleAdapter extends BaseExpandableListAdapter {

    /**
     * Read directly on every call and never copied, so edits the owner makes to this list appear
     * when rows are redrawn.
     */
    private ArrayList<VehicleListEntity.DataBean> mList;
    private Context mContext;

    public AllVehicleAdapter(Context context, ArrayList<VehicleListEntity.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each bean must have a non-null vehicle list, or this size call throws.
        return mList.get(groupPosition).getVehicleList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the boxed position, not a data object; getChild likewise returns only the group
        // position.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0 and hasStableIds is false, so the list cannot use ids to tell rows apart.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // With no recycled row, inflate one, create its holder and keep it in the tag so later
        // calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_list_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Set on every call, because a reused row still shows the text of whichever group used it
        // before.
        holder.tvYearName.setText(mList.get(groupPosition).getYearName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_list_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Both branches set a color, so a reused row never keeps the color from its earlier item.
        if (FindCarFragment.vehicles.contains(mList.get(groupPosition).getVehicleList().get(childPosition).getName())) {
            holder.tvVehicleName.setTextColor(ContextCompat.getColor(mContext, R.color.order_blue));
        } else {
            holder.tvVehicleName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
        }
        // Caps the name at three quarters of the display width in integer math, for example 1080 *
        // 3 / 4 = 810 pixels.
        holder.tvVehicleName.setMaxWidth(getFullWidth() * 3 / 4);
        holder.tvVehicleName.setText(mList.get(groupPosition).getVehicleList().get(childPosition).getName());
        holder.tvCarNum.setText(mList.get(groupPosition).getVehicleList().get(childPosition).getNum());
        // Labels show only for a non-null, non-empty list; index 0 fills the first view, index 1
        // the second, and any further labels are not shown.
        if (mList.get(groupPosition).getVehicleList().get(childPosition).getLabelList() != null && mList.get(groupPosition).getVehicleList().get(childPosition).getLabelList().size() > 0) {
            holder.tvFirstLabel.setVisibility(View.VISIBLE);
            // The background must be a GradientDrawable or the cast fails. Its color comes from
            // putting the label's back code into the R.string.color format and parsing the result,
            // and Color.parseColor throws IllegalArgumentException if that is not a valid color
            // string.
            GradientDrawable drawable = (GradientDrawable) holder.tvFirstLabel.getBackground();
            // 指定颜色
            drawable.setColor(
                    Color.parseColor(
                            String.format(
                                    mContext.getResources().getString(R.string.color),
                                    mList.get(groupPosition).getVehicleList().get(childPosition).
                                            getLabelList().get(0).getBackCode())));
            holder.tvFirstLabel.setText(mList.get(groupPosition).getVehicleList().get(childPosition).getLabelList().get(0).getName());
            // The text color is built the same way, from the name code.
            holder.tvFirstLabel.setTextColor(Color.parseColor(String.format(
                    mContext.getResources().getString(R.string.color),
                    mList.get(groupPosition).getVehicleList().get(childPosition).
                            getLabelList().get(0).getNameCode())));
            // With exactly one label the second view is hidden, so a reused row does not show an
            // old second label.
            if (mList.get(groupPosition).getVehicleList().get(childPosition).getLabelList().size() > 1) {
                holder.tvSecondLabel.setVisibility(View.VISIBLE);
                GradientDrawable drawable1 = (GradientDrawable) holder.tvSecondLabel.getBackground();
                // 指定颜色
                drawable1.setColor(
                        Color.parseColor(
                                String.format(
                                        mContext.getResources().getString(R.string.color),
                                        mList.get(groupPosition).getVehicleList().get(childPosition).
                                                getLabelList().get(1).getBackCode())));

                holder.tvSecondLabel.setText(mList.get(groupPosition).getVehicleList().get(childPosition).getLabelList().get(1).getName());
                holder.tvSecondLabel.setTextColor(Color.parseColor(String.format(
                        mContext.getResources().getString(R.string.color),
                        mList.get(groupPosition).getVehicleList().get(childPosition).
                                getLabelList().get(1).getNameCode())));
            } else {
                holder.tvSecondLabel.setVisibility(View.GONE);
            }
        } else {
            // No labels: both views are hidden, again so that reused rows don't show stale labels.
            holder.tvFirstLabel.setVisibility(View.GONE);
            holder.tvSecondLabel.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's heading view; ButterKnife.bind fills it through the generated
     * _ViewBinding class.
     */
    static class GroupViewHolder {

        @BindView(R.id.tv_year_name)
        TextView tvYearName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's name, count and two label views; ButterKnife.bind fills them when the
     * holder is created.
     */
    static class ChildViewHolder {

        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.tv_vehicle_carnum)
        TextView tvCarNum;
        @BindView(R.id.tv_first_label)
        TextView tvFirstLabel;
        @BindView(R.id.tv_second_label)
        TextView tvSecondLabel;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 获取屏幕宽度
    public int getFullWidth() {
        // Reads the default display's width in pixels through the WindowManager on every call, so
        // once for each child row that is bound.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }
}
