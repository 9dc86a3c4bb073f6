/*
 * Realm model whose only column is an integer id, with plain accessors.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a town. It is only looked up, to tell a first launch.
 */
public class Town extends RealmObject {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
