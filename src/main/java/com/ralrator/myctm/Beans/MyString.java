/*
 * Realm model wrapping one string, so that Row and RowInfo can keep their cells in a RealmList.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmObject;

/**
 * Realm model holding one string, such as a cell of a timetable row.
 */
public class MyString extends RealmObject {

    private String myString;

    public String getMyString() {
        return myString;
    }

    public void setMyString(String myString) {
        this.myString = myString;
    }
}
