/*
 * Realm model for one entry of Times.rows; RowInfo has the same shape for InfosDetails.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for one timetable row: its cells, read by position.
 */
public class Row extends RealmObject {

    private String id;
    /**
     * Cells are MyString objects in order, so a value is reached by index and then getMyString.
     */
    private RealmList<MyString> cells;
    /**
     * A single string column kept alongside the list and set independently of it.
     */
    private String cell;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<MyString> getCells() {
        return cells;
    }

    public void setCells(RealmList<MyString> cells) {
        this.cells = cells;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }
}
