// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves.
// Location is the device's: start() delivers, on the main thread, the newest position that Android's LocationManager
// holds over its enabled providers (so a run sets one there), with the city from Android's Geocoder when the option
// asks for an address. With a scan span of 1000 ms or more it keeps listening to LocationManager until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateOnce = new Runnable() {
        @Override
        public void run() {
            deliver(lastKnownLocation());
        }
    };

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locateOnce);
        if (option.scanSpan >= 1000 && locationManager != null) {
            try {
                for (String provider : locationManager.getProviders(true)) {
                    // the passive provider repeats the others' fixes
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                    }
                }
            } catch (SecurityException e) {
                // no location permission: the fix delivered by locateOnce tells so
            }
        }
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateOnce);
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    private Location lastKnownLocation() {
        Location best = null;
        if (locationManager == null) {
            return null;
        }
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation bdLocation = new BDLocation();
        if (location != null) {
            // Android's WGS84 coordinates are passed on unconverted. The Baidu SDK instead returns
            // fixes in the coordinate type set with setCoorType, so a value given to setCoorType
            // has no effect here.
            bdLocation.latitude = location.getLatitude();
            bdLocation.longitude = location.getLongitude();
            bdLocation.radius = location.getAccuracy();
            bdLocation.locType = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
            if (option.isNeedAddress) {
                bdLocation.city = city(location);
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    private String city(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }
}
