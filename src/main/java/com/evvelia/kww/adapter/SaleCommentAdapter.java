/*
 * Shows sale comments in a RecyclerView, one row per comment, with the salesperson's avatar and
 * name, the creation time, a star rating and the text. Tapping a row opens SalerDetailActivity for
 * the comment's shop sale id under "salerId". The comment list is held by reference:
 * setmCommentList adopts or appends to it, refresh replaces its contents and loadMore appends, and
 * only refresh and loadMore notify the RecyclerView.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hr.xz.hratingbar.HrRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.fragment.dealer.details.SalerDetailActivity;
import com.evvelia.kww.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SaleCommentAdapter extends RecyclerView.Adapter<SaleCommentAdapter.ViewHolder> {
    /**
     * This may start as null through the constructor, but getItemCount, refresh and loadMore read
     * it directly, so it must be non-null before the adapter is attached or those methods are
     * called.
     */
    private List<CommentEntity.DataBean.CommentListBean> mList;
    private Context mContext;

    public void setmCommentList(List<CommentEntity.DataBean.CommentListBean> mCommentList) {
        // With no list yet, the passed list is adopted by reference; otherwise its items are
        // appended. Neither path notifies, so the caller must call a notify method afterwards.
        if (mList == null) {
            this.mList = mCommentList;
        } else {
            mList.addAll(mCommentList);
        }
    }

    // 点击子条目回调
    private onItemClickLisenter itemClickLisenter;

    public SaleCommentAdapter(List<CommentEntity.DataBean.CommentListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sale_comment_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Avatar and name are filled when the comment carries a shop sale, and cleared otherwise.
        if (mList.get(position).getShopSale() != null) {
            Glide.with(mContext.getApplicationContext()).load(mList.get(position).getShopSale().getUserImg()).into(holder.ivHead);
            holder.userName.setText(mList.get(position).getShopSale().getName());
        } else {
            // The cast selects Glide's load(String) overload, and loading null still replaces any
            // earlier request on this recycled view, so no previous avatar lingers.
            Glide.with(mContext.getApplicationContext()).load((String) null).into(holder.ivHead);
            holder.userName.setText("");
        }
        holder.tvTime.setText(CommonUtils.stampToDate(String.valueOf(mList.get(position).getCreateTime())));
        // The value of getSaleLevel is passed straight through as the number of selected stars.
        holder.ratingBar.setStarSelectedNum(mList.get(position).getSaleLevel());
        holder.tvContent.setText(mList.get(position).getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra uses the position captured when this row was bound.
                mContext.startActivity(new Intent(mContext, SalerDetailActivity.class).putExtra("salerId", mList.get(position).getShopSaleId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refresh(List<CommentEntity.DataBean.CommentListBean> mList) {
        // Clearing and then refilling keeps the same list object, so any outside reference to it
        // sees the new items.
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public void loadMore(List<CommentEntity.DataBean.CommentListBean> mList) {
        // New items go after the current last one, and every row is redrawn.
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        EaseImageView ivHead;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_saler_comment_rating_bar)
        HrRatingBar ratingBar;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickLisenter {
        void onItemClickLisenter(int type, long carId);
    }

    public void onItemClickLisenter(onItemClickLisenter itemClickLisenter) {
        // Stores the callback, and setting it again replaces the earlier one.
        this.itemClickLisenter = itemClickLisenter;
    }

    /**
     * 时间戳转换成字符窜
     */
    public String transferLongToDate(String pattern, Long milSecond) {
        // The formatter uses the default locale and time zone; with pattern "ss", a milSecond of
        // 90000 formats as "30". A null milSecond throws when it is unboxed for the Date
        // constructor.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date(milSecond);
        return dateFormat.format(date);
    }
}
