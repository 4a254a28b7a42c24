/*
 * Feeds an expandable list with comment rows built from a list of comment beans, one group per
 * comment. Group rows show the author's name and avatar, the text, a formatted time and a reply
 * button whose label carries the reply count. Child rows render a comment's replies, with the
 * third row turned into a total-count link and only the last row showing the time and reply
 * button. Both row kinds recycle views through a holder kept in the view tag, and reply clicks go
 * to a listener that must be set through setOnReplyClickListener first.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;

public class InformationCommentAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Kept by reference from the constructor, so the caller's later edits to the list take effect
     * on the next redraw.
     */
    private ArrayList<InformationCommentListBean.DataBean.CommentListBean> mList;
    private onReplyClickListener onReplyClickListener;

    /**
     * The raw ArrayList is assigned unchecked; every element must be a comment bean or later reads
     * fail with a cast error.
     */
    public InformationCommentAdapter(Context context, ArrayList list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Zero children for every group means the list shows only the top-level comment rows.
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        // No group or child objects are exposed; these accessors return null, the id methods
        // return 0, and hasStableIds reports false so the list does not rely on those ids.
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // A fresh row is inflated and its holder stored in the tag only when there is no recycled
        // view; otherwise the holder from the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        if (mList.get(groupPosition).getUser()!=null){
            groupViewHolder.tvName.setText(mList.get(groupPosition).getUser().getUsername());
            Glide.with(mContext).load(mList.get(groupPosition).getUser().getUserImg()).into(groupViewHolder.eivHead);
        }else{
            groupViewHolder.tvName.setText("");
            groupViewHolder.eivHead.setImageResource(R.mipmap.ic_launcher_round);
        }
        groupViewHolder.tvCommentContent.setText(mList.get(groupPosition).getContent());
        groupViewHolder.tvCommentTime.setText(CommonUtils.stampToFormatDate(String.valueOf(mList.get(groupPosition).getCreateTime()), "MM-dd HH:mm"));
        groupViewHolder.llTime.setVisibility(View.VISIBLE);
        groupViewHolder.viewLine.setVisibility(View.VISIBLE);
        if (mList.get(groupPosition) != null && mList.get(groupPosition).getNewsEvaluateList() != null && mList.get(groupPosition).getNewsEvaluateList().size() > 0) {
            // The label is the reply count followed by the reply word, for example three replies
            // give "3回复"; with no replies only the reply word is shown.
            groupViewHolder.btnReply.setText(mList.get(groupPosition).getNewsEvaluateList().size()+"回复");
        } else {
            groupViewHolder.btnReply.setText("回复");
        }
        groupViewHolder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so a click before
                // setOnReplyClickListener throws.
                onReplyClickListener.onGroupReplyClick(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewdHolder childViewdHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_reply_item_layout, parent, false);
            childViewdHolder = new ChildViewdHolder(convertView);
            convertView.setTag(childViewdHolder);
        } else {
            childViewdHolder = (ChildViewdHolder) convertView.getTag();
        }
        // Time, divider and reply button belong to the last child row only; earlier rows hide the
        // time block and divider.
        if (isLastChild) {
            childViewdHolder.llTime.setVisibility(View.VISIBLE);
            childViewdHolder.tvCommentTime.setText(CommonUtils.stampToFormatDate(String.valueOf(mList.get(groupPosition).getCreateTime()), "MM-dd HH:mm"));
            childViewdHolder.viewLine.setVisibility(View.VISIBLE);
            // The reply button is hidden when the comment's author id matches the stored user id,
            // which defaults to an empty string.
            String uid = SharePreferenceUtils.getFromGlobalSp(mContext, "userid", "");
            if (mList.get(groupPosition).getUser()!=null){
                if (String.valueOf(mList.get(groupPosition).getUser().getId()).equals(uid)){
                    childViewdHolder.btnReply.setVisibility(View.GONE);
                }else{
                    childViewdHolder.btnReply.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The button's visibility is not touched here or when the user is null, so these rows
            // keep whatever state the recycled view had.
            childViewdHolder.llTime.setVisibility(View.GONE);
            childViewdHolder.viewLine.setVisibility(View.GONE);
        }
        // The third row shows the total reply count instead of a reply
        if (childPosition == 2) {
            // With a comment count of 12 this reads "共12条回复>", and the content line is blanked.
            childViewdHolder.replyItemUser.setText(String.format("共%1$d条回复>", mList.get(groupPosition).getCommentCount()));
            childViewdHolder.replyItemContent.setText("");
        } else {
            // A reply addressed to someone shows "回复@" with that name and a colon; otherwise the
            // reply author's own name and a colon are shown.
            if (!TextUtils.isEmpty(mList.get(groupPosition).getNewsEvaluateList().get(childPosition).getToUsername())) {
                childViewdHolder.replyItemUser.setText("回复@"+mList.get(groupPosition).getNewsEvaluateList().get(childPosition).getToUsername() + ":");
            }
            else
            {
                childViewdHolder.replyItemUser.setText(mList.get(groupPosition).getNewsEvaluateList().get(childPosition).getUser().getUsername() + ":");
            }
            // Any position other than 2 indexes straight into the comment's reply list, so that
            // list must hold an entry at this position.
            childViewdHolder.replyItemContent.setText(mList.get(groupPosition).getNewsEvaluateList().get(childPosition).getContent());
        }
        childViewdHolder.btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports both positions so the listener can locate the reply inside its comment.
                onReplyClickListener.onChildReplyClick(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Field annotations name the layout ids that the matching binding class looks up when the
     * constructor calls ButterKnife.bind.
     */
    static class GroupViewHolder {
        @BindView(R.id.eiv_head)
        EaseImageView eivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.btn_reply)
        TextView btnReply;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the same time, divider and button ids as the group holder, but against the reply row
     * layout.
     */
    static class ChildViewdHolder {
        @BindView(R.id.reply_item_user)
        TextView replyItemUser;
        @BindView(R.id.reply_item_content)
        TextView replyItemContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.btn_reply)
        TextView btnReply;

        ChildViewdHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnReplyClickListener(InformationCommentAdapter.onReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public interface onReplyClickListener {
        void onGroupReplyClick(int position);

        void onChildReplyClick(int groupPosition, int childPosition);
    }
}
