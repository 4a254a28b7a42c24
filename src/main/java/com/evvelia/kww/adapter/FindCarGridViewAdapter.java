/*
 * Lists car body types as grid cells with a picture, a name and a check box. As in the colour
 * list, the checked state is read from and written to a static collection on FindCarFragment, here
 * checkCaerList, keyed by the type name. Tapping a cell toggles the name there and sets the box
 * directly. The picture is loaded through Glide from each entry's image address, and refresh swaps
 * the contents of the held list and redraws.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.fragment.findcar.FindCarFragment;

import java.util.List;

public class FindCarGridViewAdapter extends RecyclerView.Adapter<FindCarGridViewAdapter.MyViewHolder> {

    private List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList;
    /**
     * Map from int key to boolean. The check state drawn in onBindViewHolder comes from
     * checkCaerList rather than from this map.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private Context mContext;
    private onItemClickListener onItemClickListener;
    private boolean showCheckBox;
    public boolean isShowCheckBox() {
        return showCheckBox;
    }
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Keeps the given list reference, and refresh later mutates that same list.
     */
    public FindCarGridViewAdapter(Context mContext,List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList){
        this.mContext=mContext;
        this.carTypeList=carTypeList;
    }

    /**
     * list must be a different object from carTypeList, otherwise clear() empties both and the
     * grid ends up with no items.
     */
    public void refresh(List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> list){
        carTypeList.clear();
        carTypeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.layout_car_gridview,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        final SeekSeriesModelTypeColor.DataBean.CarTypeListBean bean = carTypeList.get(position);
        // Stores the row's position on the check box as its tag, boxed as an Integer.
        viewHolder.find_car_check.setTag(new Integer(position));
        // Deriving the tick from the shared collection on each bind stops a recycled cell from
        // showing the previous type's state.
        if (FindCarFragment.checkCaerList.contains(bean.getName())){
            viewHolder.find_car_check.setChecked(true);
        }else {
            viewHolder.find_car_check.setChecked(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types are matched by name, so two entries with the same name select and deselect
                // together. Only this cell's box is updated, with no notify call.
                if (FindCarFragment.checkCaerList.contains(bean.getName())){
                    FindCarFragment.checkCaerList.remove(bean.getName());
                    viewHolder.find_car_check.setChecked(false);
                }else {
                    FindCarFragment.checkCaerList.add(bean.getName());
                    viewHolder.find_car_check.setChecked(true);
                }
            }
        });
        viewHolder.limousine.setText(carTypeList.get(position).getName());
        // Glide ties the request to the ImageView, so loading into a reused cell replaces whatever
        // request that view had before.
        Glide.with(mContext.getApplicationContext()).load(carTypeList.get(position).getImgCarType())
                .into(viewHolder.find_car_limousine);
    }


    @Override
    public int getItemCount() {
        return carTypeList.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Caches the cell's views once per holder, so binding does not repeat findViewById.
     */
    public class MyViewHolder  extends RecyclerView.ViewHolder{
        private ImageView find_car_limousine;
        private TextView limousine;
        private CheckBox find_car_check;
        private ConstraintLayout item_content_ll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            item_content_ll=itemView.findViewById(R.id.item_content_ll);
            find_car_limousine=itemView.findViewById(R.id.find_car_limousine);
            find_car_check=itemView.findViewById(R.id.find_car_check);
            limousine=itemView.findViewById(R.id.limousine);
        }
    }

    /**
     * Callback shape for click and long-click by position. Cell taps here are handled by the
     * toggle in onBindViewHolder.
     */
    public interface onItemClickListener {

        void onClick(int position, String data);

        boolean onLongClick(View view, int position);
    }
}
