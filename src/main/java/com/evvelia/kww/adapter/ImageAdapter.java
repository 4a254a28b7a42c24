/*
 * Shows one image per row from a list of URL strings. Each string passes through
 * CommonUtils.imgUrl2imgSuffix before Glide loads it. Rows are inflated once and reused, with no
 * holder, because the image is the only part bound.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

/**
 * The photos of a review, one full-width image per row, in list order.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, so the caller's list is read on every getView.
     */
    private ArrayList<String> mList;

    public ImageAdapter(Context context, ArrayList<String> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_image, parent, false);
        }
        // the row is the image itself, whose tag Glide keeps
        ImageView ivImage = convertView.findViewById(R.id.iv_image);
        // Glide drops the request the reused ImageView had for its old position, so a fast scroll
        // does not leave a stale photo; the car mipmap fills the gap until the new one loads.
        Glide.with(mContext)
                .load(CommonUtils.imgUrl2imgSuffix(mList.get(position)))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(ivImage);
        return convertView;
    }
}
