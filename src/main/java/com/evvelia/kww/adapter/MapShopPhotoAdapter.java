/*
 * Shows a list of photo URLs as image items, each loaded by Glide with a car placeholder while it
 * loads. Only the first item shows the tv_shop_photo label. Taps on any image go, without a
 * position, to the single listener registered through setOnItemClickLisenter, so it has to be set
 * before items can be tapped.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

import java.util.List;

public class MapShopPhotoAdapter extends RecyclerView.Adapter<MapShopPhotoAdapter.ViewHolder> {

    private Context context;
    private List<String> photoList;

    /**
     * Called from every image's click handler. Set it through setOnItemClickLisenter before the
     * user can tap.
     */
    public OnItemClickLisenter onItemClickLisenter;

    public MapShopPhotoAdapter(Context context, List<String> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_map_shop_photo_item,viewGroup,false);
        return new MapShopPhotoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The label shows only at position 0. The explicit GONE branch is needed because view
        // holders are recycled, so a holder that once showed position 0 would otherwise keep the
        // label.
        if (i == 0){
            viewHolder.tvShopPhoto.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvShopPhoto.setVisibility(View.GONE);
        }
        // Glide shows R.mipmap.car until the URL loads, and starting a new load into the recycled
        // ivCar replaces any earlier request on it.
        Glide.with(context).load(photoList.get(i))
                .apply(new RequestOptions()
                .placeholder(R.mipmap.car))
                .into(viewHolder.ivCar);
        // A new listener is attached on every bind. It reports only that a photo was tapped, not
        // which one.
        viewHolder.ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickLisenter.onItemClickLisenter();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list stored by the constructor, which keeps the caller's list
        // rather than a copy.
        return photoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvShopPhoto;
        EaseImageView ivCar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShopPhoto = itemView.findViewById(R.id.tv_shop_photo);
            ivCar = itemView.findViewById(R.id.iv_car);

        }
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    /**
     * The callback takes no arguments, so receivers cannot tell which photo was tapped.
     */
    public interface OnItemClickLisenter {
        public void onItemClickLisenter();
    }
}
