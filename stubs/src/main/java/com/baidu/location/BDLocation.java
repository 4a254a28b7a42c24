// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix as LocationClient (stand-in)
// delivers it. The position is Android's (WGS84, coordinate type "wgs84"); the city comes from Android's Geocoder and
// is null when it knows none. Without a fix, latitude and longitude are Double.MIN_VALUE and getLocType() is
// TYPE_NO_FIX.
package com.baidu.location;

public class BDLocation {

    /** A fix from the GPS provider. */
    static final int TYPE_GPS = 61;
    /** No fix: no permission, no provider on, or no position known. */
    static final int TYPE_NO_FIX = 62;
    /** A fix from another provider (network, passive, fused). */
    static final int TYPE_NETWORK = 161;

    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    String coorType = "wgs84";
    int locType = TYPE_NO_FIX;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
