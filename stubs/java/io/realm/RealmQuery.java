/*
 * Stand-in for the Realm database (io.realm 0.8x): a query on one model's table, with at most one
 * field condition, as the app's queries have.
 */
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private long columnIndex = -1;
    private Object value;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return condition(fieldName, (long) value);
    }

    /**
     * Each call replaces any earlier condition here, while Realm joins chained conditions with
     * AND.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        this.columnIndex = realm.getTable(clazz).getColumnIndex(fieldName);
        if (columnIndex == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        this.value = value;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, clazz, columnIndex, value);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        long index = realm.getTable(clazz).findFirst(columnIndex, value);
        return index == -1L ? null : realm.get(clazz, index);
    }
}
