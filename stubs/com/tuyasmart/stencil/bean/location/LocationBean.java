package com.tuyasmart.stencil.bean.location;

/**
 * Stand-in for the vendor app kit's location bean: a latitude and longitude.
 */
public class LocationBean {
    private Double lat;
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
