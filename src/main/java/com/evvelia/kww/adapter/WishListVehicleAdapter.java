/*
 * ListView adapter that shows model names and colors the row at the ListView's checked position
 * blue, with every other row gray. It keeps a reference to that ListView only so it can read the
 * checked position each time a row is drawn.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;

import java.util.List;

public class WishListVehicleAdapter extends BaseAdapter  {
    private Context context;
    private List<SeekSeriesModel.DataBean> dsource;
    private ListView listView;
    public WishListVehicleAdapter(Context context, List<SeekSeriesModel.DataBean> data, ListView lsitView) {
        this.listView = lsitView;
        this.context = context;
        this.dsource = data;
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
        // The id is just the position, so ids shift when the data changes and are not stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SeekSeriesModel.DataBean data = dsource.get(position);
        final ViewHolder holder;
        // A row view is inflated only when no recycled one is given, and its holder is kept in the
        // view's tag. Later calls reuse the holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.itemTc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(data.getName());

        // getCheckedItemPosition returns INVALID_POSITION when nothing is checked or the choice
        // mode isn't single, and then no row is blue. A new check shows only once the rows are
        // drawn again.
        if (position == listView.getCheckedItemPosition()) {

            holder.text.setTextColor(Color.parseColor("#4076FF"));

        }else{
            // Both colors are set explicitly so that a recycled row doesn't keep an earlier
            // highlight.
            holder.text.setTextColor(Color.parseColor("#4D4F5A"));

        }

        return convertView;
    }
    class ViewHolder{
        TextView text;


    }



}
