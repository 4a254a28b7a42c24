/*
 * Feeds a RecyclerView with rows of a review score ranking, one row per entry of the given list.
 * onCreateViewHolder inflates item_koubei_sort and the ViewHolder binds its two text views through
 * ButterKnife. onBindViewHolder then writes the brand and model name, the score text and a rank
 * icon for the first five positions. The row count is always the list size.
 */
package com.evvelia.kww.fragment.koubei.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;

import java.util.ArrayList;

/***
 * 口碑排行榜适配器
 */
public class KouBeiSortAdapter extends RecyclerView.Adapter<KouBeiSortAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter stores the caller's list reference, so later changes by the caller show only
     * after the adapter is notified.
     */
    private ArrayList<KouBeiListEntity.DataBean.KoubeiScoreBean.TopScoreListBean> mList;

    public KouBeiSortAdapter(Context mContext, ArrayList<KouBeiListEntity.DataBean.KoubeiScoreBean.TopScoreListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_koubei_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is brand and model joined by one space, for example brand "A" and model "B"
        // give "A B".
        holder.tvModelName.setText(mList.get(position).getBrandName()+" "+mList.get(position).getModelName());
        // The score text is the score followed by 分, or empty when there is no score.
        if (mList.get(position).getScoreVo() != null) {
            holder.tvModelScore.setText(mList.get(position).getScoreVo()+"分");
        } else {
            holder.tvModelScore.setText("");
        }
        // Positions 0 to 4 get a rank icon left of the name. Later positions get no icon.
        switch (position){
            case 0:
                Drawable drawable1 = ContextCompat.getDrawable(mContext,R.mipmap.icon_hot_series_1);
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                break;
            case 1:
                Drawable drawable2 = ContextCompat.getDrawable(mContext,R.mipmap.icon_hot_series_2);
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                break;
            case 2:
                Drawable drawable3 = ContextCompat.getDrawable(mContext,R.mipmap.icon_hot_series_3);
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                break;
            case 3:
                Drawable drawable4 = ContextCompat.getDrawable(mContext,R.mipmap.icon_hot_series_4);
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                break;
            case 4:
                Drawable drawable5 = ContextCompat.getDrawable(mContext,R.mipmap.icon_hot_series_5);
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(drawable5, null, null, null);
                break;
            default:
                // Holders are recycled, so this clear is needed; without it a holder first used at
                // positions 0 to 4 would keep its rank icon at a later position.
                holder.tvModelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them, and
     * ButterKnife.bind in the constructor fills them before the holder is used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model_name)
        TextView tvModelName;
        @BindView(R.id.tv_model_score)
        TextView tvModelScore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
