/*
 * Shows home product-trend items through BaseQuickAdapter, which calls convert once per item to
 * fill a row from the layout given to the constructor. Each row shows the title plus vehicle name,
 * an image, and price and MSRP labels taken from the item's parameters. A tap hands the item id to
 * the listener set with setOnClickLisenter.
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

public class HomePreferenceAdapter extends BaseQuickAdapter<HomeEntity.DataBean.ProductTrendsListBean, BaseViewHolder> {
    private onClickLisenter onClickLisenter;

    public HomePreferenceAdapter(int layoutResId, @Nullable List<HomeEntity.DataBean.ProductTrendsListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean.ProductTrendsListBean item) {
        final String id = item.getId();

        // The listener is called without a null check, so setOnClickLisenter must run before any
        // row can be tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickLisenter(id);
            }
        });

        // The title text is set only when a title is present, and it is joined to the vehicle name
        // with no separator.
        if (item.getTitle()!=null) {
        helper.setText(R.id.home_preference_title,item.getTitle()+item.getVehicleName());
        }
        // Without parameters, the image, price and MSRP views are all left untouched.
        if (item.getParameters()!=null) {
            //添加图片
            ImageView img =  helper.getView(R.id.home_preference_img);
            // mContext is the context BaseQuickAdapter holds. The image name is passed through
            // CommonUtils.imgUrl2imgSuffix before loading.
            Glide.with(mContext).load(CommonUtils.imgUrl2imgSuffix(item.getParameters().getMainImgName())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(img);
            // Each price label is shown with its prefix when its value is present and hidden when
            // it is null. Setting visibility both ways resets rows that the list reuses.
            if (item.getParameters().getPriceVo()!=null) {
                helper.setVisible(R.id.home_preference_price,true);
            helper.setText(R.id.home_preference_price,"￥"+item.getParameters().getPriceVo());
            }else {
                helper.setVisible(R.id.home_preference_price,false);
            }
            if (item.getParameters().getMsrpVo()!=null) {
                helper.setVisible(R.id.home_preference_msrp,true);
            helper.setText(R.id.home_preference_msrp,"￥MSRP:"+item.getParameters().getMsrpVo());
            }else {
                helper.setVisible(R.id.home_preference_msrp,false);
            }
        }

    }

    public void setOnClickLisenter(onClickLisenter onClickLisenter){
        this.onClickLisenter = onClickLisenter;
    }

    public interface onClickLisenter{
        void onClickLisenter(String id);
    }
}
