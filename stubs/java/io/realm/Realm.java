/*
 * Stand-in for the Realm database (io.realm 0.8x), whose engine is native code for Android devices
 * and whose internal API, which the generated proxies call, no reachable registry serves. It keeps
 * one in-memory database per application and has only the members that the app and the proxies
 * call. A model is reached through its generated <Model>RealmProxy: initTable builds its table,
 * copyOrUpdate stores a standalone object, and RealmJsonImpl fills one from JSON.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Realm {

    /** Column indices by model name, then field name, filled as each model's table is built. */
    public static final Map<String, Map<String, Long>> columnIndices = new ConcurrentHashMap<String, Map<String, Long>>();

    private static final Map<Context, Realm> instances = new WeakHashMap<Context, Realm>();

    private final ImplicitTransaction transaction = new ImplicitTransaction();

    /** The rows as they were when this thread's write transaction began; null outside one. */
    private final ThreadLocal<Map<Table, List<Object[]>>> undo = new ThreadLocal<Map<Table, List<Object[]>>>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** The application's database; every context of one application shares it. */
    public static synchronized Realm getInstance(Context context) {
        // One instance is shared across threads, whereas the library gives each thread its own and
        // throws when an instance is used from another thread.
        Context application = context.getApplicationContext();
        Realm realm = instances.get(application);
        if (realm == null) {
            realm = new Realm();
            instances.put(application, realm);
        }
        return realm;
    }

    /** This database stays open as long as its application, so it is always valid. */
    public void checkIfValid() {
    }

    public String getPath() {
        // Only a file name, whereas the library's getPath returns the file's full path.
        return "default.realm";
    }

    /** Writes apply at once; cancelTransaction puts back the rows as they were here. */
    public void beginTransaction() {
        if (undo.get() != null) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        // Takes no lock, so other threads can write meanwhile. In the library, beginTransaction
        // waits while another thread is writing.
        undo.set(transaction.copyRows());
    }

    public void commitTransaction() {
        undo.remove();
    }

    public void cancelTransaction() {
        transaction.restoreRows(undo.get());
        undo.remove();
    }

    /** A transaction that throws is cancelled. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw new RealmException("Error during transaction.", e);
        }
    }

    /** The store lives as long as its application, so closing an instance releases nothing here. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /** Stores the object, or updates the stored one with the same primary key, through its proxy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // A null object fails here with NullPointerException, where the library throws
        // IllegalArgumentException.
        Class<?> clazz = object.getClass();
        try {
            Class<?> proxy = proxyClass(clazz);
            return (E) proxy.getMethod("copyOrUpdate", Realm.class, proxy.getSuperclass(), boolean.class, Map.class)
                    .invoke(null, this, object, true, new HashMap<RealmObject, RealmObject>());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not copy " + clazz.getName(), e);
        }
    }

    /** Fills a standalone object from the JSON through RealmJsonImpl, then stores or updates it. */
    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            // A null JSON string throws here, while the library returns null for it.
            E object = clazz.newInstance();
            new RealmJsonImpl().populateUsingJsonObject(object, new JSONObject(json));
            return copyToRealmOrUpdate(object);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON object from string", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + clazz.getName(), e);
        }
    }

    /** The model's table, built through its proxy's initTable the first time it is asked for. */
    public synchronized Table getTable(Class<? extends RealmObject> clazz) {
        String name = "class_" + clazz.getSimpleName();
        if (!transaction.hasTable(name)) {
            try {
                proxyClass(clazz).getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not build the table of " + clazz.getName(), e);
            }
        }
        Table table = transaction.getTable(name);
        registerColumns(table);
        return table;
    }

    private static void registerColumns(Table table) {
        String model = table.getName().substring("class_".length());
        if (!columnIndices.containsKey(model)) {
            Map<String, Long> columns = new HashMap<String, Long>();
            for (long i = 0; i < table.getColumnCount(); i++) {
                columns.put(table.getColumnName(i), i);
            }
            columnIndices.put(model, columns);
        }
    }

    /** A managed object of the model for the row at that index. */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        try {
            @SuppressWarnings("unchecked")
            E object = (E) proxyClass(clazz).getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = getTable(clazz).getRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create a proxy of " + clazz.getName(), e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        if (clazz.getSimpleName().endsWith("RealmProxy")) {
            clazz = clazz.getSuperclass();
        }
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, Realm.class.getClassLoader());
    }
}
