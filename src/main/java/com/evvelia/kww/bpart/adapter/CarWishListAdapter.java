/*
 * Shows wish-list entries, typed as favourite-list beans, in a RecyclerView using the
 * item_new_car_info row. onCreateViewHolder inflates a row, and ViewHolder binds its views with
 * ButterKnife. onBindViewHolder then sets the image, title, price and the four parameter lines
 * from the entry at that position. The list is the caller's own, held by reference, and
 * getItemCount reports its current size.
 */
package com.evvelia.kww.bpart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

public class CarWishListAdapter extends RecyclerView.Adapter<CarWishListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must be non-null. Each entry's getParameters() must also be non-null, because
     * onBindViewHolder dereferences it without a check.
     */
    private ArrayList<FindAllListDataBean.DataBean.FavouriteListBean> list;

    public CarWishListAdapter(Context mContext, ArrayList<FindAllListDataBean.DataBean.FavouriteListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to attach the row, while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_car_info, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The image is loaded with the application context. R.mipmap.car shows while the URL built
        // by CommonUtils.imgUrl2imgSuffix from the main image name loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(i).getParameters().getMainImgName()))
                .apply(new RequestOptions().placeholder(R.mipmap.car)).into(viewHolder.ivCar);
        viewHolder.tvCarName.setText(list.get(i).getTitle());
        // The entry's own price is shown as String.valueOf of the raw value.
        viewHolder.tvCarPrice.setText(String.valueOf(list.get(i).getPrice()));
        // The labels 平台均价 (platform average price), 外观- (exterior), 内饰- (interior) and 热度 (heat)
        // are joined to their values with no separator beyond the hyphen.
        viewHolder.tvAveragePrice.setText("平台均价" + list.get(i).getParameters().getAvgPrice());
        viewHolder.tvOutColor.setText("外观-" + list.get(i).getParameters().getOutcolorName());
        viewHolder.tvInColor.setText("内饰-" + list.get(i).getParameters().getIncolorName());
        viewHolder.tvHotDegree.setText("热度" + list.get(i).getParameters().getHeatNumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.tv_average_price)
        TextView tvAveragePrice;
        @BindView(R.id.tv_out_color)
        TextView tvOutColor;
        @BindView(R.id.tv_in_color)
        TextView tvInColor;
        @BindView(R.id.tv_hot_degree)
        TextView tvHotDegree;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
