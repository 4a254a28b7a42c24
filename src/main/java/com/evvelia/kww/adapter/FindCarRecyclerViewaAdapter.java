/*
 * Shows a list of plain strings, each row with a delete icon. Tapping the icon passes the row's
 * position and text to the onItemClickListenerDelete set through setOnItemClickListener. The
 * adapter removes nothing itself, so the listener must change colorEntiys and notify the adapter
 * for the row to disappear.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.kww.R;

import java.util.List;

public class FindCarRecyclerViewaAdapter extends RecyclerView.Adapter<FindCarRecyclerViewaAdapter.ViewHolder>{

    private List<String> colorEntiys;
    private Context context;
    private onItemClickListenerDelete onItemClickListener;

    /**
     * Unlike the sibling adapters, this constructor takes the list first and the context second.
     */
    public FindCarRecyclerViewaAdapter( List<String> colorEntiys,Context context){
        this.context=context;
        this.colorEntiys=colorEntiys;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_find_car_recyclerviewa_adapter_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The row text is the string itself, with no formatting.
        holder.content.setText(colorEntiys.get(position));
        holder.find_car_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is called without a null check, so setOnItemClickListener must run
                // before the first tap. position is the index this row was bound with.
                onItemClickListener.onClickDelete(position,colorEntiys.get(position));
            }
        });

    }



    @Override
    public int getItemCount() {
        return colorEntiys.size();
    }

    public void setOnItemClickListener(onItemClickListenerDelete onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the text and the delete icon found in layout_find_car_recyclerviewa_adapter_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView content;
        private ImageView find_car_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content=itemView.findViewById(R.id.find_car_content);
            find_car_delete=itemView.findViewById(R.id.find_car_delete);
        }
    }

    public interface onItemClickListenerDelete {

        void onClickDelete(int position, String data);
    }
}
