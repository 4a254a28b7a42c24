/*
 * Lists a user's news comments in a RecyclerView, one row per CommentListBean, showing the author,
 * avatar, time, text, news title and a deleted marker. The type given to the constructor picks how
 * the secondary line and reply button look. Type 0 shows the user's own comment and a reply
 * button, and type 1 shows the @-target and its content with no reply button. Reply taps and long
 * presses both go to one onItemViewClickListener with the row position and the comment id as a
 * string, so the listener must be set before the user interacts.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.InformationCommentBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

public class MyInformationCommentAdapter extends RecyclerView.Adapter<MyInformationCommentAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<InformationCommentBean.DataBean.CommentListBean> mList;
    private onItemViewClickListener onItemViewClickListener;
    /**
     * Fixed at construction and read on every bind. Only the values 0 and 1 change what is shown.
     */
    private int type;

    public MyInformationCommentAdapter(Context mContext, ArrayList<InformationCommentBean.DataBean.CommentListBean> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_information_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mList.get(position).getUser().getUsername());
        // createTime is turned into a string and formatted as month-day hour:minute by
        // CommonUtils.stampToFormatDate.
        viewHolder.tvTime.setText(CommonUtils.stampToFormatDate(String.valueOf(mList.get(position).getCreateTime()), "MM-dd HH:mm"));
        // The application context is given to Glide, so the load follows the application's
        // lifecycle rather than an activity's.
        Glide.with(mContext.getApplicationContext()).load(mList.get(position).getUser().getUserImg()).into(viewHolder.ivHead);
        viewHolder.tvCommentContent.setText(mList.get(position).getContent());
        // State 2 shows the deleted marker and any other state hides it, which also resets a
        // recycled row.
        if (mList.get(position).getState() == 2) {
            viewHolder.tvDeleteStatus.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvDeleteStatus.setVisibility(View.GONE);
        }

        // Both branches show the secondary line only when toUsername is non-empty. Type 0 shows
        // getMyContent after a fixed label, while type 1 shows "@name:content" built from
        // toUsername and toContent. For any other type neither branch runs, so the secondary line
        // and the reply button keep the visibility last set on the recycled view.
        if (type == 0) {
            if (!TextUtils.isEmpty(mList.get(position).getToUsername())) {
                viewHolder.tvMyCommentContent.setVisibility(View.VISIBLE);
                viewHolder.tvMyCommentContent.setText("我的评论:" + mList.get(position).getMyContent());
            }else{
                viewHolder.tvMyCommentContent.setVisibility(View.GONE);
            }
            viewHolder.btnReply.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            if (!TextUtils.isEmpty(mList.get(position).getToUsername())) {
                viewHolder.tvMyCommentContent.setVisibility(View.VISIBLE);
                viewHolder.tvMyCommentContent.setText(String.format("@%1$s:%2$s", mList.get(position).getToUsername(), mList.get(position).getToContent()));
            }else{
                viewHolder.tvMyCommentContent.setVisibility(View.GONE);
            }
            viewHolder.btnReply.setVisibility(View.GONE);
        }

        // The news title is wrapped in 《 》 title brackets.
        viewHolder.tvNewsTitle.setText(String.format("《%1$s》", mList.get(position).getNewsTitle()));
        // position is captured as final at bind time, so the callback gets the position from that
        // bind and the id read from mList at click time.
        viewHolder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClickListener.onItemClickListener(position, String.valueOf(mList.get(position).getId()));
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemViewClickListener.onItemLongClickListener(position, String.valueOf(mList.get(position).getId()));
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-private rather than private so the binding class in the same package
     * can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        EaseImageView ivHead;
        @BindView(R.id.btn_reply)
        TextView btnReply;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_my_comment_content)
        TextView tvMyCommentContent;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_delete_status)
        TextView tvDeleteStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Both callbacks receive the bound position and getId() as a string.
     */
    public interface onItemViewClickListener {
        void onItemClickListener(int pos, String commentId);

        void onItemLongClickListener(int pos, String commentId);
    }

    public void setOnItemViewClickListener(onItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
}
