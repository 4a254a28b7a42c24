/*
 * Shows configuration group names as a row of tappable titles. Entries whose selected flag is set
 * are drawn larger, bold and in the highlight colour, and the rest smaller and plain. The adapter
 * only reports taps, passing the view and position to onItemClickListener; updating the selected
 * flags and calling notifyDataSetChanged is up to the caller, which owns titleList.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ConfigBean;

import java.util.List;

public class ConfigTitleAdapter extends RecyclerView.Adapter<ConfigTitleAdapter.ViewHolder> {
    private onItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Held by reference; which titles are highlighted depends only on the selected flags in this
     * list.
     */
    private List<ConfigBean.DataBean> titleList;

    public ConfigTitleAdapter(Context context, List<ConfigBean.DataBean> titleList) {
        this.mContext = context;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_config_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvConfigTitle.setText(titleList.get(position).getGroupName());
        // Both branches set size, typeface and colour because holders are recycled; otherwise a
        // holder that once showed a selected title would stay bold. setTextSize(float) uses sp, so
        // 13 and 12 are scaled pixels.
        if (titleList.get(position).isSelected()) {
            holder.tvConfigTitle.setTextSize(13);
            holder.tvConfigTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvConfigTitle.setTextColor(mContext.getResources().getColor(R.color.order_blue));
        } else {
            holder.tvConfigTitle.setTextSize(12);
            holder.tvConfigTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvConfigTitle.setTextColor(mContext.getResources().getColor(R.color.text_noraml_color));
        }
        holder.tvConfigTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and needs a listener set before the
                // first tap.
                onItemClickListener.onTitleClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    /**
     * Call this before any title can be tapped.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static interface onItemClickListener {
        public void onTitleClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_config_title_item_name)
        TextView tvConfigTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
