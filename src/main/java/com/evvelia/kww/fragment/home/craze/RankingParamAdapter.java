/*
 * Displays ranking filter options as tappable labels. A label is tinted blue on a light blue
 * background when its bean's isSelected is 1, and gray otherwise. Each tap goes with its row
 * position to the registered onClickLisenter: to onClickDateListenter when the adapter was built
 * with type 1, and to onClickPriceListenter for any other type. The adapter never changes
 * isSelected itself, so the highlight moves only after the caller updates the list and the rows
 * are rebound.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;

import java.util.List;

public class RankingParamAdapter extends RecyclerView.Adapter<RankingParamAdapter.ViewHolder> {

    private Context mContext;
    private List<RankingParamsEntity.DataBean.DateParamBean> paramsList;
    private onClickLisenter onClickLisenter;
    private int type;//参数类型:1:表示时间，其他表示价格

    public RankingParamAdapter(Context context, List<RankingParamsEntity.DataBean.DateParamBean> paramsList, int type) {
        super();
        mContext = context;
        this.paramsList = paramsList;
        this.type=type;
    }


    @NonNull
    @Override
    public RankingParamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ranking_param_item, parent, false);
        return new RankingParamAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingParamAdapter.ViewHolder holder, final int position) {
        final RankingParamsEntity.DataBean.DateParamBean paramBean = paramsList.get(position);
        holder.tvParamName.setText(paramBean.getParamName());
        // Both branches set text color and background, so a recycled holder never keeps the look
        // of the row it showed before.
        if (paramsList.get(position).getIsSelected() == 1) {
            holder.tvParamName.setTextColor(mContext.getResources().getColor(R.color.order_blue));
            holder.tvParamName.setBackgroundResource(R.drawable.shape_light_blue_bg);
        } else {
            holder.tvParamName.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.tvParamName.setBackgroundResource(R.drawable.shape_gray_6_bg);

        }
        // A new listener is attached on every bind and keeps the position the row was bound at.
        // The listener field is read only at tap time, so setOnClickLisenter must have been called
        // by then.
        holder.tvParamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type==1){//按时间排序
                    onClickLisenter.onClickDateListenter(position);
                }else {
                    onClickLisenter.onClickPriceListenter(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list the caller passed in, which the adapter keeps by reference, so changes
        // the caller makes show up after a notify call.
        return paramsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_ranking_param_item_name)
        TextView tvParamName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickLisenter(onClickLisenter listener) {
        onClickLisenter = listener;
    }

    public interface onClickLisenter {
        void onClickDateListenter(int position);

        void onClickPriceListenter(int position);
    }
}
