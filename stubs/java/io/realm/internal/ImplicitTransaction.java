/*
 * Stand-in for the Realm database (io.realm 0.8x): the group of tables of one database, kept in
 * memory. getTable creates a table that does not exist yet.
 */
package io.realm.internal;

import java.util.LinkedHashMap;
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

    synchronized Table[] getTables() {
        return tables.values().toArray(new Table[0]);
    }
}
