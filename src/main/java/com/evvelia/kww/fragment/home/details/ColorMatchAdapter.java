/*
 * Renders each colour group from the shared list as a row with a name, an expand indicator and,
 * while the group's showSmall flag is set, a grid of swatches fed by CarSmallColorAdapter. Header
 * and swatch taps are not handled here: they go to the registered OnItemClickListener, which
 * changes flags in the list and calls notifyDataSetChanged to redraw. The listener must be set
 * before any row is tapped.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;

import java.util.List;

public class ColorMatchAdapter extends RecyclerView.Adapter<ColorMatchAdapter.ViewHolder> implements CarSmallColorAdapter.OnItemClickListener {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * The same instance the caller passes in, never copied, so the caller's changes show after a
     * notify.
     */
    private List<MatchingColorEntity.DataBean.BigColorBean> colorList;
    /**
     * Holds only the grid adapter created by the latest bind; each expanded row gets a fresh
     * instance.
     */
    private CarSmallColorAdapter smallColorAdapter;

    public ColorMatchAdapter(Context context, List<MatchingColorEntity.DataBean.BigColorBean> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_color_match_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvColorName.setText(colorList.get(position).getName());
        if (colorList.get(position).isShowSmall()) {
            holder.ivShowSmallColor.setImageResource(R.mipmap.find_car_condition_selected_status);
            holder.gvSmallColor.setVisibility(View.VISIBLE);
            if (colorList.get(position).getSmallColorList() != null && colorList.get(position).getSmallColorList().size() > 0) {
                // The group position is passed in so that swatch taps come back as
                // onItemClick(small, big) naming their group.
                smallColorAdapter = new CarSmallColorAdapter(context, colorList.get(position).getSmallColorList(), position);
                holder.gvSmallColor.setAdapter(smallColorAdapter);
                smallColorAdapter.setOnItemClickListener(this);
            } else {
                // Clearing the adapter stops a recycled holder from showing another group's
                // swatches.
                holder.gvSmallColor.setAdapter(null);
            }
        } else {
            holder.ivShowSmallColor.setImageResource(R.mipmap.find_car_condition_normal_status);
            holder.gvSmallColor.setVisibility(View.GONE);
        }
        // position is captured at bind time; data changes here go through notifyDataSetChanged,
        // which rebinds, so it stays current.
        holder.showSmallColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public void onItemClick(int smallItemPosition, int bigItemPosition) {
        onItemClickListener.onChildItemClick(smallItemPosition, bigItemPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_color_match_item_show_small_color_layout)
        RelativeLayout showSmallColorLayout;
        @BindView(R.id.layout_color_match_item_colorname)
        TextView tvColorName;
        @BindView(R.id.layout_color_match_item_isshow)
        ImageView ivShowSmallColor;
        @BindView(R.id.layout_color_match_item_small_color_gv)
        GridView gvSmallColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 1. 定义事件点击接口
    public interface OnItemClickListener {
        public void onItemClick(int position);

        public void onChildItemClick(int smallItemPosition, int bigItemPosition);
    }

    // 2. 设置点击事件的监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
