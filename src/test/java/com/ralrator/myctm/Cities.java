/*
 * Writes City rows for tests in one Realm transaction, reading the arguments as key, name pairs,
 * so store("1001", "Casablanca", "1003", "Fes") stores two cities.
 */
package com.ralrator.myctm;

import com.ralrator.myctm.Beans.City;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

/** Stores departure agencies as the first launch's scrape does: key, then name, for each. */
public final class Cities {

    public static void store(String... keysAndNames) {
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        // An odd number of arguments throws ArrayIndexOutOfBoundsException on the last name after
        // the transaction has begun.
        for (int i = 0; i < keysAndNames.length; i += 2) {
            City city = new City();
            city.setKey(keysAndNames[i]);
            city.setName(keysAndNames[i + 1]);
            realm.copyToRealmOrUpdate(city);
        }
        realm.commitTransaction();
    }
}
