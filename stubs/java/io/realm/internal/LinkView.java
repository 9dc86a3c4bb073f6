/*
 * Stand-in for the Realm database (io.realm 0.8x): the row indices that one link-list cell points
 * to, in order. Removing a target row removes it from every link list (Table.remove).
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {

    private final List<Long> targets = new ArrayList<Long>();

    public synchronized void add(long rowIndex) {
        targets.add(rowIndex);
    }

    public synchronized long size() {
        return targets.size();
    }

    public synchronized long getTargetRowIndex(long pos) {
        return targets.get((int) pos);
    }

    public synchronized void clear() {
        targets.clear();
    }

    synchronized LinkView copy() {
        LinkView copy = new LinkView();
        copy.targets.addAll(targets);
        return copy;
    }

    synchronized void removeTarget(long rowIndex) {
        while (targets.remove(Long.valueOf(rowIndex))) {
            // every link to the removed row goes
        }
    }
}
