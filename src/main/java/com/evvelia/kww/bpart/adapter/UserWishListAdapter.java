/*
 * Shows a list of wish entries in a RecyclerView, each row giving a formatted creation date,
 * title, exterior color name and area name. The list passed to the constructor is kept by
 * reference, and refresh and loadMore change that same list in place before redrawing all rows.
 * Binding a row installs a click handler that reports the row's position and entry to the listener
 * set through setOnItemClickListener. It also hides the date when it matches the previous entry's
 * date.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class UserWishListAdapter extends RecyclerView.Adapter<UserWishListAdapter.ViewHolder> {

    /**
     * Same list object the caller handed in. refresh and loadMore mutate it, so the caller sees
     * those changes too.
     */
    private List<FindAllListDataBean.DataBean.WishListBean> wishList;
    private Context mContext;

    public UserWishListAdapter(List<FindAllListDataBean.DataBean.WishListBean> wishList, Context context) {
        this.wishList = wishList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.wish_list_item, parent,false);
        return new ViewHolder(view);
    }

    public void refresh(List<FindAllListDataBean.DataBean.WishListBean> wishList){
        // Clearing first makes this a full replacement, while loadMore only appends.
        // notifyDataSetChanged then rebinds every row.
        this.wishList.clear();
        this.wishList.addAll(wishList);
        notifyDataSetChanged();
    }

    public void loadMore(List<FindAllListDataBean.DataBean.WishListBean> wishList){
        this.wishList.addAll(wishList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        final FindAllListDataBean.DataBean.WishListBean bean = wishList.get(i);
        holder.time.setText(CommonUtils.stampToDate(String.valueOf(bean.getCreateTime())));
        holder.name.setText(bean.getParameters().getTitle());
        holder.colorName.setText(bean.getParameters().getOutcolorName());
        holder.city.setText(bean.getParameters().getAreaName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is used without a null check, so setOnItemClickListener must
                // have been called before any row is tapped.
                onItemClickListener.onClick(i,bean);
            }
        });
        // The date is shown only on the first item of each date group
        if (i == 0){
            // Visibility is set in every branch because holders are recycled and would otherwise
            // keep a GONE date from an earlier row.
            holder.time.setVisibility(View.VISIBLE);
        }else{
            // Dates are compared as formatted strings, so entries group only when adjacent. If
            // entries 3 and 4 format to the same date, entry 4 hides its date, but a matching
            // entry 6 after a different entry 5 shows it again.
            String now = CommonUtils.stampToDate(String.valueOf(wishList.get(i).getCreateTime()));
            String last = CommonUtils.stampToDate(String.valueOf(wishList.get(i-1).getCreateTime()));
            if (last.equals(now.toString())){
                holder.time.setVisibility(View.GONE);
            }else{
                holder.time.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return wishList.size();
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
        @BindView(R.id.item_view)
        LinearLayout itemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(UserWishListAdapter.onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface onItemClickListener{
        void onClick(int position, FindAllListDataBean.DataBean.WishListBean bean);
    }
}
