/*
 * Shows a list of contact phone entries, drawing each row either as a shop row or as a saler row
 * with photo, name, position and number, chosen by the entry's type. An adapter-wide mode set
 * through updateAdapter decides whether the saler row's button dials or opens a saler detail
 * screen. Each dial tap hands the number to the listener registered with setOnItemClickListener.
 * It also fires an asynchronous statistics request built from values kept in global shared
 * preferences.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.dealer.details.SalerDetailActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopPhoneAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied, so getCount and getItem read its current contents
     * and edits show once notifyDataSetChanged runs.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList;
    private Context context;

    private onItemClickListener onItemClickListener;
    /**
     * Mode of the saler button: 0 means dial and any other value means open the detail screen; it
     * starts at 0 until updateAdapter is called.
     */
    private int type;

    public ShopPhoneAdapter(Context context, List<ShopSalerInfoBean.DataBean.PhoneList> phoneList) {
        this.context = context;
        this.phoneList = phoneList;
    }

    /**
     * Stores the new mode and redraws the visible rows so their button text and tap behaviour
     * follow it.
     */
    public void updateAdapter(int type){
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return phoneList.size();
    }

    @Override
    public Object getItem(int position) {
        return phoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_shop_phone_item, null);
            holder.shopLayout=(RelativeLayout) convertView.findViewById(R.id.layout_shop_phone_item_ly);
            holder.salerLayout=(RelativeLayout) convertView.findViewById(R.id.layout_saler_phone_item_ly);
            holder.phoneNumberTv = (TextView) convertView.findViewById(R.id.layout_shop_phone_item_number);
            holder.userNameTv = (TextView) convertView.findViewById(R.id.layout_shop_phone_item_username);
            holder.callPhoneTv = (TextView) convertView.findViewById(R.id.layout_shop_phone_item_call);

            holder.salerCallPhoneTv = (TextView) convertView.findViewById(R.id.layout_saler_phone_item_call);
            holder.salerNameTv=(TextView)convertView.findViewById(R.id.layout_saler_phone_item_username);
            holder.salerPositionTv=(TextView)convertView.findViewById(R.id.layout_saler_phone_item_position);
            holder.salerPhoneTv=(TextView)convertView.findViewById(R.id.layout_saler_phone_item_number);
            holder.salerPhotoIv=(EaseImageView)convertView.findViewById(R.id.layout_saler_phone_item_photo_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both the shop and the saler views are filled on every bind, whatever the type, so a
        // recycled row never keeps stale text when its visible half switches.
        holder.phoneNumberTv.setText(phoneList.get(position).getMobile());
        holder.userNameTv.setText(phoneList.get(position).getName());

        holder.salerNameTv.setText(phoneList.get(position).getName());
        holder.salerPositionTv.setText(phoneList.get(position).getPositionName());
        holder.salerPhoneTv.setText(phoneList.get(position).getMobile());
        // The photo address first goes through CommonUtils.imgUrl2imgSuffix, and the launcher icon
        // is shown until the image loads.
        Glide.with(context).load(CommonUtils.imgUrl2imgSuffix(phoneList.get(position).getUserImg()))
                .apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher_round))
                .into(holder.salerPhotoIv);
        // Type 1 shows only the saler layout; any other value, for example 0, shows only the shop
        // layout.
        if(phoneList.get(position).getType()==1){
            holder.shopLayout.setVisibility(View.GONE);
            holder.salerLayout.setVisibility(View.VISIBLE);
        }else{
            holder.shopLayout.setVisibility(View.VISIBLE);
            holder.salerLayout.setVisibility(View.GONE);
        }
        // The label comes from the adapter-wide mode rather than from the entry, so every saler
        // button changes together.
        if(type==0){
            holder.salerCallPhoneTv.setText("立即拨打");
        }else{
            holder.salerCallPhoneTv.setText("查看详情");
        }
        //根据个人资料和门店给予电话
        holder.callPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null mobile shows a toast instead and skips both the statistics
                // request and the listener.
                if (!TextUtils.isEmpty(phoneList.get(position).getMobile())) {
                    // A shop dial reports the shop id with category 0 before passing the number
                    // on.
                    savePhoneClickNun(phoneList.get(position).getShopId(),0);
                    onItemClickListener.onCallPhoneClickListener(phoneList.get(position).getMobile());
                } else {
                    ToastUtils.show("暂无电话");
                }
            }
        });
        holder.salerCallPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at tap time, so a button that was drawn before an updateAdapter
                // call already follows the new mode.
                if(type==0){
                    if (!TextUtils.isEmpty(phoneList.get(position).getMobile())) {
                        // A saler dial reports the entry's numeric id turned into text, with
                        // category 2.
                        savePhoneClickNun(phoneList.get(position).getId()+"",2);
                        onItemClickListener.onCallPhoneClickListener(phoneList.get(position).getMobile());
                    } else {
                        ToastUtils.show("暂无电话");
                    }
                }else {
                    // In any other mode the tap opens SalerDetailActivity with the entry id under
                    // the key "salerId" and sends no statistics.
                    context.startActivity(new Intent(context,SalerDetailActivity.class)
                            .putExtra("salerId",phoneList.get(position).getId()));
                }
            }
        });
        return convertView;
    }

    //保存联系人电话点击传给后台统计
    private void savePhoneClickNun(String shopId,int type){
        String loginToken = SharePreferenceUtils.getFromGlobalSp(context, "loginToken", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        // Auth token, cid, user id and login token come from global shared preferences, each
        // defaulting to an empty string, along with the device IMEI. The request runs on the io
        // scheduler, and its result arrives on the main thread.
        service.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(context, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(context, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(context, "userid", ""),
                EquipmentUtil.getIMEI(),
                loginToken,
                shopId,
                type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // The outcome is only printed, so the screen never changes and a failure
                        // is not shown to the user.
                        System.out.println("统计："+value.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("统计失败");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Caches the views of one row for both layouts, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView phoneNumberTv, userNameTv, callPhoneTv,salerNameTv,salerPositionTv,salerPhoneTv,salerCallPhoneTv;
        RelativeLayout shopLayout,salerLayout;
        EaseImageView salerPhotoIv;
    }

    /**
     * Receives the number to dial, since the adapter itself never starts a call.
     */
    public interface onItemClickListener {
        void onCallPhoneClickListener(String phone);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
