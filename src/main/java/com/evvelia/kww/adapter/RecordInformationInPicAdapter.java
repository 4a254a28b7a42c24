/*
 * Shows browse-record entries in a RecyclerView as one of two row layouts, chosen for each item
 * from its thumbnail type. getItemViewType maps that type to a layout key, onCreateViewHolder
 * inflates the matching layout into a holder, and onBindViewHolder derives the key again from the
 * position to cast the holder and fill in the title, counts, source and images. Row taps go to the
 * listener set through setOnItemClickListener, with the layout key, position and item id.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.evvelia.kww.data.source.entity.RecordInformationBean;

import java.util.List;

public class RecordInformationInPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These layout keys are returned by getItemViewType and switched on in both onCreateViewHolder
     * and onBindViewHolder, so all three must agree.
     */
    private static final int TYPE_ONE_PIC = 1;
    private static final int TYPE_THREE_PIC = 2;

    /**
     * The adapter holds the item list by reference from the constructor; positions index straight
     * into it, and its size is the item count.
     */
    private List<RecordInformationBean.DataBean.BrowseListBean> data;

    /**
     * This must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    private onItemClickListener onItemClickListener;

    private Context mContext;

    public RecordInformationInPicAdapter(Context mContext, List<RecordInformationBean.DataBean.BrowseListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // A thumType of 2 selects the three-picture layout, while 1 and every other value fall
        // back to one picture, so a thumType of 0 or 3 renders as TYPE_ONE_PIC.
        if (data.get(position).getThumType() == 1) {
            return TYPE_ONE_PIC;
        } else if (data.get(position).getThumType() == 2) {
            return TYPE_THREE_PIC;
        } else {
            return TYPE_ONE_PIC;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE_PIC:
                // Inflating against the parent with attachToRoot false applies the parent's layout
                // params and leaves attaching the view to the RecyclerView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.information_item_one_pic, parent, false);
                return new OnePicViewHolder(view);
            case TYPE_THREE_PIC:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.information_item_three_pic, parent, false);
                return new ThreePicViewHolder(view2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The key is computed again from the item here, and it matches the holder because
        // RecyclerView created or recycled this holder for the same getItemViewType value.
        switch (getItemViewType(position)) {
            case TYPE_ONE_PIC:
                OnePicViewHolder onePicHolder = (OnePicViewHolder) holder;
                onePicHolder.itemOnePicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is the one captured when this row was bound, and the
                        // listener receives TYPE_ONE_PIC, that position and the item's id.
                        onItemClickListener.onItemClick(TYPE_ONE_PIC, position, data.get(position).getId());
                    }
                });


                onePicHolder.tvContent.setText(data.get(position).getTitle());
                onePicHolder.tvLookNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_717788));
                // A browse count of 12 shows as "12人浏览".
                onePicHolder.tvLookNum.setText(data.get(position).getBrowseCount() + "人浏览");
                onePicHolder.tvSource.setText(data.get(position).getContentProvider());
                // A null or empty image list skips the load and shows the placeholder.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    // Glide is bound to the application context, so the request follows the app's
                    // lifecycle rather than the hosting screen's, and the placeholder shows until
                    // the first image arrives.
                    Glide.with(mContext.getApplicationContext())
                            .load(data.get(position).getImgList().get(0))
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.car)).into(onePicHolder.ivCar);
                } else {
                    // Clearing first cancels any load still pending from an item this recycled
                    // view showed before, so it cannot overwrite the placeholder set next.
                    Glide.with(mContext.getApplicationContext()).clear(onePicHolder.ivCar);
                    onePicHolder.ivCar.setImageResource(R.mipmap.car);
                }
                break;
            case TYPE_THREE_PIC:
                ThreePicViewHolder threePicHolder = (ThreePicViewHolder) holder;
                threePicHolder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(TYPE_THREE_PIC, position, data.get(position).getId());
                    }
                });
                threePicHolder.tvContent.setText(data.get(position).getTitle());
                // The counts fill both placeholders in order, so 12 browses and 3 comments show as
                // "12人浏览 / 3评论".
                threePicHolder.tvLookCommentNum.setText(String.format("%1$d人浏览 / %2$d评论"
                        , data.get(position).getBrowseCount()
                        , data.get(position).getCommentCount()));
                threePicHolder.tvSource.setText(data.get(position).getContentProvider());
                // This branch has no null or size check, so this layout needs an image list with
                // at least three entries; a shorter list makes get throw.
                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.car)).into(threePicHolder.ivCar1);
                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.car)).into(threePicHolder.ivCar2);

                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(2))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.car)).into(threePicHolder.ivCar3);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(RecordInformationInPicAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class OnePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;

        public OnePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the three-picture row views, which ButterKnife.bind fills in the same way.
     */
    static class ThreePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_car_1)
        EaseImageView ivCar1;
        @BindView(R.id.iv_car_2)
        EaseImageView ivCar2;
        @BindView(R.id.iv_car_3)
        EaseImageView ivCar3;
        @BindView(R.id.tv_look_comment_num)
        TextView tvLookCommentNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.parent_view)
        RelativeLayout parentView;

        public ThreePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        /**
         * The type is TYPE_ONE_PIC or TYPE_THREE_PIC, the position is the adapter position at bind
         * time, and the id is the item's getId value.
         */
        void onItemClick(int type, int position, String id);
    }
}
