/*
 * Lists radius entries for the radius pop-up, recycling rows through the TextView kept in each
 * row's tag. The list is held by reference, not copied, and each row reads the saved radius from
 * shared preferences when it is drawn, so after either the list or the stored radius changes,
 * notifyDataSetChanged redraws the text and recolors the rows.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

/**
 * The search radii of the radius pop-up. Each row shows the radius label (its code); the radius
 * stored under "radius" (its name) shows in blue.
 */
public class PopupWindowRadiusAdapter extends BaseAdapter {
    private List<RadiusBean.DataBean.RadiusListBean> mList;
    private Context mContext;

    public PopupWindowRadiusAdapter(List<RadiusBean.DataBean.RadiusListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The constructor's list must not be null, as size() is called on it directly.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_text, parent, false);
            tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        RadiusBean.DataBean.RadiusListBean bean = mList.get(position);
        tvName.setText(bean.getCode());
        // Read on every getView rather than cached, so the highlight follows the stored value as
        // soon as the list redraws.
        String radius = SharePreferenceUtils.getFromGlobaSP(mContext, "radius");
        // A null name never matches, and calling equals on the name keeps a null stored value from
        // throwing; with "5" stored, only the entry whose name is "5" turns blue.
        boolean selected = bean.getName() != null && bean.getName().equals(radius);
        // The color is set on both branches because a recycled row may still be blue from another
        // position.
        tvName.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.order_blue : R.color.text_color));
        return convertView;
    }
}
