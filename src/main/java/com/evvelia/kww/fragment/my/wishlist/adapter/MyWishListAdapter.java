/*
 * Shows wish-list entries in a RecyclerView, one row per entry with creation date, name, color
 * name and place name. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder,
 * which shows the date only on the first row of each run of equal formatted dates. refresh
 * replaces and loadMore appends to the same list object the adapter was given. Row taps go to the
 * listener set through setOnItemClickListener.
 */
package com.evvelia.kww.fragment.my.wishlist.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.FindWishListBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class MyWishListAdapter extends RecyclerView.Adapter<MyWishListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so refresh and loadMore also change the list
     * the caller holds.
     */
    private List<FindWishListBean.DataBean.WishListBean> wishList;
    private onItemClickListener onItemClickListener;


    public MyWishListAdapter(List<FindWishListBean.DataBean.WishListBean> wishList, Context context) {
        this.wishList = wishList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyWishListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself; parent is
        // passed only so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wish_list_item, parent, false);
        return new MyWishListAdapter.ViewHolder(view);
    }

    /**
     * Clear then addAll keeps the same list instance. If list is the very object held here, clear
     * empties it first and the adapter ends up empty.
     */
    public void refresh(List<FindWishListBean.DataBean.WishListBean> list) {
        this.wishList.clear();
        this.wishList.addAll(list);
        notifyDataSetChanged();
    }

    public void loadMore(List<FindWishListBean.DataBean.WishListBean> list) {
        this.wishList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyWishListAdapter.ViewHolder holder, final int position) {
        // The listener below captures bean and the position value from this bind, so a tap reports
        // the entry that was shown when the row was last bound.
        final FindWishListBean.DataBean.WishListBean bean = wishList.get(position);
        holder.time.setText(CommonUtils.stampToDate(bean.getCreateTime()));
        holder.name.setText(bean.getName());
        holder.colorName.setText(bean.getColorName());
        holder.city.setText(bean.getPlaceName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, bean);
            }
        });
        // Row 0 always shows its date. Later rows compare their formatted date with the previous
        // entry's: formatted dates A, A, B show on rows 0 and 2 and hide on row 1. Grouping is
        // correct only if equal dates are adjacent in the list.
        if (position == 0) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            if (CommonUtils.stampToDate(wishList.get(position - 1).getCreateTime()).equals(CommonUtils.stampToDate(wishList.get(position).getCreateTime()))) {
                // Both branches set visibility because recycled holders keep the state of the row
                // they showed before.
                holder.time.setVisibility(View.GONE);
            } else {
                holder.time.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return wishList.size();
    }

    public void setOnItemClickListener(MyWishListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onClick(int position, FindWishListBean.DataBean.WishListBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.color_name)
        TextView colorName;
        @BindView(R.id.city)
        TextView city;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
