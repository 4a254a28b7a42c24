// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves. A map is a renderer,
// so this draws no map. It is a FrameLayout holding, like the real view, four children in this order: the map
// surface, the logo, the zoom controls and the scale (the app removes some of them by index); all four are empty
// here. Markers are added after them as ImageViews (see Marker) and laid out at their projected positions. On the
// surface a tap is a map click and a drag pans the camera; everything else goes through getMap().
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final View zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setOnTouchListener(new SurfaceTouch(ViewConfiguration.get(context).getScaledTouchSlop()));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        zoomControls = new View(context);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Nothing is drawn or fetched, so there is nothing to resume, pause or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.laidOut();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            int w = marker.view.getMeasuredWidth();
            int h = marker.view.getMeasuredHeight();
            marker.view.layout(point.x - w / 2, point.y - h, point.x - w / 2 + w, point.y);
        }
    }

    private class SurfaceTouch implements OnTouchListener {

        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        SurfaceTouch(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                        map.dragStarted();
                    }
                    if (dragging) {
                        map.draggedBy(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.dragFinished();
                    } else {
                        map.mapClicked(event.getX(), event.getY());
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
