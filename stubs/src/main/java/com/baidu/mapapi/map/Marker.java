// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): a marker on the stand-in map. It is shown as an
// ImageView of its icon inside the MapView, at its position (bottom centre of the icon), with its title as content
// description; a click on it goes to the map's OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final BaiduMap map;
    private final String title;
    private final LatLng position;
    private final Bundle extraInfo;
    final ImageView view;

    Marker(BaiduMap map, String title, LatLng position, float alpha, BitmapDescriptor icon, Bundle extraInfo) {
        this.map = map;
        this.title = title;
        this.position = position;
        this.extraInfo = extraInfo;
        view = new ImageView(map.mapView.getContext());
        icon.showIn(view);
        view.setAlpha(alpha);
        view.setContentDescription(title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Marker.this.map.markerClicked(Marker.this);
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void remove() {
        map.remove(this);
    }
}
