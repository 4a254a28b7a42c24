/*
 * Shows a list of photo URLs as image rows. getView reuses a row's ViewHolder when it can and has
 * Glide load each URL, after passing it through CommonUtils.imgAddWaterMark, into the row's image.
 * A placeholder shows until the load finishes.
 */
package com.evvelia.kww.fragment.home.details;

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

import java.util.List;

public class CarPhotoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the adapter's count and rows follow this list.
     */
    private List<String> photoList;


    public CarPhotoAdapter(Context context, List<String> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int i) {
        return photoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder= new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_car_photo_item, null);
            holder.photoIv = (ImageView)view.findViewById(R.id.layout_car_photo_item_iv);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Loading into a recycled ImageView replaces any earlier Glide request on it, so a fast
        // scroll does not leave another row's photo in place.
        Glide.with(context).load(CommonUtils.imgAddWaterMark(photoList.get(i)))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.photoIv);
        return view;
    }

    class ViewHolder {
        ImageView photoIv;
    }

}
