/*
 * Stand-in for the Realm database (io.realm 0.8x): the group of tables of one database, kept in
 * memory. getTable creates a table that does not exist yet.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImplicitTransaction {

    final Map<String, Table> tables = new LinkedHashMap<String, Table>();

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    /** A copy of every table's rows, which restoreRows puts back. */
    public synchronized Map<Table, List<Object[]>> copyRows() {
        Map<Table, List<Object[]>> copy = new HashMap<Table, List<Object[]>>();
        for (Table table : tables.values()) {
            copy.put(table, table.copyRows());
        }
        return copy;
    }

    /** A table made since the copy is left empty. */
    public synchronized void restoreRows(Map<Table, List<Object[]>> copy) {
        for (Table table : tables.values()) {
            table.setRows(copy.containsKey(table) ? copy.get(table) : new ArrayList<Object[]>());
        }
    }

    synchronized Table[] getTables() {
        return tables.values().toArray(new Table[0]);
    }
}
