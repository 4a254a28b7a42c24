/*
 * Fills rows of strict-selection listings through BaseQuickAdapter, which calls convert once per
 * row with a recycled holder and its item. Most fields come from item.getParameters(); the title,
 * sale scope and id come from the item itself. Only the row at holder position 3 shows an extra
 * image and label, and that image is registered as a child click target. Tapping any row sends the
 * item id, as a string, to the listener set through setOnClickLisenter.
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
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class HomeSrictAdapter extends BaseQuickAdapter<StrictEntity.DataBean.ProductListBean, BaseViewHolder> {
    private onClickLisenter onClickLisenter;

    public HomeSrictAdapter(int layoutResId, @Nullable List<StrictEntity.DataBean.ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StrictEntity.DataBean.ProductListBean item) {
        // The else branch hides the extra views again, because a recycled holder may have been the
        // position-3 row before.
        if (helper.getPosition() == 3) {
            helper.setVisible(R.id.imageView8, true);
            helper.setVisible(R.id.textView25, true);
            // addOnClickListener routes taps on this image to the adapter's item-child-click
            // listener, not to onClickLisenter.
            helper.addOnClickListener(R.id.imageView8);
        } else {
            helper.setVisible(R.id.imageView8, false);
            helper.setVisible(R.id.textView25, false);
        }
        ImageView imageView = helper.getView(R.id.home_strict_item_img);
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(item.getParameters().getMainImgName())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        helper.setText(R.id.home_strict_item_title, item.getTitle() + " " + item.getVehicleName());
        helper.setText(R.id.home_strict_item_price, item.getParameters().getPriceVo());
        // getMsrpVo is cast to String, so a non-null value must be a String. A null value hides
        // the view.
        if (item.getParameters().getMsrpVo() != null) {
            helper.setVisible(R.id.home_strict_item_msrp, true);
            helper.setText(R.id.home_strict_item_msrp, (String) item.getParameters().getMsrpVo());
        } else {
            helper.setVisible(R.id.home_strict_item_msrp, false);
        }
        helper.setText(R.id.find_car_adapter_have_item_car_type, "新车");
        helper.setText(R.id.find_car_adapter_have_item_years, item.getParameters().getYearsName());
        // A shopType other than 0, 1 or 2 sets no text, so the view keeps what it showed for its
        // previous item.
        if (item.getParameters().getShopType() == 0) {
            helper.setText(R.id.home_strict_item_shop_type, "4S店");
        } else if (item.getParameters().getShopType() == 1) {
            helper.setText(R.id.home_strict_item_shop_type, "综合店");
        } else if (item.getParameters().getShopType() == 2) {
            helper.setText(R.id.home_strict_item_shop_type, "平行进口店");
        }
        // The view is made visible first because an earlier bind may have hidden it. Only isremote
        // values 1 to 4 map to a label; any other value hides it.
        helper.setVisible(R.id.home_strict_item_scope, true);
        if (item.getIsremote() == 1) {
            helper.setText(R.id.home_strict_item_scope, "可售多地");
        } else if (item.getIsremote() == 2) {
            helper.setText(R.id.home_strict_item_scope, "可售本省");
        } else if (item.getIsremote() == 3) {
            helper.setText(R.id.home_strict_item_scope, "可售本市");
        } else if (item.getIsremote() == 4) {
            helper.setText(R.id.home_strict_item_scope, "可售全国");
        } else {
            helper.setVisible(R.id.home_strict_item_scope, false);
        }
        // The item is captured as final, so a tap reports the id of the item bound at that time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLisenter.onClickLisenter(item.getId() + "");
            }
        });
    }

    public interface onClickLisenter {
        void onClickLisenter(String s);
    }

    public void setOnClickLisenter(HomeSrictAdapter.onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
