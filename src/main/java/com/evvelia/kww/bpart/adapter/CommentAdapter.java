/*
 * Binds review beans into item_data_comment rows through a ViewHolder kept in each row's tag. The
 * name and avatar read the nested user object, and the avatar URL passes through
 * CommonUtils.imgUrl2imgSuffix before loading. The date text comes from CommonUtils.stampToDate
 * applied to the review's createTime.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Reviews of a salesperson: the reviewer's avatar and name, the date and the text.
 */
public class CommentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference and read on every getView.
     */
    private ArrayList<ShopComment.DataBean.CommentListBean> mList;

    public CommentAdapter(Context context, ArrayList<ShopComment.DataBean.CommentListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopComment.DataBean.CommentListBean bean = mList.get(position);
        // A review without a user shows no name and the placeholder avatar.
        holder.tvName.setText(bean.getUser() != null ? bean.getUser().getUsername() : "");
        // Tied to the application context, so these loads follow the app's lifecycle rather than
        // the screen's; loading into the holder's ImageView replaces any request left from the
        // row's old position.
        Glide.with(mContext.getApplicationContext())
                .load(bean.getUser() != null ? CommonUtils.imgUrl2imgSuffix(bean.getUser().getUserImg()) : null)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round))
                .into(holder.ivAvatar);
        holder.tvTime.setText(CommonUtils.stampToDate(bean.getCreateTime()));
        holder.tvContent.setText(bean.getContent());
        return convertView;
    }

    /**
     * Its views are looked up once per inflated row and then reused from the tag.
     */
    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
