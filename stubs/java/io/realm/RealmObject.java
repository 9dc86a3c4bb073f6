/*
 * Stand-in for the Realm database (io.realm 0.8x): the base class of the models. A model created
 * with new is standalone (no realm, no row); its proxy subclass reads and writes a row.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    public boolean isValid() {
        return row != null && row.isAttached();
    }

    /**
     * Removing needs no write transaction here, while Realm throws IllegalStateException for a
     * removal outside one.
     */
    public void removeFromRealm() {
        row.getTable().remove(row.getIndex());
    }
}
