/*
 * Lists condition parameter groups by name in a RecyclerView. The group whose isSelected flag is
 * set is drawn with a different text and background color from the rest. A tap on a name passes
 * its position to the listener set with setOnClickLisenter. The adapter never changes a selection
 * flag itself, so the caller must update the flags and notify the adapter to restyle the rows.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;

import java.util.List;

public class ConditionParameterAdapter extends RecyclerView.Adapter<ConditionParameterAdapter.ViewHolder> {

    private Context context;
    private List<CarConditionParamEntity.DataBean> groupParamList;

    public ConditionParameterAdapter(Context context, List<CarConditionParamEntity.DataBean> list) {
        this.context = context;
        this.groupParamList = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_condition_group_param_item_groupname)
        TextView tvGroupName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvGroupName through the binding class, which looks the view up by its id.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_condition_group_parameter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvGroupName.setText(groupParamList.get(position).getGroupName());
        // Both branches set text and background colors, so a reused row never keeps the colors of
        // a row it showed before.
        if (groupParamList.get(position).isSelected()) {
            holder.tvGroupName.setTextColor(Color.parseColor("#4076FF"));
            holder.tvGroupName.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tvGroupName.setTextColor(Color.parseColor("#383838"));
            holder.tvGroupName.setBackgroundColor(Color.parseColor("#F3F4F6"));
        }
        // Only the name view is clickable, not the whole row, and it reports the position captured
        // at bind time. setOnClickLisenter must be called before any tap.
        holder.tvGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickGroupLisenter(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupParamList.size();
    }

    private onClickLisenter onClickLisenter;

    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface onClickLisenter {
        void onClickGroupLisenter(int position);
    }
}
