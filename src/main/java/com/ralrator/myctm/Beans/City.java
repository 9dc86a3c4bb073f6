/*
 * Realm model for the rows SearchFragment lists: the name fills both spinners and the key goes
 * into the search URL as departure or destination.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a departure agency of the booking site: its key, as the site takes it, and its name.
 */
public class City extends RealmObject {

    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
