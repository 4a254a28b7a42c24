/*
 * Shows brand and model suggestions as single-line text rows and reports taps. Each row's text
 * comes from one ResultBean. A click passes the row position and that bean to the optional
 * OnItemClickLisenter.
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
import com.evvelia.kww.data.source.entity.AlwaysGetList;

import java.util.List;

public class IdeaBrandModelAdapter extends RecyclerView.Adapter<IdeaBrandModelAdapter.ViewHolder> {
    private Context context;
    private List<AlwaysGetList.DataBean.ResultBean> ideaList;

    public IdeaBrandModelAdapter(Context context, List<AlwaysGetList.DataBean.ResultBean> ideaList) {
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
        final AlwaysGetList.DataBean.ResultBean ideaResult = ideaList.get(position);
        // A bean with brand "A" and model "B" shows "A B". A null model shows only the brand, with
        // no trailing space.
        if (ideaResult.getModel() != null) {
            holder.tv_idea.setText(ideaResult.getBrand() + " " + ideaResult.getModel());
        } else {
            holder.tv_idea.setText(ideaResult.getBrand());
        }
        // The listener is re-set on each bind, so a recycled row reports its current position and
        // bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener is set.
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
     * This field is public, so it can be assigned directly as well as through
     * setOnItemClickLisenter.
     */
    public OnItemClickLisenter onItemClickLisenter;
    public interface OnItemClickLisenter{
        void onItemClickLisenter(int postion, AlwaysGetList.DataBean.ResultBean ideaResult);
    }
    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter){
        this.onItemClickLisenter=onItemClickLisenter;
    }
}
