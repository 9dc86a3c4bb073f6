/*
 * Stand-in for the Realm database (io.realm 0.8x), whose engine is native code for Android devices
 * and whose internal API, which the generated proxies call, no reachable registry serves.
 * The column types that the proxies create.
 */
package io.realm.internal;

/**
 * Realm's own enum also has FLOAT, DATE, BINARY, TABLE and MIXED.
 */
public enum ColumnType {
    BOOLEAN, INTEGER, DOUBLE, STRING, LINK, LINK_LIST
}
