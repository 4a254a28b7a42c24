/*
 * Lists browsed video records in a RecyclerView with a single row layout. Each bound row shows the
 * first image, duration, title and play count of the item at its position. A tap opens
 * VideoDetailActivity with that item's id under the extra "newsId". The list is held by reference,
 * so its size is the item count, and changes to it need a notify call from outside the adapter.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.RecordInformationBean;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;

import java.util.ArrayList;

public class RecordVideoAdapter extends RecyclerView.Adapter<RecordVideoAdapter.ViewHolder> {
    private ArrayList<RecordInformationBean.DataBean.BrowseListBean> mList;

    private Context mContext;

    public RecordVideoAdapter(Context mContext, ArrayList<RecordInformationBean.DataBean.BrowseListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is ignored because every row uses the same layout, and attachToRoot false
        // leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_video_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the first URL is loaded, with the placeholder shown until it arrives. A null or
        // empty image list instead clears any pending load for this recycled view and sets the
        // placeholder directly.
        if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {
            Glide.with(mContext.getApplicationContext())
                    .load(mList.get(position).getImgList().get(0))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.car)).into(holder.ivCar);
        } else {
            Glide.with(mContext.getApplicationContext()).clear(holder.ivCar);
            holder.ivCar.setImageResource(R.mipmap.car);
        }
        holder.tvVideoTime.setText(mList.get(position).getVideosTime());
        holder.tvTitle.setText(mList.get(position).getTitle());
        // A play count of 250 shows as "250播放".
        holder.tvPlayNum.setText(mList.get(position).getVideoPlayNum() + "播放");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id read here comes from the position captured at bind time, and the activity
                // is started from the context given to the constructor.
                mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", mList.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_iv)
        FrameLayout rlIv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
