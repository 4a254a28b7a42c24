/*
 * Uses the same row layout as the string delete list, but is bound to Condition objects. Each row
 * shows the condition's text, and a tap on the row's car_condition_item container reports the
 * position and the whole Condition to the registered onItemClickListenerDelete. Removing the
 * condition and refreshing the list are left to that listener.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Condition;

import java.util.List;

public class FindCarRecyclerViewaAdapter2 extends RecyclerView.Adapter<FindCarRecyclerViewaAdapter2.ViewHolder>{

    /**
     * Held by reference, so changes the listener makes to this list are what the adapter shows
     * after a notify call.
     */
    private List<Condition> conditionList;
    private Context context;
    private onItemClickListenerDelete onItemClickListener;

    public FindCarRecyclerViewaAdapter2(Context context,List<Condition> conditionList){
        this.context=context;
        this.conditionList=conditionList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_find_car_recyclerviewa_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only getText() is shown, and any other fields of Condition are not displayed.
        holder.content.setText(conditionList.get(position).getText());


        // The handler is attached to the car_condition_item container rather than to the delete
        // icon, so a tap on that container is what triggers it.
        holder.car_condition_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands over the Condition object itself rather than its text, so the listener can
                // identify it even if two conditions share the same text. The listener must be set
                // before the first tap.
                onItemClickListener.onClickDelete(position,conditionList.get(position));
            }
        });
    }



    @Override
    public int getItemCount() {
        return conditionList.size();
    }

    public void setOnItemClickListener(onItemClickListenerDelete onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView content;
        private ImageView find_car_delete;
        private ConstraintLayout car_condition_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.find_car_content);
            find_car_delete=itemView.findViewById(R.id.find_car_delete);
            car_condition_item=itemView.findViewById(R.id.car_condition_item);
        }
    }

    /**
     * Delete callback that receives the tapped row's index and its Condition.
     */
    public interface onItemClickListenerDelete {

        void onClickDelete(int position, Condition data);
    }
}
