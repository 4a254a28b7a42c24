/*
 * Lists plain strings in the same row layout the brand/model list uses. Tapping a row passes its
 * position and string to an optional OnItemClickLisenter. The list is kept by reference and read
 * on every bind and count.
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

import java.util.List;

public class IdeaInformationAdapter extends RecyclerView.Adapter<IdeaInformationAdapter.ViewHolder> {
    private Context context;
    private List<String> ideaList;

    public IdeaInformationAdapter(Context context, List<String> ideaList) {
        this.context=context;
        this.ideaList=ideaList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_activity_idea_brand_model_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String ideaResult = ideaList.get(position);
        // The whole string is shown as is, with no formatting or fallback for null.
        holder.tv_idea.setText(ideaResult);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps do nothing.
                if (onItemClickLisenter!=null){
                    onItemClickLisenter.onItemClickLisenter(position,ideaResult);
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        return ideaList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_idea;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_idea=itemView.findViewById(R.id.tv_idea);
        }
    }

    /**
     * This field is public, so it can be assigned directly or through setOnItemClickLisenter.
     */
    public OnItemClickLisenter onItemClickLisenter;
    public interface OnItemClickLisenter{
        void onItemClickLisenter(int postion, String ideaResult);
    }
    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter){
        this.onItemClickLisenter=onItemClickLisenter;
    }
}
