/*
 * Lists price quotes in a RecyclerView, one item_car_offer row per quote. onCreateViewHolder
 * inflates the row, and ViewHolder binds its two TextViews. onBindViewHolder fills one line with
 * the seller and quote and the other with the creation time, both taken from the quote at that
 * position.
 */
package com.evvelia.kww.bpart.adapter;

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
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.MyLog;

import java.util.ArrayList;

public class CarOfferAdapter extends RecyclerView.Adapter<CarOfferAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<FindQuoteBean.DataBean.QuoteListBean> list;
    private CarOfferAdapter.onItemClickListener onItemClickListener;

    public CarOfferAdapter(Context mContext, ArrayList<FindQuoteBean.DataBean.QuoteListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public CarOfferAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_offer, viewGroup, false);
        return new CarOfferAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarOfferAdapter.ViewHolder viewHolder, int i) {
        // The entry is read once into bean, and both lines are built from it.
        FindQuoteBean.DataBean.QuoteListBean bean = list.get(i);
        // CommonUtils.setColorText receives the offer_name string resource, the seller name and
        // the quote, and its result becomes the name line's text.
        viewHolder.tvOfferName.setText(CommonUtils.setColorText(
                mContext, R.string.offer_name, bean.getSaleName(),bean.getQuote()));
        // createTime is converted to a string before CommonUtils.stampToDate formats it for the
        // date line.
        viewHolder.tvOfferDate.setText(CommonUtils.stampToDate(String.valueOf(bean.getCreateTime())));
    }

    @Override
    public int getItemCount() {
        // The list size is logged through MyLog on every call, and RecyclerView calls this during
        // each layout pass.
        MyLog.e("count", list.size()+ "");
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_offer_name)
        TextView tvOfferName;
        @BindView(R.id.tv_offer_date)
        TextView tvOfferDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, String value);
    }

    public void setOnItemClickListener(CarOfferAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
