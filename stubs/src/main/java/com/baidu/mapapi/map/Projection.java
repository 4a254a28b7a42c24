// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map): turns points of the MapView into LatLng and
// back for the camera it was made with. It uses the Web Mercator projection with a world of 256 * 2^zoom pixels,
// the camera's target at the centre of the view, north up.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.worldSize = 256 * Math.pow(2, status.zoom);
        this.centerX = worldX(status.target.longitude);
        this.centerY = worldY(status.target.latitude);
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromWorld(centerX + point.x - width / 2.0, centerY + point.y - height / 2.0);
    }

    Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - centerX + width / 2.0),
                (int) Math.round(worldY(latLng.latitude) - centerY + height / 2.0));
    }

    /** The target of a camera moved so that what was at the centre moves by (dx, dy) pixels. */
    LatLng centerMovedBy(float dx, float dy) {
        return fromWorld(centerX - dx, centerY - dy);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private LatLng fromWorld(double x, double y) {
        double longitude = x / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }
}
