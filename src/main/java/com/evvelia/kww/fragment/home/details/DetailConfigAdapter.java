/*
 * Shows the car's parameters as rows inflated from item_car_config: each entry's name goes in
 * tvConfigKey and its value in tvConfigValue. The adapter keeps the list reference it was given,
 * so edits to that list appear only after the caller notifies the adapter.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.hyphenate.easeui.bean.EaseProduct;

import java.util.ArrayList;

/**
 * The car's main parameters on its detail page, one name and value per item.
 */
public class DetailConfigAdapter extends RecyclerView.Adapter<DetailConfigAdapter.ViewHolder> {
    private ArrayList<EaseProduct.Parameters.ParamsListBean> mList;
    private Context mContext;

    /**
     * The list must not be null, because getItemCount and onBindViewHolder call into it directly.
     */
    public DetailConfigAdapter(ArrayList<EaseProduct.Parameters.ParamsListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_config, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvConfigKey.setText(mList.get(position).getParamName());
        holder.tvConfigValue.setText(mList.get(position).getParamValue());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvConfigKey;
        TextView tvConfigValue;

        /**
         * Both views are looked up once, when the holder is created, not on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvConfigKey = itemView.findViewById(R.id.tv_config_key);
            tvConfigValue = itemView.findViewById(R.id.tv_config_value);
        }
    }
}
