/*
 * Shows one shop on a Baidu map. Latitude, longitude and address come from the starting intent; a
 * marker titled with the address is placed at that point, and the map animates there at zoom 16.
 * The MapView's own onResume, onPause and onDestroy are called from the activity's matching
 * lifecycle methods, as the map SDK requires.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

/**
 * 门店位置：在地图上标出店铺坐标并显示地址
 */
public class ShopLocationActivity extends BaseActivity {

    private MapView mMapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_location);
        // A missing extra reads as 0, so without coordinates the marker sits at 0,0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String address = getIntent().getStringExtra("address");

        ((TextView) findViewById(R.id.main_title)).setText("门店位置");
        ((TextView) findViewById(R.id.tv_shop_address)).setText(address);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept in a field because the lifecycle methods below call into it.
        mMapView = findViewById(R.id.map_view);
        mMapView.showZoomControls(false);
        BaiduMap mBaiduMap = mMapView.getMap();
        LatLng shopLatLng = new LatLng(latitude, longitude);
        mBaiduMap.addOverlay(new MarkerOptions().position(shopLatLng).title(address)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_list_selected)));
        MapStatus mapStatus = new MapStatus.Builder().target(shopLatLng).zoom(16f).build();
        // animateMapStatus moves the camera smoothly to the shop instead of jumping there.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map releases its resources here; no map call may follow.
        mMapView.onDestroy();
    }
}
