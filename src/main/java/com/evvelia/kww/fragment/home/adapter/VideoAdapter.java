/*
 * Lists video items in a RecyclerView, each row showing a title, a duration and a cover image, and
 * opens VideoDetailActivity for the tapped video. onCreateViewHolder inflates one layout for every
 * row, and onBindViewHolder copies item fields into the holder views. getItemCount follows the
 * size of the list passed to the constructor, which is kept without copying.
 */
package com.evvelia.kww.fragment.home.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<InformationDetailBean.DataBean.VideoListBean> mList;

    public VideoAdapter(Context context, ArrayList<InformationDetailBean.DataBean.VideoListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not read.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvContent.setText(mList.get(position).getTitle());
        holder.tvVideoTime.setText(mList.get(position).getVideosTime());
        // Only the first entry of imgList is used as the cover. With a null or empty list the cover
        // is reset to the placeholder.
        if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {
            Glide.with(mContext).load(mList.get(position).getImgList().get(0)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivVideoCover);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so an
            // image from an earlier row cannot land over the placeholder set next.
            Glide.with(mContext).clear(holder.ivVideoCover);
            holder.ivVideoCover.setImageResource(R.mipmap.car);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video's id is sent under the key newsId; position is the value captured when
                // this row was bound.
                mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", mList.get(position).getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the three row views; ButterKnife.bind resolves them through
     * VideoAdapter$ViewHolder_ViewBinding, which assigns the fields by name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.iv_video_cover)
        EaseImageView ivVideoCover;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
