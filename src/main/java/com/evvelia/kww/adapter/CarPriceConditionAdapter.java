/*
 * Shows selectable price conditions as a RecyclerView of text chips. Each chip's look depends on
 * the condition's selected flag: selected entries get one background and text colour, all others a
 * second pair. A tap only reports the position and text to the OnPriceCheckedListener. The adapter
 * changes no selection flag itself, so the caller must update the Condition objects and refresh
 * the adapter for the highlight to move.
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

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Condition;

import java.util.List;

public class CarPriceConditionAdapter extends RecyclerView.Adapter<CarPriceConditionAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Condition> priceConditionList;
    public CarPriceConditionAdapter(Context mContext, List<Condition> priceConditionList) {
        this.mContext = mContext;
        this.priceConditionList = priceConditionList;
        // The inflater is created once here and reused by every onCreateViewHolder call.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.layout_car_price_condition_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTextView.setText(priceConditionList.get(position).getText());
        // Both branches set the background and the text colour, so a recycled chip cannot keep the
        // selected style of an earlier item.
        if(priceConditionList.get(position).isSelected()){
            holder.mTextView.setBackgroundResource(R.drawable.shape_select_car_blueline_graybg);
            holder.mTextView.setTextColor(Color.parseColor("#4076FF"));
        }else {
            holder.mTextView.setBackgroundResource(R.drawable.shape_select_carprice_graybg);
            holder.mTextView.setTextColor(Color.parseColor("#4D4D4D"));
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the text is read from the
                // list when the tap happens.
                onPriceCheckedListener.onPriceCheckClick(position, priceConditionList.get(position).getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return priceConditionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.layout_car_price_condition_item_value);
        }
    }

    public interface OnPriceCheckedListener{
        void onPriceCheckClick(int position, String priceCondition);
    }

    private OnPriceCheckedListener onPriceCheckedListener;

    /**
     * Despite its name, this stores the OnPriceCheckedListener, and it must be set before any chip
     * is tapped.
     */
    public void setOnItemClickListener(OnPriceCheckedListener onPriceCheckedListener){
        this.onPriceCheckedListener = onPriceCheckedListener;
    }
}
