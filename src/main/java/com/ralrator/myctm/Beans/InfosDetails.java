/*
 * Realm model with the same shape as Times, except that its rows are RowInfo rather than Row.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the stop details of a trip as the booking site returns them: rows of cells.
 */
public class InfosDetails extends RealmObject {

    private int id;
    /**
     * page and records are strings while total is an int, so comparing them as numbers needs
     * parsing first.
     */
    private String page;
    private int total;
    private String records;
    /**
     * Ordered RowInfo rows; each row keeps its values in its cells list.
     */
    private RealmList<RowInfo> rows;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public RealmList<RowInfo> getRows() {
        return rows;
    }

    public void setRows(RealmList<RowInfo> rows) {
        this.rows = rows;
    }
}
