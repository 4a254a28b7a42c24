package com.evvelia.kww.fragment.home.compare.vhtableview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 存放表格主体内容
 */
public interface VHBaseAdapter {
    /**
     * 点击了表格哪一行
     *
     * @param row  行
     */
    void OnClickContentRowItem(int row, View view);

    /**
     * 返回表格总列数
     */
    int getContentColumn();

    /**
     * 返回表格总行数
     */
    int getContentRows();

    /**
     * 表格底部视图
     */
    View getFooterView(ListView lvTableRowTitle);

    /**
     * 获得对应的Item
     */
    Object getItem(int position);

    /**
     * 各个表格单元
     */
    View getTableCellView(int row, int column, View convertView, ViewGroup parents);

    /**
     * 行标题
     */
    View getTableRowTitlrView(int row, View conterView);

    /**
     * 列标题
     */
    View getTitleView(int column, ViewGroup parents);
}
