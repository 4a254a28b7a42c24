/*
 * Binds hot-list car entries for a BaseQuickAdapter list, which inflates the row layout passed to
 * the constructor and calls convert once per row. Each row shows a badge for the top three
 * positions, the model image, the brand name as the title and the model name below it. A tap hands
 * both names to the listener set with setOnClickLisenter.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class CrazeItemAdapter extends BaseQuickAdapter<HomeEntity.DataBean.HotListBean, BaseViewHolder> {

    public CrazeItemAdapter(int layoutResId, @Nullable List<HomeEntity.DataBean.HotListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeEntity.DataBean.HotListBean item) {
        // Badge icons are set only for positions 0 to 2. Other positions clear the badge here.
        final int position = helper.getPosition();
        ImageView craze_item_one = helper.getView(R.id.craze_item_one);

        if (position == 0) {
            craze_item_one.setImageResource(R.mipmap.icon_one);
        } else if (position == 1) {
            craze_item_one.setImageResource(R.mipmap.icon_two);
        } else if (position == 2) {
            craze_item_one.setImageResource(R.mipmap.icon_three);
        } else {
            craze_item_one.setImageDrawable(null);
        }

        ImageView craze_item_car = helper.getView(R.id.craze_item_car);
        // Loaded with the application context; the URL passes through
        // CommonUtils.imgUrl2imgSuffix, and the car image shows until it loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(item.getImgModel()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(craze_item_car);
        helper.setText(R.id.craze_item_title, item.getBrandName());
        helper.setText(R.id.craze_item_model, item.getName());

        // The item is final and captured, so a tap reports this row's names. The listener is
        // called directly, so it must be set before any tap.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickLisenter(item.getBrandName(), item.getName());
            }
        });
    }

    private onClickLisenter onClickLisenter;

    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface onClickLisenter {
        void onClickLisenter(String brandName, String modelName);
    }
}
