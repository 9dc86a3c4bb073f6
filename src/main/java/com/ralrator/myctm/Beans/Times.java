/*
 * Realm model for a timetable, with paging fields and an ordered list of Row entries.
 */
package com.ralrator.myctm.Beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for a timetable as the booking site returns it: rows of cells.
 */
public class Times extends RealmObject {

    private int id;
    /**
     * page and records are strings while total is an int, so numeric comparisons between them need
     * parsing.
     */
    private String page;
    private int total;
    private String records;
    /**
     * Row entries in list order; each holds its values in its cells list.
     */
    private RealmList<Row> rows;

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

    public RealmList<Row> getRows() {
        return rows;
    }

    public void setRows(RealmList<Row> rows) {
        this.rows = rows;
    }
}
