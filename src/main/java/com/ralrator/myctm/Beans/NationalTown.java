/*
 * Realm model whose only column is an integer id, with plain accessors.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for a national town. It is only cleared.
 */
public class NationalTown extends RealmObject {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
