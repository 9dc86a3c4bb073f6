/*
 * Realm model at the top of the stored city data, holding an integer id and a list of Item rows.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the root of the bundled data.json: its groups of cities.
 */
public class ApplicationBean extends RealmObject {

    private int id;
    /**
     * Linked Item rows, kept in list order.
     */
    private RealmList<Item> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RealmList<Item> getItems() {
        return items;
    }

    public void setItems(RealmList<Item> items) {
        this.items = items;
    }
}
