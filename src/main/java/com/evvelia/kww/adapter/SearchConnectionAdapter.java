/*
 * Lists keyword-search connection results in a RecyclerView, one row per
 * KeywordConnectBean.DataBean. The row layout is inflated in onCreateViewHolder, and each
 * ViewHolder binds its three views through ButterKnife. onBindViewHolder picks the label and icon
 * from the item's type. A row click is forwarded as a position to the listener given to
 * setOnItemClickListener, which has to be set before the user can tap a row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;

import java.util.List;

public class SearchConnectionAdapter extends RecyclerView.Adapter<SearchConnectionAdapter.ViewHolder> {

    private Context context;
    private List<KeywordConnectBean.DataBean> connectList;
    private onItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up only after
     * it notifies the adapter.
     */
    public SearchConnectionAdapter(Context context, List<KeywordConnectBean.DataBean> connectList) {
        this.context = context;
        this.connectList = connectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_keywords_search_connection_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        // The type code chooses the row form. Code 0 shows the type label with the brand. Code 1
        // shows the type label with "brand model", for example "A B". Code 2 hides the label and
        // shows the icon with the brand. Types other than 0, 1 and 2 change none of the three
        // views.
        if (connectList.get(i).getType() == 0) {
            holder.ivType.setVisibility(View.GONE);
            holder.tvTypeName.setVisibility(View.VISIBLE);
            holder.tvTypeName.setText("品牌直达");
            holder.tvConnectName.setText(connectList.get(i).getBrand());
        } else if (connectList.get(i).getType() == 1) {
            holder.ivType.setVisibility(View.GONE);
            holder.tvTypeName.setVisibility(View.VISIBLE);
            holder.tvTypeName.setText("看车型");
            holder.tvConnectName.setText(connectList.get(i).getBrand() + " " + connectList.get(i).getModel());
        } else if (connectList.get(i).getType() == 2) {
            holder.ivType.setVisibility(View.VISIBLE);
            holder.tvTypeName.setVisibility(View.GONE);
            holder.tvConnectName.setText(connectList.get(i).getBrand());
        }
        // The listener reports the position captured when this row was bound, not the holder's
        // current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return connectList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_keywords_search_connect_item_name)
        TextView tvConnectName;
        @BindView(R.id.layout_keywords_search_connect_item_type_name)
        TextView tvTypeName;
        @BindView(R.id.layout_keywords_search_connect_item_iv)
        ImageView ivType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
