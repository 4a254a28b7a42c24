/*
 * Shows a list of video entries in a RecyclerView, mixing ordinary video items with advertisement
 * items. The type code of each bean decides the view type, and one shared layout is bound
 * differently per type: a video row gets its first image, title, play count and duration, while an
 * ad row gets its picture, text and an ad label with the duration hidden. Taps on a row go to a
 * listener with the type, position and item id, so setOnMoreVideoItemClickListener must be called
 * before any click.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

import java.util.ArrayList;

public class MoreVideoListAdapter extends RecyclerView.Adapter<MoreVideoListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<VideoListBean.DataBean.NewsListBean> mList;
    private OnItemClickListener onItemClickListener;

    public MoreVideoListAdapter(Context context, ArrayList<VideoListBean.DataBean.NewsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    private static final int TYPE_INFORMATION = 0;
    private static final int TYPE_AD = 1;

    @Override
    public int getItemViewType(int position) {
        // Codes 5 and 6 become ads, 1 and 2 become video items; any other code falls to the base
        // implementation, which returns 0, the same value as TYPE_INFORMATION, so such items bind
        // as video rows.
        if (mList.get(position).getType() == 5 || mList.get(position).getType() == 6) {
            return TYPE_AD;
        } else if (mList.get(position).getType() == 1 || mList.get(position).getType() == 2) {
            return TYPE_INFORMATION;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so viewType is not used here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_more_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_INFORMATION) {
            if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0) {
                Glide.with(mContext).load(mList.get(position).getImgList().get(0)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivCar);
            } else {
                // The pending image load is cleared before the fallback image is set, so a load
                // started for an earlier item in this recycled view cannot replace it later.
                Glide.with(mContext).clear(holder.ivCar);
                holder.ivCar.setImageResource(R.mipmap.car);
            }
            holder.tvTitle.setText(mList.get(position).getTitle());
            // The play count gets a fixed suffix; for example 120 becomes "120播放".
            holder.tvPlayNum.setText(mList.get(position).getVideoPlayNum() + "播放");
            holder.tvVideoTime.setText(mList.get(position).getVideosTime());
            // Made visible again because an ad row bound to this recycled holder hides it.
            holder.tvVideoTime.setVisibility(View.VISIBLE);
            holder.itemOnePicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and the listener is called without a
                    // null check.
                    onItemClickListener.onMoreVideoItemClick(TYPE_INFORMATION, position, mList.get(position).getId());
                }
            });
        } else if (getItemViewType(position) == TYPE_AD) {
            Glide.with(mContext).load(mList.get(position).getPic()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivCar);
            // For ads the content text takes the title slot and a fixed ad label replaces the play
            // count.
            holder.tvTitle.setText(mList.get(position).getContent());
            holder.tvPlayNum.setText("广告");
            holder.tvVideoTime.setVisibility(View.GONE);
            holder.itemOnePicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onMoreVideoItemClick(TYPE_AD, position, mList.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnMoreVideoItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onMoreVideoItemClick(int type, int position, String id);
    }
}
