/*
 * Shows a seller's comments in a RecyclerView, one row per entry of the list given to the
 * constructor. The adapter keeps that list by reference, so the owner changes it in place and then
 * calls notifyDataSetChanged to refresh the rows. onCreateViewHolder inflates a row and caches its
 * five views in a ViewHolder, and onBindViewHolder fills those views from the entry at the
 * position.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hr.xz.hratingbar.HrRatingBar;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.SalerInfoBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class SalerCommentAdapter extends RecyclerView.Adapter<SalerCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in, not a copy, so its current size is always
     * the row count.
     */
    private List<SalerInfoBean.DataBean.SalerCommentBean> commentBeans;

    public SalerCommentAdapter(Context context, List<SalerInfoBean.DataBean.SalerCommentBean> commentBeans) {
        this.context = context;
        this.commentBeans = commentBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_saler_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // createTime is formatted through CommonUtils.stampToDateText before display, and the
        // rating bar shows saleLevel as selected stars.
        holder.createTimeTv.setText(CommonUtils.stampToDateText(commentBeans.get(position).getCreateTime()));
        holder.contentTv.setText(commentBeans.get(position).getContent());
        holder.ratingBar.setStarSelectedNum(commentBeans.get(position).getSaleLevel());
        // Name and avatar come from the comment's user, and are cleared when it has none. Time,
        // content and rating are set on every row.
        if (commentBeans.get(position).getUser() != null) {
            holder.userNameTv.setText(commentBeans.get(position).getUser().getUserName());
            // Glide gets the application context, so the load is not bound to the activity
            // lifecycle. The URL goes through CommonUtils.imgUrl2imgSuffix, and the launcher icon
            // shows until the image arrives.
            Glide.with(context.getApplicationContext())
                    .load(CommonUtils.imgUrl2imgSuffix(commentBeans.get(position).getUser().getUserImg()))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round))
                    .into(holder.userImgIv);
        } else {
            holder.userNameTv.setText("");
            // Rows are recycled, so a load still pending from an earlier row is cancelled first;
            // otherwise it could finish later and replace the default icon.
            Glide.with(context.getApplicationContext()).clear(holder.userImgIv);
            holder.userImgIv.setImageResource(R.mipmap.ic_launcher_round);
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read here on every
        // layout pass.
        return commentBeans.size();
    }

    /**
     * Holds a row's views, found once when the row is created so that binding never searches the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 用户头像
        private EaseImageView userImgIv;
        // 用户姓名
        private TextView userNameTv;
        // 评论时间
        private TextView createTimeTv;
        // 评论内容
        private TextView contentTv;
        // 评分
        private HrRatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userImgIv = itemView.findViewById(R.id.layout_saler_comment_photo_iv);
            userNameTv = itemView.findViewById(R.id.layout_saler_comment_username);
            createTimeTv = itemView.findViewById(R.id.layout_saler_comment_createtime);
            contentTv = itemView.findViewById(R.id.layout_saler_comment_content);
            ratingBar = itemView.findViewById(R.id.layout_saler_comment_rating_bar);
        }
    }
}
