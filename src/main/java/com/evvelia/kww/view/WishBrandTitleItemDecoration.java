/*
 * Gives the base decoration each WishBrandBean's getInitial() as its title and hands the data list
 * unchanged to the base constructor.
 */
package com.evvelia.kww.view;

import android.content.Context;

import com.evvelia.kww.data.source.entity.WishiListBrandBean;

import java.util.List;

/**
 * 心愿单品牌列表按首字母分组的标题
 */
public class WishBrandTitleItemDecoration extends GroupTitleDecoration<WishiListBrandBean.DataBean.WishBrandBean> {

    public WishBrandTitleItemDecoration(Context context, List<WishiListBrandBean.DataBean.WishBrandBean> data) {
        super(context, data);
    }

    @Override
    String getTitle(WishiListBrandBean.DataBean.WishBrandBean item) {
        return item.getInitial();
    }
}
