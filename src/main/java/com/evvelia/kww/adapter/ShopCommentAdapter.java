/*
 * Lists shop comments in a RecyclerView. Each row shows the author's name and avatar, the
 * formatted creation time, optional text, four star ratings and an optional image grid. Tapping an
 * image posts the comment's whole file list as a sticky EventBus event and then opens
 * ShowImageActivity with the tapped index, so that screen can read the list once it starts.
 * refresh and loadMore change the list in place and redraw every row. A callback for item clicks
 * can be stored through a setter.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.view.MultiImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家评论列表适配器
 */

public class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Kept by reference, so refresh and loadMore change the very list the caller handed in.
     */
    private List<ShopComment.DataBean.CommentListBean> mCommentList;

    public ShopCommentAdapter(List<ShopComment.DataBean.CommentListBean> mCommentList, Context mContext) {

        this.mCommentList = mCommentList;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_comment_item, parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Assumes every comment carries a user; the same user object supplies the avatar below.
        holder.shop_comment_name.setText(mCommentList.get(position).getUser().getUsername());

        holder.shop_comment_date.setText(CommonUtils.stampToDate(mCommentList.get(position).getCreateTime()));

        // Empty or null text hides the view so no blank gap is left, and the else branch also
        // undoes a visible state left over in a reused holder.
        if (!TextUtils.isEmpty(mCommentList.get(position).getContent())) {
            holder.shop_comment_content.setText(mCommentList.get(position).getContent());
            holder.shop_comment_content.setVisibility(View.VISIBLE);
        } else {
            holder.shop_comment_content.setVisibility(View.GONE);
        }



        Glide.with(mContext).load(CommonUtils.imgUrl2imgSuffix(mCommentList.get(position).getUser().getUserImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.userPhotoIv);





        // The four ratings go straight to their bars, one per scored aspect, with no scaling or
        // rounding here.
        holder.shop_comment_ratingbar_information.setRating(mCommentList.get(position).getInfoRealityLevel());
        holder.shop_comment_ratingbar_business.setRating(mCommentList.get(position).getProfessAbilityLevel());
        holder.shop_comment_ratingbar_maintain.setRating(mCommentList.get(position).getRepairQualityLevel());
        holder.shop_comment_ratingbar_facility.setRating(mCommentList.get(position).getAllFacilityLevel());

        // Only a null list hides the grid; an empty list is still handed to setList and the grid
        // is made visible.
        if(mCommentList.get(position).getFilesList()!=null){
            holder.shop_comment_img.setList(mCommentList.get(position).getFilesList());
            holder.shop_comment_img.setVisibility(View.VISIBLE);
        }else{
            holder.shop_comment_img.setVisibility(View.GONE);
        }


        // A new listener is set on each bind so that a tap refers to the comment at this position.
        holder.shop_comment_img.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imgePosition) {
                // The event is posted sticky before the activity starts because the new screen
                // subscribes only after it is created; a sticky event stays cached and is
                // delivered then. The code 1 is passed as given.
                EventBus.getDefault().postSticky(new EventMessage(1,mCommentList.get(position).getFilesList()));
                Intent intent = new Intent(mContext, ShowImageActivity.class);
                // The extra carries the tapped image's index within the grid, for example 2 for
                // the third picture.
                intent.putExtra("id", imgePosition);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mCommentList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        private EaseImageView userPhotoIv;
        private TextView shop_comment_name,shop_comment_date,shop_comment_content;
        private MultiImageView shop_comment_img;
        private SimpleRatingBar shop_comment_ratingbar_information,shop_comment_ratingbar_business
                ,shop_comment_ratingbar_maintain,shop_comment_ratingbar_facility;

        /**
         * Views are looked up by id by hand; the avatar uses its own id from the row layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userPhotoIv=itemView.findViewById(R.id.my_fragment_img_icon);
            shop_comment_name=itemView.findViewById(R.id.shop_comment_name);
            shop_comment_date=itemView.findViewById(R.id.shop_comment_date);
            shop_comment_ratingbar_information=itemView.findViewById(R.id.shop_comment_ratingbar_information);
            shop_comment_ratingbar_business=itemView.findViewById(R.id.shop_comment_ratingbar_business);
            shop_comment_ratingbar_maintain=itemView.findViewById(R.id.shop_comment_ratingbar_maintain);
            shop_comment_ratingbar_facility=itemView.findViewById(R.id.shop_comment_ratingbar_facility);
            shop_comment_content=itemView.findViewById(R.id.shop_comment_content);
            shop_comment_img=itemView.findViewById(R.id.shop_comment_img);


        }
    }
    /**
     * Replaces all rows: the held list is emptied and filled with the new page, then the whole
     * RecyclerView is redrawn.
     */
    public void refresh(List<ShopComment.DataBean.CommentListBean> list){
        mCommentList.clear();
        mCommentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the end and redraws every row rather than only the added range.
     */
    public void loadMore(List<ShopComment.DataBean.CommentListBean> list){
        mCommentList.addAll(list);
        notifyDataSetChanged();

    }

    private onItemClickLisenter onItemClickLisenter;
    private CollectAdapter.onLongClickLisenter onLongClickLisenter;

    /**
     * Stores the callback; passing null clears it.
     */
    public void setOnItemClickLisenter(ShopCommentAdapter.onItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    public interface onItemClickLisenter{
        void onItemClick(int position);
    }
}
