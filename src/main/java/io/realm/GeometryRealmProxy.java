/*
 * Backs the Geometry model with a Realm table row. Each accessor looks up its column index by
 * class name and field name in Realm.columnIndices, then reads or writes the proxied row. The
 * location field is stored as a link to a Coordinates row. initTable creates the class_Geometry
 * schema and validateTable checks it, the two populate methods fill an object from JSON, and
 * copyOrUpdate, copy and update move a standalone object into a Realm. The cache map passed
 * through the copy methods is shared with the Coordinates proxy, so each source object is copied
 * at most once per pass.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

public class GeometryRealmProxy extends com.ralrator.myctm.Beans.Geometry {

    @Override
    public int getId() {
        realm.checkIfValid();
        // The id lives in a 64-bit integer column and is narrowed back to int here. Values written
        // through setId always fit, because they are widened from int.
        return (int) row.getLong(Realm.columnIndices.get("Geometry").get("id"));
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(Realm.columnIndices.get("Geometry").get("id"), (long) value);
    }

    @Override
    public com.ralrator.myctm.Beans.Coordinates getLocation() {
        // An empty link means no Coordinates is attached, so null is returned instead of a proxy.
        // Otherwise realm.get builds a Coordinates bound to the linked row index.
        if (row.isNullLink(Realm.columnIndices.get("Geometry").get("location"))) {
            return null;
        }
        return realm.get(com.ralrator.myctm.Beans.Coordinates.class, row.getLink(Realm.columnIndices.get("Geometry").get("location")));
    }

    @Override
    public void setLocation(com.ralrator.myctm.Beans.Coordinates value) {
        // The early return matters because the line after it dereferences value.row.
        if (value == null) {
            row.nullifyLink(Realm.columnIndices.get("Geometry").get("location"));
            return;
        }
        // Only the row index of value is stored, so value must already be backed by a row of the
        // Coordinates table in this same Realm.
        row.setLink(Realm.columnIndices.get("Geometry").get("location"), value.row.getIndex());
    }

    /**
     * Creates class_Geometry with its columns when it is absent and returns it. If the table
     * already exists, it is returned as is and its columns are not checked.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Geometry")) {
            Table table = transaction.getTable("class_Geometry");
            table.addColumn(ColumnType.INTEGER, "id");
            // A link column needs its target table to exist, so the Coordinates table is created
            // first when it is missing.
            if (!transaction.hasTable("class_Coordinates")) {
                CoordinatesRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "location", transaction.getTable("class_Coordinates"));
            // Making id the primary key is what lets copyOrUpdate find an existing row with
            // findFirstLong on this column.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_Geometry");
    }

    /**
     * Throws IllegalStateException unless an existing class_Geometry has exactly the two columns
     * id (INTEGER) and location (LINK), and class_Coordinates exists. A Realm with no
     * class_Geometry table passes without any check.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_Geometry")) {
            Table table = transaction.getTable("class_Geometry");
            if (table.getColumnCount() != 2) {
                throw new IllegalStateException("Column count does not match");
            }
            // Columns are gathered by name, so the checks below hold whatever order the columns
            // are stored in.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 2; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            if (!columnTypes.containsKey("id")) {
                throw new IllegalStateException("Missing column 'id'");
            }
            if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new IllegalStateException("Invalid type 'int' for column 'id'");
            }

            if (!columnTypes.containsKey("location")) {
                throw new IllegalStateException("Missing column 'location'");
            }
            if (columnTypes.get("location") != ColumnType.LINK) {
                throw new IllegalStateException("Invalid type 'Coordinates' for column 'location'");
            }
            if (!transaction.hasTable("class_Coordinates")) {
                throw new IllegalStateException("Missing table 'class_Coordinates' for column 'location'");
            }
        }
    }

    public static List<String> getFieldNames() {
        return Arrays.asList(new String[]{"id", "location"});
    }

    /**
     * A field whose key is missing or holds JSON null is left untouched, since JSONObject.isNull
     * is true for both cases. A nested location becomes a plain Coordinates when obj has no Realm,
     * or a new row in obj's Realm otherwise. It is filled recursively and then linked.
     */
    public static void populateUsingJsonObject(com.ralrator.myctm.Beans.Geometry obj, JSONObject json)
        throws JSONException {
        final boolean useCreation = obj.realm == null;
        com.ralrator.myctm.Beans.Coordinates locationObj = null;

        if (!json.isNull("id")) {
            // getInt throws JSONException when the value cannot be read as a number.
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("location")) {
            if (useCreation) {
                locationObj =  new com.ralrator.myctm.Beans.Coordinates();
            } else {
                locationObj = obj.realm.createObject(com.ralrator.myctm.Beans.Coordinates.class);
            }
            CoordinatesRealmProxy.populateUsingJsonObject(locationObj, json.getJSONObject("location"));
            obj.setLocation(locationObj);
        }
    }

    /**
     * Consumes exactly one JSON object from reader, including its braces. Unknown names and null
     * values are skipped with skipValue, so the reader always lands on the next name. A nested
     * location is read from the same reader by the Coordinates proxy.
     */
    public static void populateUsingJsonStream(com.ralrator.myctm.Beans.Geometry obj, JsonReader reader)
        throws IOException{
        final boolean useCreation = obj.realm == null;
        com.ralrator.myctm.Beans.Coordinates locationObj = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                }
            } else if (name.equals("location")) {
                if (reader.peek() != JsonToken.NULL) {
                    if (useCreation) {
                        locationObj =  new com.ralrator.myctm.Beans.Coordinates();
                    } else {
                        locationObj = obj.realm.createObject(com.ralrator.myctm.Beans.Coordinates.class);
                    }
                    CoordinatesRealmProxy.populateUsingJsonStream(locationObj, reader);
                    obj.setLocation(locationObj);
                } else {
                    reader.skipValue();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * When update is true, this searches the primary key column for object's id; findFirstLong
     * returns -1 when no row matches, and the object is then copied as a new row. For example,
     * with update true and id 7 already stored, row 7 is rewritten; if id 8 is absent, a fresh row
     * is created. When update is false, no lookup happens at all.
     */
    public static com.ralrator.myctm.Beans.Geometry copyOrUpdate(Realm realm, com.ralrator.myctm.Beans.Geometry object, boolean update, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Geometry realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.ralrator.myctm.Beans.Geometry.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new GeometryRealmProxy();
                realmObject.realm = realm;
                realmObject.row = table.getRow(rowIndex);
                // The proxy is registered in the cache before update follows links, so a linked
                // object that refers back to this one resolves to this proxy instead of being
                // copied again.
                cache.put(object, realmObject);
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Geometry row and copies id and location into it. The location is reused from
     * the cache if that Coordinates was already copied in this pass. Otherwise it goes through the
     * Coordinates proxy's copyOrUpdate with the same update flag.
     */
    public static com.ralrator.myctm.Beans.Geometry copy(Realm realm, com.ralrator.myctm.Beans.Geometry newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Geometry realmObject = realm.createObject(com.ralrator.myctm.Beans.Geometry.class);
        // Caching before following links keeps a cycle from being copied twice or recursing
        // forever.
        cache.put(newObject, realmObject);
        realmObject.setId(newObject.getId());

        com.ralrator.myctm.Beans.Coordinates locationObj = newObject.getLocation();
        if (locationObj != null) {
            com.ralrator.myctm.Beans.Coordinates cachelocation = (com.ralrator.myctm.Beans.Coordinates) cache.get(locationObj);
            if (cachelocation != null) {
                realmObject.setLocation(cachelocation);
            } else {
                realmObject.setLocation(CoordinatesRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Rewrites only the location link of a row found by its id; id itself is not written because
     * it already matches. A null location in newObject clears the link. Nested Coordinates are
     * always copied in update mode here.
     */
    static com.ralrator.myctm.Beans.Geometry update(Realm realm, com.ralrator.myctm.Beans.Geometry realmObject, com.ralrator.myctm.Beans.Geometry newObject, Map<RealmObject,RealmObject> cache) {
        com.ralrator.myctm.Beans.Coordinates locationObj = newObject.getLocation();
        if (locationObj != null) {
            com.ralrator.myctm.Beans.Coordinates cachelocation = (com.ralrator.myctm.Beans.Coordinates) cache.get(locationObj);
            if (cachelocation != null) {
                realmObject.setLocation(cachelocation);
            } else {
                realmObject.setLocation(CoordinatesRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        } else {
            realmObject.setLocation(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Shows only whether location is set, by its type name, and not the linked object's
        // fields.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("Geometry = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? "Coordinates" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeometryRealmProxy aGeometry = (GeometryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGeometry.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGeometry.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aGeometry.row.getIndex()) return false;

        return true;
    }

}
