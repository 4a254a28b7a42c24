/*
 * Supplies rows for the series-filter popup's ListView. Selection state lives in the static
 * collection FindCarFragment.vehicles, keyed by series name and shared with that fragment. Each
 * bind reads that collection to style the row. Each tap toggles the name in it and restyles the
 * tapped row directly, without notifyDataSetChanged.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.fragment.findcar.FindCarFragment;

import java.util.List;

/**
 * 筛选界面系列查询弹出框listview适配器
 */
public class ListViewAdapter extends BaseAdapter {

    private ListView listView;
    private Context context;
    /**
     * Read by position on every call. Selection is not stored here but in
     * FindCarFragment.vehicles.
     */
    private List<SeekSeriesModel.DataBean> dsource;//数据源

    public ListViewAdapter(Context context, List<SeekSeriesModel.DataBean> dsource, ListView listView) {
        this.listView = listView;
        this.context = context;
        this.dsource = dsource;
    }

    @Override
    public int getCount() {
        return dsource.size();
    }

    @Override
    public Object getItem(int position) {
        return dsource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SeekSeriesModel.DataBean dataBean = dsource.get(position);

        final ViewHolder viewHolder;

        // A row is inflated only when the ListView has none to recycle. Its views are looked up
        // once and stored in the tag for later reuse.
        if (convertView == null) {//如果是第一次加载界面

            viewHolder = new ViewHolder();

            // The row is inflated with no parent, so the ListView applies its own default layout
            // params.
            convertView = View.inflate(context, R.layout.list_item, null);//转换界面
            viewHolder.rl_item = convertView.findViewById(R.id.rl_item);
            viewHolder.text = convertView.findViewById(R.id.itemTc);
            viewHolder.iv = convertView.findViewById(R.id.iv_select);

            convertView.setTag(viewHolder);//给每个item加tag

        } else {//已经有界面，就复用

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(dataBean.getName());

        //设置选中状态
        if (FindCarFragment.vehicles.contains(dataBean.getName())) {

            viewHolder.text.setTextColor(Color.parseColor("#4076FF"));
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {

            viewHolder.text.setTextColor(Color.parseColor("#4D4F5A"));
            viewHolder.iv.setVisibility(View.GONE);
        }

        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked before it is added, so this path adds it at most once. For
                // example, an already selected name is removed and the row switches to the default
                // colour with the marker hidden. Two entries with the same name share one state.
                if (FindCarFragment.vehicles.contains(dataBean.getName())) {
                    FindCarFragment.vehicles.remove(dataBean.getName());
                    viewHolder.text.setTextColor(Color.parseColor("#4D4F5A"));
                    viewHolder.iv.setVisibility(View.GONE);
                } else {
                    FindCarFragment.vehicles.add(dataBean.getName());
                    viewHolder.text.setTextColor(Color.parseColor("#4076FF"));
                    viewHolder.iv.setVisibility(View.VISIBLE);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rl_item;
        TextView text;
        ImageView iv;
    }

}
