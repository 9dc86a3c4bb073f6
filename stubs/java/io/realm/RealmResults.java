/*
 * Stand-in for the Realm database (io.realm 0.8x): the result of a query. It is live: each call
 * runs the query again, so it always holds the rows that match now.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final long columnIndex;
    private final Object value;

    RealmResults(Realm realm, Class<E> clazz, long columnIndex, Object value) {
        this.realm = realm;
        this.clazz = clazz;
        this.columnIndex = columnIndex;
        this.value = value;
    }

    private List<Long> rowIndices() {
        return realm.getTable(clazz).findAll(columnIndex, value);
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rowIndices().get(location));
    }

    @Override
    public int size() {
        return rowIndices().size();
    }

    /** Removes every matching object from the realm. */
    @Override
    public void clear() {
        // No write transaction is needed here, while Realm throws IllegalStateException for a
        // removal outside one.
        Table table = realm.getTable(clazz);
        for (long index : rowIndices()) {
            table.remove(index);
        }
    }
}
