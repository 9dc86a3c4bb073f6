/*
 * Realm model at the head of the chain Result, Geometry, Coordinates, which leads from a formatted
 * address to its lat and lng.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a looked-up place: its formatted address and geometry.
 */
public class Result extends RealmObject {

    private int id;
    private String formatted_address;
    /**
     * Follow geometry, then location, to reach the point; either link is null if never set.
     */
    private Geometry geometry;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }
}
