/*
 * Makes a Coordinates object read and write its fields directly in a bound Realm row, and keeps
 * the table that backs it. Each accessor checks the Realm, then looks up the column index by class
 * name and field name in realm.columnIndices on every call. The static helpers create or check the
 * class_Coordinates table, fill an object from JSON, and copy a standalone object into a Realm.
 * copyOrUpdate picks between update and copy by looking up the id primary key, and the shared
 * cache maps each source object to its managed result. Two proxies are equal when they point at
 * the same Realm path, table and row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralrator.myctm.Beans.Coordinates;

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

public class CoordinatesRealmProxy extends Coordinates {

    @Override
    public int getId() {
        // Every accessor checks validity before it touches the row, and it resolves the column
        // index through the "Coordinates" entry of realm.columnIndices, so that map must already
        // be filled for this class.
        realm.checkIfValid();
        // The column holds a long, and narrowing it to int wraps any value outside the int range.
        return (int)row.getLong(realm.columnIndices.get("Coordinates").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(realm.columnIndices.get("Coordinates").get("id"), value);
    }

    @Override
    public double getLat() {
        realm.checkIfValid();
        return (double)row.getDouble(realm.columnIndices.get("Coordinates").get("lat"));
    }

    @Override
    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(realm.columnIndices.get("Coordinates").get("lat"), value);
    }

    @Override
    public double getLng() {
        realm.checkIfValid();
        return (double)row.getDouble(realm.columnIndices.get("Coordinates").get("lng"));
    }

    @Override
    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(realm.columnIndices.get("Coordinates").get("lng"), value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table does not exist yet, and setPrimaryKey comes after
        // the id column so that the key can refer to it by name.
        if(!transaction.hasTable("class_Coordinates")) {
            Table table = transaction.getTable("class_Coordinates");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.DOUBLE, "lat");
            table.addColumn(ColumnType.DOUBLE, "lng");
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as it stands, and its columns are not checked here;
        // validateTable does that.
        return transaction.getTable("class_Coordinates");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        // An absent table passes silently; only a table that already exists is checked against the
        // expected schema.
        if (transaction.hasTable("class_Coordinates")) {
            Table table = transaction.getTable("class_Coordinates");
            // The count is checked first, so a table with an extra column fails even if id, lat
            // and lng are all present with the right types.
            if (table.getColumnCount() != 3) {
                throw new IllegalStateException("Column count does not match");
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // The name-to-type map makes the checks below independent of column order.
            for (long i = 0; i < 3; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            } else if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("lat")) {
                throw new IllegalStateException("Missing column 'lat'");
            } else if (columnTypes.get("lat") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'lat'");
            }

            if (!columnTypes.containsKey("lng")) {
                throw new IllegalStateException("Missing column 'lng'");
            } else if (columnTypes.get("lng") != ColumnType.DOUBLE) {
                throw new IllegalStateException("Invalid type 'double' for column 'lng'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList("id", "lat", "lng");
    }

    // Missing or null fields are left untouched.
    public static void populateUsingJsonObject(Coordinates obj, JSONObject json)
        throws JSONException {  Realm realm = obj.realm;
        // JSONObject.isNull is also true when the key is absent, so both missing and explicit null
        // keys leave the field unchanged.
        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("lat")) {
            obj.setLat((double) json.getDouble("lat"));
        }
        if (!json.isNull("lng")) {
            obj.setLng((double) json.getDouble("lng"));
        }
    }

    public static void populateUsingJsonStream(Coordinates obj, JsonReader reader)
        throws IOException {  Realm realm = obj.realm;
        // The reader must sit on the start of an object, and endObject leaves it just past the
        // closing brace, which lets a caller reading an enclosing object carry on. A null value or
        // an unknown name falls through to skipValue, which consumes it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("lat") && reader.peek() != JsonToken.NULL) {
                obj.setLat((double) reader.nextDouble());
            } else if (name.equals("lng") && reader.peek() != JsonToken.NULL) {
                obj.setLng((double) reader.nextDouble());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public static Coordinates copyOrUpdate(Realm realm, Coordinates object, boolean update, Map<RealmObject,RealmObject> cache) {
        Coordinates resultObject = null;
        // With update false the object is always copied as a new row, and the id is not looked up.
        // With update true, an object with id 7 whose value sits in row 3 gets a new proxy bound
        // to row 3, and its lat and lng are overwritten. If findFirstLong returns -1, no row has
        // that id and the code falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Coordinates.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                resultObject = new CoordinatesRealmProxy();
                resultObject.realm = realm;
                resultObject.row = table.getRow(rowIndex);
                cache.put(object, resultObject);
            }
        }
        return canUpdate ? update(realm, resultObject, object, cache) : copy(realm, object, update, cache);
    }

    public static Coordinates copy(Realm realm, Coordinates newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        // The source is cached before its fields are copied, so later lookups in the same map find
        // the new managed object.
        Coordinates realmObject = realm.createObject(Coordinates.class);
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        return realmObject;
    }

    // The primary key is left unchanged.
    static Coordinates update(Realm realm, Coordinates realmObject, Coordinates newObject, Map<RealmObject,RealmObject> cache) {
        // Only lat and lng are written, because the row was found by matching id and already holds
        // that value.
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) { return "Invalid object"; }
        // For id 7, lat 45.5 and lng 9.2 the result is "Coordinates =
        // [{id:7},{lat:45.5},{lng:9.2}]".
        StringBuilder stringBuilder = new StringBuilder("Coordinates = [");
            stringBuilder.append("{id:");
            stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{lat:");
            stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
            stringBuilder.append("{lng:");
            stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The hash combines the Realm path, the table name and the row index with the 17/31
        // scheme, and it folds the high and low 32 bits of the index. Field values play no part,
        // which keeps it consistent with equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain Coordinates is never equal to a proxy even when
        // their field values agree.
        if (o == null || getClass() != o.getClass()) return false;

        CoordinatesRealmProxy aCoordinates = (CoordinatesRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCoordinates.realm.getPath();
        // The comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCoordinates.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCoordinates.row.getIndex()) return false;

        return true;
    }

}
