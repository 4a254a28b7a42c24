/*
 * Extends CarFavouriteListAdapter with tap handling: the superclass binds each row, and this class
 * then attaches a click handler. It keeps its own reference to the list it passes up, so the
 * tapped bean is read from that list by position.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.evvelia.kww.bpart.bean.FindAllListDataBean;

import java.util.ArrayList;

/**
 * The user's favourite cars as CarFavouriteListAdapter shows them, with a tap handed to the
 * listener.
 */
public class UserCollectionAdapter extends CarFavouriteListAdapter {

    private ArrayList<FindAllListDataBean.DataBean.FavouriteListBean> list;
    private onItemClickListener onItemClickListener;

    public UserCollectionAdapter(Context mContext, ArrayList<FindAllListDataBean.DataBean.FavouriteListBean> list) {
        super(mContext, list);
        // The same list object goes to super, so both classes read the same data.
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, FindAllListDataBean.DataBean.FavouriteListBean bean);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The superclass binds the row first, and the click handler is set afterwards.
        super.onBindViewHolder(viewHolder, i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The bean is looked up at tap time, using the position captured at bind time.
                    onItemClickListener.onItemClick(i, list.get(i));
                }
            }
        });
    }
}
