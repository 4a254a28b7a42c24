/*
 * Holds a city name and an optional area as public mutable fields; the one-argument constructor
 * leaves area null.
 */
package com.evvelia.kww.event;

public class LocationCity   {

    public String city;
    public String area;

    public LocationCity(String city) {
        super();
        this.city = city;
    }
    public LocationCity(String city,String area) {
        super();
        this.city = city;
        this.area = area;
    }
}
