/*
 * Lets the user pick a vehicle trim for the brand and series passed in the launching Intent, and
 * returns the choice as an activity result. onCreate reads brand, model and areaType from the
 * extras and the region from shared preferences, then binds an expandable list to the dsource
 * list. It then either fetches the vehicle groups or shows the network error layout; the reload
 * button repeats the same check. On a zero response code, setData refills dsource and expands
 * every group. The "unlimited" row and a child click both finish with result code 10002, carrying
 * vehicleName and vehicleId.
 */
package com.evvelia.kww.fragment.findcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.AllVehicleAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 找车车款选择页
 */

public class VehicleSelectionActivity extends BaseActivity {
     @BindView(R.id.main_title)
     TextView mainTitle;
     @BindView(R.id.ll_back)
     LinearLayout backLayout;
     @BindView(R.id.activity_vehicle_selection_alllayout)
     RelativeLayout allVehicleLayout;
     @BindView(R.id.popuRecy)
     ExpandableListView listView;
     @BindView(R.id.network_error_page_layout)
     RelativeLayout networtErrorLayout;
     @BindView(R.id.network_error_page_reload_btn)
     Button reloadBtn;

     /*brand：品牌名
     * model：车系
     * regionName：地区
     * areaType：类型*/
     private String brand;
     private String model;
     private int areaType;
     private String regionName;
     private String selectedVehicle;
     private String vehicleId;
     /**
      * The adapter is handed this list instance in onCreate; setData clears and refills it in
      * place and then notifies the adapter, so the reference must not be replaced.
      */
     private ArrayList<VehicleListEntity.DataBean> dsource=new ArrayList<VehicleListEntity.DataBean>();
     private AllVehicleAdapter adapter;
     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_vehicle_selection_layout);
          ButterKnife.bind(this);
          brand=getIntent().getStringExtra("brand");
          model=getIntent().getStringExtra("model");
          // Defaults to 0 when the launching Intent has no "areaType" extra.
          areaType=getIntent().getIntExtra("areaType",0);
          // The region comes from the stored "locationCity" value, not from the Intent.
          regionName= SharePreferenceUtils.getFromGlobaSP(this,"locationCity");
          mainTitle.setText("选择车款");
          adapter=new AllVehicleAdapter(this,dsource);
          listView.setAdapter(adapter);
          setListener();
          // The same connectivity branch appears in the reload button. When offline,
          // showLoadingPage is never called, so there is no loading page to remove.
          if (NetUtil.isNetConnected(this)) {
               networtErrorLayout.setVisibility(View.GONE);
               // The loading page is removed in onError or onComplete, so it also goes away after
               // a response with a nonzero code.
               showLoadingPage(1);
               getBrandModelCarNums();
          } else {
               ToastUtils.show("似乎已断开与互联网的连接。");
               networtErrorLayout.setVisibility(View.VISIBLE);
          }

     }
     private void setListener() {
          backLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    finish();
               }
          });

          reloadBtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (NetUtil.isNetConnected(VehicleSelectionActivity.this)) {
                         networtErrorLayout.setVisibility(View.GONE);
                         showLoadingPage(1);
                         getBrandModelCarNums();
                    } else {
                         ToastUtils.show("似乎已断开与互联网的连接。");
                         networtErrorLayout.setVisibility(View.VISIBLE);
                    }
               }
          });
          allVehicleLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    //点击不限时下面两个置空，然后回跳到上级页面
                    selectedVehicle="";
                    vehicleId="";
                    Intent intent=new Intent();
                    intent.putExtra("vehicleName",selectedVehicle);
                    intent.putExtra("vehicleId",vehicleId);
                    // Both exit paths use 10002, so the caller tells "unlimited" apart from a real
                    // pick only by the empty name and id.
                    setResult(10002,intent);
                    finish();
               }
          });
          // Returning true consumes the click, so the groups that setData expanded cannot be
          // collapsed by tapping them.
          listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
               @Override
               public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    //拦截分组点击，分组保持展开
                    return true;
               }
          });
          listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
               @Override
               public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
                    // Group and child positions index straight into dsource and each group's
                    // vehicleList, which relies on the adapter showing dsource in the same order.
                    selectedVehicle=dsource.get(groupPosition).getVehicleList().get(childPosition).getName();
                    vehicleId=dsource.get(groupPosition).getVehicleList().get(childPosition).getId();
                    Intent intent=new Intent();
                    intent.putExtra("vehicleName",selectedVehicle);
                    intent.putExtra("vehicleId",vehicleId);
                    setResult(10002,intent);
                    finish();
                    return false;
               }
          });
     }

     private void getBrandModelCarNums() {
          // A new Retrofit client, with Gson parsing and RxJava2 Observables, is built on every
          // call, including each reload.
          Retrofit retrofit = new Retrofit.Builder()
                  .baseUrl("https://search.example")
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .addConverterFactory(GsonConverterFactory.create())
                  .build();
          //创建访问API的请求
          WARetrofitService service=retrofit.create(WARetrofitService.class);
          // The request runs on the io scheduler and results arrive on the main thread, so onNext
          // can change views directly.
          service.getSelectedBrandModelCarData(brand,model,regionName,areaType)
                  .subscribeOn(Schedulers.io())
                  .unsubscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<VehicleListEntity>() {
                       @Override
                       public void onSubscribe(Disposable disposable) {
                            System.out.println("开始请求");
                       }

                       @Override
                       public void onNext(VehicleListEntity listBeen) {
                            // Code 0 means success. Any other code shows the error layout and a
                            // toast with the server's message, leaving the list as it was.
                            if (listBeen.getCode()==0){
                                 setData(listBeen);
                                 networtErrorLayout.setVisibility(View.GONE);
                            }else {
                                 networtErrorLayout.setVisibility(View.VISIBLE);
                                 ToastUtils.show(listBeen.getMsg());
                            }
                       }

                       @Override
                       public void onError(Throwable throwable) {
                            // A transport or parse failure shows the error layout with no toast.
                            System.out.println("失败");
                            removeLoadingPage();
                            networtErrorLayout.setVisibility(View.VISIBLE);
                       }

                       @Override
                       public void onComplete() {
                            System.out.println("请求结束");
                            removeLoadingPage();
                       }
                  });
     }
     private void  setData(VehicleListEntity listBeen){
          // Null or empty data leaves dsource and the list unchanged, so on the first load the
          // list stays empty while the error layout is hidden.
          if (listBeen.getData()!=null&&listBeen.getData().size()!=0) {
               dsource.clear();
               if (listBeen.getData() != null && listBeen.getData().size() > 0) {
                    dsource.clear();
                    dsource.addAll(listBeen.getData());
                    // Expands each group index from 0 to size-1, e.g. three brands' groups 0, 1
                    // and 2, so every trim is visible at once.
                    for (int j=0;j<dsource.size();j++){
                         listView.expandGroup(j);
                    }
                    adapter.notifyDataSetChanged();
               }
          }
     }
}
