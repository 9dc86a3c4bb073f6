/*
 * Stand-in for the Realm database (io.realm 0.8x): a list of models. Created with new, it is a
 * plain list; a proxy's list reads and writes the link list of its row.
 */
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Adding to or clearing a row's link list needs no write transaction here, while Realm throws
 * IllegalStateException for any change made outside one.
 */
public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;
    private final List<E> standalone;

    public RealmList() {
        this.clazz = null;
        this.view = null;
        this.realm = null;
        this.standalone = new ArrayList<E>();
    }

    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
        this.standalone = null;
    }

    /** A managed list takes only objects stored in the same realm. */
    @Override
    public boolean add(E object) {
        if (standalone != null) {
            return standalone.add(object);
        }
        view.add(object.row.getIndex());
        return true;
    }

    @Override
    public E get(int location) {
        if (standalone != null) {
            return standalone.get(location);
        }
        return realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        return standalone != null ? standalone.size() : (int) view.size();
    }

    @Override
    public void clear() {
        if (standalone != null) {
            standalone.clear();
        } else {
            view.clear();
        }
    }

    public E first() {
        return get(0);
    }
}
