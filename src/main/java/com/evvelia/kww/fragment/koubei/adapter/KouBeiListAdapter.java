/*
 * Renders koubei entries, one row each: author, post time, optional review status, price, fuel,
 * city, four ratings, a tagged reason text and up to three images. The list passed to the
 * constructor is stored as is, so changes the caller makes to it show up here once the adapter is
 * notified. updateAdapter switches the status display mode and redraws all rows. Tapping an image
 * posts the entry's images as a sticky EventBus event and opens ShowImageActivity, and tapping a
 * row reports its id and status to the registered OnItemClickListener.
 */
package com.evvelia.kww.fragment.koubei.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.view.MultiImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class KouBeiListAdapter extends RecyclerView.Adapter<KouBeiListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<KouBeiListEntity.DataBean.KoubeilistBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Display mode, where 1 shows each row's review status and any other value blanks it. It
     * starts at 0.
     */
    private int type;

    public KouBeiListAdapter(Context context, ArrayList<KouBeiListEntity.DataBean.KoubeilistBean> list) {
        mContext = context;
        mList = list;
    }

    public void updateAdapter(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_koubei_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        Glide.with(mContext).load(mList.get(position).getUser().getUserImg()).into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getUser().getUsername());
        // Status 0 reads as under review in gray, 1 as review passed in blue, and 2 as review
        // failed in red.
        if (type == 1) {
            if (mList.get(position).getStatus() == 0) {
                holder.tvStatus.setText("内容审核中");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.praise_status_gray_color));
            } else if (mList.get(position).getStatus() == 1) {
                holder.tvStatus.setText("审核成功");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.order_blue));
            } else if (mList.get(position).getStatus() == 2) {
                holder.tvStatus.setText("审核失败");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.praise_status_red_color));
            }
        } else {
            holder.tvStatus.setText("");
        }
        // An empty or null createTime leaves the time blank instead of being formatted.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())){
            holder.tvTime.setText(CommonUtils.stampToFormatDate(mList.get(position).getCreateTime(), "发表于yyyy年MM月dd日"));
        } else {
            holder.tvTime.setText("");
        }

        holder.tvBrandSeriesVName.setText(mList.get(position).getTitle());
        if (!TextUtils.isEmpty(mList.get(position).getFinalPrice())){
            // finalPrice is parsed as a whole number and divided by 10,000 to show ten-thousands
            // with two decimals; for example, "125000" becomes 12.50万. A non-numeric string makes
            // parseLong throw.
            holder.tvCarPrice.setText(String.format("%.2f万", Long.parseLong(mList.get(position).getFinalPrice()) / 10000.0F));
        } else {
            holder.tvCarPrice.setText("");
        }

        holder.tvOil.setText(mList.get(position).getCombinedPre());
        holder.tvBuyCity.setText(mList.get(position).getPlaceId());

        String full = "#选车理由" + mList.get(position).getChooseCause() + " #最满意" + mList.get(position).getMostSatisfatory() + " #最不满意" + mList.get(position).getMostDissatisfied();
        // start1 is the index just after the chooseCause part, where the space before "#最满意" sits;
        // end2 likewise marks the space before "#最不满意".
        int start1 = ("#选车理由" + mList.get(position).getChooseCause()).length();
        int end2 = ("#选车理由" + mList.get(position).getChooseCause() + " #最满意" + mList.get(position).getMostSatisfatory()).length();

        // Color the three "#..." tag labels
        SpannableStringBuilder span = new SpannableStringBuilder(full);
        // Offsets follow the tag lengths: "#选车理由" takes 0..5, "#最满意" takes start1+1..start1+5 and
        // "#最不满意" takes end2+1..end2+6. With chooseCause "ab", start1 is 7, the space sits at 7
        // and the second tag covers 8 to 12.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.order_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.order_blue)), start1 + 1, start1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.order_blue)), end2 + 1, end2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReason.setText(span);

        if (mList.get(position).getListImgs() != null) {
            // Only the first three images go to the view; shorter lists pass through unchanged.
            if (mList.get(position).getListImgs().size() >= 3) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(mList.get(position).getListImgs().get(i));
                }
                holder.miv.setList(list);
            } else {
                holder.miv.setList(mList.get(position).getListImgs());
            }
            holder.miv.setVisibility(View.VISIBLE);
            holder.miv.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position1) {
                    // The sticky post carries the entry's full image list, not only the three
                    // shown, so the screen opened next can still receive it. The tapped index is
                    // passed under "id".
                    EventBus.getDefault().postSticky(new EventMessage(1, mList.get(position).getListImgs()));
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("id", position1);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.miv.setVisibility(View.GONE);
        }

        holder.srbPractical.setRating(mList.get(position).getPracticability());
        holder.srbComfort.setRating(mList.get(position).getComfortable());
        holder.srbDesignFeels.setRating(mList.get(position).getDesign());
        holder.srbPerformance.setRating(mList.get(position).getPerformance());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be registered through setOnKouBeiItemClickListener before any
                // row is clicked, because it is called here without a null check.
                onItemClickListener.onKouBeiItemClick(mList.get(position).getId(), mList.get(position).getStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the stored list directly, so the list given to the constructor must not be null.
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        EaseImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_koubei_statuse)
        TextView tvStatus;
        @BindView(R.id.tv_brand_series_v_name)
        TextView tvBrandSeriesVName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.tv_oil)
        TextView tvOil;
        @BindView(R.id.tv_buy_city)
        TextView tvBuyCity;
        @BindView(R.id.srb_performance)
        SimpleRatingBar srbPerformance;
        @BindView(R.id.srb_comfort)
        SimpleRatingBar srbComfort;
        @BindView(R.id.srb_practical)
        SimpleRatingBar srbPractical;
        @BindView(R.id.srb_design_feels)
        SimpleRatingBar srbDesignFeels;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.miv)
        MultiImageView miv;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnKouBeiItemClickListener(OnItemClickListener onKouBeiItemClickListener) {
        onItemClickListener = onKouBeiItemClickListener;
    }

    public interface OnItemClickListener {
        void onKouBeiItemClick(String koubeiId, int status);
    }
}
