/*
 * Realm model linking a Result to its Coordinates through the location field, with an integer id
 * of its own.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for the geometry of a place: its location.
 */
public class Geometry extends RealmObject {

    private int id;
    private Coordinates location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Coordinates getLocation() {
        return location;
    }

    public void setLocation(Coordinates location) {
        this.location = location;
    }
}
