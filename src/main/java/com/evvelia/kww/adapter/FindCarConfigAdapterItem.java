/*
 * Shows configuration option strings as tappable labels whose background marks selection.
 * Selection lives in the static FindCarFragment.checkConfigList and is keyed by the string itself.
 * Binding paints a label green when its string is present and gray otherwise. A tap toggles
 * membership, repaints the label and then redraws the whole list.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.findcar.FindCarFragment;

import java.util.List;

public class FindCarConfigAdapterItem extends RecyclerView.Adapter<FindCarConfigAdapterItem.ViewHolder>{

    /**
     * Held by reference, and refresh clears and refills this same list.
     */
    private List<String> configData;
    private Context mContext;
    private onItemClickListener onItemClickListener;
    public FindCarConfigAdapterItem(Context mContext,List<String> configData){
        this.mContext=mContext;
        this.configData=configData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_find_car_config_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(configData.get(position));
        // The background is recomputed on every bind, so recycled labels always match the shared
        // collection.
        if (FindCarFragment.checkConfigList.contains(configData.get(position))){
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_comment_green_bg);
        }else {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_comment_gray_bg);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Membership is by value, so if configData holds the same string twice, tapping
                // either one toggles both.
                if (FindCarFragment.checkConfigList.contains(configData.get(position))){
                    FindCarFragment.checkConfigList.remove(configData.get(position));
                    viewHolder.tvName.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                }else {
                    FindCarFragment.checkConfigList.add(configData.get(position));
                    viewHolder.tvName.setBackgroundResource(R.drawable.shape_comment_green_bg);
                }
                // The full redraw makes every other visible label re-read checkConfigList, which
                // keeps rows with equal strings in step.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return configData.size();
    }



    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public class ViewHolder  extends RecyclerView.ViewHolder{

        private TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.name);
        }
    }

    /**
     * list must be a different object from configData, since clear() on a shared reference would
     * leave nothing to add back.
     */
    public void refresh(List<String> list){
        configData.clear();
        configData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Listener type taking the position and the option string. Selection in this adapter is
     * handled through the shared collection instead.
     */
    public interface onItemClickListener {
        void onConfigItemClick(int position, String data);
    }
}
