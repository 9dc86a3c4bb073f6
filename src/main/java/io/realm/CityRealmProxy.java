/*
 * Backs a City object with a row of two string columns, key and name, where key is indexed and is
 * the primary key. Static routines create or check the class_City table, fill an object from JSON,
 * and copy a detached object into the realm. copyOrUpdate searches the key column; on a hit it
 * wraps the existing row and overwrites only name, and otherwise it inserts a new row through
 * copy. Accessors check realm validity and then resolve column indices by "City" and field name.
 * Equality follows realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.City;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is implemented by Realm and is used to update and query objects of City.
 */
public class CityRealmProxy extends City {

    @Override
    public String getKey() {
        // Every accessor checks realm validity first and then resolves the column index under
        // "City" and the field name; the setters write the value to the row directly.
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("City").get("key"));
    }

    @Override
    public void setKey(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("City").get("key"), value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(Realm.columnIndices.get("City").get("name"));
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(Realm.columnIndices.get("City").get("name"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is absent. Their order here, key then name, is the
        // order validateTable reads back.
        if (!transaction.hasTable("class_City")) {
            Table table = transaction.getTable("class_City");
            table.addColumn(ColumnType.STRING, "key");
            table.addColumn(ColumnType.STRING, "name");
            // The key column is indexed and then made the primary key. copyOrUpdate relies on this
            // when it calls getPrimaryKey and findFirstString.
            table.setIndex(table.getColumnIndex("key"));
            table.setPrimaryKey("key");
            return table;
        }
        return transaction.getTable("class_City");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_City")) {
            Table table = transaction.getTable("class_City");
            // Exactly two columns are required. Since the map below is filled from both of them, a
            // renamed column passes this count and then fails the containsKey check instead.
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("key")) {
                throw new IllegalStateException("Missing column 'key'");
            }
            if (columnTypes.get("key") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'key'");
            }

            if (!columnTypes.containsKey("name")) {
                throw new IllegalStateException("Missing column 'name'");
            }
            if (columnTypes.get("name") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'name'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("key", "name");
    }

    public static void populateUsingJsonObject(City obj, JSONObject json)
            throws JSONException {

        // A missing key and a JSON null both skip the setter, so the object keeps its current
        // value for that field.
        if (!json.isNull("key")) {
            obj.setKey(json.getString("key"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
    }

    public static void populateUsingJsonStream(City obj, JsonReader reader)
            throws IOException {

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // peek keeps a null token from being read as a string. Null values and unknown names
            // are all consumed by skipValue.
            if (name.equals("key") && reader.peek() != JsonToken.NULL) {
                obj.setKey(reader.nextString());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static City copyOrUpdate(Realm realm, City object, boolean update, Map<RealmObject, RealmObject> cache) {
        City realmObject = null;
        // canUpdate starts as the caller's flag. It drops to false when no row carries the key,
        // which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(City.class);
            long pkColumnIndex = table.getPrimaryKey();
            // findFirstString returns -1 when no row in the primary-key column holds this key. If
            // key "x" is at row 4, it returns 4 and that row is reused.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getKey());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // A proxy is attached to the found row by setting realm and row directly. The
                // source is cached before update runs.
                realmObject = new CityRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                cache.put(object, (RealmObject) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static City copy(Realm realm, City newObject, boolean update, Map<RealmObject, RealmObject> cache) {
        // A new row is created and cached first, and then each field is written into it.
        City realmObject = realm.createObject(City.class);
        cache.put(newObject, (RealmObject) realmObject);
        // A null key or a null name is written as an empty string.
        realmObject.setKey(newObject.getKey() != null ? newObject.getKey() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    static City update(Realm realm, City realmObject, City newObject, Map<RealmObject, RealmObject> cache) {
        // Only name is written. The key stays as it is, because it is the value the row was found
        // by.
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // For key "a" and name "b", the output is "City = [{key:a},{name:b}]".
        StringBuilder stringBuilder = new StringBuilder("City = [");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the same realm path, table name and row index that equals compares, with seed 17
        // and multiplier 31. A null string adds 0, and the row index is reduced to an int by XOR
        // of its two 32-bit halves.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The same-class check comes first, so a plain City never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CityRealmProxy aCity = (CityRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aCity.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCity.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table name already matched, identity depends only on the row index.
        if (row.getIndex() != aCity.row.getIndex()) return false;

        return true;
    }

}
