/*
 * Shows the user's comments in a RecyclerView. Each row gets the shop name, the comment text, four
 * star ratings, the creation date as yyyy-MM-dd, and a grid of photos fed by the nested
 * BaseAdapter. The comment list is held by reference and is grown or replaced through
 * setmCommentList, refresh and loadMore. A tap on a row goes to the listener registered with
 * onItemClickLisenter, with the row position and the comment id. A tap on a photo posts the whole
 * file list as a sticky EventBus event, then starts ShowImageActivity with the tapped index.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.view.MultiImageView;
import com.evvelia.kww.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so refresh and loadMore change the caller's list in place.
     * getItemCount reads its size, so it must be non-null once the adapter is attached.
     */
    private List<CommentEntity.DataBean.CommentListBean> mCommentList;
    private Context mContext;

    /**
     * With no list yet, keeps the given list object itself. Otherwise appends its items to the
     * current list. No change notification is sent, so the caller must notify the adapter
     * afterwards.
     */
    public void setmCommentList(List<CommentEntity.DataBean.CommentListBean> mCommentList) {
        if (this.mCommentList == null) {
            this.mCommentList = mCommentList;
        } else {
            this.mCommentList.addAll(mCommentList);
        }
    }


    public CommentAdapter(List<CommentEntity.DataBean.CommentListBean> commentList, Context context) {
        this.mCommentList = commentList;
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView comment_name;
        private TextView comment_date;
        private SimpleRatingBar ratingbar_information;
        private SimpleRatingBar ratingbar_business;
        private SimpleRatingBar ratingbar_maintain;
        private SimpleRatingBar ratingbar_facility;
        private TextView comment_content;
        private MultiImageView comment_img;
        private MyGridView photoGv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            comment_name = itemView.findViewById(R.id.shop_comment_name);
            comment_date = itemView.findViewById(R.id.comment_date);
            ratingbar_information = itemView.findViewById(R.id.shop_comment_ratingbar_information);
            ratingbar_business = itemView.findViewById(R.id.ratingbar_business);
            ratingbar_maintain = itemView.findViewById(R.id.ratingbar_maintain);
            ratingbar_facility = itemView.findViewById(R.id.ratingbar_facility);
            comment_content = itemView.findViewById(R.id.shop_comment_content);
            comment_img = itemView.findViewById(R.id.comment_img);
            photoGv = itemView.findViewById(R.id.comment_gv);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_my_comment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Read here so the click callback reports the id of the comment bound at this position.
        final long commendId = mCommentList.get(position).getId();
        if (mCommentList.get(position).getShop() != null) {
            holder.comment_name.setVisibility(View.VISIBLE);
            holder.comment_name.setText(mCommentList.get(position).getShop().getName());
        } else {
            // INVISIBLE rather than GONE keeps the space the name takes in the row.
            holder.comment_name.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mCommentList.get(position).getContent())) {
            holder.comment_content.setVisibility(View.VISIBLE);
            holder.comment_content.setText(mCommentList.get(position).getContent());
        } else {
            holder.comment_content.setVisibility(View.INVISIBLE);
        }
        holder.ratingbar_information.setRating(mCommentList.get(position).getInfoRealityLevel());
        holder.ratingbar_business.setRating(mCommentList.get(position).getProfessAbilityLevel());
        holder.ratingbar_maintain.setRating(mCommentList.get(position).getRepairQualityLevel());
        holder.ratingbar_facility.setRating(mCommentList.get(position).getAllFacilityLevel());
        // A fresh photo adapter is built on each bind. A null or empty file list hides the grid
        // with GONE, so it takes no room.
        if (mCommentList.get(position).getFilesList() != null && mCommentList.get(position).getFilesList().size() > 0) {
            CommentPhotoAdapter commentPhotoAdapter = new CommentPhotoAdapter(mContext, mCommentList.get(position).getFilesList());
            holder.photoGv.setAdapter(commentPhotoAdapter);
            holder.photoGv.setVisibility(View.VISIBLE);
        } else {
            holder.photoGv.setVisibility(View.GONE);
        }

        // getCreateTime is treated as milliseconds since the epoch and formatted in the device
        // time zone.
        holder.comment_date.setText(transferLongToDate("yyyy-MM-dd", mCommentList.get(position).getCreateTime()));
        // The listener reports the position captured at bind time. A listener must be registered
        // through onItemClickLisenter before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLisenter.onItemClickLisenter(position, commendId);
            }
        });
        holder.photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int photoIndex, long id) {
                // The file list reaches the image screen only through this sticky event, which
                // EventBus keeps for subscribers that register after the post. The intent carries
                // just the tapped index.
                EventBus.getDefault().postSticky(new EventMessage(1, mCommentList.get(position).getFilesList()));
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("id", photoIndex);
                mContext.startActivity(intent);
            }
        });
        // Same handling as the grid, for taps on the MultiImageView.
        holder.comment_img.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int photoIndex) {
                EventBus.getDefault().postSticky(new EventMessage(1, mCommentList.get(position).getFilesList()));
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                intent.putExtra("id", photoIndex);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }

    /**
     * Clears and then refills the list in place, and redraws every row. newlist must be a
     * different list object from the adapter's own, or clearing would empty it first.
     */
    public void refresh(List<CommentEntity.DataBean.CommentListBean> newlist) {
        mCommentList.clear();
        mCommentList.addAll(newlist);
        this.notifyDataSetChanged();
    }

    /**
     * Appends and redraws all rows, unlike setmCommentList, which does not notify.
     */
    public void loadMore(List<CommentEntity.DataBean.CommentListBean> newlist) {
        mCommentList.addAll(newlist);
        this.notifyDataSetChanged();
    }

    private onItemClickLisenter itemClickLisenter;

    public void onItemClickLisenter(onItemClickLisenter lisenter) {
        this.itemClickLisenter = lisenter;
    }

    public interface onItemClickLisenter {
        public void onItemClickLisenter(int position, long commendId);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. A null
     * millSec throws NullPointerException on unboxing. Example: 0 with yyyy-MM-dd gives 1970-01-01
     * in a UTC zone.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * Feeds one comment's photo grid with one cell per URL string; each item id equals its
     * position.
     */
    private class CommentPhotoAdapter extends BaseAdapter {
        private Context context;
        private List<String> photoList;

        public CommentPhotoAdapter(Context context, List<String> photoList) {
            this.context = context;
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView photoImage;
            // Inflates a cell only when there is no view to reuse, and stores its ImageView in the
            // tag so reused cells skip the lookup.
            if (convertView == null) {
                new ImageView(context);
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_comment_photo_gv_item, null);
                photoImage = convertView.findViewById(R.id.layout_comment_photo_item_iv);
                convertView.setTag(photoImage);
            } else {
                photoImage = (ImageView) convertView.getTag();
            }
            // Each URL passes through CommonUtils.imgUrl2imgSuffix before loading, and the car
            // image shows until the load finishes.
            Glide.with(context)
                    .load(CommonUtils.imgUrl2imgSuffix(photoList.get(position)))
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(photoImage);
            return convertView;
        }
    }
}
