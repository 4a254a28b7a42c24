/*
 * Shows a ranked list of car models in a RecyclerView, one inflated row per list entry. The type
 * fixed at construction picks what each row's secondary line, metric and metric label show. The
 * position picks a medal icon or a numbered badge. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then notifies the adapter. A tap on a row reports
 * the brand name, model name and type through the listener set with setOnClickLisenter.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class CarRankingAdapter extends RecyclerView.Adapter<CarRankingAdapter.ViewHolder> {

    private Context mContext;
    private List<RankingEntity.DataBean.RankingListBean> rankingList;
    /**
     * 0 shows the hot score and 1 shows the word-of-mouth score, both under "smallBrand/carType".
     * 2 shows price and national sales in a feedback colour. Any other value sets only name, image
     * and rank.
     */
    private int type;

    public CarRankingAdapter(Context mContext, List<RankingEntity.DataBean.RankingListBean> rankingList, int type) {
        this.mContext = mContext;
        this.rankingList = rankingList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_car_ranking_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.carNameTv.setText(rankingList.get(position).getModelName());
        if (type == 0) {
            holder.carScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_717788));
            // The joined text is written only when both parts are non-null, e.g. "X/SUV".
            // Otherwise the field is set to "" so a recycled row does not keep the previous
            // model's text.
            if(rankingList.get(position).getSmallBrandName() != null && rankingList.get(position).getCarTypeName() != null){
                holder.carScoreTv.setText(rankingList.get(position).getSmallBrandName() +
                        "/" +  rankingList.get(position).getCarTypeName());
            }else{
                holder.carScoreTv.setText("");
            }
            holder.carPriceTv.setText(rankingList.get(position).getHotScore());
            holder.carTextTypeTv.setText("热门指数");
        } else if (type == 1) {
            holder.carScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_717788));
            if(rankingList.get(position).getSmallBrandName() != null && rankingList.get(position).getCarTypeName() != null){
                holder.carScoreTv.setText(rankingList.get(position).getSmallBrandName() +
                        "/" +  rankingList.get(position).getCarTypeName());
            }else{
                holder.carScoreTv.setText("");
            }
            holder.carPriceTv.setText(rankingList.get(position).getKoubeiScoreVo());
            holder.carTextTypeTv.setText("口碑评分");
        } else if (type == 2) {
            // In this mode the score view holds the price and the price view holds the sales
            // figure, so the view names do not match their content here.
            holder.carScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_car_feedback));
            holder.carScoreTv.setText(rankingList.get(position).getPrice());
            holder.carPriceTv.setText(rankingList.get(position).getSales());
            holder.carTextTypeTv.setText("全国销量");
        }
        // The application context keeps the load independent of the hosting screen. The
        // placeholder stays until the image arrives or if it fails.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(rankingList.get(position).getImgModel()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.carImgIv);
        // The first three positions get medal backgrounds with empty text. Every later row shows
        // its 1-based rank, e.g. position 3 shows "4". Clearing the text matters because
        // ViewHolders are recycled between positions.
        if (position == 0) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_first_icon);
            holder.carRankTv.setText("");
        } else if (position == 1) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_second_icon);
            holder.carRankTv.setText("");
        } else if (position == 2) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_third_icon);
            holder.carRankTv.setText("");
        } else {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_other_icon);
            holder.carRankTv.setText((position + 1)+"");
        }

        // The listener keeps the position passed at bind time and reads the entry at that index
        // only when tapped. The listener field must be set before any tap, as it is called without
        // a check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLisenter.onClickLisenter(rankingList.get(position).getBrandName(),
                        rankingList.get(position).getModelName(),type);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }

    /**
     * Its fields are filled by the generated binding class when the constructor calls
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_car_ranking_item_car_img)
        ImageView carImgIv;
        @BindView(R.id.layout_car_ranking_item_text_type)
        TextView carTextTypeTv;
        @BindView(R.id.layout_car_ranking_item_car_price)
        TextView carPriceTv;
        @BindView(R.id.layout_car_ranking_item_position)
        TextView carRankTv;
        @BindView(R.id.layout_car_ranking_item_car_score)
        TextView carScoreTv;
        @BindView(R.id.layout_car_ranking_item_car_name)
        TextView carNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the tapped row's brand name, model name and the adapter's type.
     */
    public interface onClickLisenter {
        void onClickLisenter(String brandName, String carName, int type);
    }

    private onClickLisenter onClickLisenter;

    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
