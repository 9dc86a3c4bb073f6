/*
 * Stand-in for the Realm database (io.realm 0.8x): one row of a table, reached by its index,
 * which stays the same for the life of the row.
 */
package io.realm.internal;

/**
 * The setters write a cell even outside a write transaction, where Realm throws
 * IllegalStateException.
 */
public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    /**
     * In Realm, removing other rows of the table can change a row's index.
     */
    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return table.isAttached(index);
    }

    public String getString(long columnIndex) {
        return (String) table.get(index, columnIndex);
    }

    public void setString(long columnIndex, String value) {
        table.set(index, columnIndex, value);
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(index, columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        table.set(index, columnIndex, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(index, columnIndex);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(index, columnIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) table.get(index, columnIndex);
    }

    public void setDouble(long columnIndex, double value) {
        table.set(index, columnIndex, value);
    }

    public LinkView getLinkList(long columnIndex) {
        return (LinkView) table.get(index, columnIndex);
    }

    public long getLink(long columnIndex) {
        return (Long) table.get(index, columnIndex);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        table.set(index, columnIndex, targetRowIndex);
    }

    public boolean isNullLink(long columnIndex) {
        return getLink(columnIndex) == -1L;
    }

    public void nullifyLink(long columnIndex) {
        setLink(columnIndex, -1L);
    }
}
