/*
 * Binds user beans into item_data_user rows through a ViewHolder cached in the row tag. Each bind
 * loads the avatar with Glide on the application context, with the round launcher icon as
 * placeholder. It sets the name and mobile text as the bean returns them.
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
import com.evvelia.kww.bpart.bean.FindSaleUserBean;

import java.util.ArrayList;

/**
 * The users the salesperson has chatted with: avatar, name and phone.
 */
public class UserChatListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference and read on each call.
     */
    private ArrayList<FindSaleUserBean.DataBean.UserListBean> mList;

    public UserChatListAdapter(Context context, ArrayList<FindSaleUserBean.DataBean.UserListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_user, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FindSaleUserBean.DataBean.UserListBean bean = mList.get(position);
        // Loading into the holder's ImageView replaces the request left from the row's old
        // position; the application context ties the load to the app's lifecycle.
        Glide.with(mContext.getApplicationContext())
                .load(bean.getUserImg())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round))
                .into(holder.ivAvatar);
        holder.tvName.setText(bean.getUsername());
        holder.tvMobile.setText(bean.getMobile());
        return convertView;
    }

    /**
     * Its view lookups run once per inflated row, in the constructor.
     */
    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvMobile;

        ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
        }
    }
}
