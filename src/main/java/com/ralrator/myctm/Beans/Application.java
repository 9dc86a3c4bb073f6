/*
 * Realm model whose only column is an integer id with its accessors.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model for an application entry. It is only cleared.
 */
public class Application extends RealmObject {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
