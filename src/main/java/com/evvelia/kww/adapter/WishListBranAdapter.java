/*
 * Shows brands in a RecyclerView, each row with a name and a logo loaded by Glide. A tapped row
 * reports its position and brand to the listener given through setOnItemClickListener. The adapter
 * holds the caller's list by reference, and getItemCount, binding and clicks all read from it.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;

import java.util.List;

public class WishListBranAdapter extends RecyclerView.Adapter<WishListBranAdapter.ViewHolder> {
    private List<WishiListBrandBean.DataBean.WishBrandBean> mContactNames;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    public WishListBranAdapter(Context mContext, List<WishiListBrandBean.DataBean.WishBrandBean> mContactNames) {
        this.mContext = mContext;
        this.mContactNames = mContactNames;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller has to call a notify method
     * before rows redraw.
     */
    public void setmContactNames(List<WishiListBrandBean.DataBean.WishBrandBean> mContactNames) {
        this.mContactNames = mContactNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the RecyclerView's layout
        // params, and the RecyclerView adds it itself.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.layout_activity_dealer_item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mTextView.setText(mContactNames.get(position).getName());
        Glide.with(mContext.getApplicationContext())
                .load(mContactNames.get(position).getImgBrand())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener has to be called before
                // any row can be tapped.
                onItemClickListener.onItemClick(position, mContactNames.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so that list can't be null.
        return mContactNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        ImageView image;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.contact_name);
            image = itemView.findViewById(R.id.image);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, WishiListBrandBean.DataBean.WishBrandBean wishBrandBean);
    }
}
