/*
 * Gives GroupTitleDecoration each model item's brand name as its group title; items with a null
 * brand name get no title strip.
 */
package com.evvelia.kww.view;

import android.content.Context;

import com.evvelia.kww.data.source.entity.ModelListEntity;

import java.util.List;

/**
 * 车系列表按品牌（brandName）分组的标题
 */
public class CarModelItemDecoration extends GroupTitleDecoration<ModelListEntity.DataBean.ModelListBean> {

    public CarModelItemDecoration(Context context, List<ModelListEntity.DataBean.ModelListBean> data) {
        super(context, data);
    }

    @Override
    String getTitle(ModelListEntity.DataBean.ModelListBean item) {
        return item.getBrandName() == null ? null : item.getBrandName().toString();
    }
}
