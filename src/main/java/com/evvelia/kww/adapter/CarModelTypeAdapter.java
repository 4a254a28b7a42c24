/*
 * Shows a list of car models in a RecyclerView, one row for each entry of the list given to the
 * constructor. Rows are inflated in onCreateViewHolder, bound through ButterKnife in the
 * ViewHolder, and filled in onBindViewHolder with a name, an image, an optional number and up to
 * two coloured labels. The list is kept by reference and not copied, so callers that change it
 * must notify the adapter themselves. setType and setOnItemClickListener store state that binding
 * and clicks read; the listener must be set before a row is clicked.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ModelListEntity;

import java.util.ArrayList;

/**
 * 车型 list
 */

public class CarModelTypeAdapter extends RecyclerView.Adapter<CarModelTypeAdapter.ViewHolder> {
    private ArrayList<ModelListEntity.DataBean.ModelListBean> modelTypeList;
    private Context mContext;
    /**
     * Defaults to 0. Only the value 1 shows the number view; any other value hides it.
     */
    private int type;

    public CarModelTypeAdapter(Context mContext, ArrayList<ModelListEntity.DataBean.ModelListBean> modelTypeList) {
        this.mContext = mContext;
        this.modelTypeList = modelTypeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_model_list_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The text is set even when the view will be hidden, so a recycled row never keeps another
        // item's number.
        holder.tvVehicleCarNum.setText(modelTypeList.get(position).getNum());
        if (type == 1) {
            holder.tvVehicleCarNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvVehicleCarNum.setVisibility(View.GONE);
        }
        // Rows are reused, so every branch sets the visibility of both label views. For example,
        // an item with one label shows the first and hides the second, which clears what an
        // earlier item with two labels left behind.
        if (modelTypeList.get(position).getLabelList() != null && modelTypeList.get(position).getLabelList().size() > 0) {
            holder.tvFirstLabel.setVisibility(View.VISIBLE);
            // The cast expects the label background in the layout to be a GradientDrawable.
            // Recolouring it changes the fill and keeps its shape.
            GradientDrawable backgroundDrawable = (GradientDrawable) holder.tvFirstLabel.getBackground();
            // The label's colour code is inserted into the R.string.color format, and
            // Color.parseColor reads the result; parseColor throws IllegalArgumentException if the
            // string is not a colour it accepts.
            backgroundDrawable.setColor(Color.parseColor(String.format(mContext.getResources()
                    .getString(R.string.color), modelTypeList.get(position).getLabelList().get(0).getBackCode())));
            holder.tvFirstLabel.setText(modelTypeList.get(position).getLabelList().get(0).getName());
            holder.tvFirstLabel.setTextColor(Color.parseColor(String.format(mContext.getResources()
                    .getString(R.string.color), modelTypeList.get(position).getLabelList().get(0).getNameCode())));

            // The second label uses index 1 and is shown only when the list has at least two
            // entries; entries after the second are never displayed.
            if (modelTypeList.get(position).getLabelList().size() > 1) {
                holder.tvSecondLabel.setVisibility(View.VISIBLE);
                GradientDrawable backgroundDrawable1 = (GradientDrawable) holder.tvSecondLabel.getBackground();
                backgroundDrawable1.setColor(Color.parseColor(String.format(mContext.getResources()
                        .getString(R.string.color), modelTypeList.get(position).getLabelList().get(1).getBackCode())));
                holder.tvSecondLabel.setText(modelTypeList.get(position).getLabelList().get(1).getName());
                holder.tvSecondLabel.setTextColor(Color.parseColor(String.format(mContext.getResources()
                        .getString(R.string.color), modelTypeList.get(position).getLabelList().get(1).getNameCode())));
            } else {
                holder.tvSecondLabel.setVisibility(View.GONE);
            }
        } else {
            holder.tvFirstLabel.setVisibility(View.GONE);
            holder.tvSecondLabel.setVisibility(View.GONE);
        }

        // Glide shows R.mipmap.car while the model image loads and keeps that placeholder if the
        // image URL is null.
        Glide.with(mContext).load(modelTypeList.get(position).getImgModel()).apply(new RequestOptions()
                .placeholder(R.mipmap.car)).into(holder.ivModel);
        holder.tvVehicleName.setText(modelTypeList.get(position).getName());
        holder.modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reports the item's id and name. They are read from the list at click
                // time, using the position captured when the row was bound.
                onItemClickListener.onItemClick(modelTypeList.get(position).getId(), modelTypeList.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelTypeList.size();
    }

    /**
     * The fields are not private because the binding class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @BindView(R.id.tv_vehicle_carnum)
        TextView tvVehicleCarNum;
        @BindView(R.id.iv_model)
        ImageView ivModel;
        @BindView(R.id.tv_first_label)
        TextView tvFirstLabel;
        @BindView(R.id.tv_second_label)
        TextView tvSecondLabel;
        @BindView(R.id.item_model_list_child_layout)
        RelativeLayout modelLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
