/*
 * Gives GroupTitleDecoration each colour item's type name as its group title; a null type name
 * yields no title, so that item starts no group.
 */
package com.evvelia.kww.view;

import android.content.Context;

import com.evvelia.kww.fragment.home.details.MatchingColorEntity;

import java.util.List;

/**
 * 颜色列表按类型（外观颜色、内饰颜色）分组的标题
 */
public class CarColorItemDecoration extends GroupTitleDecoration<MatchingColorEntity.DataBean.BigColorBean> {

    public CarColorItemDecoration(Context context, List<MatchingColorEntity.DataBean.BigColorBean> data) {
        super(context, data);
    }

    @Override
    String getTitle(MatchingColorEntity.DataBean.BigColorBean item) {
        return item.getTypeName() == null ? null : item.getTypeName().toString();
    }
}
