/*
 * Builds and fills one banner page for a trending car. createView inflates the item layout and
 * keeps its views in fields, and UpdateUI later writes a car's title, image and prices into those
 * same fields, so createView has to run first on each holder. Tapping the image saves a view
 * record when a login token and user id are stored, then opens the car detail screen with the
 * car's id.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

public class TrendCarHolder implements Holder<HomeEntity.DataBean.ProductTrendsListBean> {

    private ImageView home_preference_img;
    private TextView home_preference_title;

    private TextView home_preference_price,home_preference_msrp;

    private ImageView imageView2;

    @Override
    public View createView(final Context context) {



        // The layout is inflated with no parent, so this call applies no layout params from a
        // container.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_activity_home_preference_item, null);
        home_preference_img = inflate.findViewById(R.id.home_preference_img);
        home_preference_title = inflate.findViewById(R.id.home_preference_title);
        home_preference_price = inflate.findViewById(R.id.home_preference_price);
        home_preference_msrp = inflate.findViewById(R.id.home_preference_msrp);


        imageView2 = inflate.findViewById(R.id.imageView2);



        return inflate;
    }

    @Override
    public void UpdateUI(final Context context, int position, HomeEntity.DataBean.ProductTrendsListBean data) {

        final String carid = data.getId();

        // The listener captures this call's carid, so each new UpdateUI replaces the click target
        // with the current car.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                //  车型详情

                String loginToken = SharePreferenceUtils.getFromGlobaSP(context, "loginToken");
                String id = SharePreferenceUtils.getFromGlobaSP(context, "userid");
                // The record is saved only when both stored values are non-empty. The detail
                // screen opens either way.
                if (!loginToken.isEmpty() && !id.isEmpty()){
                    AppUtils.getSaveRecords(id, carid, loginToken);
                }

                Intent intent;
                intent = new Intent(context, NewVersionCarDetailActivity.class);
                intent.putExtra("carId", carid);
                context.startActivity(intent);

            }
        });


        // Title and vehicle name are joined with no separator. When the title is null, the text
        // view keeps what it showed before.
        if (data.getTitle() != null) {
            home_preference_title.setText(data.getTitle() + data.getVehicleName());
        }

        // With null parameters, the image and both price lines are left untouched, so a reused
        // page can still show the previous car's values.
        if (data.getParameters() != null){
            // Loading through the application context ties the request to the application's
            // lifetime, not to any one screen's.
            Glide.with(context.getApplicationContext())
                    .load(CommonUtils.imgUrl2imgSuffix(data.getParameters().getMainImgName()))
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(home_preference_img);
            if (data.getParameters().getPriceVo() != null){
                // A missing price hides the line with GONE, so it takes no space, rather than
                // showing an empty label.
                home_preference_price.setVisibility(View.VISIBLE);
                home_preference_price.setText( "¥" + data.getParameters().getPriceVo());
            }else {
                home_preference_price.setVisibility(View.GONE);
            }


            if (data.getParameters().getMsrpVo() != null){
                home_preference_msrp.setVisibility(View.VISIBLE);
                // For example, an MSRP value of 300000 shows as "¥MSRP:300000".
                home_preference_msrp.setText("¥" + "MSRP:" +data.getParameters().getMsrpVo());
            }else {
                home_preference_msrp.setVisibility(View.GONE);
            }


        }



    }
}
