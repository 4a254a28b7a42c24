// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), which no registry serves. A map is a renderer,
// so this draws no map: it keeps the camera and the markers the app sets, shows the markers in its MapView, and calls
// the app's listeners when the map is asked something: loaded (first layout of the MapView), a camera move
// (animateMapStatus, or a drag on the MapView), a tap on the map or on a marker.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus.Builder().build();
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        if (overlay instanceof Marker) {
            Marker marker = (Marker) overlay;
            markers.add(marker);
            mapView.addView(marker.view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return overlay;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            remove(marker);
        }
    }

    /** Moves the camera on the next turn of the main loop, telling the status listener start, change and finish. */
    public void animateMapStatus(final MapStatusUpdate update) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                moveStarted(REASON_DEVELOPER_ANIMATION);
                moveTo(update.status);
                moveFinished();
            }
        });
    }

    void remove(Marker marker) {
        if (markers.remove(marker)) {
            mapView.removeView(marker.view);
        }
    }

    void markerClicked(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void mapClicked(float x, float y) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    void laidOut() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    void dragStarted() {
        moveStarted(REASON_GESTURE);
    }

    void draggedBy(float dx, float dy) {
        moveTo(new MapStatus.Builder().target(getProjection().centerMovedBy(dx, dy)).zoom(status.zoom).build());
    }

    void dragFinished() {
        moveFinished();
    }

    private void postLoaded() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    OnMapLoadedCallback callback = loadedCallback;
                    loadedCallback = null;
                    callback.onMapLoaded();
                }
            }
        });
    }

    private void moveStarted(int reason) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChangeStart(status, reason);
        }
    }

    private void moveTo(MapStatus newStatus) {
        status = newStatus;
        mapView.requestLayout();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    private void moveFinished() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }
}
