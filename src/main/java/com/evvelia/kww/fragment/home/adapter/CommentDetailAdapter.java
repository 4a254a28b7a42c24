/*
 * Shows a list of comments in a RecyclerView, one row per list entry: avatar, name, time, text
 * and, when present, the comment being replied to. onCreateViewHolder inflates the row layout, and
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views from the
 * entry at the given position. The list is kept by reference, so getItemCount and later binds see
 * the caller's current contents. Tapping reply calls the listener directly, so
 * setOnItemClickListener must be called before rows can be tapped.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;

public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder>{

    private Context mContext;
    /**
     * The caller's own list object; this adapter reads it but never changes it.
     */
    private ArrayList<CommentDetailBean.DataBean.CommentListBean> mList;

    public CommentDetailAdapter(Context context, ArrayList<CommentDetailBean.DataBean.CommentListBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets the RecyclerView's layout
        // params while the RecyclerView itself adds the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_details_item_layout, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        Glide.with(mContext).load(mList.get(position).getUser().getUserImg()).into(viewHolder.eivHead);
        viewHolder.tvContent.setText(mList.get(position).getContent());
        viewHolder.tvName.setText(mList.get(position).getUser().getUsername());
        // createTime is turned into a string and handed to CommonUtils for formatting as month-day
        // hour:minute.
        viewHolder.tvTime.setText(CommonUtils.stampToFormatDate(String.valueOf(mList.get(position).getCreateTime()), "MM-dd HH:mm"));

        // Uses the user id stored in global preferences, with "" as the default when none is
        // stored. Reply is hidden when the comment author's id, as text, equals it.
        String userid = SharePreferenceUtils.getFromGlobalSp(mContext, "userid", "");
        if(String.valueOf(mList.get(position).getUser().getId()).equals(userid)){
            // Visibility is set in both branches because holders are recycled, and a button hidden
            // for one entry would otherwise stay hidden on the next.
            viewHolder.btnReply.setVisibility(View.GONE);
        }else{
            viewHolder.btnReply.setVisibility(View.VISIBLE);
        }
        // A non-empty toUsername marks the comment as a reply; the quoted block shows that name
        // and its content, otherwise it is hidden.
        if(!TextUtils.isEmpty(mList.get(position).getToUsername())){
            viewHolder.rlTo.setVisibility(View.VISIBLE);
            viewHolder.tvToUserName.setText(mList.get(position).getToUsername());
            viewHolder.tvToContent.setText(mList.get(position).getToContent());
        }else{
            viewHolder.rlTo.setVisibility(View.GONE);
        }
        // Each bind replaces the previous entry's listener, and the click reads the entry at the
        // position captured at bind time.
        viewHolder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(mList.get(position).getUser().getUsername(),
                        String.valueOf(mList.get(position).getUser().getId()),
                        String.valueOf(mList.get(position).getId()),
                        String.valueOf(mList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives reply taps from every row; it stays null until set.
     */
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener{
        /**
         * Callers get the author's name and id plus the comment's id as strings.
         */
        void onItemClick(String username, String userId, String commontId, String replyId);
    }

    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        //评论内容
        @BindView(R.id.tv_content)
        TextView tvContent;
        //评论用户名
        @BindView(R.id.tv_name)
        TextView tvName;
        //评论时间
        @BindView(R.id.tv_time)
        TextView tvTime;
        //回复
        @BindView(R.id.btn_reply)
        TextView btnReply;
        //用户头像
        @BindView(R.id.eiv_head)
        EaseImageView eivHead;
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.rl_to)
        RelativeLayout rlTo;
        @BindView(R.id.tv_to_user_name)
        TextView tvToUserName;
        @BindView(R.id.tv_to_content)
        TextView tvToContent;

        ViewHolder(View view){
            super(view);
            // Fills the annotated fields from the row view; it must run before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
