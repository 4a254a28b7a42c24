/*
 * Runs a full-screen, swipeable viewer of one car's exterior photos followed by its interior
 * photos. onCreate reads the intent extras and wires the buttons. It then fetches the image lists,
 * by car id when both color ids are empty and otherwise by vehicle id and color ids. A response
 * with code 0 is flattened into bmp with the exterior images first, and outImgLength marks where
 * the interior images begin. inint builds one zoomable page per URL and opens the pager at the
 * tapped photo. Each page change updates the "n/total" counter and which of the two tabs is
 * highlighted.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.my.comment.MyPagerAdapter;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CarAppearanceTrimActivity extends AppCompatActivity {

    private ViewPager viewPager;
    /**
     * One inflated page per URL in bmp, in the same order.
     */
    private List<View> listViews = null;
    private MyPagerAdapter adapter;
    private TextView mIndex;
    private ImageView backIv;
    private TextView tvAppearance;
    private TextView tvTrim;
    private int index = 0;
    /**
     * Index of the tapped photo within its own list, as sent by the grid.
     */
    private int position;
    private int type;
    /**
     * Number of exterior images, which is also the page index of the first interior image. It
     * stays 0 when the response has no exterior list.
     */
    private int outImgLength;
    /**
     * The exterior URLs followed by the interior URLs. This order is what makes outImgLength the
     * boundary between them.
     */
    private ArrayList<String> bmp = new ArrayList<>();
    private CarDetailImgEntity carDetailImg = null;
    private String shopName;
    private String outColorId;
    private String inColorId;
    private String carId;
    private String vehicleId;
    /**
     * Holds the pending requests so that onDestroy can cancel them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_appearance_trim_layout);
        StatusBarUtils.setStatusBarFullTransparent(this);
        initData();
        initView();
    }

    private void initData() {
        listViews = new ArrayList<>();
        position = getIntent().getIntExtra("id", 0);
        // 0 opens on an exterior page. Any other value opens on an interior page, offset by the
        // exterior count in inint.
        type = getIntent().getIntExtra("type", 0);
        shopName = getIntent().getStringExtra("shopName");
        carId = getIntent().getStringExtra("carId");
        vehicleId = getIntent().getStringExtra("vehicleId");
        outColorId = getIntent().getStringExtra("outColorId");
        inColorId = getIntent().getStringExtra("inColorId");
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.show_view_pager);
        backIv = (ImageView) findViewById(R.id.back);
        mIndex = (TextView) findViewById(R.id.index);
        tvAppearance = (TextView) findViewById(R.id.activity_car_appearance_tv);
        tvTrim = (TextView) findViewById(R.id.activity_car_trim_tv);

        // Tapping outside the photos closes the viewer, as the back button and each photo do.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAppearance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAppearance.setTextColor(getResources().getColor(R.color.order_blue));
                tvTrim.setTextColor(getResources().getColor(R.color.color_gray));
                // Page 0 is the first exterior image.
                viewPager.setCurrentItem(0);

            }
        });
        tvTrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAppearance.setTextColor(getResources().getColor(R.color.color_gray));
                tvTrim.setTextColor(getResources().getColor(R.color.order_blue));
                // Jumps to the first interior image. With 5 exterior photos that is page 5.
                viewPager.setCurrentItem(outImgLength);
            }
        });
        // A non-empty id of either color selects the vehicle and color query, and both ids are
        // sent as they are, possibly null.
        if (TextUtils.isEmpty(outColorId) && TextUtils.isEmpty(inColorId)) {
            getCarImgDetail();
        }else{
            getCarImgByVehicleId();
        }



    }

    private void getCarImgDetail() {
        // The request runs on an IO thread and the callbacks run on the main thread, so setData
        // and inint can update views directly.
        HttpUtlis.getService().findCarImgById(carId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetailImgEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets onDestroy's clear cancel a request that is
                        // still running.
                        disposables.add(d);
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetailImgEntity entity) {
                        //请求成功
                        if (entity.getCode() == 0){
                            setData(entity);
                        }else{
                            ToastUtils.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求失败
                        System.out.println("失败");
                        ToastUtils.show("图片加载失败");
                    }

                    @Override
                    public void onComplete() {
                        //请求结束
                        System.out.println("请求结束");
                    }
                });
    }

    private void getCarImgByVehicleId() {
        // Same handling as getCarImgDetail. Only the query differs, sending the vehicle id and the
        // two color ids.
        HttpUtlis.getService().findCarImgByVehicleId(vehicleId,outColorId,inColorId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetailImgEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetailImgEntity entity) {
                        //请求成功
                        if (entity.getCode() == 0){
                            setData(entity);
                        }else{
                            ToastUtils.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求失败
                        System.out.println("失败");
                        ToastUtils.show("图片加载失败");
                    }

                    @Override
                    public void onComplete() {
                        //请求结束
                        System.out.println("请求结束");
                    }
                });
    }

    /**
     * Appends to bmp instead of replacing it. For example, 3 exterior and 4 interior URLs give 7
     * pages with outImgLength 3. When the response has no data, no pages are built.
     */
    private void setData(CarDetailImgEntity carDetailImg) {
        this.carDetailImg = carDetailImg;
        if (carDetailImg.getData() != null){
            if (carDetailImg.getData().getOutImgs() != null ){
                outImgLength = carDetailImg.getData().getOutImgs().size();
                bmp.addAll(carDetailImg.getData().getOutImgs());
            }
            if (carDetailImg.getData().getInImgs() != null ){
                bmp.addAll(carDetailImg.getData().getInImgs());
            }
            inint();
        }

    }

    private void inint() {
        // With no URLs the pager gets no adapter and the counter keeps its layout text.
        if (bmp == null || bmp.size() < 1) {
            return;
        }
        for (int i = 0; i < bmp.size(); i++) {
            // Inflated without a parent. The pager adapter attaches each page to the pager.
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_pager_item, null);
            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.view_image);
            // Each URL is passed through CommonUtils.imgAddWaterMark before loading. The car
            // placeholder shows until the image arrives.
            Glide.with(getApplicationContext()).load(CommonUtils.imgAddWaterMark(bmp.get(i))).apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photoView.enable();
            listViews.add(inflate);
        }
        adapter = new MyPagerAdapter(listViews);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // Shows the tapped position plus one out of the page count, for example "3/7". When the
        // pager then moves to another page, onPageSelected rewrites the counter from the real page
        // index.
        String string = "<font color=\"#4076FF\">" + (position + 1) + "</font>/<font color=\"#7F7F7F\">" + adapter.getCount() + "</font>";
        mIndex.setText(Html.fromHtml(string));
        // For type 0 the page equals the position. Otherwise it is position plus outImgLength, so
        // interior photo 1 with 3 exterior photos opens page 4.
        if (type == 0){
            viewPager.setCurrentItem(position);
            tvAppearance.setTextColor(getResources().getColor(R.color.order_blue));
            tvTrim.setTextColor(getResources().getColor(R.color.color_gray));
        }else {
            viewPager.setCurrentItem(position+outImgLength);
            tvAppearance.setTextColor(getResources().getColor(R.color.color_gray));
            tvTrim.setTextColor(getResources().getColor(R.color.order_blue));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 1001 that carries "id" moves the pager straight to that page index,
        // with no exterior offset.
        if (requestCode == 1001 && data != null) {
            position = data.getIntExtra("id", 0);
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Keeps the counter and the tab highlight in step with the visible page. Only onPageSelected
     * does any work.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            index = position;
            // Counts from one. For example, page index 6 of 7 shows "7/7".
            String string = "<font color=\"#4076FF\">" + (index + 1) + "</font>/<font color=\"#7F7F7F\">" + adapter.getCount() + "</font>";
            mIndex.setText(Html.fromHtml(string));
            // The tab highlight updates only when an exterior list exists and is
            // non-empty.
            if (carDetailImg != null && carDetailImg.getData() != null && carDetailImg.getData().getOutImgs() != null && carDetailImg.getData().getOutImgs().size() > 0){
                // Any page past the last exterior index is an interior page. With 3 exterior
                // photos, page 3 highlights the trim tab.
                if (index > carDetailImg.getData().getOutImgs().size()-1){
                    tvAppearance.setTextColor(getResources().getColor(R.color.color_gray));
                    tvTrim.setTextColor(getResources().getColor(R.color.order_blue));
                }else{
                    tvAppearance.setTextColor(getResources().getColor(R.color.order_blue));
                    tvTrim.setTextColor(getResources().getColor(R.color.color_gray));
                }
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can track the screen session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending requests so that no response callback runs against a destroyed
        // activity.
        disposables.clear();
    }
}
