/*
 * Feeds a ListView of provinces or cities in the map place picker. cityType, fixed at
 * construction, picks the style: 1 styles a province column and any other value a city column.
 * Highlighting comes only from each bean's isSelected, which this adapter never changes, so the
 * listener's side must update the beans and refresh for the highlight to move. Taps send the
 * position and cityType to the listener.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.CityPlaceBean;

import java.util.List;

public class MapCityPlaceAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<CityPlaceBean.DataBean> cityList;
    /**
     * cityType is compared only with 1, so every other value, including 0, means city.
     */
    private int cityType;//1为省份,其他为城市

    public MapCityPlaceAdapter(Context context, List<CityPlaceBean.DataBean> cityList, int cityType) {
        this.context = context;
        this.cityList = cityList;
        this.cityType = cityType;
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //判断view是否存在
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with no parent, then its holder is stored in the tag. Recycled
            // rows skip the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_map_city_place_item, null);
            viewHolder.placeLayout = convertView.findViewById(R.id.layout_map_city_place_item_place_layout);
            viewHolder.tvCityName = convertView.findViewById(R.id.layout_map_city_place_item_city_name);
            viewHolder.blueView = convertView.findViewById(R.id.layout_map_city_place_item_click_view);

            convertView.setTag(viewHolder);//存储数据
        } else {
            viewHolder = (ViewHolder) convertView.getTag();//读取数据
        }

        viewHolder.tvCityName.setText(cityList.get(position).getName());

        // Every branch sets the bold flag, text colour, background and marker. This is needed
        // because setFakeBoldText changes the row TextView's paint, which stays with the recycled
        // view.
        if (cityType == 1) {//省份
            viewHolder.tvCityName.getPaint().setFakeBoldText(false);
            // A selected province gets the order_blue text, the colorTextBra background and the
            // visible marker view. Unselected rows go back to text_color on white.
            if (cityList.get(position).isSelected()) {
                viewHolder.tvCityName.setTextColor(context.getResources().getColor(R.color.order_blue));
                viewHolder.placeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorTextBra));
                viewHolder.blueView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCityName.setTextColor(context.getResources().getColor(R.color.text_color));
                viewHolder.placeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.blueView.setVisibility(View.GONE);
            }
        } else {//城市
            // City rows never show the marker and always use the colorTextBra background.
            // Selection shows only as order_blue, bold text.
            viewHolder.blueView.setVisibility(View.GONE);
            viewHolder.placeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorTextBra));
            if (cityList.get(position).isSelected()) {
                viewHolder.tvCityName.setTextColor(context.getResources().getColor(R.color.order_blue));
                viewHolder.tvCityName.getPaint().setFakeBoldText(true);
            } else {
                viewHolder.tvCityName.setTextColor(context.getResources().getColor(R.color.text_color));
                viewHolder.tvCityName.getPaint().setFakeBoldText(false);
            }
        }

        viewHolder.placeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before a row is tapped. cityType
                // lets one listener tell the province list from the city list.
                onItemClickListener.onItemClick(position, cityType);
            }
        });

        return convertView;
    }

    class ViewHolder {
        RelativeLayout placeLayout;
        TextView tvCityName;
        View blueView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped position and the adapter's cityType, for example (2, 1) for the third
     * row of a province list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int cityType);
    }
}
