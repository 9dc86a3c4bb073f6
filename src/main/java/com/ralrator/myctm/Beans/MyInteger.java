/*
 * Realm model wrapping a single int as a storable object.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model holding one integer.
 */
public class MyInteger extends RealmObject {

    private int myInteger;

    public int getMyInteger() {
        return myInteger;
    }

    public void setMyInteger(int myInteger) {
        this.myInteger = myInteger;
    }
}
