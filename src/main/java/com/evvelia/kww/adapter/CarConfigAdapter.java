/*
 * Shows parameter name and value pairs from ConfigBean parameter beans in a RecyclerView. Each row
 * shows the name as its key and the bean's value list as its value, with several values joined
 * into one multi-line text. The holder's views are filled by ButterKnife when it is created.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.ConfigBean;

import java.util.List;

public class CarConfigAdapter extends RecyclerView.Adapter<CarConfigAdapter.ViewHolder> {
    private List<ConfigBean.DataBean.ParamListBean> mData;
    private Context mContext;

    public CarConfigAdapter(List<ConfigBean.DataBean.ParamListBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's layout width and height attributes are not
        // applied, and the RecyclerView gives the row default layout params.
        View view = View.inflate(mContext, R.layout.item_car_config, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvConfigKey.setText(mData.get(i).getParamName());
        if (mData.get(i).getParamValue() != null && mData.get(i).getParamValue().size() > 0) {
            if (mData.get(i).getParamValue().size() == 1) {
                viewHolder.tvConfigValue.setText(mData.get(i).getParamValue().get(0));
            } else {
                // Several values are joined with newlines and none after the last; values a, b, c
                // give the three lines "a\nb\nc".
                String temp = "";
                for (int j = 0; j < mData.get(i).getParamValue().size(); j++) {
                    if (j == mData.get(i).getParamValue().size() - 1) {
                        temp = temp + mData.get(i).getParamValue().get(j);
                    } else {
                        temp = temp + mData.get(i).getParamValue().get(j) + "\n";
                    }
                }
                viewHolder.tvConfigValue.setText(temp);
            }
        } else {
            // A null or empty value list sets an empty string, which also clears text left over
            // from a recycled row.
            viewHolder.tvConfigValue.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell the rows apart.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_config_key)
        TextView tvConfigKey;
        @BindView(R.id.tv_config_value)
        TextView tvConfigValue;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
