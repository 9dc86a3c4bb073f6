/*
 * Realm model for a pair of degree values, reached from Result through Geometry.location.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a point: latitude and longitude in degrees.
 */
public class Coordinates extends RealmObject {

    private int id;
    /**
     * Both are doubles, so unlike Agency's text coordinates they need no parsing.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
