/*
 * Stand-in for the Realm database (io.realm 0.8x): a table kept in memory. Each row is an array of
 * cells; a removed row leaves a hole, so the indices of the other rows never change, and the
 * links that pointed to it are cleared in every table of the group.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are added, changed and removed here with no write transaction open, while Realm throws
 * IllegalStateException for any change made outside one.
 */
public class Table {

    private final ImplicitTransaction group;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = -1;

    Table(ImplicitTransaction group, String name) {
        this.group = group;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized long addColumn(ColumnType type, String name) {
        return addColumnLink(type, name, null);
    }

    public synchronized long addColumnLink(ColumnType type, String name, Table target) {
        columnNames.add(name);
        columnTypes.add(type);
        linkTargets.add(target);
        return columnNames.size() - 1;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public synchronized ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public synchronized long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    /** An empty name, or one no column has, leaves the table without a primary key (-1). */
    public synchronized void setPrimaryKey(String columnName) {
        primaryKey = columnNames.indexOf(columnName);
    }

    public synchronized long getPrimaryKey() {
        return primaryKey;
    }

    /** Searches go over the rows in memory, so there is no index to build. */
    public void setIndex(long columnIndex) {
    }

    public synchronized long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public synchronized long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    /** The index of the first live row whose cell equals value (an Integer counts as a Long), or -1. */
    public synchronized long findFirst(long columnIndex, Object value) {
        List<Long> found = findAll(columnIndex, value);
        return found.isEmpty() ? -1L : found.get(0);
    }

    /** The indices of the live rows whose cell equals value; with a column index of -1, every live row. */
    public synchronized List<Long> findAll(long columnIndex, Object value) {
        Object wanted = value instanceof Integer ? Long.valueOf((Integer) value) : value;
        List<Long> found = new ArrayList<Long>();
        for (int i = 0; i < rows.size(); i++) {
            Object[] cells = rows.get(i);
            if (cells != null && (columnIndex < 0 || (wanted == null ? cells[(int) columnIndex] == null
                    : wanted.equals(cells[(int) columnIndex])))) {
                found.add((long) i);
            }
        }
        return found;
    }

    public Row getRow(long index) {
        return new Row(this, index);
    }

    /** Adds a row with each column's empty value: "", 0, false, 0.0, no link, an empty link list. */
    public synchronized long addEmptyRow() {
        Object[] cells = new Object[columnNames.size()];
        for (int c = 0; c < cells.length; c++) {
            switch (columnTypes.get(c)) {
                case STRING: cells[c] = ""; break;
                case INTEGER: cells[c] = 0L; break;
                case BOOLEAN: cells[c] = false; break;
                case DOUBLE: cells[c] = 0.0; break;
                case LINK: cells[c] = -1L; break;
                default: cells[c] = new LinkView();
            }
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    public synchronized boolean isAttached(long index) {
        return index >= 0 && index < rows.size() && rows.get((int) index) != null;
    }

    synchronized Object get(long index, long columnIndex) {
        return rows.get((int) index)[(int) columnIndex];
    }

    synchronized void set(long index, long columnIndex, Object value) {
        rows.get((int) index)[(int) columnIndex] = value;
    }

    synchronized List<Object[]> copyRows() {
        List<Object[]> copy = new ArrayList<Object[]>();
        for (Object[] cells : rows) {
            Object[] cellsCopy = cells == null ? null : cells.clone();
            for (int c = 0; cellsCopy != null && c < cellsCopy.length; c++) {
                if (cellsCopy[c] instanceof LinkView) {
                    cellsCopy[c] = ((LinkView) cellsCopy[c]).copy();
                }
            }
            copy.add(cellsCopy);
        }
        return copy;
    }

    synchronized void setRows(List<Object[]> copy) {
        rows.clear();
        rows.addAll(copy);
    }

    /** Removes the row and every link to it. */
    public void remove(long index) {
        synchronized (this) {
            // In Realm, removing a row moves other rows, so their indices can change.
            rows.set((int) index, null);
        }
        for (Table table : group.getTables()) {
            table.clearLinksTo(this, index);
        }
    }

    private synchronized void clearLinksTo(Table target, long index) {
        for (int c = 0; c < columnTypes.size(); c++) {
            if (linkTargets.get(c) != target) {
                continue;
            }
            for (Object[] cells : rows) {
                if (cells == null) {
                    continue;
                }
                if (columnTypes.get(c) == ColumnType.LINK) {
                    if (((Long) cells[c]) == index) {
                        cells[c] = -1L;
                    }
                } else {
                    ((LinkView) cells[c]).removeTarget(index);
                }
            }
        }
    }
}
